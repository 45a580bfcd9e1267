/*
 * Carries the reply to a temporary-directory check, a result code plus a free disk space figure,
 * and reads it from or writes it to a two-element GObject list. Index 0 holds the result code and
 * index 1 the free space, so parseGObject and createGObject must keep that order.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class RspCheckTemporaryDirectory
{
    private final int resultCode;
    private final Long freeDiskSpace;

    public RspCheckTemporaryDirectory(int resultCode, Long freeDiskSpace)
    {
        this.resultCode = resultCode;
        this.freeDiskSpace = freeDiskSpace;
    }

    public static RspCheckTemporaryDirectory parseGObject(GObject goRequest)
    {
        return new RspCheckTemporaryDirectory(
                goRequest.getChildAt(0).getAsInt(),
                goRequest.getChildAt(1).tryGetAsLong()
        );
    }

    public int getResultCode() {
        return resultCode;
    }

    public Long getFreeDiskSpace() {
        return freeDiskSpace;
    }

    /**
     * Free space is a boxed Long and goes into the list as it is, null included.
     */
    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        goResponse.addChild(resultCode);
        goResponse.addChild(freeDiskSpace);
        return goResponse;
    }

    @Override
    public String toString()
    {
        return "[" + Methods.MD_REQ_CHECKTEMPORARYDIRECTORY.methodName() + ", " +
                "ResultCode=[" + resultCode + "], " +
                "FreeDiskSpace=[" + freeDiskSpace + "]]";
    }
}
