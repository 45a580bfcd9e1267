/*
 * Carries the status of an export, made of a result code, a running flag, a current timestamp and
 * an exported volume. It reads this from or writes it to a four-element GObject list in that
 * order. Only the result code can change after construction, through setResultCode, and the change
 * shows in both createGObject and toString.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

public class RspGetStatusExport
{
    /**
     * Not final, unlike the other fields, so a caller can replace the code after building the
     * reply.
     */
    private int resultCode;
    private final Boolean running;
    private final Long actualTimestamp;
    private final Long exportedVolume;

    public RspGetStatusExport(int resultCode, Boolean running, Long actualTimestamp, Long exportedVolume)
    {
        this.resultCode = resultCode;
        this.running = running;
        this.actualTimestamp = actualTimestamp;
        this.exportedVolume = exportedVolume;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Boolean isRunning()
    {
        return running;
    }

    public Long getActualTimestamp()
    {
        return actualTimestamp;
    }

    public Long getExportedVolume()
    {
        return exportedVolume;
    }

    /**
     * Index 0 is read strictly as an int, while indexes 1 to 3 use tryGet calls and feed the boxed
     * fields.
     */
    public static RspGetStatusExport parseGObject(GObject goRequest)
    {
        return new RspGetStatusExport(
                goRequest.getChildAt(0).getAsInt(),
                goRequest.getChildAt(1).tryGetAsBoolean(),
                goRequest.getChildAt(2).tryGetAsLong(),
                goRequest.getChildAt(3).tryGetAsLong()
        );
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        goResponse.addChild(resultCode);
        goResponse.addChild(running);
        goResponse.addChild(actualTimestamp);
        goResponse.addChild(exportedVolume);
        return goResponse;
    }

    @Override
    public String toString()
    {
        return "[" + Methods.MD_REQ_GETSTATUSEXPORT.methodName() + ", " +
                "ResultCode=[" + resultCode + "], " +
                "Running=[" + running + "], " +
                "ActualTimestamp=[" + actualTimestamp + "], " +
                "ExportedVolume=[" + exportedVolume + "]]";
    }
}
