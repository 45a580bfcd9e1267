package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.configuration.events.loggingevent.LoggingEvent;
import de.talrator.v5.shared.configuration.events.status.StatusEvent;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.proxy.ent.Ticket;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The wrapper for the CoreService		
 */
public class CoreServiceWrapper extends Basic implements SetStatusAgentListener {

	static private final String ClassName = "de.talrator.v5.shared.net.CoreServiceWrapper";

	/**
	 * The logger for this class
	 */
	private final Logger logger;
		
	private Watchdog watchdog = null;
	private SetStatusAgent setStatusAgent = null;

	private Map<Long, Integer> htEntityStatus = null;
	private Map<Long,Entity> htEntityCache = null;


	private long nCnfTicketStart = -1;
	private long nCnfTicketRange = 0;
	private long nLastCnfTicket = -1;

	private long nEntTicketStart = -1;
	private long nEntTicketRange = 0;
	private volatile long nLastEntTicket = -1;
	
	//Reference to ReCnfMgr
	private RECnfMgr reCnfMgr = null;

	//Reference to ReCore
	private RECore reCore = null;
	
	
	private String currentCoreServiceHost = null;
	private int currentCoreServicePort = -1;
	private long currentCoreServiceId = -1;

	private final ReentrantLock generalSynchronizeSubstitution = new ReentrantLock() ;
	private final ReentrantLock entityCacheSynchronizeSubstitution = new ReentrantLock() ;
	
	public CoreServiceWrapper(RECnfMgr reCnfMgr, RECore reCore) throws TalraTorException {
		
		// Initialize logger
		logger = LogManager.getLogger(this.getClass().getName());
		
		this.reCore = reCore;
		if (reCore == null) {
			throw new TalraTorException(-20002, "Invalid reCore argument");
		}
		
		
		this.reCnfMgr = reCnfMgr;
		if (reCnfMgr == null) {
			throw new TalraTorException(-20002, "Invalid reCnfMgr argument");
		}
			
		// Create hashtable for entity status cache
		htEntityStatus = new ConcurrentHashMap<Long, Integer>();

		// Create hashtable for entity cache
		htEntityCache = new ConcurrentHashMap<Long, Entity>();
		
		// Create new Watchdog
		watchdog = new Watchdog();
		// ... and initialize it
		int nErrorCode;
		// The watchdog's init blocks for up to one minute trying to connect, so the constructor
		// can take that long. It returns 0 even if no connection was made.
		if ((nErrorCode = watchdog.init(this)) != 0) {
			throw new TalraTorException(-20001, "Initializing of " + watchdog + " failed with error [" + nErrorCode + "]");
		}
		
		// Create new SetStatusAgent
		setStatusAgent= new SetStatusAgent(watchdog, this);
		// ... and initialize it
		setStatusAgent.init();
			
	}
	
	final public boolean isShutdown() { 		
		return isShutdown(ClassName); 
	}
	
	public int shutdown() {
		
		// Check if already in shutdown, if so return to caller / take care about multiple calling of this method
		if (startShutdown(ClassName)) {
			return 0;
		}
		
		// Shutdown setStatusAgent
		setStatusAgent.shutdown();
			
		// Shutdown my watchdog
		watchdog.shutdown();

		return 0;
	}
	
	public int notify(Long linEventType, Long linSourceID, byte[] databufAdditionalData) {
		
			try {
				if (linEventType != null) {
				
					
					// If an entity changed its status, we must update the cached entity
					if (linEventType.longValue() == EventType.ENT_EVENTTYPE_STATUS_CHANGED.getType()) {
						Entity entity = htEntityCache.get(linSourceID);
						
						if (entity != null && databufAdditionalData != null) {
							
							String sAdditionalData = new String(databufAdditionalData);
														
							// The status is patched by plain substring matching before the full
							// XML unmarshal below, so the cached entity is updated even if
							// unmarshalling later fails. Only statuses 0 and 1 are recognised
							// here.
							if (sAdditionalData.contains("<Status>0</Status>")) {
								entity.setStatus(0);
							} else if (sAdditionalData.contains("<Status>1</Status>")) {
								entity.setStatus(1);
							}
						}
						
						if (databufAdditionalData != null) {
															
							StatusEvent statusEvent = (StatusEvent)unmarshalXML(StatusEvent.class, addRootTag(databufAdditionalData));
							Integer cachedEntityStatus = htEntityStatus.get(linSourceID);
							if (cachedEntityStatus != null) {
								// This compares Integer references with !=. For values outside the
								// small-integer cache it may report a change even when the numbers
								// are equal, but the only effect is an extra log line.
								if (cachedEntityStatus != statusEvent.getStatus()) {
									logger.info("Status changed for " + linSourceID + " cachedEntityStatus :" + cachedEntityStatus + " eventEntityStatus: " + statusEvent.getStatus());
								}	
							}
						}
					// If an entity was changed, we must also update our configuration cache
					} else if (linEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()) {
						// An entity change evicts the cached copy, so the next getEntityByID
						// reloads it from the EntMgr.
						htEntityCache.remove(linSourceID);						
					}					
					
				}
			} catch (Throwable th) {
				// Every failure, including parse errors, is swallowed so the event source always
				// receives 0.
				logger.warn(th,th);
			}
			
			return 0;
	}
	
	
	public Entity getEntityByID(final Long nEntityID) {
		try {
			
			// The lock is taken only for the cache-miss path so that concurrent misses for the
			// same id do not all query the EntMgr. The one-minute wait bounds blocking, and on
			// timeout the caller gets null.
			if (!entityCacheSynchronizeSubstitution.tryLock(1, TimeUnit.MINUTES)) {
				throw new TalraTorException(-20000, "Could not acquire lock.");
			}
			
			return _getEntityByID(nEntityID);
			
		} catch (Throwable throwable) {
			logger.warn("Got '" + throwable.getMessage() + "' while requesting entity!");
		} finally {
			// The unlock is guarded because the finally block also runs when tryLock failed or was
			// interrupted, and unlocking an unheld ReentrantLock throws
			// IllegalMonitorStateException.
			if (entityCacheSynchronizeSubstitution.isHeldByCurrentThread()) {
				entityCacheSynchronizeSubstitution.unlock();
			}
		}
		return null;
	}
	
	private Entity _getEntityByID(Long nEntityID) {

		// Auto-unboxing throws a NullPointerException for a null id. The public caller catches it,
		// logs it, and returns null.
		if (nEntityID < 0) {
			throw new RuntimeException("Negative EntityID not valid!");
		}
		
		// First try to get entity from local cache
		Entity entity = htEntityCache.get(nEntityID);
		
		// If not available...
		if (entity == null) {
			// ... try to read it from EntMgr
			try {
				// If the watchdog has no ready proxy, getEntMgrProxy returns null and this call
				// throws. The catch then logs and returns null, and nothing is cached.
				entity = this.watchdog.getEntMgrProxy().getEntityByID(nEntityID, Boolean.TRUE, TimeUnit.MINUTES.toMillis(1L));
				// ... and store it in the hashtable cache if not an error occoured
				htEntityCache.put(nEntityID, entity);
			
			} catch (Throwable th) {
				logger.warn("Cannot read entity [" + nEntityID + "] :-(", th);
			}
		}
		return entity;
	}
	
	public Integer getEntityStatus(Long entityID) {	
		return htEntityStatus.get(entityID);	
	}
	
	public int setEntityStatus(Long nEntityID, Integer nStatus) {
		try {
			
			if (!generalSynchronizeSubstitution.tryLock(1, TimeUnit.MINUTES)) {
				throw new TalraTorException(-20000, "Could not acquire lock.");
			}
			
			// The previously confirmed status is passed along so the agent can compare it with the
			// requested status. The cache itself is updated only through setStatusSuccessfull.
			this.setStatusAgent.setEntityStatusToSubmit(nEntityID, nStatus, htEntityStatus.get(nEntityID));

			return 0;
		} catch (Throwable throwable) {
			logger.warn("Got '" + throwable.getMessage() + "' while setting status!");
		} finally {
			if (generalSynchronizeSubstitution.isHeldByCurrentThread()) {
				generalSynchronizeSubstitution.unlock();
			}
		}
		
		return -20001;
	}

	@Override
	public void setStatusSuccessfull(long entityId, int status) {
		
		//update cache
		htEntityStatus.put(entityId, status);
		
		//update static cache
		Entity cachedEntity = htEntityCache.get(entityId);
		if (cachedEntity != null) {
			cachedEntity.setStatus(status);			
			// Re-putting the same instance keeps the map consistent if the entity was evicted
			// concurrently after the get.
			htEntityCache.put(entityId, cachedEntity);
		}
		
	}
	
	@Override
	public void setStatusIdUnknown(long entityId) {
		// Unknown id
		htEntityStatus.remove(entityId);
		// An id unknown to the server is dropped from both caches, so later lookups go to the
		// EntMgr again.
		htEntityCache.remove(entityId);
	}

	public void clearEntityStatus(Long nEntityID) {
		htEntityStatus.remove(nEntityID);
	}

	public int sendErrorEvent(EventType eventType, long linSourceID) {
		try {
			return sendEvent(eventType, linSourceID, -1L, null);
		} catch (Throwable th) {
			logger.warn("Cannot send error event with type [" + eventType.getDescription() + "] and source id [" + linSourceID + "], 'cause no [CnfMgr] is available.");
			return -20001;
		}
	}	

	
	
	public int sendApplicationEvent(long linSourceID) {
		return sendApplicationEvent(linSourceID, null);
	}
	
	public int sendApplicationEvent(long linSourceID, byte[] databufGenericData) {
		try {
			return sendEvent(EventType.EVENTTYPE_TRIGGER, linSourceID, -1L, databufGenericData);
		} catch (Throwable th) {
			logger.warn("Failed to send application event [" + EventType.EVENTTYPE_TRIGGER.getDescription() + "|" + linSourceID + "|" + -1 + "] because of [" + th.getMessage() + "]");
		}
		return -20001;
	}

	public int sendEvent(EventType eventType, long linSourceID, long linCauseID, byte[] databufGenericData) {
		
		EntMgrProxy entMgrProxy = null;
		
		try {
			
			// Get valid EntMgrProxy
			if ((entMgrProxy = watchdog.getEntMgrProxy()) == null) {
				logger.error("Cannot send event with EventType=[" + eventType.getDescription() + "], SourceID=[" + linSourceID + "], CauseID=[" + linCauseID + "], because no valid [EntMgr] is available.");
				return -20062;
			}
			
			long eventID = getTicket();
			
			long eventTimestamp = System.currentTimeMillis();

			logger.info(generateIndentedMultiLineLog(
				new String[] {
					"EventID=[" + eventID + "]" +
					", EventType=[" + eventType.getDescription() + "]" +
					", SourceID=[" + linSourceID + "]" +
					", CauseID=[" + linCauseID + "]"
					}));																			

			entMgrProxy.announce(
					eventID, 
					eventType.getType(), 
					linSourceID, 
					linCauseID, 
					eventTimestamp, 
					databufGenericData, 
					20000
			);		
			

			
		} catch (Throwable th) {
			logger.warn("Cannot send event with EventType=[" + eventType.getDescription() + "], SourceID=[" + linSourceID + "], CauseID=[" + linCauseID + "] because of [" + th.getMessage() + "]");
						
			// A failed announce is treated as a broken connection: the proxy is shut down so the
			// watchdog's next cycle replaces it. The method still returns 0.
			if (entMgrProxy != null) {
				entMgrProxy.shutdown();
			}
		}
		
		return 0;
	}

	/**
	 * Send a loggingEvent to the CoreService 
	 * @param eventType eventType of Logger that requested Logging event
	 * @param sourceId  sourceID of entity related to the request event
	 * @param nErrorCode errorCode the event was created on
	 * @param loggingSubject subject of the logging event to be sent
	 * @param loggingBody  body of the logging event to be sent
	 */
	public void sendLoggingEvent(EventType eventType, final long sourceId, final int nErrorCode, final String loggingSubject, final String loggingBody) {
		
		EntMgrProxy entMgrProxy = null;
		
		try {

			//Get valid EntMgrProxy
			entMgrProxy = fetchEntMgrProxy();
			
			if (entMgrProxy != null) {

				long eventID = getTicket();  
				
				logger.info(generateIndentedMultiLineLog("EventID=[" + eventID + "], " + "LOGGING event, SourceID=[" + sourceId + "]"));
				
				//create logging event that should be sent
				LoggingEvent loggingEvent = new LoggingEvent();
				loggingEvent.setErrorCode(nErrorCode);
				loggingEvent.setSubject(loggingSubject);
				loggingEvent.setBody(loggingBody);

				//send the logging Event
				entMgrProxy.announce(
						eventID, 
						EventType.GENERAL_EVENTTYPE_LOGGING.getType(), 
						sourceId, 
						eventType.getType(), 
						System.currentTimeMillis(), 
						cutOffRoot(marshalXML(loggingEvent)).getBytes(), 
						20000
				);					
			
			} else {
	        	logger.warn( "Cannot send LOGGING event SourceID=[" + sourceId + "] because of EntMgrProxy is not available");		        	
			}
			
		} catch (Throwable th) {
			logger.warn("Cannot send LOGGING event SourceID=[" + sourceId + "] because of [" + th.getMessage() + "]");
			
			try {
				if (entMgrProxy != null) {
					entMgrProxy.shutdown();
				}
			} catch (Exception e) {
				logger.error("Error while shutting down entMgrProxy.");
			}	
		} 
	}
	
	
	private EntMgrProxy fetchEntMgrProxy() {
		
		EntMgrProxy entMgrProxy = null;
		
		try {

			//Wait up to 1 minute for a channel to be available
			long waitTill = System.currentTimeMillis() + (60000 /*60sec*/);

			//Wait until channel is returned or timeout exceeded
			while (System.currentTimeMillis() < waitTill && watchdog.getEntMgrProxy() == null) {
				try {
					//Wait and try again if no channel is available
					Thread.sleep(500);
				} catch(Exception sleepNoticed) {
					logger.error("Error while sleeping.");
				}
			}
			
	        //Fetch (try again once)
			if ((entMgrProxy = watchdog.getEntMgrProxy()) == null ){
				logger.error("EntMgrProxy not available");
			}
		} catch (Exception fetchNoticed) {
			logger.error("Error getting EntMgrProxy because of [" + fetchNoticed.getMessage() + "]");
		}
		
		return entMgrProxy;
	}
	
	/**
	 * Retrives an unused ticket from the cnf ticket pool.
	 * If none is available, a random ticket is returned 
	 * @return
	 */
	public long getCnfTicket() {
		
		try {

			// Try to aquire lock
			if (!generalSynchronizeSubstitution.tryLock(1, TimeUnit.MINUTES)) {
				throw new TalraTorException(-20000, "Could not acquire lock.");
			}
				
			return _getCnfTicket();
				
		} catch (Throwable throwable) {
			logger.warn("Got '" + throwable.getMessage() + "' while requesting Ticket!");
		} finally {
			if (generalSynchronizeSubstitution.isHeldByCurrentThread()) {
				generalSynchronizeSubstitution.unlock();
			}
		}
		
		return createRandomTicket();
	}
	
	
	/**
	 * Internally get a new ticket.
	 * @return the next cnf ticket, fetching a new ticket block if the current one is used up
	 */
	private long _getCnfTicket() {
		
		this.nLastCnfTicket++;

		// Tickets are handed out sequentially from a block [start, start+range) obtained from the
		// EntMgr; a new block is fetched once the counter reaches start+range. Initially start=-1
		// and range=0, so the first call increments -1 to 0, finds 0 >= -1, and fetches the first
		// block.
		if (this.nLastCnfTicket >= this.nCnfTicketStart
				+ this.nCnfTicketRange) {

			try {
				Ticket ticket = getEntMgrProxy().getTicket(
						TimeUnit.SECONDS.toMillis(30));

				this.nCnfTicketStart = ticket.getStart();
				this.nCnfTicketRange = ticket.getRange();

				this.nLastCnfTicket = this.nCnfTicketStart;

				logger.info("Got new ticket block ["
						+ longToFormattedString(this.nCnfTicketStart) + ":"
						+ longToFormattedString(this.nCnfTicketStart
								+ this.nCnfTicketRange) + ") :-)");

			} catch (TalraTorException ex) {
				logger.error(ex, ex);
				// if exception occurred, create a really random ticket
				this.nLastCnfTicket = createRandomTicket();
			}
		}

		logger.info("Deliver CnfTicket ["
				+ longToFormattedString(this.nLastCnfTicket) + "] ...");
		return this.nLastCnfTicket;
	}
	

	
	/**
	 * Create new internal ticket.
	 * If none is available, a random ticket is returned.
	 * @return
	 */
	public long getTicket() {
		
		try {

			// Try to aquire lock
			if (!generalSynchronizeSubstitution.tryLock(1, TimeUnit.MINUTES)) {
				throw new TalraTorException(-20000, "Could not acquire lock.");
			}
				
			return _getTicket();
				
		} catch (Throwable throwable) {
			logger.warn("Got '" + throwable.getMessage() + "' while requesting Ticket!");
		} finally {
			if (generalSynchronizeSubstitution.isHeldByCurrentThread()) {
				generalSynchronizeSubstitution.unlock();
			}
		}

		return createRandomTicket();
	}
	
	private long createRandomTicket() {
		// create a really random ticket
		long ticket = (long)(Math.random() * 8000000000000L) + System.currentTimeMillis();
        return ticket;
	}
	
	/**
	 * Internally get a new ticket.
	 * @return the next event ticket, fetching a new ticket block if the current one is used up
	 */
	private long _getTicket() {
					
		this.nLastEntTicket++;
			
		// Same block scheme as cnf tickets but with its own counters, so event tickets and cnf
		// tickets never draw on the same block. For example, with start=1000 and range=100 the
		// tickets are 1000..1099, and the call that reaches 1100 fetches a new block.
		if (this.nLastEntTicket >= this.nEntTicketStart + this.nEntTicketRange) {
	        
			try {
				Ticket ticket = getEntMgrProxy().getTicket(
						TimeUnit.SECONDS.toMillis(30));
				
				this.nEntTicketStart = ticket.getStart();
				this.nEntTicketRange = ticket.getRange();	

				this.nLastEntTicket = this.nEntTicketStart;
				
				logger.info("Got new ticket block [" + this.nEntTicketStart + ":" + (this.nEntTicketStart + this.nEntTicketRange) + ") :-)");
				
			} catch (TalraTorException ex) {
				logger.error("Error while trying to get new ticket block [" + this.nEntTicketStart + ":" + (this.nEntTicketStart + this.nEntTicketRange) + "]", ex);
				// On failure the counter jumps to a random value while start and range keep the
				// old block, so every later call also fails the range check and retries fetching a
				// block.
				this.nLastEntTicket = createRandomTicket();
			}
		}
		
		return this.nLastEntTicket;
	}

	public EntMgrProxy getEntMgrProxy() {
		return watchdog.getEntMgrProxy();
	}
	
	public String toString() {
		
		String sThis = ClassName + "@" + Integer.toHexString(hashCode());
				
		return	 "["	+ sThis.substring(sThis.lastIndexOf('.') + 1)
						+ ", ReCnfMgr: " + reCnfMgr
						+ "]"
						+ "]"
						;
		}
	
	
	// Inner class Watchdog ============================================================================================================================================= //
	public class Watchdog extends Basic implements CoreServiceWrapperWatchdog {
	    	    	
		static private final String ClassName = "de.talrator.v5.shared.net.Watchdog";
		
		private Thread myThread = null;
	    	
	    private CoreServiceWrapper coreServiceWrapper = null;
	    
	    private EntMgrProxy entMgrProxy = null;

	    private String sEntMgrHost = null;
	    private int nEntMgrPort = -1;
	    private long entMgrID = Long.MIN_VALUE;
	    
	    /**
	     * Initializes the watchdog after creating means after the constructor is finally called
	     */
	    public int init(CoreServiceWrapper coreServiceWrapper) {

	    	this.coreServiceWrapper = coreServiceWrapper;
	    	
	    	if (coreServiceWrapper == null) {
				logger.error("Invalid coreServiceWrapper argument");
				return -20002;
			}

	    		    	
	    	long tsTimeout = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1);
			// A connection is tried roughly every five seconds for at most one minute. The loop
			// ends early only once a proxy exists; the thread is started regardless of the
			// outcome.
			while (tsTimeout > System.currentTimeMillis()) {
				
            	try {
            		
            		this.ensureEntMgrProxy();
            		if (entMgrProxy != null) {
            			break;
            		}
            	} 
            	catch (Throwable th) {
            		logger.warn("Error while ensuring proxies: " + th.getMessage() + ". Trying again.");
            	}
            	
            	try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					// ignore
				}
			}
			
	        // Start thread
	        myThread = new Thread(this, this.toString());
	        myThread.start();

	        return 0;
	    }

	    /**
	     * Frees all network ressources and ends this watchdog
	     */
	    @Override
		public int shutdown() {
			
	    	// Check if already in shutdown, if so return to caller / take care about multiple calling of this method
			if (startShutdown(ClassName)) {
				return 0;
			}

			// The proxy field is not volatile and is written both here and by the watchdog thread,
			// so other threads may see a stale value briefly.
			if (entMgrProxy != null) {
				entMgrProxy.shutdown();
				entMgrProxy = null;
			}
			
			return 0;
	    }

	    
	    /**
	     * The watchdog thread protects all connections that should be fine.
	     */
	    @Override
		public void run() {
	    	
	    	try {

		    	// Work loop
				while (!isShutdown(ClassName) && !coreServiceWrapper.isShutdown()) {
					
					try {
						
						// Ensure that all network channels for a valid client are running
						 this.ensureEntMgrProxy();
						
					} catch (Throwable th) {
						logger.error("Cannot ensure [EntityManager] :-(", th);
					}
					
					try { 
						Thread.sleep(1000); 
					} catch (InterruptedException ex) { }
				}
	    	
	    	} catch (Throwable th) {
				logger.error(th,th);
	    	}
	    }

	    /**
	     * Ensures that the EntMgrProxy, used by this watchdog, is running properly. 
	     * If not already existing, this proxy will be created and initialized. 
	     */
	    private int ensureEntMgrProxy() {
	    	  
	    	// Do we have already an EntMgrProxy?
			if (entMgrProxy != null 
					// ... and if is it shutting down?
					&& !entMgrProxy.isShutdown() 
					// ... and is it ready?
					&& entMgrProxy.isReady()) {
				// ... perfect, then everything is fine
				return 0;
			}
	    	
			// If we have a proxy, but it is shutting down, lets create and initialize a new one
			if (entMgrProxy != null && entMgrProxy.isShutdown()) {
				logger.warn(entMgrProxy + " is already shutting down, so creating a new instance ...");
			}

			// If we have a proxy, but it is not valid, lets create and initialize a new one
			if (entMgrProxy != null && !entMgrProxy.isReady()) {
				logger.warn(entMgrProxy + " is not valid, so creating a new instance ...");
			}

			if (entMgrProxy != null) {
				entMgrProxy.shutdown();
			}
			
			entMgrProxy = null;

			// Now create a new proxy
	    	int nErrorCode;
	    			    	
			// First, use cached Reconf
	    	try {
		    	// Fetch EntMgrHost and its port
	    		// ... from Reconf
				sEntMgrHost = reCnfMgr.getEntMgrHost();
				nEntMgrPort = reCnfMgr.getEntMgrPort();
				entMgrID = reCnfMgr.getEntMgrId();
	    	} catch (Throwable th) {
	    		logger.warn("Error while reading ReCnf.");        	
	    	}
	    	
	    	EntMgrProxy tempEntMgrProxy = new EntMgrProxy();
			// The same fixed id is passed to init for both the EntMgr and the CoreServiceMain
			// connection.
			int INT_ENTMGR_ID = 2; 


			if ((nErrorCode = tempEntMgrProxy.init(
					sEntMgrHost, 
					nEntMgrPort, 
					INT_ENTMGR_ID, 
					30000)) != 0) {
				
				logger.warn("Creating [EntMgrProxy] to [" + sEntMgrHost + ":" + nEntMgrPort + " (ID: " + entMgrID + ")] failed with error [" + nErrorCode + "]");
				
				// ... if the EntMgr is not reachable, try connecting to CoreServiceMain
				try {

					// ... find CoreServiceMain data
			    	if (!reCnfMgr.getCoreServiceMainHost().equalsIgnoreCase("-1") && reCnfMgr.getCoreServiceMainPort() != -1) {

						if ((nErrorCode = tempEntMgrProxy.init(
								reCnfMgr.getCoreServiceMainHost(), 
								reCnfMgr.getCoreServiceMainPort(), 
								INT_ENTMGR_ID, 
								30000)) != 0) {

							tempEntMgrProxy.shutdown();
							logger.error("Creating [CoreServiceMainProxy] to [" + 
									reCnfMgr.getCoreServiceMainHost() + ":" + reCnfMgr.getCoreServiceMainPort() + " (ID: " + 			
									INT_ENTMGR_ID +						
									")]  failed with error [" + nErrorCode + "]");
							
							return -20062;
						}

						// The proxy is published before registering, because registerEntity may
						// need a working proxy from this watchdog.
						this.entMgrProxy = tempEntMgrProxy;				
						currentCoreServiceHost = reCnfMgr.getCoreServiceMainHost();
						currentCoreServicePort = reCnfMgr.getCoreServiceMainPort();
						currentCoreServiceId = INT_ENTMGR_ID;

						logger.info("Connected to CoreServiceMain " + currentCoreServiceHost + ":" + currentCoreServicePort + " (ID: " + currentCoreServiceId + ")");

						registerToEntMgr();
						
						return 0;
	    			}
					
					// Reached only when no fallback is configured. The status fields record the
					// failed EntMgr target, but the method still returns -20062 below.
					currentCoreServiceHost = sEntMgrHost;
					currentCoreServicePort = nEntMgrPort;
					currentCoreServiceId = this.entMgrID;
					
				} catch (Throwable th) {
					logger.warn("Error while establishing EntMgrProxy: " + th.getMessage(), th);
				}
				
				tempEntMgrProxy.shutdown();

				try {
					logger.error("Creating [CoreServiceMainProxy] to [" + 
							reCnfMgr.getCoreServiceMainHost() + ":" + reCnfMgr.getCoreServiceMainPort() + " (ID: " + 			
							INT_ENTMGR_ID +						
							")] failed with error [" + nErrorCode + "]");
				} catch (ConfigurationException e) {
					logger.error("Creating [CoreServiceMainProxy] failed with error [" + nErrorCode + "]");
				}
				
				return -20062;
			}

			// If a proxy has been created successfully, fill status fields
			currentCoreServiceHost = sEntMgrHost;
			currentCoreServicePort = nEntMgrPort;
			
			try {
				currentCoreServiceId = reCnfMgr.getEntMgrId();
			} catch (ConfigurationException e) {
				currentCoreServiceId = -1l;
			}
			
			logger.info("Connected to " + currentCoreServiceHost + ":" + currentCoreServicePort + " (ID: " + currentCoreServiceId + ")");

			// The field is assigned only after init succeeded, so getEntMgrProxy never hands out a
			// half-initialised proxy.
			this.entMgrProxy = tempEntMgrProxy;				
				
			registerToEntMgr();
				
			return 0;
	    }

	    private void registerToEntMgr() {
			// register to service
			if (coreServiceWrapper != null) {
				if (coreServiceWrapper.reCore != null) {
					// Registration runs after every reconnect, since a new connection presumably
					// carries no earlier registration. A failure is only logged.
					int errorCode = coreServiceWrapper.reCore.registerEntity();
					if (errorCode != 0) {
						logger.warn("Registering after ensureEntMgrProxy failed for " + this + "because error: " +  errorCode);
					}				
				}
			}
		}
	    
	    
		/**
	     * Returns the entity manager proxy of this watchdog
	     * @return EntMgrProxy
	     */
	    public EntMgrProxy getEntMgrProxy() {
	    	
	    	// A proxy that exists but is not ready is reported as null, so callers treat it as
	    	// unavailable rather than using it.
	    	if(entMgrProxy != null && entMgrProxy.isReady()) {
	    		return entMgrProxy;
	    	} 
	    	
	    	return null;
	    }

	    
	    @Override
		public String toString() {
			
			String sThis = ClassName + "@" + Integer.toHexString(hashCode());
			
			String s =	"[" + 
						sThis.substring(sThis.lastIndexOf('.') + 1) + 
						", " + coreServiceWrapper +
						"], " + entMgrProxy +
						"]]"; 
			
			return s;
		}
	}

	public final String getCurrentCoreServiceHost() {
		return currentCoreServiceHost;
	}

	public final int getCurrentCoreServicePort() {
		return currentCoreServicePort;
	}

	public final long getCurrentCoreServiceId() {
		return currentCoreServiceId;
	}
	
}
