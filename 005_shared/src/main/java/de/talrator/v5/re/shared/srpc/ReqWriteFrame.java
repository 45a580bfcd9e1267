/*
 * Carries one frame to be written and converts it to and from a five-element GObject list. The
 * frame holds a media type, an attributes value, start and end timestamps and the raw data bytes.
 * parseGObject reads the children by fixed index, and createGObject writes them in the same order
 * with the data last. toString shows the method name from Methods, both timestamps as
 * java.util.Date values and the data length.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.Date;

/********************************************************************************************************************//**
*
* Request to write a frame to Recording Engine
*
************************************************************************************************************************/
public class ReqWriteFrame extends RequestWrapper
{
    /**
     * Taken from Methods when the class loads and used only as the toString prefix.
     */
    final static String METHOD_NAME             = Methods.MD_REQ_WRITEFRAME.methodName();
    
    private final Integer mediatype;
    private final Integer attributes;
    private final Long    startTimestamp;
    private final Long    endTimestamp;
    /**
     * The array passed to the constructor is stored as it is and returned by getData. Changes made
     * through either reference are therefore visible through the request.
     */
    private final byte[]  data;
    
    public ReqWriteFrame(Integer mediatype, Integer attributes, Long startTimestamp, Long endTimestamp,
                         byte[] data)
    {
        this.mediatype        = mediatype;
        this.attributes       = attributes;
        this.startTimestamp   = startTimestamp;
        this.endTimestamp     = endTimestamp;
        this.data             = data;
    }

    /****************************************************************************************************************//**
    * Parse request from GObject
    */
    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // No size check is made. Positions 0 to 4 must hold media type, attributes, start, end and
        // data, as written by createGObject.
        Integer mediatype      = goRequest.getChildAt(0).getAsInt();
        Integer attributes     = goRequest.getChildAt(1).getAsInt();
        Long startTimestamp    = goRequest.getChildAt(2).getAsLong();
        Long    endTimestamp   = goRequest.getChildAt(3).getAsLong();
        byte[]  data           = goRequest.getChildAt(4).getAsArrayOfByte();

        return (new ReqWriteFrame(mediatype, attributes, startTimestamp, endTimestamp, data));
    }

    /****************************************************************************************************************//**
    * Create GObject from the request data
    */
    public GObject createGObject()
    {
        // The order must stay in step with parseGObject.
        GObject goResponse = GObject.createList();
        goResponse.addChild(mediatype);
        goResponse.addChild(attributes);
        goResponse.addChild(startTimestamp);
        goResponse.addChild(endTimestamp);
        goResponse.addChild(data);
        return goResponse;
    }

    /****************************************************************************************************************//**
    * Get the mediatype
    */
    public Integer getMediatype() { return mediatype; }

    /****************************************************************************************************************//**
    * Get the attributes
    */
    public Integer getAttributes() { return attributes; }

    /****************************************************************************************************************//**
    * Get the startTimestamp
    */
    public Long getStartTimestamp() { return startTimestamp; }

    /****************************************************************************************************************//**
    * Get the endTimestamp
    */
    public Long getEndTimestamp() { return endTimestamp; }

    /****************************************************************************************************************//**
    * Get the data
    */
    public byte[] getData() { return data; }

    /****************************************************************************************************************//**
    * Create readable representation of data stored in an object
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The output looks like [name, Mediatype=[..], Attributes=[..], STS=[..], ETS=[..],
        // DataSize=[..]].
        sb.append("[").append(METHOD_NAME).append(", ");

        sb.append("Mediatype=[").append(mediatype).append("], ");
        sb.append("Attributes=[").append(attributes).append("], ");
        // new Date treats the timestamps as milliseconds since the epoch, so they are rendered as
        // calendar times.
        sb.append("STS=[").append(new Date(startTimestamp)).append("], ");
        sb.append("ETS=[").append(new Date(endTimestamp)).append("], ");
        // Only the size of the payload is printed, formatted through Basic.longToFormattedString,
        // never its bytes.
        sb.append("DataSize=[").append(Basic.longToFormattedString(data.length)).append("]");
        sb.append("]");

        return sb.toString();
    }
}
