package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.ReqNotify;
import de.talrator.v5.shared.net.srpc.SRPCHandler;
import de.talrator.v5.shared.net.srpc.general.ReqTriggerAction;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Base class for Core and Proxy SRPC communication from DM to RE.
 */
public abstract class RESRPCHandler extends SRPCHandler {
    
    // ====================================================================================================================
    // Constants.
    // ====================================================================================================================
    
    /** Name of this class. Needed for shutdown. */
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.RESRPCHandler";
    
    // ====================================================================================================================
    // Public methods
    // ====================================================================================================================
    
    /* (non-Javadoc)
     * @see de.talrator.v5.shared.net.srpc.SRPCHandler#shutdown()
     */
    @Override
    public int shutdown()
    {
        // startShutdown returns true when shutdown of this class is already under way or done, so
        // a repeated call returns at once without shutting down the superclass twice.
        if (startShutdown(CLASS_NAME))
            return 0;
        
        // Shutdown internal components ...
        super.shutdown();
        
        // Always reports 0, whether or not this call did the shutdown work.
        return 0;
    }
    
    // ====================================================================================================================
    // Protected methods to be filled out by sub classes.
    // ====================================================================================================================
    
    /**
     * @return Returns the core.
     */
    abstract protected RECore getCore();
    
    // ====================================================================================================================
    // Protected methods used by sub classes.
    // ====================================================================================================================
    
    
    /**
     * Handle a getStatus request
     * 
     * @param request SrpcMessage containing the request.
     * @param handler RequestHandlerCallback to be called back with the response.
     */
    protected final void execGetStatus(SrpcMessage request, RequestHandlerCallback handler)
    {
        // The response carries no payload; its error field is the only result the caller receives.
        SrpcMessage ret = SrpcMessage.createResponse(request, null);
        // the current status is sent back as error code
        ret.setError(getCore().getRuntimeEnvironmentStatus().getStatus());
        handler.onRequestHandled(request, ret);
    }
    
    
    /**
     * Handle a startDevice request
     * 
     * @param request SrpcMessage containing the request.
     * @param handler RequestHandlerCallback to be called back with the response.
     */
    protected final void execStartDevice(SrpcMessage request, RequestHandlerCallback handler)
    {
        int retCode = 0;
        
        GObject payload = request.getPayload();
        
        // The payload must hold at least three children in this order: entity ID as long, entity
        // name as string, entity type as long.
        final long entityID = payload.getChildAt(0).getAsLong();
        final String entityName = payload.getChildAt(1).getAsString();
        final long entityType = payload.getChildAt(2).getAsLong();
        
        // The message is logged at info level but only built when debug is enabled, so it appears
        // only with debug logging switched on.
        if (logger.isDebugEnabled())
            logger.info("Starting device [" + entityID + "] ...");
        
        // Try to start device.
        if ((retCode = getCore().startDevice(entityID, entityName, entityType)) != 0)
        {
            logger.warn("Starting device with id [" + entityID + "] failed with error [" + retCode + "]");
        }
        
        // The response is sent whether or not the start succeeded; a non-zero error tells the
        // caller about the failure.
        SrpcMessage ret = SrpcMessage.createResponse(request, null);
        ret.setError(retCode);
        handler.onRequestHandled(request, ret);
    }
    
    
    /**
     * Handle a stopDevice request
     * 
     * @param request SrpcMessage containing the request.
     * @param handler RequestHandlerCallback to be called back with the response.
     */
    protected final void execStopDevice(SrpcMessage request, RequestHandlerCallback handler)
    {
        int retCode = 0;
        
        GObject payload = request.getPayload();
        
        // Unlike a start request, the payload here is the entity ID itself rather than a list of
        // children.
        final long entityID = payload.getAsLong();
        
        logger.info("Stopping device [" + entityID + "] ...");
        
        // Try to stop device.
        if ((retCode = getCore().stopDevice(entityID)) != 0)
        {
            // %,d prints the ID with grouping separators, for example 1234567 as 1,234,567 in an
            // English locale.
            logger.warn(String.format("Stopping device with id [%,d] failed with error [%s]", entityID, retCode));
        }
        else
        {
            logger.info("... stopping device [" + entityID + "] done");
        }
        
        SrpcMessage ret = SrpcMessage.createResponse(request, null);
        ret.setError(retCode);
        handler.onRequestHandled(request, ret);
    }
    
    
    /**
     * Handle a generic notify request.
     * 
     * @param request SrpcMessage containing the request.
     * @param handler RequestHandlerCallback to be called back with the response.
     */
    protected final void execNotify(SrpcMessage request, RequestHandlerCallback handler)
    {
        int retCode = 0;
        
        // The cast assumes parseGObject returns a ReqNotify for this payload; any other type
        // throws ClassCastException before a response is sent.
        ReqNotify notify = (ReqNotify) ReqNotify.parseGObject(request.getPayload());
        
        if ((retCode = getCore().notify(notify)) != 0)
        {
            logger.warn("Notifying failed with error [" + retCode + "]");
        }
        
        // send return code back to caller
        SrpcMessage ret = SrpcMessage.createResponse(request, null);
        ret.setError(retCode);
        handler.onRequestHandled(request, ret);
    }
    
    
    /**
     * Handle a action request
     * 
     * @param request SrpcMessage containing the request.
     * @param handler RequestHandlerCallback to be called back with the response.
     */
    protected final void execTriggerAction(SrpcMessage request, RequestHandlerCallback handler)
    {
        ReqTriggerAction reqTriggerAction = ReqTriggerAction.parseGObject(request.getPayload());
        // Dispatch request.
        // Each action gets its own handler, which runs in a separate thread unless too many threads are active.
        TriggerActionHandler triggerActionHandler = new TriggerActionHandler();
        // Stays 0 when init throws, so the caller is told about an error only when init returns
        // one, not when it fails with an exception.
        int initRetVal = 0;
        try
        {
            // When fewer than 800 threads are active, init returns right after starting the worker
            // thread, so the response does not wait for the action to run. Otherwise the action
            // runs here first and the response is sent only after it finishes.
            if ((initRetVal = triggerActionHandler.init(reqTriggerAction)) != 0)
            {
                logger.warn("Initializing " + triggerActionHandler + " for " + this + " failed with error [" +
                        initRetVal);
            }
        }
        catch (Throwable ex)
        {
            logger.warn("Problems initializing " + triggerActionHandler + " for " + this, ex);
        }
        SrpcMessage ret = SrpcMessage.createResponse(request, null);
        // Set failed return code remotely, because something seems to be wrong with the request.
        ret.setError(initRetVal);
        handler.onRequestHandled(request, ret);
    }
    
    
    /**
     * Any SRPC error shuts this handler down; startShutdown keeps repeated errors from running the
     * shutdown twice.
     */
    public void onError(int errorCode)
    {
        logger.error("SRPC error [" + errorCode + "] occured. Shutting down proxy ...");
        shutdown();
    }
    
    // -------------------------------------------------------------------------------------------------------------------
    // Private nested classes.
    // -------------------------------------------------------------------------------------------------------------------
    
    
    /**
     * A specific handler in order to forward incoming actions to the corresponding core as smoothed as possible.
     */
    private class TriggerActionHandler implements Runnable {
        
        /** Name of this class for debug purpose. */
        private static final String CLASS_NAME = "TriggerActionHandler";
        
        /** If the request can safely be delegated to another {@link Thread} this one is used */
        private Thread thread = null;
        
        /** The original request */
        private ReqTriggerAction reqTriggerAction = null;
        
        /**
         * Initializing this handler.
         * 
         * @param reqTriggerAction Contains the original request.
         * @return Returns 0 on success or a value < 0 on error.
         */
        public int init(ReqTriggerAction reqTriggerAction)
        {
            // The field is set before the null check so that toString shows the request even when
            // init fails.
            this.reqTriggerAction = reqTriggerAction;
            if (reqTriggerAction == null)
            {
                // Returned when the request payload could not be parsed into a request.
                return -21001;
            }
            final int activeThreadsBeforeAction = Thread.activeCount();
            // 800 caps the number of extra threads. Past that limit the action runs on the calling
            // thread, so one request at a time blocks incoming request handling instead of adding
            // threads.
            if (activeThreadsBeforeAction < 800)
            {
                thread = new Thread(this, toString());
                thread.start();
            }
            else
            {
                if (logger.isDebugEnabled())
                    logger.info("Executing " + this + " within CRH thread, because already " +
                            "[" + Basic.longToFormattedString(activeThreadsBeforeAction) + "] are active!");
                run();
            }
            return 0;
        }
        
        /* (non-Javadoc)
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run()
        {
            logger.info("Forwarding " + reqTriggerAction + " to " + getCore() + "...");
            long targetService = reqTriggerAction.getServiceID();
            long action = reqTriggerAction.getActionID();
            
            try
            {
                // Each lookup may wait up to 30 seconds, so with both lookups a trigger can be
                // held for up to a minute before it is delegated.
                Entity s = getCore().getEntMgrProxy().getEntityByID(targetService, false, TimeUnit.SECONDS.toMillis(30));
                Entity a = getCore().getEntMgrProxy().getEntityByID(action, false, TimeUnit.SECONDS.toMillis(30));
                // If the action is not a child of the given service but is a child of that
                // service's physical parent, the trigger is redirected to the parent. Otherwise
                // the requested service is kept.
                if (!Objects.equals(a.getLogicalParent(), s.getEntityID()))
                {
                    if (Objects.equals(a.getLogicalParent(), s.getPhysicalParent()))
                    {
                        // the action belongs to the service's physical parent, so trigger it there
                        targetService = s.getPhysicalParent();
                    }
                }
            }
            catch (Exception ex)
            {
                // A failed lookup does not stop the trigger: the action is still delegated to the
                // service named in the request.
                if (ex instanceof TalraTorException)
                {
                    logger.warn(
                            "Error when checking for the correct service, let's try to trigger the action with the configuration we " +
                                    "have. ErrorCode: " + ((TalraTorException) ex).getErrorCode(), ex);
                }
                else
                {
                    logger.info(
                            "Exception because core is not available. DM is swtiching Core. Functionality not affected");
                }
            }
            
            // Runs even when the lookups failed, with targetService either unchanged or
            // redirected.
            getCore().delegateTriggerAction(targetService, action, reqTriggerAction.getAlarmScriptID(),
                    reqTriggerAction.getAlarmInstanceID(), reqTriggerAction.getAlarmTimerange(),
                    reqTriggerAction.getGenericData(), reqTriggerAction.getPTZPriority(),
                    reqTriggerAction.getPTZPriorityTimeout());
        }
        
        
        /**
         * @return Returns a short string representation of this {@link Runnable}.
         */
        @Override
        public String toString()
        {
            String sThis = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());
            // CLASS_NAME holds no dot, so lastIndexOf returns -1 and substring(0) keeps the whole
            // name.
            return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", " + reqTriggerAction + "]";
        }
        
    } // class TriggerActionHandler
    
}
