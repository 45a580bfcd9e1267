/*
 * Two-value request for the retry-backup SRPC method: an entity id and a backup day, both
 * primitive longs. createGObject writes them as children 0 and 1 of a list, and parseGObject reads
 * the same positions, so both children are required and their order must match.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqRetryBackup {
	
	/**
	 * Primitive fields, so they are never null and toString formats them without checks.
	 */
	private final long entityID;
	private final long backupDay;

	//**************************************************************************************
	//** PARSING
	//**************************************************************************************
	
	public ReqRetryBackup(final long entityID, final long backupDay){
		this.entityID = entityID;
		this.backupDay = backupDay;
	}

	/**
	* Parses the parameters of a SRPC method
	*/
	static public ReqRetryBackup parseGObject(final GObject goRequest){
		// Entity id is taken from position 0 and backup day from position 1, mirroring
		// createGObject.
		return new ReqRetryBackup(goRequest.getChildAt(0).getAsLong(),
     	        goRequest.getChildAt(1).getAsLong());
	}
	
	public GObject createGObject(){ // REQUEST
		GObject go = GObject.createList();
		go.addChild(entityID);
		go.addChild(backupDay);
		return go;
	}
	
	//*************** GETTER *******************************************************
	
	public long getEntityID(){
		return entityID;
	}
	
	public long getBackupDay(){
		return backupDay;
	}
	
	@Override
	public String toString(){
		return "["+Methods.MD_REQ_RETRYBACKUP.methodName()+", EntityID=["+Basic.longToFormattedString(entityID)+"], BackupDay=["+Basic.longToFormattedString(backupDay)+"]]";
	}
}
