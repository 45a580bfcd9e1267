package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.srpc.ReqGetImportInfo;
import de.talrator.v5.re.shared.srpc.ReqGetImportPaths;
import de.talrator.v5.re.shared.srpc.RspGetImportInfo;
import de.talrator.v5.re.shared.srpc.RspGetImportPaths;
import de.talrator.v5.shared.util.TalraTorException;

/**
 * Interface to access native import functions.
 */
public interface NativeImport
{
    /**
     * Requests information about a backup.
     * @param req Import info request
     * @return Import information
     * @throws de.talrator.v5.shared.util.TalraTorException
     */
    public RspGetImportInfo getImportInfo(ReqGetImportInfo req) throws TalraTorException;

    /**
     * Requests to retrieve paths for import.
     * @param req Import paths request
     * @return Import paths
     * @throws de.talrator.v5.shared.util.TalraTorException
     */
    public RspGetImportPaths getImportPaths(ReqGetImportPaths req) throws TalraTorException;
}
