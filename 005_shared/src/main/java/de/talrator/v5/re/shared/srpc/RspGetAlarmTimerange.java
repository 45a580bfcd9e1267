/*
 * Holds the reply to the alarm time-range query: start and end timestamps plus an optional block
 * of generic bytes. createGObject writes the three values as a three-child list in that order, and
 * parseGObject reads them back from the same positions. The third child is read with
 * tryGetAsArrayOfByte, while the timestamps use getAsLong.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

public class RspGetAlarmTimerange {
  static final String MethodName = "GetAlarmTimerange";

  private Long startTimestamp = null;
  private Long endTimestamp = null;
  private byte[] genericData = null;

  public RspGetAlarmTimerange(Long startTimestamp, Long endTimestamp) {
    // This form leaves the generic data null. createGObject still adds it as the third child,
    // which keeps the positions that parseGObject expects.
    this(startTimestamp, endTimestamp, null);
  }

  public RspGetAlarmTimerange(Long startTimestamp, Long endTimestamp, byte[] genericData) {
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimestamp;
    this.genericData = genericData;
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();
    goResponse.addChild(startTimestamp);
    goResponse.addChild(endTimestamp);
    goResponse.addChild(genericData);

    return goResponse;
  }

  public static RspGetAlarmTimerange parseGObject(GObject goResponse) {
    Long startTimestamp = goResponse.getChildAt(0).getAsLong();
    Long endTimestamp = goResponse.getChildAt(1).getAsLong();
    byte[] genericData = goResponse.getChildAt(2).tryGetAsArrayOfByte();

    return new RspGetAlarmTimerange(startTimestamp, endTimestamp, genericData);
  }

  public Long getStartTimestamp() {
    return startTimestamp;
  }

  public void setStartTimestamp(Long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }

  public Long getEndTimestamp() {
    return endTimestamp;
  }

  public void setEndTimestamp(Long endTimestamp) {
    this.endTimestamp = endTimestamp;
  }

  /**
   * Returns the stored array itself. The constructor also keeps the caller's array without copying
   * it.
   */
  public byte[] getGenericData() {
    return genericData;
  }

  @Override
  public String toString() {
    // Generic data is shown only as present or absent, never as its bytes.
    return "[" + MethodName //
        + ", StartTimestamp=[" + startTimestamp + "]" //
        + ", EndTimestamp=[" + endTimestamp + "]" //
        + ", GenericData=[" + (genericData == null ? "null" : "not null") + "]" //
        + "]";
  }

}
