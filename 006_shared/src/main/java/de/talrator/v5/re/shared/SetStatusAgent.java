package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.util.AccumulatingLogger;
import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * When DM is out of connectionle, this agent saves all status changes (functionality activated/ deactivated) until a
 * valid connection to Coreservice available. As all this is done in a task of an AccoumulatingLogger, at most 1 error
 * per minute will get logged.
 * 
 * 
 */
public class SetStatusAgent implements Runnable {
    /**
     * Log type that is required by accumulating logger
     */
    private static final String ACCUMULATING_LOGGER_SPECIFIER = "coreServiceReachability";

    /**
     * Scheduler that periodically submits the pending status changes
     */
    private final ScheduledExecutorService           scheduler;

    /**
     * Also passed to the accumulating logger, so throttled errors go to the same log category.
     */
    private final Logger                             logger = LogManager.getLogger(getClass().getName());

    /**
     * Status changes per entity ID that still have to be submitted
     */
    private final Map<Long, Integer>                 htEntityStatusToSubmit;

    /**
     * Supplies the entity-manager proxy for each run; a null proxy is treated as having no
     * connection.
     */
    private final CoreServiceWrapperWatchdog         watchdog;
    
    /**
     * Listener that is informed when operation failed or in case of success.
     */
    private final SetStatusAgentListener listener;

    /**
     * Logger for task of scheduler and can be used to avoid error flooding
     */
    private final AccumulatingLogger accumulatingLogger;

    /**
     * Constructor
     * 
     * @param watchdog
     * @param listener
     * @throws TalraTorException
     */
    public SetStatusAgent(CoreServiceWrapperWatchdog watchdog, SetStatusAgentListener listener) throws TalraTorException {
        // A single thread means runs never overlap, so only one thread at a time submits pending
        // entries.
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("SetStatusAgent"));
        htEntityStatusToSubmit = new ConcurrentHashMap<Long, Integer>();
        this.watchdog = watchdog;
        // The field is assigned before this check, but the exception prevents the object from
        // being used with a null watchdog.
        if (watchdog == null) {
            throw new TalraTorException(-20002, "Watchdog null");
        }
        this.listener = listener;
        if(listener == null) {
            throw new TalraTorException(-20002, "Listener null");
        }
        accumulatingLogger = new AccumulatingLogger(logger);
        // Sets up one-minute accumulation at ERROR level, so an unreachable core service logs at
        // most about once per minute.
        accumulatingLogger.startSession(Level.ERROR, TimeUnit.MINUTES.toMillis(1), ACCUMULATING_LOGGER_SPECIFIER);
    }

    /**
     * The first run starts immediately; after that, each run starts 100 ms after the previous one
     * ends.
     */
    public void init() {
        scheduler.scheduleWithFixedDelay(this, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops future runs; a run that is already in progress still finishes.
     */
    public void shutdown() {
        scheduler.shutdown();
    }

    /**
     * When entity-id's status has changed, local storedStatus is not the submitted status and no submission scheduled
     * -> set the new status
     * 
     * @param entityID
     * @param statusToSet
     * @param statusCurrentlySet
     * @throws TalraTorException
     *             When id or status null. Invalid arguments
     */
    public void setEntityStatusToSubmit(final Long entityID, final Integer statusToSet,
            final Integer statusCurrentlySet) throws TalraTorException {
        // Null keys or values are rejected here because the ConcurrentHashMap behind this agent
        // cannot hold nulls.
        if (entityID == null) {
            throw new TalraTorException(-20002, "Entity ID null");
        } else if (statusToSet == null) {
            throw new TalraTorException(-20002, "Status null");
        }
        /*
         * Check:
         * -- That we are not equal to the new status
         * -- That the PreviousStatus was not requested yet, because this is an old requested status from the database
         * at startup. We also need to check the status if the status set was requested.
         */
        if (htEntityStatusToSubmit.get(entityID) == null && statusCurrentlySet != null
                && statusCurrentlySet.intValue() == statusToSet.intValue()) {
            // No changes required
            return;
        }
        logger.info(String.format(
                "Set status %s (Locally stored status: %s) on id %s    : ",
                statusToSet, statusCurrentlySet, entityID));
        // A later status for the same entity overwrites a pending one, so only the newest status
        // is submitted.
        htEntityStatusToSubmit.put(entityID, statusToSet);
    }

    /**
     * Entries are submitted one by one; the first exception ends this run, and the remaining
     * entries wait for the next run.
     */
    @Override
    public void run() {
        Long nextEntity = null;
        Integer nextStatus = null;
        try {
            EntMgrProxy entMgrProxy = watchdog.getEntMgrProxy();
            if (entMgrProxy != null) {
                for (Map.Entry<Long, Integer> entry : htEntityStatusToSubmit.entrySet()) {
                    nextEntity = entry.getKey();
                    nextStatus = entry.getValue();
                    // Each call has a 30-second timeout (30000 ms).
                    entMgrProxy.setStatus(nextEntity, nextStatus, TimeUnit.SECONDS.toMillis(30));
                    listener.setStatusSuccessfull(nextEntity, nextStatus);
                    // The entry is removed only after success, so a failed entity stays pending
                    // and is retried.
                    htEntityStatusToSubmit.remove(nextEntity, nextStatus);
                }
            } else {
                // This goes through the accumulating logger so it does not flood the log every 100
                // ms.
                accumulatingLogger.log(ACCUMULATING_LOGGER_SPECIFIER,
                        "No connection to EntMgr available. Changing status of entity failed." );
            }
        } catch (TalraTorException ex) {
            /*
             * This exception means, that ENTMGR did not understand the ID we want to change the status of. This is the
             * case where we get thrown out of the database. We can also remove this entity from the tasks.
             */
            if (ex.getErrorCode() == -20110) {
                // Error -20110 means the entity manager does not know the ID; the entry is then
                // dropped instead of retried forever.
                listener.setStatusIdUnknown(nextEntity);
                htEntityStatusToSubmit.remove(nextEntity);
            }
            logger.error("Cannot set status of entity [" + nextEntity + "] to ["
                    + Basic.longToFormattedString(nextStatus) + "], because of exception [" + ex.getMessage() + "]");
        } catch (Throwable ex) {
            // Both values are still null if the proxy lookup itself failed.
            if (nextEntity != null && nextStatus != null) {
                logger.error("Cannot set status of entity [" + nextEntity + "] to ["
                        + Basic.longToFormattedString(nextStatus) + "], because of exception [" + ex.getMessage() + "]");
            } else {
                logger.error("Cannot set status, because of exception [" + ex.getMessage() + "]");
            }
        }
    }
}
