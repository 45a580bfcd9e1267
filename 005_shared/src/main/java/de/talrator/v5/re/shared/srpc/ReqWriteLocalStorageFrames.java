/*
 * Sends an array of ContentFrame objects for local storage. All list conversion is inherited from
 * ContentFrameRequestWrapper, and this class supplies only its method name from Methods and a
 * parseGObject entry point.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

/********************************************************************************************************************//**
*
* Content frames for the local storage.
*
************************************************************************************************************************/
public class ReqWriteLocalStorageFrames extends ContentFrameRequestWrapper
{
    final static String METHOD_NAME = Methods.MD_REQ_WRITELOCALSTORAGEFRAMES.methodName();


    public ReqWriteLocalStorageFrames(ContentFrame[] contentFrames)
    {
      super(METHOD_NAME, contentFrames);
    }


    public static RequestWrapper parseGObject( GObject goRequest )
    {
        // Delegates decoding to the inherited parseContentFrame and wraps the resulting frames in
        // this request type.
        return (new ReqWriteLocalStorageFrames(parseContentFrame(goRequest)));
    }
}
