/*
 * Client for a remote content database. It connects a TCP socket to a given host and port and
 * wraps it in an SRPC client. Each call, such as opening content, writing or reading frames, alarm
 * and recording queries or statistics, becomes a request message that is sent asynchronously and
 * then awaited with a timeout. init stores the connection data and connects; after that every
 * request passes through sendRequest, which reconnects whenever the client is missing or not
 * ready. The accessMode field, set by openContent, gates the frame calls: writeFrame and
 * writeMultipleFrames need a writing mode, and the three read methods need a reading mode.
 * Requests the server sends back over the same connection are routed to this object and handled in
 * handleRequest.
 */
package de.talrator.v5.re.md.shared;

import de.talrator.v5.re.md.shared.srpc.ReqChangeRecordingMode;
import de.talrator.v5.re.md.shared.srpc.ReqFinalizeLocalStorageRecording;
import de.talrator.v5.re.md.shared.srpc.ReqOpenContent;
import de.talrator.v5.re.md.shared.srpc.ReqSetupLocalStorageRecording;
import de.talrator.v5.re.md.shared.srpc.ReqWriteFrame;
import de.talrator.v5.re.md.shared.srpc.ReqWriteLocalStorageFrames;
import de.talrator.v5.re.md.shared.srpc.ReqWriteMultipleFrames;
import de.talrator.v5.re.md.shared.srpc.RspOpenContent;
import de.talrator.v5.re.shared.ContentFrame;
import de.talrator.v5.re.shared.DatabaseProxy;
import de.talrator.v5.re.shared.DatabaseProxyListener;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmInstance;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.ReqGetAlarmScenarioOccurrencies;
import de.talrator.v5.re.shared.srpc.ReqGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.ReqReadMultipleFrames;
import de.talrator.v5.re.shared.srpc.ReqReadNextFrame;
import de.talrator.v5.re.shared.srpc.ReqReadPreviousFrame;
import de.talrator.v5.re.shared.srpc.ReqWriteAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspGetAlarmInstance;
import de.talrator.v5.re.shared.srpc.RspGetAlarmInstances;
import de.talrator.v5.re.shared.srpc.RspGetAlarmScenarioOccurrencies;
import de.talrator.v5.re.shared.srpc.RspGetCameraRecordingStatistics;
import de.talrator.v5.re.shared.srpc.RspGetRecordingInfos;
import de.talrator.v5.re.shared.srpc.RspReadMultipleFrames;
import de.talrator.v5.re.shared.srpc.RspReadNextFrame;
import de.talrator.v5.re.shared.srpc.RspReadPreviousFrame;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.net.srpc.RequestWrapper;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.re.shared.srpc.ReqStatusContent;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcClientIntf;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcFuture;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.networking.srpc.SrpcRequestHandlerFactoryIntf;
import de.talrator.v5.shared.networking.srpc.SrpcRequestHandlerIntf;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.IOException;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;

/**
 * Plays two roles over one connection: a DatabaseProxy that sends requests, and the request
 * handler that receives whatever the server pushes back.
 */
public class MDSProxy extends DatabaseProxy
    implements SrpcRequestHandlerIntf {

    // Attributes
    private final static String CLASS_NAME = "de.talrator.v5.re.md.shared.MDSProxy";
    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    private final Logger logger;
    /**
     * Null until a connect succeeds and again after shutdown; sendRequest rebuilds it when it is
     * null or not ready.
     */
    private SrpcClientIntf srpcClient = null;
    /**
     * Receives the content status messages pushed by the server in handleRequest; it is set by
     * init.
     */
    private DatabaseProxyListener listener = null;
    private String host = null;
    private int port = -1;
    /**
     * Long.MIN_VALUE until init runs; it is passed to SrpcFactory.getSrpc on every connect and
     * reconnect.
     */
    private long entityId = Long.MIN_VALUE;
    /**
     * Mode of the currently opened content. While it is anything but MD_NO_ACCESS_MODE_SET,
     * openContent refuses to open another content.
     */
    private int accessMode = de.talrator.v5.re.md.shared.MDConstantsIntf.MD_NO_ACCESS_MODE_SET;
    /**
     * Kept so that shutdown can close it; each setupSrpc call replaces it with a new socket.
     */
    private Socket socket = null;

    // Construction
    public MDSProxy() {
        super();
        logger = Logger.getLogger(getClass().getName());
    }

    /**
     * Returns 0 on success, -20002 for a null host or a bad port, and -20100 when the connect
     * fails. All four arguments are stored before any check, so a rejected call still leaves them
     * in the fields.
     */
    public int init(DatabaseProxyListener listener, String host, int port,
        long entityID) {

        this.host = host;
        this.port = port;
        this.entityId = entityID;
        this.listener = listener;

        this.host = host;

        if (null == host) {
            return -20002;
        }

        this.port = port;

        // Only ports 1 to 65534 pass. For example, 0, -5 and 65535 all return -20002.
        if (port <= 0 || port >= 65535) {
            return -20002;
        }

        try {

            // A connect failure is logged and returned as -20100 rather than thrown. After a
            // failed first init, srpcClient stays null, so sendRequest tries to connect again on
            // the first request.
            setupSrpc();

        } catch (Exception ex) {
            logger.error(ex.getMessage());
            logger.error("   Cannot create socket to [" + host + ":" + port + "]");
            return -20100;
        }

        // Obviously everything went fine.
        return 0;
    }


    /**
     * Opens a blocking socket to the stored host and port and builds the SRPC client on it. The
     * handler factory routes incoming messages back to this proxy. A failure in either step
     * propagates as an exception.
     */
    private void setupSrpc() throws IOException {
        this.socket = new Socket(host, port);
        this.srpcClient = SrpcFactory
            .getSrpc(new TCPConnectionInfo(this.socket),
                new MDSProxyRequestHandlerFactoryImpl(this), entityId, null, true);

    }
    /**
     * Ignores the message it is given and returns the same proxy each time, so every
     * server-initiated request ends in handleRequest.
     */
    private class MDSProxyRequestHandlerFactoryImpl
        implements SrpcRequestHandlerFactoryIntf {

        private final MDSProxy mdsProxy;

        public MDSProxyRequestHandlerFactoryImpl(MDSProxy mdsProxy) {
            this.mdsProxy = mdsProxy;
        }

        public final SrpcRequestHandlerIntf getRequestHandler(
            de.talrator.v5.shared.networking.srpc.SrpcMessage message) {
            return this.mdsProxy;
        }
    }

    /**
     * Is this object shutting down?
     *
     * @return true if {@link #shutdown()} was called
     */
    public final boolean isShutdown() {
        // Delegates to the base class's shutdown bookkeeping, keyed by CLASS_NAME.
        return isShutdown(CLASS_NAME);
    }


    /**
     * When startShutdown returns true, nothing is closed and 0 is returned. Otherwise the socket
     * is closed first and then the SRPC client is shut down. Failures in either step are logged
     * and swallowed, and the method returns 0 in every case.
     */
    public int shutdown() {
        if (startShutdown(CLASS_NAME)) {
            return 0;
        }

        if (null != this.socket) {
        	long ts = System.currentTimeMillis();
            try {
                this.socket.close();
            } catch (IOException ioex) {
                this.logger.warn("Discarding socket " + this.socket + " of "
                    + this + " failed with [" + ioex.getMessage() + "]");
            }
            long nDuration = System.currentTimeMillis() - ts;
        	// A step taking 10000 ms or more is warned about, for example a close that took 12000
        	// ms.
        	if (nDuration > 9999) {
        		logger.warn("Closing " + this.socket + " lasts for [" + Basic.longToFormattedString(nDuration) + " ms]!");
        	}
            // Nulled so that a later shutdown skips the close.
            this.socket = null;
        }

        if (null != this.srpcClient) {
            try {
            	long ts = System.currentTimeMillis();
                this.srpcClient.shutdown();
                long duration = (System.currentTimeMillis() - ts);
            	if (duration > 9999) {
            		this.logger.warn("Shutting down " + this.srpcClient
            				+ " lasts for [" + Basic.longToFormattedString(duration) + " ms]!");
            	}
			} catch (Throwable ex) {
				this.logger.warn("Discarding " + this.srpcClient + " of " + this
						+ " failed");
			}
			// Cleared even when the client's shutdown threw, so isReady returns false from here
			// on.
			this.srpcClient = null;
		}

		return 0;
	}

	/**
	 * True only when three conditions hold: shutdown has not started, a client exists, and that
	 * client reports ready.
	 */
	public final boolean isReady() {
		return ((!isShutdown()) &&
				(null != this.srpcClient) && this.srpcClient.isReady());
	}

	/**
	 * Gateway for every request. After shutdown it throws -21017. It reconnects when needed and
	 * wraps a connect failure as -20214. It then sends asynchronously and hands back the future.
	 */
	private SrpcFuture sendRequest(SrpcMessage msg)
			throws TalraTorException {
		if (isShutdown()) {
			this.logger.error(this + " is already shutting down");
			throw new TalraTorException(
					-21017,
					"");
		}
		// A missing client (failed connect in init) is reconnected like one that is not ready
		if (null == this.srpcClient || !this.srpcClient.isReady()) {
			try {
				setupSrpc();
			} catch (Exception ex) {
				this.logger.error(ex, ex);
				throw new TalraTorException(
						-20214, ex
								.getMessage());
			}
		}
		// The request type is looked up from the message hash.
		Methods method = Methods.valueOf(msg.getHash());
		if(	method == Methods.MD_REQ_WRITEFRAME ||
			method == Methods.MD_REQ_WRITELOCALSTORAGEFRAMES ||
			method == Methods.MD_REQ_WRITEMULTIPLEFRAMES
			){
			// Requests that write frames are sent with their compression and encryption bytes set
			// to 0. Every other request keeps whatever the message already carries.
			msg.setCompression((byte)0x0);
			msg.setEncryption((byte)0x0);
		}

		return this.srpcClient.sendAsync(msg);
	}

	/**
	 * Blocks for up to timeout milliseconds. A missing response raises TimeoutException; a null
	 * future raises TalraTorException -20201. Exceptions from sendRequest and from the future pass
	 * through unchanged, and callers turn them into their own codes.
	 */
	public SrpcMessage sendGenericRequest(SrpcMessage req, long timeout)
			throws TalraTorException, java.lang.InterruptedException,
			java.util.concurrent.ExecutionException,
			java.util.concurrent.TimeoutException {

		SrpcFuture asyncResult = sendRequest(req);

		if (null == asyncResult) {
			throw new TalraTorException(
					-20201,
					"Future is null!");
		}

		return asyncResult.get(timeout, TimeUnit.MILLISECONDS);
	}

	/**
	 * Opens the content in exclusive reading mode.
	 */
	public int openContentForReading(long contentID, String contentName) {
		return openContent(contentID, contentName,
				de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_READING_MODE);
	}

	/**
	 * Opens the content in exclusive writing mode.
	 */
	public int openContentForWriting(long contentID, String contentName) {
		return openContent(contentID, contentName,
				de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE);
	}

	/**
	 * Opens the content in additional alarm writing mode, which writeFrame and writeMultipleFrames
	 * also accept.
	 */
	public final int openContentForAdditionalWriting(long contentID,
													 String contentName) {
		return openContent(contentID, contentName,
			de.talrator.v5.re.md.shared.MDConstantsIntf.MD_ADDITIONAL_ALARM_WRITING_MODE);
	}

	/**
	 * Needs no open content and either a non-negative id or a non-blank name. For example, id -1
	 * with a name of only spaces returns -20002, while id -1 with a non-blank name is sent. The
	 * result is the server's result code from RspOpenContent. A timeout or any other failure
	 * returns ERR_MD_REQ_FAILED.
	 */
	private int openContent(long contentID, String contentName,
							int accessMode) {

		if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_NO_ACCESS_MODE_SET) {
			this.logger.error("Content is still opened");
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL;
		}

		if (contentID < 0
				&& ((null == contentName) || (contentName.trim().length() == 0))) {
			this.logger.error("No valid id or alias of the content given");
			return -20002;
		}

		try {
			RequestWrapper req = new ReqOpenContent(contentID,
					contentName, accessMode);
			SrpcMessage request = SrpcMessage
					.createRequest(Methods.MD_REQ_OPENCONTENT, req
							.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, 30000);
			// Stored as soon as any response arrives, before the payload is parsed. A non-zero
			// result code, or a parse that throws, therefore still leaves this mode set.
			this.accessMode = accessMode;

			RspOpenContent rsp = RspOpenContent
					.parseGObject(response.getPayload());

			return rsp.getResultCode();

		} catch (java.util.concurrent.TimeoutException tox) {
			this.logger.error(String.format(
					"Timeout while opening content [%s (%s)] on [%s]",
					contentID, contentName, this.host), tox);
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_REQ_FAILED;
		} catch (Exception ex) {
			this.logger.error(ex, ex);
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * No access-mode check is made here. The result is the response message's error field, and any
	 * failure returns ERR_MD_REQ_FAILED with only the exception message logged.
	 */
	public int changeRecordingMode(int recordingMode, long preAlarmTimerange,
			long preAlarmFPS) {

            try {
                    RequestWrapper req = new ReqChangeRecordingMode(recordingMode,
                                    preAlarmTimerange, preAlarmFPS);
                    GObject goREQ = req.createGObject();
                    SrpcMessage request = SrpcMessage.createRequest(
                                    Methods.MD_REQ_CHANGERECORDINGMODE, goREQ);

                    SrpcMessage response = sendGenericRequest(request, 30000);
                    return response.getError();

            } catch (Exception ex) {
                    logger.error(ex.getMessage());
                    return MDConstantsIntf.ERR_MD_REQ_FAILED;
            }
	}

    /**
     * The timestamp check runs before the access-mode check. A start timestamp below 1343197544448
     * returns -21050 even when no content is open. A null frame throws NullPointerException,
     * because the check sits outside the try.
     */
    public int writeFrame(ContentFrame contentFrame) {
        // Sanity test
        if (contentFrame.getStartTimestamp() < 1343197544448L) {
            this.logger.error(contentFrame + " has invalid timestamps");
            return -21050;
        }

        // Writing is allowed in exclusive, shared and additional alarm writing modes; any other
        // mode returns ERR_MD_RPC_PROTOCOL.
        if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_ADDITIONAL_ALARM_WRITING_MODE
            && this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE
            && this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_SHARED_WRITING_MODE) {

            this.logger.error("Content not opened for writing");
            return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL;
        }

        try {
            RequestWrapper req = new ReqWriteFrame(contentFrame.getMediatype(),
                contentFrame.getAttributes(), contentFrame.getStartTimestamp(),
                contentFrame.getEndTimestamp(), contentFrame.getData());

            SrpcMessage request = SrpcMessage.createRequest(
                Methods.MD_REQ_WRITEFRAME, req.createGObject());

            SrpcMessage response = this.sendGenericRequest(request, 30000);
            return response.getError();

        } catch (Exception ex) {
            this.logger.warn(ex, ex);
            return MDConstantsIntf.ERR_MD_REQ_FAILED;
        }
    }

    /**
     * A single frame below the timestamp bound rejects the whole batch with -21050. A null array
     * skips the check and is passed on to the request, while a null element throws
     * NullPointerException.
     */
    public int writeMultipleFrames(ContentFrame[] contentFrames) {
    	// Sanity test
    	if (contentFrames != null) {
    		for (ContentFrame contentFrame : contentFrames) {
    			if (contentFrame.getStartTimestamp() < 1343197544448L) {
    				this.logger.error(contentFrame + " has invalid timestamps");
    				return -21050;
    			}
    		}
    	}

    	if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_ADDITIONAL_ALARM_WRITING_MODE
			&& this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_WRITING_MODE
			&& this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_SHARED_WRITING_MODE) {

			this.logger.error("Content not opened for writing");
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL;
		}

		try {
			RequestWrapper req = new ReqWriteMultipleFrames(contentFrames);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.MD_REQ_WRITEMULTIPLEFRAMES, req.createGObject());

			SrpcMessage response;

			// Taken just before sending, so the measured time includes waiting on the future.
			long nanoTS = System.nanoTime();

			try {
				response = this.sendGenericRequest(request, 30000);
			} catch (TimeoutException tex) {
				logger.warn("TIMEOUT while writing multiple Frames : " + request);
				// On timeout, a local response is built with a null payload and error
				// ERR_MD_REQ_FAILED. The duration log and the common return then still run.
				response = SrpcMessage.createResponse(request, null);
				response.setError(MDConstantsIntf.ERR_MD_REQ_FAILED);
			}

			// Nanosecond difference converted to milliseconds. A timed-out request waits 30000 ms,
			// which is above 2000, so a timeout is always followed by this warning as well.
			final long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTS);

			if (duration > 2000) {
				logger.warn("Response for " + request +  " lasts for [" + duration + " ms].");
			}



			return response.getError();

		} catch (Exception ex) {
			this.logger.warn(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

    /**
     * No timestamp or access-mode check is made. Any Throwable, not only Exception, is turned into
     * ERR_MD_REQ_FAILED.
     */
    public int writeLocalStorageFrames(ContentFrame[] contentFrames) {

            try {
                    RequestWrapper req = new ReqWriteLocalStorageFrames(
                                    contentFrames);
                    SrpcMessage request = SrpcMessage.createRequest(
                                    Methods.MD_REQ_WRITELOCALSTORAGEFRAMES, req
                                                    .createGObject());

                    SrpcMessage response = this.sendGenericRequest(request, 30000);
                    return response.getError();

            } catch (Throwable ex) {
                    this.logger.warn(ex, ex);
                    return MDConstantsIntf.ERR_MD_REQ_FAILED;
            }
	}

	/**
	 * The boxed arguments are handed to the request unchanged. No access mode is required.
	 */
	public int setupLocalStorageRecording(Long contentID, Integer trackId) {

		try {
			RequestWrapper req = new ReqSetupLocalStorageRecording(contentID,
					trackId);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.MD_REQ_SETUPLOCALSTORAGERECORDING, req
							.createGObject());

			SrpcMessage response = sendGenericRequest(request, 30000);
			return response.getError();

		} catch (Throwable ex) {
			this.logger.error(ex.getMessage());
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Same pattern as setupLocalStorageRecording, with only the content id.
	 */
	public int finalizeLocalStorageRecording(Long contentID) {

		try {
			RequestWrapper req = new ReqFinalizeLocalStorageRecording(
					contentID);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.MD_REQ_FINALIZELOCALSTORAGERECORDING, req
							.createGObject());

			SrpcMessage response = sendGenericRequest(request, 30000);
			return response.getError();

		} catch (Throwable ex) {
			this.logger.error(ex.getMessage());
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * The request carries a null payload; the result is the response's error field.
	 */
	public int finalizeCurrentSequence() {

		try {
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.MD_REQ_FINALIZECURRENTSEQUENCE, null);

			SrpcMessage response = sendGenericRequest(request, 30000);
			return response.getError();

		} catch (Throwable ex) {
			this.logger.error(ex.getMessage());
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Requires a reading mode. It appends three entries to the caller's raw list and returns the
	 * response's error field. Exceptions give ERR_MD_REQ_FAILED and leave the list untouched.
	 */
	public int readNextFrame(Integer mediatype, Integer track,
			Long timestamp, Integer transactionId,
			List frames) {

		if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_READING_MODE
				&& this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_SHARED_READING_MODE) {

			this.logger.error("Content not opened for reading");
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL;
		}

		try {
			RequestWrapper req = new ReqReadNextFrame(mediatype, track,
					timestamp, transactionId);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_READNEXTFRAME, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, 30000);
			RspReadNextFrame rsp = RspReadNextFrame.parseGObject(response
					.getPayload());

			// The list is not cleared first. On a list already holding n entries, the first
			// timestamp, last timestamp and frame land at indexes n, n+1 and n+2.
			frames.add(rsp.getFirstTimestamp());
			frames.add(rsp.getLastTimestamp());
			frames.add(rsp.getContentFrame());

			return response.getError();

		} catch (Exception ex) {
			this.logger.error(ex, ex);
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Mirrors readNextFrame with the READPREVIOUSFRAME method, including the three appended
	 * entries. Failures log only the exception message.
	 */
	public int readPreviousFrame(Integer mediatype, Integer track,
			Long timestamp, Integer transactionId,
			List frames) {

		if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_READING_MODE
				&& this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_SHARED_READING_MODE) {

			this.logger.error("Content not opened for reading");
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL;
		}

		try {
			RequestWrapper req = new ReqReadPreviousFrame(mediatype, track,
					timestamp, transactionId);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_READPREVIOUSFRAME, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, 30000);

			RspReadPreviousFrame rsp = RspReadPreviousFrame
					.parseGObject(response.getPayload());

			frames.add(rsp.getFirstTimestamp());
			frames.add(rsp.getLastTimestamp());
			frames.add(rsp.getContentFrame());

			return response.getError();

		} catch (Exception ex) {
			this.logger.error(ex.getMessage());
			return de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Failures are thrown as TalraTorException rather than returned as codes, both for a wrong
	 * access mode and for a failed request.
	 */
	public ContentFrame[] readMultipleFrames(ReqReadMultipleFrames req)
			throws TalraTorException {

		// The access-mode check sits outside the try, so this exception keeps ERR_MD_RPC_PROTOCOL
		// instead of being rewrapped below.
		if (this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_EXCLUSIVE_READING_MODE
				&& this.accessMode != de.talrator.v5.re.md.shared.MDConstantsIntf.MD_SHARED_READING_MODE) {

			this.logger.error("Content not opened for reading");
			throw new TalraTorException(
					de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_RPC_PROTOCOL,
					"Reading multiple frames failed");
		}

		try {
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_READMULTIPLEFRAMES, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, 30000);

			RspReadMultipleFrames rsp = RspReadMultipleFrames
					.parseGObject(response.getPayload());

			// The array comes straight from the parsed payload; the response's error field is not
			// consulted.
			return rsp.getContentFrames();

		} catch (Exception ex) {
			this.logger.error(ex, ex);
			// Every failure inside the try is rethrown as ERR_MD_REQ_FAILED, including a
			// TalraTorException from sendRequest, so its own code is replaced.
			throw new TalraTorException(
					de.talrator.v5.re.md.shared.MDConstantsIntf.ERR_MD_REQ_FAILED,
					"Reading multiple frames failed");
		}
	}

	/**
	 * Adds at most one parsed entry and returns the response's error field either way. For
	 * example, error 0 with a payload size of 1 adds nothing and returns 0.
	 */
	public int getRecordingInformation(ReqGetRecordingInfos req,
			List<RspGetRecordingInfos> results) {
		
		try {
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_GETRECORDINGINFOS, req.createGObject());

			// The timeout is 30 seconds converted to milliseconds.
			SrpcMessage response = this.sendGenericRequest(request, TimeUnit.SECONDS.toMillis(30));
			if(response.getPayload().size() > 1 && response.getError() == 0){
				results.add( RspGetRecordingInfos.parseGObject(response.getPayload()) );
			} else {
				logger.warn("No recording infos found. Database seems to be empty for " + this.toString());
			}

			return response.getError();
		} catch (Exception ex) {
			this.logger.error(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Sends the list as given, with a 30 s timeout and no access-mode check.
	 */
	public int writeAlarmInstances(LinkedList<Long[]> alarmInstances) {
		try {
			RequestWrapper req = new ReqWriteAlarmInstances(alarmInstances);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_WRITEALARMINSTANCES, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, 30000);
			
			return response.getError();
		} catch (Exception ex) {
			this.logger.error(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Waits up to 10 minutes (600000 ms). The list is cleared only after parsing succeeds, so on
	 * failure the caller's previous contents stay in place.
	 */
	public int getAlarmInstance(long contentID, long alarmInstanceID,
			List<Long[]> results) {
		try {
			RequestWrapper req = new ReqGetAlarmInstance(contentID, alarmInstanceID);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_GETALARMINSTANCE, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, TimeUnit.MINUTES.toMillis(10));
			RspGetAlarmInstance rsp = RspGetAlarmInstance
					.parseGObject(response.getPayload());
			
			// fill long array with start and end timestamp
			results.clear();
			// Exactly one two-element array {start, end} is added.
			results.add(new Long[]{rsp.getStartTimestamp(), rsp.getEndTimestamp()});

			return response.getError();
		} catch (Throwable ex) {
			this.logger.error(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Unlike getAlarmInstance, this returns the result code parsed from the payload rather than
	 * the message's error field. It also waits up to 10 minutes.
	 */
	public int getAlarmInstances(Long contentID, Long tsStart, Long tsEnd, List<List<Long[]>> results) {
		try {
			RequestWrapper req = new ReqGetAlarmInstances(contentID, tsStart, tsEnd);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_GETALARMINSTANCES, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, TimeUnit.MINUTES.toMillis(10));
			RspGetAlarmInstances rsp = RspGetAlarmInstances
					.parseGObject(response.getPayload());
			
			results.clear();
			// The whole parsed list is added as a single element, so results ends with size 1.
			results.add(rsp.getAlarmInstances());

			return rsp.getResultCode();
		} catch (Throwable ex) {
			this.logger.error(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * Timing starts at entry, so a timeout warning reports the full elapsed time, about 30000 ms.
	 * The wildcard lets a caller pass, for example, a List<Object>.
	 */
	public int getAlarmScenarioOccurrencies(Long contentID, Long tsStart, Long tsEnd, List<? super RspGetAlarmScenarioOccurrencies> results) {
		long nanoStart = System.nanoTime();

		try {
			RequestWrapper req = new ReqGetAlarmScenarioOccurrencies(contentID, tsStart, tsEnd);
			SrpcMessage request = SrpcMessage.createRequest(
					Methods.RE_SRPC_REQ_GETALARMSCENARIOOCCURRENCIES, req.createGObject());

			SrpcMessage response = this.sendGenericRequest(request, TimeUnit.SECONDS.toMillis(30));

			RspGetAlarmScenarioOccurrencies rsp = RspGetAlarmScenarioOccurrencies
					.parseGObject(response.getPayload());
			// Cleared only after parsing succeeds, then refilled with the one parsed response.
			results.clear();
			results.add(rsp);

			return response.getError();
		} catch (java.util.concurrent.TimeoutException tex){
			long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoStart);
			logger.warn("Got no response within [" + duration + " ms] - " + tex.getMessage());
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		} catch (Throwable ex) {
			this.logger.error(ex, ex);
			return MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
	}

	/**
	 * The response is discarded. The result is 0 whenever any response arrives within 30 s,
	 * whatever its error field says.
	 */
	public int execManualExport() {
		int result = 0;
		try {
			SrpcMessage request = SrpcMessage.createRequest(
				Methods.MD_REQ_STARTMANUALEXPORT, null);
			this.sendGenericRequest(request, TimeUnit.SECONDS.toMillis(30));
		} catch (Exception e) {
			this.logger.error(e, e);
			result = MDConstantsIntf.ERR_MD_REQ_FAILED;
		}
		return result;
	}

	@Override
	public String toString() {
		String sThis = this.getClass().getName()
			+ "@" + Integer.toHexString(this.hashCode());

		return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", "
			+ this.srpcClient + "]";
	}

	/**
	 * The callback is never invoked, so no reply is sent for any request. Methods other than the
	 * two cases below are ignored.
	 */
	public final void handleRequest(SrpcMessage request,
		RequestHandlerCallback callback) {

		switch (Methods.valueOf(request.getHash())) {
		case PING:
			try {
				List<GObject> parameters = request.getPayload().getChildren();

				// PING must carry exactly one parameter; otherwise the signature error is logged
				// and the case ends.
				if (parameters.size() != 1) {
					this.logger.error("Signature of response [Ping] invalid");
					break;
				}

				GObject goParamter0 = parameters.get(0);
				// Only a parameter with type code 12 is accepted; its value is then read as a long
				// timestamp.
				if (goParamter0.getType() != 12) {
					this.logger.error("Signature of response [Ping] invalid");
					break;
				}
				Long timestamp = goParamter0.getAsLong();
				// The delay is the local time minus the sent timestamp. For example, a timestamp
				// 250 ms behind local time logs 250.
				this.logger.info("[Ping] had a delay of ["
					+ (System.currentTimeMillis() - timestamp) + "] ms");
			} catch (Exception exception) {
				this.logger.error(exception.getMessage());
			}
			break;
		case SSL_SRPC_REQ_STATUSCONTENT:
			// Parses the payload and hands it to the listener stored by init.
			this.listener.sendContentStatus(ReqStatusContent
				.parseGObject(request.getPayload()));
			break;
		default:
			break;
		}
	}

	/**
	 * The granularity is sent as the single payload object. On success the result is filled from
	 * the payload and 0 is returned; the response's error field is not checked. On a failed
	 * request the result's code is set to -20001, which is also returned.
	 */
	public int getCameraRecordingStatistics(RspGetCameraRecordingStatistics result,long granularity) {
		int errorCode = 0;

		SrpcMessage request = SrpcMessage.createRequest(Methods.RE_SRPC_GET_CAMERA_RECORDING_STATISTICS, GObject.create(granularity));
		SrpcMessage response = null;
		try {
			response = this.sendGenericRequest(request, TimeUnit.SECONDS.toMillis(30));
		}
		catch (ExecutionException|InterruptedException|TalraTorException|TimeoutException exception) {
			logger.error("Could not get Camera Recording Statistics [" + exception.getMessage() + "] for " + this);

			// The same code is both returned and stored in the result, while the statistics
			// payload in the result is left unset.
			errorCode = -20001;
			result.setResultCode(errorCode);
		}

		// Null only when the request failed, so the payload is copied only after a successful
		// wait.
		if (null != response) {
			result.setRspGetCameraRecordingStatistics(response.getPayload());
		}

		return errorCode;
	}
}
