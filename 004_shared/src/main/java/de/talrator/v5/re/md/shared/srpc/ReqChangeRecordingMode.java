/*
 * Request that changes the recording mode together with a pre-alarm time range and frame rate.
 * createGObject writes the three values as a list in the order mode, time range, FPS. parseGObject
 * reads children 0 to 2 back in that same order, so the two methods must change together. No value
 * is validated or defaulted on either side.
 */
package de.talrator.v5.re.md.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class ReqChangeRecordingMode extends RequestWrapper
{
	static final String METHOD_NAME = Methods.MD_REQ_CHANGERECORDINGMODE.methodName();

	private final Integer recordingMode;
	private final Long preAlarmTimerange;
	private final Long preAlarmFPS;


	/**
	 * Stores the arguments exactly as given; nothing here rejects nulls or checks ranges.
	 */
	public ReqChangeRecordingMode(final Integer recordingMode, final Long preAlarmTimerange, final Long preAlarmFPS)
	{
		this.recordingMode      = recordingMode;
		this.preAlarmTimerange  = preAlarmTimerange;
		this.preAlarmFPS        = preAlarmFPS;
	}

	public static RequestWrapper parseGObject(final GObject goRequest)
	{
		final Integer recordingMode   = goRequest.getChildAt(0).getAsInt();
		final Long preAlarmTimerange  = goRequest.getChildAt(1).getAsLong();
		final Long preAlarmFPS        = goRequest.getChildAt(2).getAsLong();

		return new ReqChangeRecordingMode(recordingMode, preAlarmTimerange, preAlarmFPS);
	}

	@Override
	public GObject createGObject()
	{
		final GObject goResponse = GObject.createList();
		goResponse.addChild(this.recordingMode);
		goResponse.addChild(this.preAlarmTimerange);
		goResponse.addChild(this.preAlarmFPS);

		return goResponse;
	}

	public Integer getRecordingMode()
	{
		return this.recordingMode;
	}

	public Long getPreAlarmTimerange()
	{
		return this.preAlarmTimerange;
	}

	public Long getPreAlarmFPS()
	{
		return this.preAlarmFPS;
	}

	@Override
	public String toString()
	{
		// All three values, including the Integer recording mode, are passed through
		// Basic.longToFormattedString, so the mode appears as a formatted number rather than a
		// named mode.
		return "[" + METHOD_NAME +
			", RecordingMode=["     + Basic.longToFormattedString(this.recordingMode) +
			"], PreAlarmTimerange=[" + Basic.longToFormattedString(this.preAlarmTimerange) +
			"], PreAlarmFPS=["       + Basic.longToFormattedString(this.preAlarmFPS) +
			"]]";
	}
}
