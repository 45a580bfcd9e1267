/*
 * Carries an entity id and a backup day for a discard-failed-backup request as a two-element list
 * GObject. Index 0 holds the entity id and index 1 the backup day, in both parseGObject and
 * createGObject.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqDiscardFailedBackup {

  private final long entityID;
  private final long backupDay;

  public ReqDiscardFailedBackup(long entityID, long backupDay) {
    this.entityID = entityID;
    this.backupDay = backupDay;
  }

  public static ReqDiscardFailedBackup parseGObject(GObject goRequest) {
    // Child order must match createGObject: entity id first, backup day second.
    return new ReqDiscardFailedBackup(goRequest.getChildAt(0).getAsLong(), goRequest.getChildAt(1).getAsLong());
  }

  public GObject createGObject() {
    GObject go = GObject.createList();
    go.addChild(Long.valueOf(entityID));
    go.addChild(Long.valueOf(backupDay));
    return go;
  }

  public long getEntityID() {
    return entityID;
  }

  public long getBackupDay() {
    return backupDay;
  }

  public String toString() {
    return "[" + Methods.MD_REQ_DISCARDFAILEDBACKUP.methodName() + ", EntityID=[" + Basic.longToFormattedString(entityID) + "], BackupDay=["
        + Basic.longToFormattedString(backupDay) + "]]";
  }

}
