/*
 * Queues incoming SRPC requests for a subclass worker and keeps each request's callback until the
 * worker claims it. handleRequest first passes the message through the two message filters, then
 * lets the clean policies remove outdated queued messages, then stores the callback and enqueues
 * the message. Workers take messages with one of the getNextReq variants and fetch the matching
 * callback with getCallback, which removes it. stopHandler makes later handleRequest calls throw;
 * shutdown only logs what is still queued.
 */
package de.talrator.v5.re.shared.srpc;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.networking.srpc.LoadAndNotifySrpcMessageFilter;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.OverflowSrpcMessageFilter;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.networking.srpc.SrpcMessageFilter;
import de.talrator.v5.shared.networking.srpc.SrpcQueueCleanPolicy;
import de.talrator.v5.shared.networking.srpc.SrpcRequestHandlerIntf;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractSrpcHandler extends Basic implements Runnable, SrpcRequestHandlerIntf {
  /**
   * The same limit of 250 is passed to both message filters.
   */
  public static final int SRPC_MAXSIZE_SRPC_QUEUE = 250;

  private static final String CLASS_NAME = "de.talrator.v5.re.shared.srpc.AbstractSrpcHandler";

  protected Logger logger = null;
  protected Thread thread = null;

  /**
   * Set once by stopHandler; nothing shown resets it.
   */
  private boolean bStopped = false;
  private final BlockingDeque<SrpcMessage> reqQueue;
  /**
   * Keyed by message id; entries are added in handleRequest and removed by getCallback or by a
   * clean policy that answers a request itself.
   */
  private final Map<UUID, RequestHandlerCallback> callbacks;
  private final List<SrpcMessageFilter> messageFilter;
  private final List<SrpcQueueCleanPolicy> cleanPolicies;

  public AbstractSrpcHandler() {
    logger = LogManager.getLogger(getClass().getName());
    reqQueue = new LinkedBlockingDeque<SrpcMessage>();
    // Synchronized because callers of handleRequest add entries while the worker and the clean
    // policies remove them.
    callbacks = Collections.synchronizedMap(new HashMap<>());
    messageFilter = new ArrayList<>();
    // Filter order matters: the load-and-notify filter runs before the overflow filter, and the
    // first one returning true ends handling.
    messageFilter.add(new LoadAndNotifySrpcMessageFilter(SRPC_MAXSIZE_SRPC_QUEUE));
    messageFilter.add(new OverflowSrpcMessageFilter(SRPC_MAXSIZE_SRPC_QUEUE));
    cleanPolicies = new ArrayList<>();
    cleanPolicies.add(new OutdatedTransactionIdPolicy());
  }

  @Override
  public void handleRequest(SrpcMessage sm, RequestHandlerCallback rhc) {
    if (bStopped == true) {
      // Error -20007 is wrapped in a RuntimeException because handleRequest declares no checked
      // exception.
      throw new RuntimeException(new TalraTorException(-20007, ""));
    } else {
      Methods method = Methods.valueOf(sm.getHash());

      // check filters
      for (SrpcMessageFilter srpcMessageFilter : messageFilter) {
        // A filter returning true has taken over the message, so it is neither queued nor is its
        // callback stored.
        if (srpcMessageFilter.filter(method, sm, rhc, reqQueue)) {
          return;
        }
      }

      // Each policy compares the new message with every queued one and removes those it reports
      // true, e.g. older read requests of the same method after answering them.
      cleanPolicies.forEach(p -> reqQueue.removeIf(x -> p.clean(sm, x, callbacks)));

      // The callback is stored before the message is queued, so a worker that dequeues the message
      // can always find it. The map is synchronized.
      callbacks.put(sm.getId(), rhc);
      // Status requests are put at the head of the queue, ahead of everything already waiting.
      if (method == Methods.ENT_FUNCTION_GET_STATUS) {
        reqQueue.offerFirst(sm);
      } else {
        reqQueue.offer(sm);
      }
    }
  }

  protected SrpcMessage getNextReq() throws InterruptedException {
    // Waits up to 30 seconds and returns null if nothing arrives.
    return getNextReq(30, TimeUnit.SECONDS);
  }

  protected SrpcMessage getNextReq(int timeout, TimeUnit unit) throws InterruptedException {
    return reqQueue.poll(timeout, unit);
  }

  protected SrpcMessage getNextReqOrNull() {
    // Returns immediately, null when the queue is empty.
    return reqQueue.poll();
  }

  protected RequestHandlerCallback getCallback(UUID id) {
    // Removal means a callback can be claimed once; a second call for the same id returns null.
    return callbacks.remove(id);
  }

  public int shutdown() {
    // When startShutdown returns true, the queue is not inspected.
    if (startShutdown(CLASS_NAME) == true) {
      return 0;
    }
    if (reqQueue != null) {
      // Queued requests are only logged here, not answered or removed.
      if (reqQueue.size() > 0) {
        logger.warn("Attention: Shutdown in progress, but requests still in queue for " + this);
        Iterator<SrpcMessage> itr = reqQueue.iterator();
        while (itr.hasNext()) {
          SrpcMessage req = itr.next();
          logger.warn("   " + req);
        }
      }
    }
    return 0;
  }

  public abstract void onError(int errorCode);

  protected void stopHandler() {
    bStopped = true;
  }

  protected boolean hasRequest() {
    return !reqQueue.isEmpty();
  }

  protected int getQueueSize() {
    return reqQueue.size();
  }
}
