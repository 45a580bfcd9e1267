package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

/**
	 * Request for the recording infos of a content-ID.
	 * 
	 */
public class ReqGetRecordingInfos extends RequestWrapper {
	/**
	 * Children are read by count, so trailing values may be missing on receipt even though
	 * createGObject always writes all five.
	 */
	static final String MethodName = "GetRecordingInfos";

	// Input:

	// The content-ID (can be null)
	Long nContentID = null;

	// optional cumulationDistance in milliseconds
	Long nCumulationDistance = null;

	// The alarm-scenario ID
	Long nAlarmScenarioID = null;

	// Start- and end timestamp
	Long nStartTimestamp = null;
	Long nEndTimestamp = null;

	// Basic constructor
	public ReqGetRecordingInfos(Long nContentID, Long nCumulationDistance, Long nAlarmScenarioID,
			Long nStartTimestamp,
			Long nEndTimestamp) {
		// set the parameters to this classes attributes
		this.nContentID = nContentID;
		this.nCumulationDistance = nCumulationDistance;
		this.nAlarmScenarioID = nAlarmScenarioID;
		this.nStartTimestamp = nStartTimestamp;
		this.nEndTimestamp = nEndTimestamp;
	}

	// Parse a GObject to get the lists of stored parameters
	public static RequestWrapper parseGObject(GObject goRequest) {
		List<GObject> children = goRequest.getChildren();

		Long nContentID = null;
		Long nCumulationDistance = null;
		Long nAlarmScenarioID = null;
		Long nStartTimestamp = null;
		Long nEndTimestamp = null;

		// Read all parameters that can potentially be set :
		if (children.size() > 0) { // secure that the first parameter is here
			// With at least one child the first is always the content ID.
			nContentID = goRequest.getChildAt(0).getAsLong();
		}

		if (children.size() > 1) { // secure that the second parameter is here
			// The cumulation distance is always at position 1 and cannot be sent without a content
			// ID slot before it.
			nCumulationDistance = goRequest.getChildAt(1).getAsLong();
		}

		// More than two children is taken as the full five; a count of three or four would try to
		// read missing children.
		if (children.size() > 2) { // the next three parameters are read together
			nAlarmScenarioID = goRequest.getChildAt(2).getAsLong();
			nStartTimestamp = goRequest.getChildAt(3).getAsLong();
			nEndTimestamp = goRequest.getChildAt(4).getAsLong();
		}

		return new ReqGetRecordingInfos(nContentID, nCumulationDistance, nAlarmScenarioID, nStartTimestamp,
				nEndTimestamp);
	}

	// Convert this object's parameters to a GObject. The parse method has to
	// mirror this structure.
	public GObject createGObject() {
		// All five values are always written, nulls included, so the parser sees five children.
		GObject goResponse = GObject.createList();

		// add all parameters that are to be transferred:
		goResponse.addChild(nContentID);
		goResponse.addChild(nCumulationDistance);
		goResponse.addChild(nAlarmScenarioID);
		goResponse.addChild(nStartTimestamp);
		goResponse.addChild(nEndTimestamp);

		return goResponse;
	}

	public Long getContentID() {
		return nContentID;
	}

	public Long getCumulationDistance() {
		return nCumulationDistance;
	}

	public Long getAlarmScenarioID() {
		return nAlarmScenarioID;
	}

	public Long getStartTimestamp() {
		return nStartTimestamp;
	}

	public Long getEndTimestamp() {
		return nEndTimestamp;
	}

	@Override
	public String toString() {
		// Content and alarm scenario IDs are printed raw, the rest through the number formatter.
		return "[" + MethodName +
				", ContentID=[" + nContentID +
				"], CumulationDistance=[" + Basic.longToFormattedString(nCumulationDistance) +
				" ms], AlarmScenarioID=[" + nAlarmScenarioID +
				"], StartTimestamp=[" + Basic.longToFormattedString(nStartTimestamp) +
				"], EndTimestamp=[" + Basic.longToFormattedString(nEndTimestamp) + "]]";
	}

}
