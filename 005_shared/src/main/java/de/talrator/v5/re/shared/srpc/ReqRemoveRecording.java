/*
 * Carries a request to remove recorded data for a video source between a start and an end
 * timestamp, and converts it to and from a GObject list of those three values. contentID is not
 * part of the list. It starts null after construction or parsing and is filled only through
 * setContentID, so it exists only on the local object. toString prints the method name from
 * Methods plus the three list values.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

/********************************************************************************************************************//**
*
* Request to remove parts or complete content from Recording Engine
*
************************************************************************************************************************/
public class ReqRemoveRecording extends RequestWrapper
{
    /**
     * Null until set. The list form carries only the other three fields.
     */
    private Long videoSourceID = null;
    private Long tsStart       = null;
    private Long tsEnd         = null;
    private Long contentID     = null;
    

    /**
     * Leaves contentID null; it can be supplied afterwards through setContentID.
     */
    public ReqRemoveRecording(Long videoSourceID, Long tsStart, Long tsEnd)
    {
        this.videoSourceID = videoSourceID;
        this.tsStart       = tsStart;
        this.tsEnd         = tsEnd;
    }

    /****************************************************************************************************************//**
    * Parse request from GObject
    */
    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // Only a list with exactly three children is read. Any other size yields a request whose
        // three values are all null.
        List<GObject> lChildren = goRequest.getChildren();     
        Long videoSourceID = null, tsStart = null, tsEnd = null;
        if ( lChildren.size() == 3 )
        {
            videoSourceID    = goRequest.getChildAt(0).getAsLong();
            tsStart          = goRequest.getChildAt(1).getAsLong();
            tsEnd            = goRequest.getChildAt(2).getAsLong();
        }

        return (new ReqRemoveRecording(videoSourceID, tsStart, tsEnd));
    }

    /****************************************************************************************************************//**
    * Create GObject from the request data
    */
    public GObject createGObject()
    {
        // Writes the same three positions that parseGObject reads: video source ID, start
        // timestamp, end timestamp.
        GObject goResponse = GObject.createList();
        goResponse.addChild(videoSourceID);
        goResponse.addChild(tsStart);
        goResponse.addChild(tsEnd);

        return goResponse;
    }

    
    /**
     * Sets the content ID on this object only. createGObject does not write it, so it does not
     * survive a round trip through GObject.
     */
    public void setContentID(Long contentID) 
    { 
        this.contentID = contentID;
    }

        
    /****************************************************************************************************************//**
     * Get the contentID
     */
    public Long getContentID() { return contentID; }

    
    /****************************************************************************************************************//**
     * Get the video source ID
     */
    public Long getVideoSourceID() { return videoSourceID; }
    
    /****************************************************************************************************************//**
     * Get start timestamp
     */
    public Long getStart() { return tsStart; }

    /****************************************************************************************************************//**
    * Get end timestamp
    */
    public Long getEnd() { return tsEnd; }

    /****************************************************************************************************************//**
    * Get ASCII description of Request
    */
    public String toString()
    {
        // Each value passes through Basic.longToFormattedString, and contentID is not printed.
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append(Methods.RE_SRPC_REQ_REMOVERECORDING.methodName()).append(", ");
        sb.append("videoSourceID=").append("[").append(Basic.longToFormattedString(videoSourceID)).append("], ");
        sb.append("StartTimestamp=").append("[").append(Basic.longToFormattedString(tsStart)).append("], ");
        sb.append("EndTimestamp=").append("[").append(Basic.longToFormattedString(tsEnd)).append("]");
        sb.append("]");

        return sb.toString();
    }
}
