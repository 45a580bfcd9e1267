/*
 * Holds the reply to marking a recording as an alarm: a result code, the alarm instance ID and its
 * start and end timestamps. createGObject writes these as a four-child list in that order, and
 * parseGObject reads four children back by position. The no-argument constructor and the setters
 * let the object be filled field by field before encoding.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

public class RspMarkAsAlarmRecording {
  static final String MethodName = "MarkAsAlarmRecording";

  private Integer resultCode = null;
  private Long alarmInstanceID = null;
  private Long startTimestamp = null;
  private Long endTimestamp = null;

  /**
   * All four fields stay null until the setters are called.
   */
  public RspMarkAsAlarmRecording() {
  }

  /**
   * For replies where only a result code is known. ID, start and end are set to -1, so
   * createGObject still writes four children.
   */
  public RspMarkAsAlarmRecording(Integer resultCode) {
    this(resultCode, Long.valueOf(-1), Long.valueOf(-1), Long.valueOf(-1));
  }

  public RspMarkAsAlarmRecording(Integer resultCode, Long alarmInstanceID, Long startTimestamp,
      Long endTimestamp) {
    this.resultCode = resultCode;
    this.alarmInstanceID = alarmInstanceID;
    this.startTimestamp = startTimestamp;
    this.endTimestamp = endTimestamp;
  }

  /**
   * The positions must match createGObject: 0 is the code, 1 the ID, 2 the start and 3 the end.
   */
  public static RspMarkAsAlarmRecording parseGObject(GObject goResponse) {
    Integer resultCode = goResponse.getChildAt(0).getAsInt();
    Long alarmInstanceID = goResponse.getChildAt(1).getAsLong();
    Long startTimestamp = goResponse.getChildAt(2).getAsLong();
    Long endTimestamp = goResponse.getChildAt(3).getAsLong();

    return new RspMarkAsAlarmRecording(resultCode, alarmInstanceID, startTimestamp, endTimestamp);
  }

  public GObject createGObject() {
    GObject goResponse = GObject.createList();
    goResponse.addChild(resultCode);
    goResponse.addChild(alarmInstanceID);
    goResponse.addChild(startTimestamp);
    goResponse.addChild(endTimestamp);

    return goResponse;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public void setResultCode(Integer resultCode) {
    this.resultCode = resultCode;
  }

  public Long getAlarmInstanceID() {
    return alarmInstanceID;
  }

  public void setAlarmInstanceID(Long alarmInstanceID) {
    this.alarmInstanceID = alarmInstanceID;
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

  @Override
  public String toString() {
    return "[" + MethodName //
        + ", ResultCode=[" + resultCode + "]" //
        + ", AlarmInstanceID=[" + alarmInstanceID + "]" //
        + ", StartTimestamp=[" + startTimestamp + "]" //
        + ", EndTimestamp=[" + endTimestamp + "]" //
        + "]";
  }

}
