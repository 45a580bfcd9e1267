/*
 * Requests write protections in a start/end time window, optionally for one content ID.
 * createGObject drops a null content ID, which gives two children, and parseGObject uses the child
 * count to decide whether position 0 holds the ID. Only the content ID can be changed after
 * construction, through setContentID.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.Date;
import java.util.List;

public class ReqGetWriteProtections extends RequestWrapper
{

	static final String MethodName = "GetWriteProtections";

	Long contentID = null;

	// Start- and end time
	Long tsStart = null;
	Long tsEnd = null;

	public ReqGetWriteProtections( Long contentID, Long tsStart, Long tsEnd )
	{

		this.contentID = contentID;
		this.tsStart = tsStart;
		this.tsEnd = tsEnd;
	}

	public GObject createGObject()
	{

		GObject goRequest = GObject.createList();
		if ( contentID != null )
		{
			goRequest.addChild( contentID );
		}
		goRequest.addChild( tsStart );
		goRequest.addChild( tsEnd );
		return goRequest;
	}

	// Parse GObject
	public static RequestWrapper parseGObject( GObject goRequest )
	{

		// The index starts one before the first child and is advanced before each read, so the
		// content ID branch shifts the timestamps by one: three children are read at 0, 1 and 2,
		// while two children put start at 0 and end at 1.
		int index = -1;
		List< GObject > lParameters = goRequest.getChildren();
		Long contentID = null, tsStart, tsEnd;
		if ( lParameters.size() > 2 )
		{
			index++;
			contentID = lParameters.get( index ).tryGetAsLong();
		}
		index++;
		tsStart = lParameters.get( index ).tryGetAsLong();
		index++;
		tsEnd = lParameters.get( index ).tryGetAsLong();
		return new ReqGetWriteProtections( contentID, tsStart, tsEnd );
	}

	public void setContentID( Long contentID )
	{

		this.contentID = contentID;
	}

	public Long getContentID()
	{

		return contentID;
	}

	public Long getStart()
	{

		return tsStart;
	}

	public Long getEnd()
	{

		return tsEnd;
	}

	@Override
	public String toString()
	{

		String sStart = "undefined";
		if ( tsStart != null )
		{
			sStart = Basic.longToFormattedString( tsStart ) + "]/[" + new Date( tsStart );
		}
		String sEnd = "undefined";
		if ( tsEnd != null )
		{
			sEnd = Basic.longToFormattedString( tsEnd ) + "]/[" + new Date( tsEnd );
		}
		return "[" + MethodName + ", sContentID=[" + contentID + "]," + " Start=[" + sStart + "], End=[" + sEnd
			+ "]]";
	}

}
