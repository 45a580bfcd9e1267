/*
 * Requests the alarm time range around a timestamp, with an optional content ID and an optional
 * cumulation distance in milliseconds. The list is positional: one child is the timestamp alone,
 * two are content ID and timestamp, and a third adds the cumulation distance. createGObject picks
 * the shortest layout that still puts each set value at its index, and parseGObject decodes by
 * child count.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.Date;
import java.util.List;

public class ReqGetAlarmTimerange extends RequestWrapper
{

    static final String MethodName = "GetAlarmTimerange";

    // Optional content id (can be null)
    Long contentID = null;

    Long timestamp = null;

    Long cumulationDistance = null;

    public ReqGetAlarmTimerange( Long contentID, Long timestamp, Long cumulationDistance )
    {
	super();
	this.contentID = contentID;
	this.timestamp = timestamp;
	this.cumulationDistance = cumulationDistance;
    }

    public static RequestWrapper parseGObject( GObject goRequest )
    {
	Long contentID = null;
	Long cumulationDistance = null;
	Long timestamp;
	List<GObject> lChildren = goRequest.getChildren();
	// Example: [5000] gives timestamp 5000; [3, 5000] gives content 3; [3, 5000, 200] also sets a
	// 200 ms cumulation distance.
	if ( lChildren.size() == 1 )
	{
	    // only timestamp
	    timestamp = goRequest.getChildAt( 0 ).getAsLong();
	}
	else
	{
	    // contentid + timestamp
	    contentID = goRequest.getChildAt( 0 ).getAsLong();
	    timestamp = goRequest.getChildAt( 1 ).getAsLong();
	}
	if ( ( lChildren.size() > 2 ) && ( null != goRequest.getChildAt( 2 ) ) )
	{
	    cumulationDistance = goRequest.getChildAt( 2 ).tryGetAsLong();
	}
	return new ReqGetAlarmTimerange( contentID, timestamp, cumulationDistance );
    }

    public GObject createGObject()
    {
	GObject goRsp = GObject.createList();
	// The content ID may be left out only when the cumulation distance is also unset, because the
	// distance must sit at index 2 behind a content ID slot, which is written as null if need be.
	if ( ( null == contentID ) && ( null == cumulationDistance ) )
	{
	    // no content id: only the timestamp
	    goRsp.addChild( timestamp );

	}
	else
	{
	    goRsp.addChild( contentID );
	    goRsp.addChild( timestamp );
	    if ( null != cumulationDistance )
	    {
		// additionally the cumulation distance
		goRsp.addChild( cumulationDistance );
	    }
	}
	return goRsp;
    }

    public Long getContentID()
    {
	return contentID;
    }

    public Long getTimestamp()
    {
	return timestamp;
    }

    /**
	 * Cumulation distance in milliseconds.
	 * Optional (can be null instead).
	 * 
	 */
    public Long getCumulationDistance()
    {
	return cumulationDistance;
    }

    @Override
    public String toString()
    {
	// Shows the raw millis and the Date rendering side by side, or "undefined" when no timestamp
	// is set.
	String sTimestamp = "undefined";
	if ( timestamp != null )
	    sTimestamp = Basic.longToFormattedString( timestamp ) + "]/[" + new Date( timestamp );

	return "[" + MethodName + ", ContentID=[" + contentID + "], Timestamp=[" + sTimestamp + "], CumulationDistance=["
		+ Basic.longToFormattedString( cumulationDistance ) + " ms]]";
    }

}
