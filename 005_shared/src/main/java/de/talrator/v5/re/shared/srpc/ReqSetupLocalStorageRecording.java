/*
 * Carries a request to set up local storage recording for a content ID and a track number, and
 * converts it to and from a GObject list of those two values. parseGObject accepts shorter lists
 * by leaving missing trailing values null, while createGObject always writes both positions. The
 * method name comes from Methods and appears only in toString.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

/**
 * Both fields are final and set once by the constructor. Either may be null when parsed from a
 * short list.
 */
public class ReqSetupLocalStorageRecording extends RequestWrapper
{
    //----------------------------------------------------------------------------------------------------------------
    //  Definitions
    //----------------------------------------------------------------------------------------------------------------
    final static String METHOD_NAME             = Methods.MD_REQ_SETUPLOCALSTORAGERECORDING.methodName();


    //----------------------------------------------------------------------------------------------------------------
    //  Members
    //----------------------------------------------------------------------------------------------------------------
    private final Long      contentID;
    /**
     * Kept as an Integer so that an absent track can be represented as null.
     */
    private final Integer   track;


    /****************************************************************************************************************//**
    *
    * Constructor
    */
    public ReqSetupLocalStorageRecording( Long contentID, Integer track )
    {
        this.contentID    = contentID;
        this.track        = track;
    }


    //----------------------------------------------------------------------------------------------------------------
    //  Methods
    //----------------------------------------------------------------------------------------------------------------
    /****************************************************************************************************************//**
    * Parse request from GObject
    */
    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // Both start as null so that a list with zero or one child still produces a request.
        Long contentID = null;
        Integer track = null;

        //-------- Get the children; missing values stay null
        List<GObject> children = goRequest.getChildren();

        // Each index is read only if the list reaches it. [] gives null for both, [42] gives
        // contentID 42 and a null track, and [42, 2] gives both values.
        if ( children.size() > 0 )
            contentID = goRequest.getChildAt(0).getAsLong();
        if ( children.size() > 1 )
            track = goRequest.getChildAt(1).getAsInt();

        // The constructor receives whatever was found, so nulls pass through unchanged.
        return ( new ReqSetupLocalStorageRecording(contentID, track) );
    }


    /****************************************************************************************************************//**
    * Create GObject from the request data
    */
    public GObject createGObject()
    {
        // Position 0 is the content ID and position 1 the track, the same order parseGObject
        // reads.
        GObject goRsp = GObject.createList();
        goRsp.addChild(contentID);
        goRsp.addChild(track);

        return goRsp;
    }


    //----------------------------------------------------------------------------------------------------------------
    //  Get methods
    //----------------------------------------------------------------------------------------------------------------
    /****************************************************************************************************************//**
    * Get the contentID
    */
    public Long getContentID() { return contentID; }


    /****************************************************************************************************************//**
    * Get the track number
    */
    public Integer getTrack() { return track; }


    //----------------------------------------------------------------------------------------------------------------
    //  Info methods
    //----------------------------------------------------------------------------------------------------------------
    /****************************************************************************************************************//**
    * Create ASCII string of the request
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The output has the form [method name, ContentID=[...], Track=[...]].
        sb.append("[").append(METHOD_NAME).append(", ");

        sb.append("ContentID=[").append(Basic.longToFormattedString(contentID)).append("], ");
        // The Integer track is shown through the long formatter, which widens it to long; a
        // missing track is shown as null.
        sb.append("Track=[").append(track == null ? "null" : Basic.longToFormattedString(track)).append("]");
        sb.append("]");

        return sb.toString();
    }

}
