/*
 * Asks for alarm instances in a start/end time window, optionally scoped to a content ID. The list
 * length tells the two shapes apart: createGObject omits a null content ID, which gives two
 * children. parseGObject treats more than two children as carrying the ID at position 0.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

public class ReqGetAlarmInstances extends RequestWrapper
{
    static final String MethodName = "GetAlarmInstances";

    // optional content id
    Long contentID = null;

    // start- and end time
    Long tsStart = null;
    Long tsEnd = null;

    // Basic constructor
    public ReqGetAlarmInstances( Long tsStart, Long tsEnd )
    {
	// The basic form leaves the content ID null, so it serializes to the two-child shape.
	this( null, tsStart, tsEnd );
    }

    // Extended constructor (including content id)
    public ReqGetAlarmInstances( Long contentID, Long tsStart, Long tsEnd )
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

	// The content id is only sent if it is set:

	if ( lChildren.size() > 2 )
	{
	    // Content id is present

	    contentID = goRequest.getChildAt( 0 ).tryGetAsLong();
	    // Example: [7, 1000, 2000] gives content 7, start 1000 and end 2000; [1000, 2000] takes
	    // the else branch and leaves the content ID null.
	    tsStart = goRequest.getChildAt( 1 ).tryGetAsLong();
	    tsEnd = goRequest.getChildAt( 2 ).tryGetAsLong();
	}
	else
	{
	    // No content id

	    tsStart = goRequest.getChildAt( 0 ).tryGetAsLong();
	    tsEnd = goRequest.getChildAt( 1 ).tryGetAsLong();
	}

	return new ReqGetAlarmInstances( contentID, tsStart, tsEnd );
    }

    // Convert to GObject
    public GObject createGObject()
    {
	GObject goResponse = GObject.createList();

	if ( contentID != null )
	    goResponse.addChild( contentID );

	// Start and end are written even when null, which keeps them as the last two children the
	// parser counts on.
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
	return "[GetAlarmInstances, ContentID=[" + Basic.longToFormattedString( contentID ) + "], StartTimestamp=[" + Basic.longToFormattedString( tsStart ) + "], EndTimestamp=[" + Basic.longToFormattedString( tsEnd ) + "]]";
    }

}
