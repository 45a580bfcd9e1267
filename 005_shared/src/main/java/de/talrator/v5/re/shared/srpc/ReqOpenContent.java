/*
 * Carries a request to open a content item, holding its ID, a name and an access mode, and
 * converts it to and from a three-element GObject list. parseGObject reads the list by position
 * and createGObject writes it in the same order, so both sides must agree on index 0 = ID, 1 =
 * name, 2 = access mode.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

/********************************************************************************************************************//**
*
* Request a Content be opened
*
************************************************************************************************************************/
public class ReqOpenContent extends RequestWrapper
{
    final private String contentName;
    final private Long   contentID;
    final private Integer accessMode;
    

    /**
     * The alias argument becomes the value returned by getContentName and is sent as the second
     * list element.
     */
    public ReqOpenContent(Long contentID, String alias, Integer accessMode)
    {
          this.contentName = alias;
          this.contentID = contentID;
          this.accessMode = accessMode;          
    }

    /****************************************************************************************************************//**
    * Parse request from GObject
    */
    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // Children are read by fixed index without checking the list size, so the list is expected
        // to hold the three values written by createGObject.
        Long contentID    = goRequest.getChildAt(0).getAsLong();
        String alias   = goRequest.getChildAt(1).getAsString();
        Integer accessMode      = goRequest.getChildAt(2).getAsInt();
        return (new ReqOpenContent(contentID, alias, accessMode));
    }

    /****************************************************************************************************************//**
    * Create GObject from the request data
    */
    public GObject createGObject()
    {
        // The order must match parseGObject: contentID, then name, then access mode.
        GObject goResponse = GObject.createList();
        goResponse.addChild(contentID);
        goResponse.addChild(contentName);
        goResponse.addChild(accessMode);
        return goResponse;
    }

    
    /****************************************************************************************************************//**
     * Get the content's contentID
     */
    public Long getContentID() { return contentID; } 

    /****************************************************************************************************************//**
    * Get the name of the content  
    */
    public String getContentName() { return contentName; } 
    
    /****************************************************************************************************************//**
    * Get the access mode to be used
    */
    public Integer getAccessMode() { return accessMode; } 
}
