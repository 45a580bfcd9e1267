package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.util.AccumulatingLogger;
import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The purpose of this agent is to ensure that there are no status settings lost.
 * Status change requests get stored and will be submitted when a connection to EntMgr is available.
 */
public class SetStatusAgent implements Runnable {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("SetStatusAgent"));
    private final Logger logger = LogManager.getLogger(this.getClass().getName());
    
    private final Map<Long, Integer> htEntityStatusToSubmit = new ConcurrentHashMap<>();
    
    private final CoreServiceWrapperWatchdog watchdog;
    private final SetStatusAgentListener listener;
    private final AccumulatingLogger accumulatingLogger;
    
    public SetStatusAgent(CoreServiceWrapperWatchdog watchdog, SetStatusAgentListener listener) throws TalraTorException
    {
        this.watchdog = watchdog;
        if(watchdog == null)
        {
            throw new TalraTorException(-20002, "Watchdog null");
        }
        this.listener = listener;
        if(listener == null)
        {
            throw new TalraTorException(-20002, "Listener null");
        }
        
        accumulatingLogger = new AccumulatingLogger(logger, 250);
    }
    
    public void init()
    {
        // Starts right away and then runs again 100 ms after each run finishes, so runs never
        // overlap.
        scheduler.scheduleWithFixedDelay(this, 0, 100, TimeUnit.MILLISECONDS);
    }
    
    public void shutdown() {
        scheduler.shutdown();
    }
    
    public void setEntityStatusToSubmit(Long entityID, Integer statusToSet, Integer statusCurrentlySet) throws TalraTorException
    {
        if(entityID == null)
        {
            throw new TalraTorException(-20002, "Entity ID null");
        }
        if(statusToSet == null)
        {
            throw new TalraTorException(-20002, "Status null");
        }
        
        // Check if value to set was already set
        if(htEntityStatusToSubmit.get(entityID) == null && statusCurrentlySet != null && statusCurrentlySet.intValue() == statusToSet.intValue())
        {
            return;
        }
        
        logger.info(String.format("Set status %s (Locally stored status: %s) on id %s    : ", statusToSet, statusCurrentlySet, entityID));
        
        // Only the latest status per entity is kept; earlier pending values for the same entity
        // are replaced.
        htEntityStatusToSubmit.put(entityID, statusToSet);
    }
    
    /**
     * Submits all pending status change requests to the EntMgr.
     * <p>
     * Requests that fail stay pending and are submitted again on the next run, unless the entity is unknown to the
     * EntMgr.
     */
    @Override
    public void run() {
        Long nextEntity = null;
        Integer nextStatus = null;
        
        try {
            EntMgrProxy entMgrProxy = watchdog.getEntMgrProxy();
            if(entMgrProxy != null)
            {
                Set<Map.Entry<Long, Integer>> entries = htEntityStatusToSubmit.entrySet();
                
                for(Map.Entry<Long, Integer> entry : entries)
                {
                    nextEntity = entry.getKey();
                    nextStatus = entry.getValue();
                    
                    // The first failure leaves the loop, so the entries after it wait for the next
                    // run. The failed entry stays pending unless the entity is unknown.
                    entMgrProxy.setStatus(nextEntity, nextStatus, TimeUnit.SECONDS.toMillis(30));
                    listener.setStatusSuccessfull(nextEntity, nextStatus);
                    // Removes only the status that was sent, so a newer status put for this entity
                    // while setStatus ran stays pending.
                    htEntityStatusToSubmit.remove(nextEntity, nextStatus);
                }
            }
            else
            {
                // Pending entries are kept until a proxy becomes available. The accumulating
                // logger limits this message to roughly one per minute.
                accumulatingLogger.log(Level.ERROR, TimeUnit.MINUTES.toMillis(1), "No connection to EntMgr available. Changing status of entity failed.");
            }
        } catch (TalraTorException ex) {
            // -20110: entity ID unknown
            if(ex.getErrorCode() == -20110)
            {
                // nextEntity is set from the entry being sent, because only setStatus in the loop
                // throws TalraTorException here.
                listener.setStatusIdUnknown(nextEntity);
                htEntityStatusToSubmit.remove(nextEntity);
            }
            logger.error("Cannot set status of entity [" + nextEntity + "] to [" + Basic.longToFormattedString(nextStatus) + "], because of exception [" + ex.getMessage() + "]");
        } catch (Throwable ex) {
            if (nextEntity != null && nextStatus != null) {
                logger.error("Cannot set status of entity [" + nextEntity + "] to [" + Basic.longToFormattedString(nextStatus) + "], because of exception [" + ex.getMessage() + "]");
            }
            else {
                logger.error("Cannot set status, because of exception [" + ex.getMessage() + "]");
            }
        }
    }
}
