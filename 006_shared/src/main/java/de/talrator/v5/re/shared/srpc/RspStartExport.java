/*
 * Carries the reply to an export start: a result code and, when an export was produced, the ID and
 * path of the exported sequence. On the wire the reply is either a one-element list holding the
 * code or a three-element list of code, ID and path. parseGObject tells the two apart by size.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;

import java.util.List;

public class RspStartExport
{
    private int resultCode;
    private Long idExportedSequence = null;
    private String pathExportedSequence = null;

    /**
     * Builds a reply with only a code, for example a failure, whose GObject form is a single
     * element.
     */
    public RspStartExport(int resultCode)
    {
        this(resultCode, null, null);
    }

    public RspStartExport(int resultCode, Long idExportedSequence, String pathExportedSequence)
    {
        this.resultCode = resultCode;
        this.idExportedSequence = idExportedSequence;
        this.pathExportedSequence = pathExportedSequence;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public Long getIdExportedSequence()
    {
        return idExportedSequence;
    }

    public String getPathExportedSequence()
    {
        return pathExportedSequence;
    }

    public static RspStartExport parseGObject(GObject goRequest)
    {
        List<GObject> children = goRequest.getChildren();
        int resultCode = children.get(0).getAsInt();
        Long idExportedSequence = null;
        String pathExportedSequence = null;

        // Any list longer than one element is taken to hold both the ID and the path.
        if (children.size() > 1)
        {
            idExportedSequence = children.get(1).getAsLong();
            pathExportedSequence = children.get(2).getAsString();
        }

        return new RspStartExport(resultCode, idExportedSequence, pathExportedSequence);
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        goResponse.addChild(resultCode);

        // The ID alone decides the layout. Code 0 with ID 7 and a path gives three children, while
        // a null ID gives just the code even if a path is set.
        if (idExportedSequence != null)
        {
            goResponse.addChild(idExportedSequence);
            goResponse.addChild(pathExportedSequence);
        }
        return goResponse;
    }

    @Override
    public String toString()
    {
        return "[" + Methods.MD_REQ_STARTEXPORT.methodName() + ", " +
                "ResultCode=[" + resultCode + "], " +
                "IDExportedSequence=[" + idExportedSequence + "], " +
                "PathExportedSequence=[" + pathExportedSequence + "]]";
    }
}
