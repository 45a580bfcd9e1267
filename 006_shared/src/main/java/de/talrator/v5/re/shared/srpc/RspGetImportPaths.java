/*
 * Carries a list of import paths and reads it from or writes it to a flat GObject list of strings.
 * There is one child per path, in list order, and no result code comes first as it does in the
 * other replies.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.ArrayList;
import java.util.List;

public class RspGetImportPaths
{
    private final List<String> importPaths;

    /**
     * A null list fails with error -20002; an empty list gives a GObject with no children.
     */
    public RspGetImportPaths(List<String> importPaths) throws TalraTorException
    {
        this.importPaths = importPaths;
        if (importPaths == null) {
            throw new TalraTorException(-20002, "Parameter null");
        }
    }

    public static RspGetImportPaths parseGObject(GObject goRequest) throws TalraTorException
    {
        List<String> importPaths = new ArrayList<>();
        List<GObject> list = goRequest.getChildren();

        for (GObject goList : list) {
            importPaths.add(goList.getAsString());
        }
        return new RspGetImportPaths(importPaths);
    }

    public GObject createGObject()
    {
        GObject goResponse = GObject.createList();
        importPaths.forEach(importPath -> goResponse.addChild(importPath));
        return goResponse;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in later createGObject
     * output.
     */
    public List<String> getPaths()
    {
        return importPaths;
    }
}
