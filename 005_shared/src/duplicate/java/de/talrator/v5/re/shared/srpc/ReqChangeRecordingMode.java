/*
 * Carries a change-recording-mode request as three values: a mode number, a pre-alarm time range
 * and a pre-alarm FPS value. createGObject writes them as a flat list in that fixed order, and
 * parseGObject reads them back by position, so the two methods must change together. The fields
 * are final, so an object keeps its values once built.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqChangeRecordingMode extends RequestWrapper {

    /**
     * Label used only by toString, taken from the shared Methods table.
     */
    static final String METHOD_NAME = Methods.MD_REQ_CHANGERECORDINGMODE.methodName();
    private final Integer recordingMode;
    private final Long preAlarmTimerange;
    private final Long preAlarmFPS;

    public ReqChangeRecordingMode(Integer recordingMode, Long preAlarmTimerange, Long preAlarmFPS) {

        this.recordingMode = recordingMode;
        this.preAlarmTimerange = preAlarmTimerange;
        this.preAlarmFPS = preAlarmFPS;
    }

    public static RequestWrapper parseGObject(GObject goRequest) {

        // Reads by position and expects at least three children as createGObject writes them:
        // child 0 is the mode, 1 the time range, 2 the FPS.
        Integer recordingMode = goRequest.getChildAt(0).getAsInt();
        Long preAlarmTimerange = goRequest.getChildAt(1).getAsLong();
        Long preAlarmFPS = goRequest.getChildAt(2).getAsLong();

        return new ReqChangeRecordingMode(recordingMode, preAlarmTimerange, preAlarmFPS);
    }

    public GObject createGObject() {

        GObject goResponse = GObject.createList();
        goResponse.addChild(recordingMode);
        goResponse.addChild(preAlarmTimerange);
        goResponse.addChild(preAlarmFPS);

        return goResponse;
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

    @Override
    public String toString() {

        return "[" + METHOD_NAME + ", RecordingMode=[" + Basic.longToFormattedString(recordingMode)
                + "], PreAlarmTimerange=[" + Basic.longToFormattedString(preAlarmTimerange)
                + "], PreAlarmFPS=[" + Basic.longToFormattedString(preAlarmFPS) + "]]";
    }
}
