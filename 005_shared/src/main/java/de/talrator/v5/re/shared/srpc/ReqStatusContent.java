/*
 * Wraps a TrackContentInfo as a status request and converts it to and from a nested GObject list.
 * The outer list holds the content ID, alias, recording state and an inner list of tracks. Each
 * track is itself a five-element list of type, first timestamp, last timestamp, entries and size.
 * parseGObject and createGObject use the same fixed positions at both levels.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.ArrayList;
import java.util.List;

/********************************************************************************************************************//**
*
* Request REs StatusContent
*
************************************************************************************************************************/
public class ReqStatusContent extends RequestWrapper
{
    private final TrackContentInfo trackContentInfo;

    /****************************************************************************************************************//**
    * Constructor 
    */
    public ReqStatusContent(TrackContentInfo trackContentInfo)
    {
        this.trackContentInfo = trackContentInfo;
    }

    /**
     * Builds a request that names the content only. The recording state is set to -1 and the track
     * list is empty, so createGObject then emits an empty inner list.
     */
    public ReqStatusContent(long contentID, String alias)
    {  
        trackContentInfo = new TrackContentInfo(contentID, alias, -1, new ArrayList<Track>());
    }
    /****************************************************************************************************************//**
    * Parse GObject 
    */
    public static RequestWrapper parseGObject( GObject goContent )
    {
        List <Track> vTrackList = new ArrayList<Track>();
        
        // Index 3 holds the track list. An empty inner list yields an empty track list.
        List<GObject> lTrackList = goContent.getChildAt(3).getChildren(); 
        for ( GObject goTrack : lTrackList)
        {
            // Track fields are read by position and passed to the Track constructor in the same
            // order createGObject writes them.
            Track track = new Track(goTrack.getChildAt(0).getAsInt(), goTrack.getChildAt(1).getAsLong(),
                goTrack.getChildAt(2).getAsLong(), goTrack.getChildAt(3).getAsLong(), 
                goTrack.getChildAt(4).getAsLong()); 

            vTrackList.add(track);
        }  
        
        // Indexes 0 to 2 are the content ID, alias and recording state. The tracks parsed above
        // complete the info object.
        TrackContentInfo trackContentInfo = new TrackContentInfo(goContent.getChildAt(0).getAsLong(),
          goContent.getChildAt(1).getAsString(), goContent.getChildAt(2).getAsInt(), vTrackList);


        return(new ReqStatusContent(trackContentInfo));
    }

    /****************************************************************************************************************//**
    * Create GObject 
    */
    public GObject createGObject()
    {
        GObject goContent = GObject.createList();
        goContent.addChild(trackContentInfo.getID());
        goContent.addChild(trackContentInfo.getAlias());
        goContent.addChild(trackContentInfo.getRecordingState());   
        GObject goTrackList = GObject.createList();  
        // Each track becomes its own sub-list appended to goTrackList, which is added as the
        // fourth element after the loop.
        for ( Track oneTrack : trackContentInfo.getTrackList())
        {
            GObject goTrack = GObject.createList();
            goTrack.addChild( oneTrack.getTrackType() );
            goTrack.addChild( oneTrack.getFirstTimestamp());
            goTrack.addChild( oneTrack.getLastTimestamp());
            goTrack.addChild( oneTrack.getEntries());
            goTrack.addChild( oneTrack.getSize());
            goTrackList.addChild(goTrack);
        }
        goContent.addChild(goTrackList);

        return ( goContent );
    }


    /****************************************************************************************************************//**
    * Get ASCII description of Request
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[").append(Methods.SSL_SRPC_REQ_STATUSCONTENT.methodName()).append(", ");
          sb.append("ContentInfo=[").append(trackContentInfo).append("]").append("]");
          return sb.toString();
    }
}
