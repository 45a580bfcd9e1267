/*
 * Holds a path and a millisecond timeout for the import-paths SRPC request. parseGObject and
 * createGObject map them to and from children 0 and 1 of a list GObject, in that order.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.concurrent.TimeUnit;

public final class ReqGetImportPaths {

	private final String path;
	private Long timeout = TimeUnit.SECONDS.toMillis(30);

	//*****************************************************************************
	//** PARSING
	//*****************************************************************************
	
	public ReqGetImportPaths(String path, Long timeout){
		this.path = path;
		if(timeout != null)
			this.timeout = timeout;
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public ReqGetImportPaths parseGObject(final GObject goRequest){
		final String path = goRequest.getChildAt(0).getAsString();
		Long timeout = null;
		// With a single child the timeout stays null here, so the constructor keeps its 30000 ms
		// default.
		if(goRequest.getChildren().size() > 1)
			timeout = goRequest.getChildAt(1).tryGetAsLong();
		return new ReqGetImportPaths(path, timeout);
	}
	
	public GObject createGObject(){ // REQUEST
		GObject gobject = GObject.createList();
		gobject.addChild(path);
		gobject.addChild(timeout);
		return gobject;
	}
	
	//*************** GETTER *******************************************************
	public String getPath(){
		return path;
	}
	
	/**
	 * Unboxes to a primitive long; the field cannot be null because the constructor only writes
	 * non-null values over the default.
	 */
	public long getTimeout(){
		return timeout;
	}
	
	@Override
	public String toString(){
		return "["+Methods.MD_REQ_GETIMPORTPATHS.methodName()+", Path=["+path+"], Timeout=["+timeout+"]]";
	}
}
