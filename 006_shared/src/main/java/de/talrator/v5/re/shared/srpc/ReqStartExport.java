/*
 * Parameters of the start-export SRPC request: a content id, which tracks to include, a password,
 * a time range, a split size, a target path, and optional trailing fields for privacy masks, an
 * additional path, an async server-side export value and raw additional data. createGObject writes
 * eight fixed children followed by the optional ones. parseGObject reads the fixed ones by
 * position, then takes each optional one only if the next child has the expected type, so trailing
 * fields may be absent. A non-blank path marks the export as server-side, and from, to and path
 * can be changed after construction.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.SrpcDataType;

import java.util.Date;
import java.util.List;

public class ReqStartExport{

	private final long contentID;
	private final boolean standardTrack;
	private final boolean alarmTrack;
	private final String password;
	private long fromTimestamp;
	private long toTimestamp;
	/**
	 * Set in the constructor; any value below 1 MB is stored as 0.
	 */
	private long splitSize; // in bytes!
	private String path;
	private final boolean includePrivacyMasks;
	private final String additionalPath;
	private final Long asyncServersideExport;
	private final byte[] additionalData;

	//*****************************************************************************
	//** PARSING
	//*****************************************************************************
	
	public ReqStartExport(final Long contentID, final boolean standardTrack, final boolean alarmTrack, final String password, final long fromTimestamp, final long toTimestamp, final long splitSize, final String path, final boolean includePrivacyMasks, final String additionalPath, final Long asyncServersideExport, final byte[] additionalData){
		this.contentID = contentID;
		this.standardTrack = standardTrack;
		this.alarmTrack = alarmTrack;
		this.password = password;
		this.fromTimestamp = fromTimestamp;
		this.toTimestamp = toTimestamp;
		this.splitSize = splitSize;
		// 1<<20 is 1048576; for example 524288 becomes 0 while 2097152 is kept, and negative sizes
		// are also reset to 0.
		if(this.splitSize < (1<<20)) // only accept specified split size if it is at least 1 MB
			this.splitSize = 0;
		
		this.path = path;
		this.includePrivacyMasks = includePrivacyMasks;
		this.additionalPath = additionalPath;
		this.asyncServersideExport = asyncServersideExport;
		if(additionalData != null) {
			// Cloned so later changes to the caller's array do not reach this request.
			this.additionalData = additionalData.clone();
		} else {
			this.additionalData = null;
		}
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public ReqStartExport parseGObject(final GObject goRequest){
		// Starts at -1 so each pre-increment reads the next position, beginning at 0; index always
		// names the last child consumed.
		int index = -1;
		List<GObject> children = goRequest.getChildren();
		final long contentID = children.get(++index).getAsLong();
		final boolean standardTrack = children.get(++index).getAsBoolean();
		final boolean alarmTrack = children.get(++index).getAsBoolean();
		final String password = children.get(++index).getAsString();
		final long from = children.get(++index).getAsLong();
		final long to = children.get(++index).getAsLong();
		final long splitSize = children.get(++index).getAsLong();
		final String path = children.get(++index).getAsString();
		boolean includePrivacyMasks = true;
		// An optional child is taken only when present and of the expected type; otherwise the
		// default stays and index does not move, so the next check examines the same child. For
		// example, if position 8 holds a string, includePrivacyMasks stays true and that string
		// becomes additionalPath.
		if(children.size() > index+1 && children.get(index+1).isType(SrpcDataType.BOOLEAN)) {
			includePrivacyMasks = children.get(++index).getAsBoolean();
		}
		String additionalPath = "";
		if(children.size() > index+1 && children.get(index+1).isType(SrpcDataType.STRING)) {
			additionalPath = children.get(++index).getAsString();
		}
		Long asyncServersideExport = null;
		if(children.size() > index+1 && children.get(index+1).isType(SrpcDataType.INT8)) {
			asyncServersideExport = children.get(++index).getAsLong();
		}
		byte[] additionalData = null;
		// The last optional child is taken without a type check: whatever remains at the next
		// position is read as a byte array.
		if(children.size() > index+1) {
			additionalData = children.get(++index).getAsArrayOfByte();
		}
		return new ReqStartExport(contentID, standardTrack, alarmTrack, password, from, to, splitSize, path, includePrivacyMasks, additionalPath, asyncServersideExport, additionalData);
	}
	
	public GObject createGObject(){ // REQUEST
		GObject go = GObject.createList();
		go.addChild(contentID);
		go.addChild(standardTrack);
		go.addChild(alarmTrack);
		go.addChild(password);
		go.addChild(fromTimestamp);
		go.addChild(toTimestamp);
		go.addChild(splitSize);
		go.addChild(path);
		go.addChild(includePrivacyMasks);
		// A null additionalPath is sent as an empty string, so position 9 is always a string and
		// the parser's STRING check consumes it.
		if(additionalPath != null) {
			go.addChild(additionalPath);
		} else {
			go.addChild("");
		}
		// The async value and the data are appended only when set, so their positions shift when
		// one is absent, and the parser tells them apart by type.
		if(asyncServersideExport != null) {
			go.addChild(asyncServersideExport);
		}
		if(additionalData != null) {
			go.addChild(additionalData);
		}
		return go;
	}
	
	//*************** GETTER *******************************************************
	public long getContentID(){
		return contentID;
	}

	public boolean getStandardTrack(){
		return standardTrack;
	}

	public boolean getAlarmTrack(){
		return alarmTrack;
	}
	
	public String getPassword(){
		return password;
	}
	
	public long getFrom(){
		return fromTimestamp;
	}
	
	public void setFrom(long from){
		fromTimestamp = from;
	}
	
	public long getTo(){
		return toTimestamp;
	}
	
	public void setTo(long to){
		toTimestamp = to;
	}
	
	public long getSplitSize(){
		return splitSize;
	}
	
	public void setPath(String path){
		this.path = path;
	}
	
	public String getPath(){
		return path;
	}
	
	/**
	 * True only when the path contains non-whitespace characters; for example "  " counts as not
	 * server-side.
	 */
	public boolean isServerSideExport() {
		return path != null && !path.trim().isEmpty();
	}
	
	public boolean getIncludePrivacyMasks() {
		return includePrivacyMasks;
	}
	
	public String getAdditionalPath() {
		return additionalPath;
	}
	
	public Long getAsyncServersideExport() {
		return asyncServersideExport;
	}

	public byte[] getAdditionalData() {
		return additionalData;
	}

	@Override
	public String toString(){
		String from = "__undefined__";
		String to = "__undefined__";
		String additionalDataLength = "__undefined__";
		// Zero or negative timestamps print as "__undefined__" rather than as a Date.
		if(fromTimestamp > 0)
			from = new Date(fromTimestamp).toString();
		if(toTimestamp > 0)
			to = new Date(toTimestamp).toString();
		if(additionalData != null) {
			additionalDataLength = Basic.longToFormattedString(additionalData.length) + " B";
		}
		// The split size is shown in whole MB through a shift by 20; for example 3145728 bytes
		// prints as 3 MB.
		return "["+Methods.MD_REQ_STARTEXPORT.methodName()+", ContentID=["+contentID+"], StandardTrack=["+standardTrack+"], AlarmTrack=["+alarmTrack+"], From=["+from+"], To=["+to+"], SplitSize=["+Basic.longToFormattedString(splitSize>>20)+" MB], Path=["+path+"], IncludePrivacyMaks=["+includePrivacyMasks+"], AdditionalPath=["+additionalPath+"], AsyncServersideExport=["+getAsyncServersideExport()+"], AdditionalData=["+additionalDataLength+"]]";
	}
}
