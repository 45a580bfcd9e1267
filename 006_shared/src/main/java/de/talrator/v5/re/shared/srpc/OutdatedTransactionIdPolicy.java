/*
 * Answers and drops a queued SRPC read request once a newer request of the same method arrives.
 * For the four frame and GOP read methods, clean parses the transaction id from both payloads;
 * when the new id is strictly greater, the queued request gets an empty error-0 response through
 * its stored callback and clean returns true so the handler removes it from the queue. For all
 * other methods both ids stay 0 and nothing is removed.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.networking.srpc.SrpcQueueCleanPolicy;

import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Checks if transactionids are outdated and responds to outdated requests. <br>
 * Returns otherwise false for all incomming requests
 */
public class OutdatedTransactionIdPolicy implements SrpcQueueCleanPolicy {
  private Logger logger = null;

  public OutdatedTransactionIdPolicy() {
    logger = LogManager.getLogger(getClass().getName());
  }

  @Override
  public boolean clean(SrpcMessage newMessage, SrpcMessage checkedMessage, Map<UUID, RequestHandlerCallback> callbacks) {
    Methods newMethod = newMessage.getMethod();
    Methods checkedMethod = checkedMessage.getMethod();
    // Only messages of the same method are compared; differing methods are always kept.
    if (checkedMethod == newMethod) {
      int newTransactionId = 0;
      int checkedTransactionId = 0;

      switch (newMethod) {
      case RE_SRPC_REQ_READMULTIPLEFRAMES:
        newTransactionId = ((ReqReadMultipleFrames) ReqReadMultipleFrames.parseGObject(newMessage.getPayload())).getTransactionId();
        checkedTransactionId = ((ReqReadMultipleFrames) ReqReadMultipleFrames.parseGObject(checkedMessage.getPayload())).getTransactionId();
        break;
      case RE_SRPC_REQ_READGOP:
        newTransactionId = ((ReqReadGOP) ReqReadGOP.parseGObject(newMessage.getPayload())).getTransactionId();
        checkedTransactionId = ((ReqReadGOP) ReqReadGOP.parseGObject(checkedMessage.getPayload())).getTransactionId();
        break;
      case RE_SRPC_REQ_READNEXTFRAME:
        newTransactionId = ((ReqReadNextFrame) ReqReadNextFrame.parseGObject(newMessage.getPayload())).getTransactionId();
        checkedTransactionId = ((ReqReadNextFrame) ReqReadNextFrame.parseGObject(checkedMessage.getPayload())).getTransactionId();
        break;
      case RE_SRPC_REQ_READPREVIOUSFRAME:
        newTransactionId = ((ReqReadPreviousFrame) ReqReadPreviousFrame.parseGObject(newMessage.getPayload())).getTransactionId();
        checkedTransactionId = ((ReqReadPreviousFrame) ReqReadPreviousFrame.parseGObject(checkedMessage.getPayload())).getTransactionId();
        break;
      // Other methods leave both ids at 0, so the check below fails and the queued message stays.
      default:
      }

      // Strictly greater: queued READGOP with id 5 and new id 7 is answered and removed; a new id
      // of 5 leaves it queued.
      if (newTransactionId > checkedTransactionId) {
        sendResponse(checkedMessage, callbacks);
        return true;
      }
    }
    return false;
  }

  private void sendResponse(SrpcMessage checkedMessage, Map<UUID, RequestHandlerCallback> callbacks) {
    try {
      // The response has a null payload and error code 0.
      SrpcMessage rsp = SrpcMessage.createResponse(checkedMessage, null);
      rsp.setError(0);
      // Removing the callback keeps the worker from answering this request again; if none is
      // stored, the call below throws and is caught.
      RequestHandlerCallback requestHandlerCallback = callbacks.remove(checkedMessage.getId());
      requestHandlerCallback.onRequestHandled(checkedMessage, rsp);
    } catch (Exception exception) {
      logger.error("Unable to respond to outdated request [" + exception.getMessage() + "]");
    }
  }
}
