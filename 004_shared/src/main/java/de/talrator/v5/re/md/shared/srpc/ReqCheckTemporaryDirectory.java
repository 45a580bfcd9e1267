/*
 * Request carrying one directory path as a single string GObject rather than a list. parseGObject
 * reads the root object itself as a string, so it matches only the shape createGObject produces.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqCheckTemporaryDirectory extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_CHECKTEMPORARYDIRECTORY.methodName();

	private final String path;

	public ReqCheckTemporaryDirectory(final String path)
	{
		this.path = path;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final String sPath = goRequest.getAsString();

		return new ReqCheckTemporaryDirectory(sPath);
	}

	@Override
	public GObject createGObject()
	{
		return GObject.create(this.path);
	}

	public String getPath()
	{
		return this.path;
	}

	@Override
	public String toString()
	{
		return "[" + METHOD_NAME + ", Path=[" + this.path + "]]";
	}
}
