/*
 * Carries one long sequence id for a cancel-export-download request, written and read as a single
 * scalar GObject, so parseGObject and createGObject are inverses.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqCancelExportDownload {

  private final long sequenceID;

  public ReqCancelExportDownload(long sequenceID) {
    this.sequenceID = sequenceID;
  }

  public static ReqCancelExportDownload parseGObject(GObject goRequest) {
    return new ReqCancelExportDownload(goRequest.getAsLong());
  }

  public GObject createGObject() {
    return GObject.create(sequenceID);
  }

  public long getSequenceID() {
    return sequenceID;
  }

  public String toString() {
    return "[" + Methods.MD_REQ_CANCELEXPORTDOWNLOAD.methodName() + ", SequenceID=[" + sequenceID + "]]";
  }

}
