package de.talrator.v5.shared.logging;

import de.talrator.v5.shared.util.TalraTorException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * System log of a module. There is no Windows event log here: entries go to the log4j logger
 * "WindowsLoggingMgr.&lt;module&gt;".
 */
public class WindowsLoggingMgr {
    private volatile Logger logger = null;
    private volatile String module = null;

    /**
     * @param module        name of the module the entries are written for
     * @param configuration event configuration (entity 4); not evaluated here
     */
    public void init(String module, byte[] configuration) throws TalraTorException {
        // Null is rejected before any field changes, so a failed init leaves the previous module
        // and logger in place.
        if (module == null) {
            throw new TalraTorException(-20002, "Module is null");
        }
        this.module = module;
        // The logger name is the simple class name plus the module, for example
        // "WindowsLoggingMgr.Core".
        this.logger = LogManager.getLogger(WindowsLoggingMgr.class.getSimpleName() + "." + module);
    }

    public void shutdown() {
        // Only the logger is cleared. From then on sendLog drops its entries silently.
        logger = null;
    }

    public void sendLog(int errorCode, long entityID, long eventType, Level level, String message) {
        // The volatile field is read once, so a shutdown between the check and the call cannot
        // cause a NullPointerException.
        Logger current = logger;
        if (current != null) {
            current.log(level, "[" + module + "] ErrorCode=[" + errorCode + "], EntityID=[" + entityID
                    + "], EventType=[" + eventType + "]: " + message);
        }
    }
}
