/*
 * Holds the four values of a change-recording-mode request and converts them to and from a list
 * GObject. The order is fixed: recording mode, pre-alarm time range, pre-alarm FPS,
 * force-recalculation flag, at indexes 0 to 3. parseGObject reads by these indexes and
 * createGObject adds children in the same order, so both must change together.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqChangeRecordingMode extends RequestWrapper {
  /**
   * Taken from Methods so the log text matches the method's registered name.
   */
  static final String METHOD_NAME = Methods.MD_REQ_CHANGERECORDINGMODE.methodName();

  private final Integer recordingMode;
  private final Long preAlarmTimerange;
  private final Long preAlarmFPS;
  private final Boolean forceRecalculationPreAlarm;

  public ReqChangeRecordingMode(
      Integer recordingMode,
      Long preAlarmTimerange,
      Long preAlarmFPS,
      Boolean forceRecalculationPreAlarm) {
    this.recordingMode = recordingMode;
    this.preAlarmTimerange = preAlarmTimerange;
    this.preAlarmFPS = preAlarmFPS;
    this.forceRecalculationPreAlarm = forceRecalculationPreAlarm;
  }

  /**
   * Expects at least four children; the returned type is the RequestWrapper base.
   */
  public static RequestWrapper parseGObject(GObject goRequest) {
    Integer recordingMode = goRequest.getChildAt(0).getAsInt();
    Long preAlarmTimerange = goRequest.getChildAt(1).getAsLong();
    Long preAlarmFPS = goRequest.getChildAt(2).getAsLong();
    Boolean forceRecalculationPreAlarm = goRequest.getChildAt(3).getAsBoolean();

    return new ReqChangeRecordingMode(
        recordingMode,
        preAlarmTimerange,
        preAlarmFPS,
        forceRecalculationPreAlarm);
  }

  public GObject createGObject() {
    GObject gObjectRequest = GObject.createList();
    gObjectRequest.addChild(recordingMode);
    gObjectRequest.addChild(preAlarmTimerange);
    gObjectRequest.addChild(preAlarmFPS);
    gObjectRequest.addChild(forceRecalculationPreAlarm);
    return gObjectRequest;
  }

  public Integer getRecordingMode() {
    return recordingMode;
  }

  public Long getPreAlarmTimerange() {
    return preAlarmTimerange;
  }

  public Long getPreAlarmFPS() {
    return preAlarmFPS;
  }

  /**
   * Returns the boxed flag, which may be null if constructed that way.
   */
  public Boolean hasForceRecalculationPreAlarm() {
    return forceRecalculationPreAlarm;
  }

  @Override
  public String toString() {
    // The force-recalculation flag is not part of this text.
    return "[" + METHOD_NAME + ", RecordingMode=["
        + Basic.longToFormattedString(recordingMode)
        + "], PreAlarmTimerange=["
        + Basic.longToFormattedString(preAlarmTimerange)
        + "], PreAlarmFPS=["
        + Basic.longToFormattedString(preAlarmFPS)
        + "]]";
  }
}
