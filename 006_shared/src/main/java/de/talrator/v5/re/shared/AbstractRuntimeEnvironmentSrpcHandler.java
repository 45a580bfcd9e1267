/*
 * Turns incoming SRPC requests into calls on the core that the subclass supplies through
 * getCore(), and answers each one with a response whose error field carries the core's integer
 * result. Each exec method reads its arguments from the request payload, calls the core and logs a
 * warning on a nonzero result. It then builds an empty-payload response with
 * SrpcMessage.createResponse and passes request and response to the callback. A low-level SRPC
 * error instead shuts the handler down.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.srpc.AbstractSrpcHandler;
import de.talrator.v5.shared.net.srpc.ReqNotify;
import de.talrator.v5.shared.net.srpc.general.ReqTriggerAction;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.util.TalraTorException;

public abstract class AbstractRuntimeEnvironmentSrpcHandler extends AbstractSrpcHandler
{
	protected abstract RECore getCore();
	
	protected final void execGetStatus(SrpcMessage req, RequestHandlerCallback callback)
	{
		SrpcMessage rsp = SrpcMessage.createResponse(req, null);
		// The status value travels in the error field of a response that has no payload, so
		// callers read it where other requests read their error code.
		rsp.setError(getCore().getRuntimeEnvironmentStatus().getStatus());
		callback.onRequestHandled(req, rsp);
	}

	protected final void execStartDevice(SrpcMessage req, RequestHandlerCallback callback)
	{
		GObject params = req.getPayload();
		// The start payload is a list whose children are, in this order, entity id, name and type.
		long entityID = params.getChildAt(0).getAsLong();
		String entityName = params.getChildAt(1).getAsString();
		long entityType = params.getChildAt(2).getAsLong();
		if(logger.isDebugEnabled())
		{
			logger.info("Starting device [" + entityID + "] ...");
		}
		int errorCode;
		// Zero means success; any other code is logged and still returned to the caller unchanged.
		if((errorCode = getCore().startDevice(entityID, entityName, entityType)) != 0)
		{
			logger.warn("Starting device with id [" + entityID + "] failed with error ["+errorCode+"]");
		}
		SrpcMessage rsp = SrpcMessage.createResponse(req, null);
		rsp.setError(errorCode);
		callback.onRequestHandled(req, rsp);
	}

	protected final void execStopDevice(SrpcMessage req, RequestHandlerCallback callback)
	{
		// Unlike start, the stop payload is a single long and not a list.
		long entityID = req.getPayload().getAsLong();
		logger.info("Stopping device [" + entityID + "] ...");
		int errorCode;
		if((errorCode = getCore().stopDevice(entityID)) != 0)
		{
			logger.warn(String.format("Stopping device with id [%,d] failed with error [%s]",entityID,errorCode));
		}
		SrpcMessage rsp = SrpcMessage.createResponse(req, null);
		rsp.setError(errorCode);
		callback.onRequestHandled(req, rsp);
	}

	protected final void execNotify(SrpcMessage req, RequestHandlerCallback callback)
	{
		ReqNotify request = (ReqNotify) ReqNotify.parseGObject( req.getPayload() );
		int errorCode;
		if( (errorCode = getCore().notify( request )) != 0)
		{
			logger.warn("Notifying failed with error [" + errorCode + "]");
		}
		SrpcMessage rsp = SrpcMessage.createResponse(req, null);
		rsp.setError(errorCode);
		callback.onRequestHandled(req, rsp);
	}
	
	protected final void execTriggerAction(SrpcMessage req, RequestHandlerCallback callback)
	{
		// The response reports only whether building the handler and its init() call succeeded,
		// and stays 0 when both return normally.
		int errorCode = 0;
		
		ReqTriggerAction request = ReqTriggerAction.parseGObject( req.getPayload() );
		
		try
		{
			TriggerActionHandler triggerActionHandler = new TriggerActionHandler(request, getCore());
			triggerActionHandler.init();
		}
		catch( TalraTorException talraTorException )
		{
			logger.warn("Problems initializing TriggerActionHandler for " + this, talraTorException);
			// A TalraTorException keeps its own error code in the response.
			errorCode = talraTorException.getErrorCode();
		}
		catch( Throwable ex )
		{
			logger.warn("Problems initializing TriggerActionHandler for " + this, ex);
			// Any non-TalraTor failure maps to the fixed code -20001 so the caller still gets a
			// response.
			errorCode = -20001;
		}

		SrpcMessage rsp = SrpcMessage.createResponse(req, null);
		rsp.setError(errorCode);
		callback.onRequestHandled(req, rsp);
	}
	
	/**
	 * Any SRPC-level error ends this handler through shutdown() after it is logged at error level.
	 */
	@Override
	public void onError(int srpcErrorCode)
	{
		logger.error("SRPC error [" + srpcErrorCode +"] occured. Shutting down proxy ...");
		shutdown();
	}
}
