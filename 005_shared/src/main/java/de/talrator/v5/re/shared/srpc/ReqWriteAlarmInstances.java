/*
 * Carries a list of alarm instances and packs them into a single byte array, which becomes the
 * only child of a GObject list. Each instance is a Long[] of content ID, alarm script ID, alarm
 * instance ID, start and end. createGObject picks the smallest start as a base timestamp and
 * writes it once. It then stores each start as an offset from that base and each end as a duration
 * from its start, and parseGObject reverses both steps. toString reports only the number of
 * instances.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedList;

/********************************************************************************************************************//**
*
* Request definition for WriteAlarmInstances
*
************************************************************************************************************************/
public class ReqWriteAlarmInstances extends RequestWrapper 
{
    final static String MethodName = "WriteAlarmInstances";

    /**
     * Each entry is expected to have at least five elements, indexed 0 to 4 in the order given
     * above.
     */
    private LinkedList<Long[]> alarmInstances = null;

    
    public ReqWriteAlarmInstances(LinkedList<Long[]> alarmInstances)
    {
        this.alarmInstances = alarmInstances;
    }


    /****************************************************************************************************************//**
    * Parse GObject to RequestWrapper class
    */
    public static RequestWrapper parseGObject(GObject goRequest)
    {
        LinkedList<Long[]> alarmInstances = new LinkedList<Long[]>();
              
        //------------------- First value in array is baseTS
        int pos = 0;
        // The array starts with the 8-byte base timestamp, followed by 33-byte records: three
        // 8-byte IDs, a 5-byte start offset and a 4-byte duration.
        byte[] byteArray = goRequest.getChildAt(0).getAsArrayOfByte();
        long tsAbsolute = Basic.byteArrayToInt8(byteArray, pos, 8);
        pos += 8;
        while ( pos < byteArray.length )
        {
            long  contentID       = Basic.byteArrayToInt8(byteArray, pos, 8); pos += 8;
            long  alarmScriptID   = Basic.byteArrayToInt8(byteArray, pos, 8); pos += 8;
            long  alarmInstanceID = Basic.byteArrayToInt8(byteArray, pos, 8); pos += 8;
            // Start is rebuilt from the base, and end from the rebuilt start. For example, base
            // 1000, offset 500 and duration 300 give start 1500 and end 1800.
            long  alarmStart      = tsAbsolute + Basic.byteArrayToInt8(byteArray, pos, 5); pos += 5;
            long  alarmEnd        = alarmStart + Basic.byteArrayToInt8(byteArray, pos, 4); pos += 4;
                
            alarmInstances.add( new Long[] {contentID, alarmScriptID, alarmInstanceID, alarmStart, alarmEnd} );
        } 

        return (new ReqWriteAlarmInstances(alarmInstances));
    }


    /****************************************************************************************************************//**
    * Convert wrappers into GObject
    */
    public GObject createGObject()
    {
        GObject goRequest = GObject.createList();
            
        // This is the starting value for the minimum search. With an empty list the loop does not
        // run, so this value is written unchanged as the base and no records follow.
        long tsAbsolute = 0x1000000000000000L;

        //--------------------- Search smallest start timestamp
        for (int i=0; i<alarmInstances.size(); i++)
        {
            Long[] alarmInstance = alarmInstances.get(i);
            long alarmStart = alarmInstance[3];
            if (alarmStart < tsAbsolute)
                tsAbsolute = alarmStart;
        }

        //--------------------- Add these entries to GObject
        try
        {
          //Convert the bytes to byte[]
            ByteArrayOutputStream baos = new ByteArrayOutputStream( alarmInstances.size() * 40 );

            //add absolute timestamp
            baos.write( Basic.int8ToByteArray(tsAbsolute, 8) );

            //add other data relative to absolute timestamp
            for (int i=0; i<alarmInstances.size(); i++)
            {
                Long[] alarmInstance = alarmInstances.get(i);
                    
                long contentID = alarmInstance[0];
                long alarmScriptID = alarmInstance[1];
                long alarmInstanceID = alarmInstance[2];

                // Offsets are never negative because the base is no larger than any start. For
                // example, starts 1000 and 1500 give base 1000 and offsets 0 and 500.
                long alarmStartRelative = alarmInstance[3] - tsAbsolute;
                long alarmDuration = alarmInstance[4] - alarmInstance[3];

                baos.write( Basic.int8ToByteArray(contentID, 8) );
                baos.write( Basic.int8ToByteArray(alarmScriptID, 8) );
                baos.write( Basic.int8ToByteArray(alarmInstanceID, 8) );
                // The byte widths here must match the reads in parseGObject: 8, 8, 8, 5 and 4
                // bytes per record.
                baos.write( Basic.int8ToByteArray(alarmStartRelative, 5) );
                baos.write( Basic.int8ToByteArray(alarmDuration, 4) );
            } //EOFor
            goRequest.addChild(baos.toByteArray());
        }
        catch (IOException ioex) //there should be no IOExceptions on writing to ByteArrayOutputStream
        {
            // OutputStream.write(byte[]) declares IOException, so the exception is rethrown
            // unchecked, keeping only its message.
            throw new RuntimeException(ioex.getMessage());
        }

        return goRequest;
    }
            
    public LinkedList<Long[]> getAlarmInstances() 
    { 
          return alarmInstances;
    }

    
    /****************************************************************************************************************//**
    * Get description for debug output
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
          sb.append("[").append(MethodName);       

        sb.append(", ").append("AlarmInstances.size=[").append(alarmInstances!=null?alarmInstances.size():0).append("]");
        sb.append("]");

        return sb.toString();
    }       
}
