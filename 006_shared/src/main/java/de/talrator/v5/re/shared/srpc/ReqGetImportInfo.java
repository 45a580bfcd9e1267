/*
 * Carries the parameters of the import-info SRPC request: a path, a pass string and a timeout in
 * milliseconds. parseGObject reads them from the positional children of a list GObject, and
 * createGObject writes them back in the same order, so the two must stay in step.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.concurrent.TimeUnit;

public final class ReqGetImportInfo {

	private final String path;
	private final String pass;
	/**
	 * Defaults to 30000 ms and is replaced only by a non-null constructor argument, so it never
	 * becomes null.
	 */
	private Long timeout = TimeUnit.SECONDS.toMillis(30);

	//*****************************************************************************
	//** PARSING
	//*****************************************************************************

	public ReqGetImportInfo(String path, String pass, Long timeout){
		this.path = path;
		this.pass = pass;
		if(timeout != null)
			this.timeout = timeout;
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public ReqGetImportInfo parseGObject(final GObject goRequest){
		final String path = goRequest.getChildAt(0).getAsString();
		final String pass = goRequest.getChildAt(1).getAsString();
		Long timeout = null;
		// The timeout child is optional; a list with only two children passes null on, and the
		// constructor keeps the 30000 ms default.
		if(goRequest.getChildren().size() > 2)
			timeout = goRequest.getChildAt(2).tryGetAsLong();
		return new ReqGetImportInfo(path, pass, timeout);
	}

	public GObject createGObject(){ // REQUEST
		GObject gobject = GObject.createList();
		gobject.addChild(path);
		gobject.addChild(pass);
		gobject.addChild(timeout);
		return gobject;
	}

	//*************** GETTER *******************************************************
	public String getPath(){
		return path;
	}

	public String getPass(){
		return pass;
	}

	public Long getTimeout(){
		return timeout;
	}

	@Override
	public String toString(){
		// The pass value is left out of this string; only the path and the timeout appear.
		return "["+Methods.MD_REQ_GETIMPORTINFO.methodName()+", Path=["+path+"], Timeout=["+timeout+"]]";
	}
}
