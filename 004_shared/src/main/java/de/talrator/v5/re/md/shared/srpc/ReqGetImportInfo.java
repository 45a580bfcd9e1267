/*
 * Request carrying one path as a bare string GObject, read back by parseGObject from the root
 * object.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqGetImportInfo extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_GETIMPORTINFO.methodName();

	private final String path;

	/**
	 * The constructor is private, so the only way to obtain an instance is parseGObject.
	 */
	private ReqGetImportInfo(final String path)
	{
		this.path = path;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		return new ReqGetImportInfo(goRequest.getAsString());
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
