/*
 * Holds the reply to the recording-info query: a start timestamp and an opaque byte array of
 * recordings. createGObject writes them as a two-child list, and parseGObject reads them back from
 * the same positions.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.GObject;

public class RspGetRecordingInfos {
  static final String MethodName = "GetRecordingInfos";

  private Long startTimestamp = null;
  private byte[] recordings = null;

  public RspGetRecordingInfos(Long nStartTimestamp, byte[] recordings) {
    this.startTimestamp = nStartTimestamp;
    this.recordings = recordings;
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();
    goResponse.addChild(startTimestamp);
    goResponse.addChild(recordings);

    return goResponse;
  }

  public static RspGetRecordingInfos parseGObject(GObject goResponse) {
    Long startTimestamp = goResponse.getChildAt(0).getAsLong();
    byte[] recordings = goResponse.getChildAt(1).getAsArrayOfByte();

    return new RspGetRecordingInfos(startTimestamp, recordings);
  }

  public Long getStartTimestamp() {
    return startTimestamp;
  }

  /**
   * Returns the stored array itself. The constructor also keeps the caller's array without copying
   * it.
   */
  public byte[] getRecordings() {
    return recordings;
  }

  @Override
  public String toString() {
    // A null array is reported as 0 bytes.
    return "[" + MethodName + ", StartTimestamp=[" + startTimestamp + "]" + ", Recordings=["
        + (recordings != null ? Basic.longToFormattedString(recordings.length) : "0") + " B]]";
  }

}
