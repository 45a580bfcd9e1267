/*
 * Sends several ContentFrame objects in one request. It relies on ContentFrameRequestWrapper for
 * handling the frame list and passes it the write-multiple-frames method name from Methods.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

/********************************************************************************************************************//**
*
* Write multiple frames at once
*
************************************************************************************************************************/
public class ReqWriteMultipleFrames extends ContentFrameRequestWrapper
{
    final static String METHOD_NAME = Methods.MD_REQ_WRITEMULTIPLEFRAMES.methodName();


    public ReqWriteMultipleFrames(ContentFrame[] contentFrames)
    {
        super(METHOD_NAME, contentFrames);
    }


    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // Decoding is done by the inherited parseContentFrame, and the resulting frames are
        // wrapped in this request type.
        return (new ReqWriteMultipleFrames(parseContentFrame(goRequest)));
    }
}
