package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public class ReqGetAlarmInstance extends RequestWrapper
{
    static final String MethodName = "GetAlarmInstance";

    // Input:

    // optional content id
    Long contentID = null;

    // alarm instance id
    Long alarmInstanceID = null;

    // Basic constructor
    public ReqGetAlarmInstance( Long alarmInstanceID )
    {
	// The content ID is left null, so createGObject writes only the alarm instance ID.
	this( null, alarmInstanceID );
    }

    // Extended constructor (including content id)
    public ReqGetAlarmInstance( Long contentID, Long alarmInstanceID )
    {
	this.contentID = contentID;
	this.alarmInstanceID = alarmInstanceID;
    }

    // Parse GObject
    public static RequestWrapper parseGObject( GObject goRequest )
    {
	// The content ID is recognised only by count: two children mean content ID then alarm instance
	// ID, one child means only the alarm instance ID.
	List<GObject> lChildren = goRequest.getChildren();

	Long contentID = null;
	Long alarmInstanceID;

	// The content id is only sent if it is set:

	if ( lChildren.size() > 1 )
	{
	    // Content id is present

	    contentID = goRequest.getChildAt( 0 ).tryGetAsLong();
	    alarmInstanceID = goRequest.getChildAt( 1 ).tryGetAsLong();
	}
	else
	{
	    // No content id

	    alarmInstanceID = goRequest.getChildAt( 0 ).tryGetAsLong();
	}

	return new ReqGetAlarmInstance( contentID, alarmInstanceID );
    }

    // Convert to GObject
    public GObject createGObject()
    {
	GObject goRequest = GObject.createList();

	// Omitting a null content ID keeps the list at one child, which parseGObject reads as having
	// no content ID.
	if ( contentID != null )
	    goRequest.addChild( contentID );

	goRequest.addChild( alarmInstanceID );

	return goRequest;
    }

    public Long getContentID()
    {
	return contentID;
    }
    public Long getAlarmInstanceID()
    {
	return alarmInstanceID;
    }

    @Override
    public String toString()
    {
	// The alarm instance ID is appended raw, so null prints as "null".
	return "[GetAlarmInstance, ContentID=[" + Basic.longToFormattedString( contentID ) + "], AlarmInstanceID=[" + alarmInstanceID + "]]";
    }
}
