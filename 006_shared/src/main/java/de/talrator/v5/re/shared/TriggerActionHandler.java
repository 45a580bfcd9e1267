/*
 * Forwards one trigger-action request to the core on its own thread, after first checking which
 * service the action should run against. init creates and starts the thread, named after toString.
 * Its run looks up the service and action entities and, when the action belongs to the service's
 * physical parent rather than to the service, redirects the call to that parent. The request and
 * core are fixed at construction and must not be null.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.net.srpc.general.ReqTriggerAction;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TriggerActionHandler
    implements Runnable
{
    private static final String CLASS_NAME = "TriggerActionHandler";

    private final Logger        logger;
    private Thread              thread             = null;
    private ReqTriggerAction     reqTriggerAction    = null;
    private RECore              core;

    public TriggerActionHandler(
        final ReqTriggerAction aReqTriggerAction,
        final RECore             aCore)
            throws TalraTorException
    {
        logger = LogManager.getLogger(getClass().getName());

        reqTriggerAction = aReqTriggerAction;
        if (aReqTriggerAction == null)
        {
            throw new TalraTorException(-21001, "Action null");
        }
        core = aCore;
        if (aCore == null)
        {
            throw new TalraTorException(-21001, "Core null");
        }
    }

    /**
     * Each call creates and starts a new thread; nothing here checks whether one already ran.
     */
    public void init()
    {
        thread = new Thread(this, toString());
        thread.start();
    }

    @Override
    public void run()
    {
        logger.info("Forwarding " + reqTriggerAction + " to " + core + "...");

        // Not final, because it may be replaced by the service's physical parent below.
        long serviceID = reqTriggerAction.getServiceID();
        final long actionID = reqTriggerAction.getActionID();
        final Entity service;
        final Entity action;
        try
        {
            // Both lookups pass false and 30000 to the entity manager. A TalraTorException from
            // either one leaves serviceID unchanged.
            service = core.getEntMgrProxy().getEntityByID(serviceID, false, 30000);
            action = core.getEntMgrProxy().getEntityByID(actionID, false, 30000);
            // action belongs to the service's physical parent rather than to the service itself
            if(!Objects.equals(action.getLogicalParent(), service.getEntityID())
            && Objects.equals(action.getLogicalParent(), service.getPhysicalParent()))
            {
                serviceID = service.getPhysicalParent();
            }
        }
        catch(TalraTorException e)
        {
            // A failed lookup is only logged; the trigger still goes out with the request's own
            // service id.
            logger.warn("Error when checking for the correct service, let's try to trigger the action with the configuration we have.", e);
        }

        // Runs on the handler's thread, so the caller of init does not wait for the delegation.
        core.delegateTriggerAction(serviceID,
                                   actionID,
                                   reqTriggerAction.getAlarmScriptID(),
                                   reqTriggerAction.getAlarmInstanceID(),
                                   reqTriggerAction.getAlarmTimerange(),
                                   reqTriggerAction.getGenericData(),
                                   reqTriggerAction.getPTZPriority(),
                                   reqTriggerAction.getPTZPriorityTimeout());
    }

    @Override
    public String toString()
    {
        return "[TriggerActionHandler@"+Integer.toHexString(hashCode())+", "+reqTriggerAction+"]";
    }
}
