/*
 * Holds the reply to an alarm instance query and converts it to and from a GObject list. The reply
 * is a result code and, optionally, a start and end timestamp. The result code always comes first,
 * and the two timestamps follow only when both are set. parseGObject reads them only from a list
 * with more than two children. Unlike the request classes, it does not extend RequestWrapper.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

import java.util.List;

/********************************************************************************************************************//**
*
* Response definition for GetAlarmInstance
*
************************************************************************************************************************/
public class RspGetAlarmInstance 
{
    final static String MethodName = "GetAlarmInstance";

    Integer resultCode  = null;
    Long    tsStart     = null;
    Long    tsEnd       = null;
    
    
    public RspGetAlarmInstance(Integer resultCode, Long start, Long end)
    {
        this.resultCode = resultCode;
        this.tsStart = start;
        this.tsEnd = end;
    }


    /****************************************************************************************************************//**
    * Parse GObject to response class; timestamps are only present with more than two children
    */
    public static RspGetAlarmInstance parseGObject( GObject goResponse )
    {
        List<GObject> lChildren = goResponse.getChildren();
        
        Integer resultCode = goResponse.getChildAt(0).getAsInt();
        
        // A list of one or two children yields null timestamps. For example, [0, 100, 200] gives
        // start 100 and end 200, while [4] gives result 4 with no range.
        Long start = ( lChildren.size() > 2 )? goResponse.getChildAt(1).getAsLong(): null;
        Long end   = ( lChildren.size() > 2 )? goResponse.getChildAt(2).getAsLong(): null;

        return (new RspGetAlarmInstance(resultCode, start, end));
    }


    /****************************************************************************************************************//**
    * Convert wrappers into GObject
    */
    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        goResponse.addChild(resultCode);
        // If either timestamp is null, both are left out, so the reply parses back with both null.
        if ( tsStart != null && tsEnd != null )
        {
            goResponse.addChild(tsStart);
            goResponse.addChild(tsEnd);
        }
        
        return goResponse;
    }
    
    public Integer getResultCode() 
    { 
        return resultCode;
    }
            
    public Long getStartTimestamp() 
    { 
        return tsStart;
    }
    
    public Long getEndTimestamp() 
    { 
        return tsEnd;
    }
    
    
    /****************************************************************************************************************//**
    * Get description for debug output
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
          sb.append("[").append(MethodName);       

        sb.append(", ").append("ResultCode=[").append(resultCode).append("]");
        // Timestamps are appended as raw numbers, with null shown for an absent range.
        sb.append(", ").append("StartTimestamp=[").append(tsStart).append("]");
        sb.append(", ").append("EndTimestamp=[").append(tsEnd).append("]");
        sb.append("]");

        return sb.toString();
    }       
}
