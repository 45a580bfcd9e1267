/*
 * Carries a request to set write protection over a time range, with an optional content ID, and
 * maps it to and from a GObject list. The list has three elements when an ID is present and two
 * when it is not. parseGObject chooses the layout by child count, so createGObject and
 * parseGObject must both keep the ID in front of the timestamps. toString shows the fixed method
 * name, the ID and both timestamps formatted by RECore.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.RECore;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

/********************************************************************************************************************//**
*
* Request definition for ReqSetWriteProtection
*
************************************************************************************************************************/
public class ReqSetWriteProtection extends RequestWrapper 
{
    final static String MethodName = "SetWriteProtection";

    /**
     * Optional. When it is null, it is left out of the list and parses back as null.
     */
    Long  contentID     = null;
    Long  tsStart       = null;
    Long  tsEnd         = null;

    
    public ReqSetWriteProtection(Long contentID, Long start, Long end)
    {
        this.contentID = contentID;
        this.tsStart = start;
        this.tsEnd = end;
    }


    /****************************************************************************************************************//**
    * Parse GObject to RequestWrapper class
    */
    public static RequestWrapper parseGObject( GObject goRequest )
    {
        List<GObject> lChildren = goRequest.getChildren();             
        
        Long contentID = null;             
        Long start = null;
        Long end = null;
              
        // With three or more children, index 0 is the ID, followed by start and end; for example,
        // [3, 500, 900] gives ID 3 and the range 500 to 900. Otherwise the first two children are
        // start and end, as in [500, 900].
        if (lChildren.size() > 2)
        {
            contentID = goRequest.getChildAt(0).getAsLong();  
            start = goRequest.getChildAt(1).getAsLong(); 
            end = goRequest.getChildAt(2).getAsLong();             
        }
        else
        {
            start = goRequest.getChildAt(0).getAsLong(); 
            end = goRequest.getChildAt(1).getAsLong(); 
        }

        return (new ReqSetWriteProtection(contentID, start, end));
    }


    /****************************************************************************************************************//**
    * Convert wrappers into GObject
    */
    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        // Omitting a null ID produces the two-element layout that the else branch of parseGObject
        // expects.
        if ( contentID != null )
            goResponse.addChild(contentID);

        goResponse.addChild(tsStart);
        goResponse.addChild(tsEnd);

        return goResponse;
    }
            

    
    /**
     * Determines whether a later createGObject call writes three elements or two.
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
    * Get start timestamp
    */
    public Long getStart() { return tsStart; }


    /****************************************************************************************************************//**
    * Get end timestamp
    */
    public Long getEnd() { return tsEnd; }


    /****************************************************************************************************************//**
    * Get description for debug output
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[").append(MethodName);
        
        // A null ID is printed as null because it is appended directly.
        sb.append(", ").append("ContentID=[").append(contentID).append("]");
        sb.append(", ").append("Timerange=[").append(RECore.getUniformFormattedDateTime(tsStart)).append("]-[");
        sb.append(RECore.getUniformFormattedDateTime(tsEnd)).append("]");
        sb.append("]");
        
        return sb.toString();
    }       
}
