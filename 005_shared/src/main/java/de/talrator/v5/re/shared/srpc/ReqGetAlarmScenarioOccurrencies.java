/*
 * Requests alarm scenario occurrences for a time window and a content ID. The parser accepts
 * either two children (no ID) or three (ID first). createGObject always writes all three values,
 * so a null content ID still takes position 0 and a round trip goes through the three-child
 * branch.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public class ReqGetAlarmScenarioOccurrencies extends RequestWrapper
{
    static final String MethodName = "GetAlarmScenarioOccurrencies";

    // content id
    Long contentID = null;

    // start- and end time
    Long tsStart = null;
    Long tsEnd = null;

    // Constructor
    public ReqGetAlarmScenarioOccurrencies( Long contentID, Long tsStart, Long tsEnd )
    {
	this.contentID = contentID;
	this.tsStart = tsStart;
	this.tsEnd = tsEnd;
    }

    // Parse GObject
    public static RequestWrapper parseGObject( GObject goRequest )
    {
	List<GObject> lChildren = goRequest.getChildren();

	Long contentID = null;
	Long tsStart;
	Long tsEnd;

	// The content id may be missing or null:

	if ( lChildren.size() > 2 )
	{
	    // Content id is present

	    contentID = goRequest.getChildAt( 0 ).tryGetAsLong();
	    // With three or more children the values are read by position as ID, start and end, and
	    // any children after index 2 are ignored.
	    tsStart = goRequest.getChildAt( 1 ).tryGetAsLong();
	    tsEnd = goRequest.getChildAt( 2 ).tryGetAsLong();
	}
	else
	{
	    // No content id

	    tsStart = goRequest.getChildAt( 0 ).tryGetAsLong();
	    // With two children both are timestamps, e.g. [1000, 2000], and the content ID stays null.
	    tsEnd = goRequest.getChildAt( 1 ).tryGetAsLong();
	}

	return new ReqGetAlarmScenarioOccurrencies( contentID, tsStart, tsEnd );
    }

    // Convert to GObject
    public GObject createGObject()
    {
	GObject goResponse = GObject.createList();

	goResponse.addChild( contentID );
	goResponse.addChild( tsStart );
	goResponse.addChild( tsEnd );

	return goResponse;
    }

    public Long getContentID()
    {
	return contentID;
    }
    public Long getStartTimestamp()
    {
	return tsStart;
    }
    public Long getEndTimestamp()
    {
	return tsEnd;
    }

    @Override
    public String toString()
    {
	return "[GetAlarmScenarioOccurrencies, ContentID=[" + Basic.longToFormattedString( contentID ) + "], StartTimestamp=[" + Basic.longToFormattedString( tsStart ) + "], EndTimestamp=[" + Basic.longToFormattedString( tsEnd ) + "]]";
    }

}
