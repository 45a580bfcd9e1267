package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

/**
 * Both content ID and alarm instance ID are optional; the parser tells them apart by child count,
 * as only a null content ID is left out.
 */
public class ReqMarkAsAlarmRecording extends RequestWrapper
{
    static final String MethodName = "MarkAsAlarmRecording";

    // Input:

    // optional: The content-ID
    Long contentID = null;

    // Alarm instance ID
    Long alarmInstanceID = null;

    // Start- and end times
    Long startTimestamp = null;
    Long endTimestamp = null;

    // Basic constructor
    public ReqMarkAsAlarmRecording( Long alarmInstanceID, Long startTimestamp, Long endTimestamp )
    {
	// Builds the form without a content ID, which is sent as three children.
	this( null, alarmInstanceID, startTimestamp, endTimestamp );
    }

    // Extended constructor (for contentID as well)
    public ReqMarkAsAlarmRecording( Long contentID, Long alarmInstanceID, Long startTimestamp, Long endTimestamp )
    {
	this.contentID = contentID;
	this.alarmInstanceID = alarmInstanceID;
	this.startTimestamp = startTimestamp;
	this.endTimestamp = endTimestamp;
    }

    // Parse GObject
    public static RequestWrapper parseGObject( GObject goRequest )
    {
	List<GObject> lChildren = goRequest.getChildren();

	// Parse the contentID as well:
	Long contentID = null;
	Long alarmInstanceID;
	Long startTimestamp;
	Long endTimestamp;

	// Three or fewer children are read as alarm instance ID, start and end; four as content ID
	// followed by those three.
	if ( lChildren.size() <= 3 )
	{
	    // Cannot contain a contentID:

	    alarmInstanceID = goRequest.getChildAt( 0 ).getAsLong();
	    startTimestamp = goRequest.getChildAt( 1 ).getAsLong();
	    endTimestamp = goRequest.getChildAt( 2 ).getAsLong();
	}
	else
	{
	    // Contains a contentID:

	    contentID = goRequest.getChildAt( 0 ).getAsLong();
	    alarmInstanceID = goRequest.getChildAt( 1 ).getAsLong();
	    startTimestamp = goRequest.getChildAt( 2 ).getAsLong();
	    endTimestamp = goRequest.getChildAt( 3 ).getAsLong();
	}

	return new ReqMarkAsAlarmRecording( contentID, alarmInstanceID, startTimestamp, endTimestamp );
    }

    // Convert to gObject
    public GObject createGObject()
    {
	GObject goRequest = GObject.createList();

	// A null content ID is omitted so that the message has three children.
	if ( contentID != null )
	    goRequest.addChild( contentID );

	// The alarm instance ID, start and end are always written, nulls included, so they stay the
	// last three children.
	goRequest.addChild( alarmInstanceID );
	goRequest.addChild( startTimestamp );
	goRequest.addChild( endTimestamp );

	return goRequest;
    }

    public Long getContentID()
    {
	return contentID;
    }
    public void setContentID( Long contentID )
    {
	this.contentID = contentID;
    }
    public Long getAlarmInstanceID()
    {
	return alarmInstanceID;
    }
    public Long getStartTimestamp()
    {
	return startTimestamp;
    }
    public Long getEndTimestamp()
    {
	return endTimestamp;
    }

    @Override
    public String toString()
    {
	// The alarm instance ID is printed raw, so null shows as "null".
	return "[MarkAsAlarmRecording, ContentID=[" + Basic.longToFormattedString( contentID ) +
		"], AlarmInstanceID=[" + alarmInstanceID + "], StartTimestamp=[" + Basic.longToFormattedString( startTimestamp ) +
		"], EndTimestamp=[" + Basic.longToFormattedString( endTimestamp ) + "]]";
    }
}
