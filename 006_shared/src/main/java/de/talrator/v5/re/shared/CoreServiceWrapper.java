/*
 * Gives the runtime side one place for entity lookups, status commands, event sending and ID
 * tickets, all backed by an entity-manager proxy that the inner Watchdog keeps alive. The
 * constructor builds the Watchdog first. The Watchdog tries for up to a minute to connect, then
 * checks the proxy every second from its own thread, and is then handed to a SetStatusAgent.
 * Entities and confirmed statuses sit in two concurrent maps: notify and the agent callbacks
 * update or drop entries, while getEntityByID fills the cache on a miss. Event and configuration
 * IDs come from ticket blocks fetched through the proxy, with random IDs as the fallback when no
 * block can be had.
 */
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

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * The CoreServiceWrapper includes the TicketStore and the notification-handling,
 * which are required to send Events from the RE.
 */
public class CoreServiceWrapper extends Basic implements SetStatusAgentListener {
	/**
	 * Key passed to the inherited isShutdown and startShutdown calls, and the source of the short
	 * name that toString prints.
	 */
	private static final String ClassName = "de.talrator.v5.shared.net.CoreServiceWrapper";
	private final Logger logger;
	private Watchdog watchdog = null;
	private SetStatusAgent setStatusAgent = null;
	/**
	 * Last status the SetStatusAgent reported as applied, per entity ID. Only setStatusSuccessfull
	 * writes it; setStatusIdUnknown and clearEntityStatus remove entries, and notify reads it only
	 * to log differences.
	 */
	private Map<Long, Integer> htEntityStatus = null;
	/**
	 * Entities fetched through the proxy, keyed by ID. It is a concurrent map because notify and
	 * the agent callbacks change it without taking either lock below.
	 */
	private Map<Long, Entity> htEntityCache = null;
	/**
	 * A start of -1 with range 0 puts the block end at -1, so the first _getCnfTicket call, which
	 * raises the counter to 0, already fetches a block.
	 */
	private long nCnfTicketStart = -1;
	private long nCnfTicketRange = 0;
	private long nLastCnfTicket = -1;
	/**
	 * Same start/range scheme as the configuration block, but counted separately for the event IDs
	 * that getTicket hands out.
	 */
	private long nEntTicketStart = -1;
	private long nEntTicketRange = 0;
	private volatile long nLastEntTicket = -1;
	private RECnfMgr reCnfMgr = null;
	private RECore reCore = null;
	private String currentCoreServiceHost = null;
	private int currentCoreServicePort = -1;
	private long currentCoreServiceId = -1;

	/**
	 * Taken with a one-minute timeout by getTicket, getCnfTicket and setEntityStatus, so both
	 * ticket counters and status submissions are serialised against each other.
	 */
	private final ReentrantLock generalSynchronizeSubstitution = new ReentrantLock();
	/**
	 * Serialises getEntityByID, so two callers missing the same ID do not both fetch it; notify
	 * and the status callbacks do not take it.
	 */
	private final ReentrantLock entityCacheSynchronizeSubstitution = new ReentrantLock();

	public CoreServiceWrapper( RECnfMgr reCnfMgr, RECore reCore ) throws TalraTorException {
		logger = LogManager.getLogger( getClass().getName() );
		int nErrorCode = 0;
		this.reCore = reCore;
		if ( reCore == null ) {
			throw new TalraTorException( -20002, "Invalid reCore argument" );
		}
		this.reCnfMgr = reCnfMgr;
		if ( reCnfMgr == null ) {
			throw new TalraTorException( -20002, "Invalid reCnfMgr argument" );
		}
		htEntityStatus = new ConcurrentHashMap<Long, Integer>();
		htEntityCache = new ConcurrentHashMap<Long, Entity>();
		// The Watchdog is initialised before the agent exists, and its init can block for up to a
		// minute and already call reCore.registerEntity. init returns non-zero only for a null
		// argument.
		watchdog = new Watchdog();
		if ( ( nErrorCode = watchdog.init( this ) ) != 0 ) {
			throw new TalraTorException( -20001, "Initializing of " + watchdog + " failed with error [" + nErrorCode + "]" );
		}
		setStatusAgent = new SetStatusAgent( watchdog, this );
		setStatusAgent.init();
	}

	public final boolean isShutdown() {
		return isShutdown( ClassName );
	}

	/**
	 * Returns early when startShutdown reports true. Otherwise it stops the status agent and then
	 * the watchdog, whose thread also ends once this wrapper reports shutdown. It always returns
	 * 0.
	 */
	public int shutdown() {
		if ( startShutdown( ClassName ) ) {
			return 0;
		}
		setStatusAgent.shutdown();
		watchdog.shutdown();
		return 0;
	}

	/**
	 * Handles notifications: on a status change the status of the cached entity is
	 * updated, on an entity change the entity is dropped from the cache.
	 * @param EventType
	 * @param SourceID
	 * @param AdditionalData
	 * @return >=0 Success, <0 on failure (the error code is returned)
	 */
	public int notify( Long eventType, Long sourceID, byte[] additionalData ) {
		try {
			if ( eventType != null ) {
				if ( eventType == EventType.ENT_EVENTTYPE_STATUS_CHANGED.getType() ) {
					Entity entity = htEntityCache.get( sourceID );
					if ( entity != null ) {
						// The cached entity's status is patched by a plain text search for a
						// Status element of 0 or 1; any other value leaves it unchanged.
						if ( additionalData != null ) {
							String sAdditionalData = new String( additionalData );
							if ( sAdditionalData.contains( "<Status>0</Status>" ) ) {
								entity.setStatus( 0 );
							} else if ( sAdditionalData.contains( "<Status>1</Status>" ) ) {
								entity.setStatus( 1 );
							}
						}
					}
					if ( additionalData != null ) {
						// The payload is parsed again as a StatusEvent after a root tag is added.
						// The result is only compared with the last confirmed status for logging,
						// and htEntityStatus is not changed here.
						StatusEvent statusEvent = (StatusEvent) unmarshalXML( StatusEvent.class, addRootTag( additionalData ) );
						Integer cachedEntityStatus = htEntityStatus.get( sourceID );
						if ( cachedEntityStatus != null ) {
							if ( cachedEntityStatus.intValue() != statusEvent.getStatus() ) {
								logger.info( "Status changed for " + sourceID + " cachedEntityStatus :" + cachedEntityStatus + " eventEntityStatus: "
										+ statusEvent.getStatus() );
							}
						}
					}
				} else if ( eventType == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType() ) {
					// An entity change only evicts the entry, so the next getEntityByID reloads it
					// from the proxy.
					htEntityCache.remove( sourceID );
				}
			}
		} catch ( Throwable ex ) {
			// Parse and cast failures are only logged; the method returns 0 in every case.
			logger.warn( ex, ex );
		}
		return 0;
	}

	/**
	 * Gets an Entity, using the getEntityByID of the EntMgrProxy.
	 * @param EntityID
	 * @return The requested entity in the EntityCache, or null on error.
	 */
	public Entity getEntityByID( Long entityId ) {
		try {
			// Waits at most one minute for the cache lock. A timeout, like any exception from the
			// lookup, is logged and becomes a null result.
			if ( !entityCacheSynchronizeSubstitution.tryLock( 1, TimeUnit.MINUTES ) ) {
				throw new TalraTorException( -20000, "Could not acquire lock." );
			}
			return _getEntityByID( entityId );
		} catch ( Throwable ex ) {
			logger.warn( "Got '" + ex.getMessage() + "' while requesting entity!" );
		} finally {
			// The check guards the unlock, because the finally block also runs when tryLock failed
			// or was interrupted.
			if ( entityCacheSynchronizeSubstitution.isHeldByCurrentThread() ) {
				entityCacheSynchronizeSubstitution.unlock();
			}
		}
		return null;
	}

	/**
	 * The Details of getting an Entity is in this function.
	 * @param EntityID
	 * @return The requested entity, or null on error.
	 */
	private Entity _getEntityByID( Long nEntityID ) {
		Entity ntt = null;
		// A null ID also fails here, through unboxing. Both cases reach the catch in getEntityByID
		// and give null.
		if ( nEntityID < 0 ) {
			throw new RuntimeException( "Negative EntityID not valid!" );
		}
		if ( ( ntt = htEntityCache.get( nEntityID ) ) == null ) {
			try {
				// On a miss the entity is loaded with a one-minute timeout and then cached. With
				// no ready proxy, getEntMgrProxy returns null and the call throws. A null entity
				// cannot be stored in a ConcurrentHashMap either. Both cases are logged here,
				// nothing is cached, and the method returns null.
				ntt = watchdog.getEntMgrProxy().getEntityByID( nEntityID, Boolean.TRUE, TimeUnit.MINUTES.toMillis( 1 ) );
				htEntityCache.put( nEntityID, ntt );
			} catch ( Throwable ex ) {
				logger.warn( "Cannot read entity [" + nEntityID + "] :-(", ex );
			}
		}
		return ntt;
	}

	/**
	 * Gets the locale-references to the EntityStatus. Notice that the
	 * stored status is the commanded status, NOT the real status from the server.
	 */
	public Integer getEntityStatus( Long entityID ) {
		// Reads without a lock. Null means no confirmed status, for example before any successful
		// submission or after clearEntityStatus.
		return htEntityStatus.get( entityID );
	}

	/**
	 * Sets the locale-references to the EntityStatus. Notice that the
	 * stored status is the commanded status, NOT the real status from the server.
	 * @param EntityID
	 * @param Status
	 */
	public int setEntityStatus( Long nEntityID, Integer nStatus ) {
		try {
			if ( !generalSynchronizeSubstitution.tryLock( 1, TimeUnit.MINUTES ) ) {
				throw new TalraTorException( -20000, "Could not acquire lock." );
			}
			// Passes the new status and the last confirmed one to the agent. The map changes only
			// later, when the agent calls setStatusSuccessfull.
			setStatusAgent.setEntityStatusToSubmit( nEntityID, nStatus, htEntityStatus.get( nEntityID ) );
			return 0;
		} catch ( Throwable ex ) {
			logger.warn( "Got '" + ex.getMessage() + "' while setting status!" );
		} finally {
			if ( generalSynchronizeSubstitution.isHeldByCurrentThread() ) {
				generalSynchronizeSubstitution.unlock();
			}
		}
		// Reached when the lock times out or the agent call throws.
		return -20001;
	}

	@Override
	public void setStatusSuccessfull( long entityId, int status ) {
		// Records the status as confirmed and copies it onto the cached entity, if there is one,
		// so later getEntityByID calls see it without a reload.
		htEntityStatus.put( entityId, status );
		Entity cachedEntity = htEntityCache.get( entityId );
		if ( cachedEntity != null ) {
			cachedEntity.setStatus( status );
			htEntityCache.put( entityId, cachedEntity );
		}
	}

	@Override
	public void setStatusIdUnknown( long entityId ) {
		// Drops both the confirmed status and the cached entity for an ID the agent could not
		// resolve.
		htEntityStatus.remove( entityId );
		htEntityCache.remove( entityId );
	}

	/**
	 * Removes the entityStatus from the locale-references.
	 * @param EntityID
	 */
	public void clearEntityStatus( Long nEntityID ) {
		htEntityStatus.remove( nEntityID );
	}

	/**
	 * Sends an Event.
	 * @param eventType : The Type of event.
	 * @param sourceID : The sourceID of the Entity, which reported the event.
	 * @param causeID : The cause for the event. The ID could be EventID, ReqID, ReID or something else.
	 * The eventType defines the kind of the causeID.
	 * @param eventTime : The timeStamp of the event.
	 * @param data : DataBlock of the event (optional).
	 * @return >=0 Success, <0 on failure (the error code is returned)
	 */
	public int sendEvent( EventType eventType, long sourceID, long causeID, long eventTime, byte[] data ) {
		EntMgrProxy entMgrProxy = null;
		try {
			// Only a ready proxy is returned. Otherwise the event is dropped with -20062 and no
			// ticket is used.
			if ( ( entMgrProxy = watchdog.getEntMgrProxy() ) == null ) {
				logger.error( "Cannot send event with EventType=[" + eventType.getDescription() + "], SourceID=[" + sourceID + "], CauseID=[" + causeID
						+ "], because no valid [EntMgr] is available." );
				return -20062;
			}
			// The event ID comes from the shared event ticket block, so this step can wait on the
			// general lock and on a ticket fetch through the same proxy.
			long eventID = getTicket();
			long eventTimestamp = eventTime;
			logger.info( generateIndentedMultiLineLog( new String[] { "EventID=[" + eventID + "], EventType=[" + eventType.getDescription() + "], SourceID=["
					+ sourceID + "], CauseID=[" + causeID + "]" } ) );
			entMgrProxy.announce( eventID, eventType.getType(), sourceID, causeID, eventTimestamp, data, 20000L );
		} catch ( Throwable ex ) {
			logger.warn( "Cannot send event with EventType=[" + eventType.getDescription() + "], SourceID=[" + sourceID + "], CauseID=[" + causeID + "] because of ["
					+ ex.getMessage() + "]" );
			// A failed send shuts the proxy down, so the watchdog's next one-second pass sees it
			// shut down and builds a new one. The method still returns 0.
			if ( entMgrProxy != null ) {
				entMgrProxy.shutdown();
			}
		}
		return 0;
	}

	/**
	 * Sends a new Logging-Event
	 * @param eventType
	 * @param SourceId
	 * @param errorCode
	 * @param subject
	 * @param body
	 */
	public void sendLoggingEvent( EventType eventType, long sourceId, int errorCode, String subject, String body ) {
		LoggingEvent loggingEvent = new LoggingEvent();
		loggingEvent.setErrorCode( errorCode );
		loggingEvent.setSubject( subject );
		loggingEvent.setBody( body );
		try {
			// The event always goes out as a logging event. The given eventType travels only as
			// the causeID, and the XML without its root element is sent as bytes in the platform
			// default charset. sendEvent's return value is ignored.
			sendEvent( EventType.GENERAL_EVENTTYPE_LOGGING, sourceId, eventType.getType(), System.currentTimeMillis(), cutOffRoot( marshalXML( loggingEvent ) )
					.getBytes() );
		} catch ( SAXException | JAXBException | FileNotFoundException ex ) {
			logger.warn( "Cannot send LOGGING event SourceID=[" + sourceId + "] because of [" + ex.getMessage() + "]" );
		}
	}

	public long getCnfTicket() {
		try {
			if ( !generalSynchronizeSubstitution.tryLock( 1, TimeUnit.MINUTES ) ) {
				throw new TalraTorException( -20000, "Could not acquire lock." );
			}
			// Configuration IDs come from their own block but share the general lock with
			// getTicket and setEntityStatus.
			return _getCnfTicket();
		} catch ( Throwable ex ) {
			logger.warn( "Got '" + ex.getMessage() + "' while requesting Ticket!" );
		} finally {
			if ( generalSynchronizeSubstitution.isHeldByCurrentThread() ) {
				generalSynchronizeSubstitution.unlock();
			}
		}
		// Reached only when the lock could not be taken or the fetch threw something other than
		// TalraTorException; callers always get some ID, never an error code.
		return createRandomTicket();
	}

	/**
	 * Return the next available id for a Configuration.
	 * The next available id is taken from a ticket from EntityManager.
	 *
	 * @return next available id, on error a random pseudo-ID
	 */
	private long _getCnfTicket() {
		// Worked example: with block start 1000 and range 100, calls return 1000 through 1099. The
		// call that raises the counter to 1100 finds 1100 >= 1000 + 100, fetches a new block and
		// returns that block's start itself.
		nLastCnfTicket++;
		if ( nLastCnfTicket >= ( nCnfTicketStart + nCnfTicketRange ) ) {
			try {
				// With no ready proxy, getEntMgrProxy returns null. The resulting
				// NullPointerException is not caught here but in getCnfTicket, and the counter
				// stays incremented.
				Ticket ticket = getEntMgrProxy().getTicket( TimeUnit.SECONDS.toMillis( 30 ) );
				nCnfTicketStart = ticket.getStart();
				nCnfTicketRange = ticket.getRange();
				nLastCnfTicket = nCnfTicketStart;
				logger.info( "Got new ticket block [" + longToFormattedString( nCnfTicketStart ) + ":" + longToFormattedString( nCnfTicketStart + nCnfTicketRange )
						+ ") :-)" );
			} catch ( TalraTorException ex ) {
				logger.error( ex, ex );
				// When no block can be fetched, a random ID is stored as the counter and returned.
				// Start and range keep their old values, so the next call still compares against
				// the old block end.
				nLastCnfTicket = createRandomTicket();
			}
		}
		logger.info( "Deliver CnfTicket [" + longToFormattedString( nLastCnfTicket ) + "] ..." );
		return nLastCnfTicket;
	}

	/**
	 * @return New ticket ID, read form EntityManager server, on error a random
	 * pseudo-ID.
	 */
	public long getTicket() {
		try {
			if ( !generalSynchronizeSubstitution.tryLock( 1, TimeUnit.MINUTES ) ) {
				throw new TalraTorException( -20000, "Could not acquire lock." );
			}
			// Same locking and fallback as getCnfTicket: a lock timeout, or an exception other
			// than TalraTorException, yields a fresh random ID.
			return _getTicket();
		} catch ( Throwable ex ) {
			logger.warn( "Got '" + ex.getMessage() + "' while requesting Ticket!" );
		} finally {
			if ( generalSynchronizeSubstitution.isHeldByCurrentThread() ) {
				generalSynchronizeSubstitution.unlock();
			}
		}
		return createRandomTicket();
	}

	/**
	 * @return Creates a pseudo-ticket-ID.
	 */
	private long createRandomTicket() {
		// Sum of a random value in [0, 8000000000000) and the current epoch milliseconds; nothing
		// ties it to the issued ticket blocks.
		final long ticket = (long) ( Math.random() * 8000000000000D ) + System.currentTimeMillis();
		return ticket;
	}

	/**
	 * The implementation of getTicket itself.
	 * @return New ticket ID, read form EntityManager server, on error a random
	 * pseudo-ID.
	 */
	private long _getTicket() {
		// Same block scheme as _getCnfTicket. The counter is volatile, but its
		// read-increment-write still relies on the general lock that getTicket holds.
		nLastEntTicket++;
		if ( nLastEntTicket >= ( nEntTicketStart + nEntTicketRange ) ) {
			try {
				Ticket ticket = getEntMgrProxy().getTicket( TimeUnit.SECONDS.toMillis( 30 ) );
				nEntTicketStart = ticket.getStart();
				nEntTicketRange = ticket.getRange();
				nLastEntTicket = nEntTicketStart;
				logger.info( "Got new ticket block [" + nEntTicketStart + ":" + ( nEntTicketStart + nEntTicketRange ) + ") :-)" );
			} catch ( TalraTorException ex ) {
				// The logged range is the block that just ran out, since start and range are only
				// replaced on success.
				logger.error( "Error while trying to get new ticket block [" + nEntTicketStart + ":" + ( nEntTicketStart + nEntTicketRange ) + "]", ex );
				nLastEntTicket = createRandomTicket();
			}
		}
		return nLastEntTicket;
	}

	public EntMgrProxy getEntMgrProxy() {
		// Null while the watchdog has no ready proxy, so callers must expect null.
		return watchdog.getEntMgrProxy();
	}

	public String toString() {
		// Prints the part of ClassName after its last dot, with the hash code in hex, followed by
		// the configuration manager.
		String sThis = ClassName + "@" + Integer.toHexString( this.hashCode() );
		return "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + ", ReCnfMgr: " + reCnfMgr + "]]";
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

	/*************************************************************************************
	 *
	 * The class Watchdog ensures, that the entMgrProxy is alive and running.
	 *
	 *************************************************************************************/
	public class Watchdog extends Basic implements CoreServiceWrapperWatchdog {
		/**
		 * Key for the watchdog's own isShutdown and startShutdown calls, kept apart from the
		 * wrapper's key.
		 */
		private static final String ClassName = "de.talrator.v5.shared.net.Watchdog";
		private Thread myThread = null;
		private CoreServiceWrapper coreServiceWrapper = null;
		/**
		 * Current proxy. Only ensureEntMgrProxy replaces it and shutdown clears it; other threads
		 * read it through getEntMgrProxy without synchronisation.
		 */
		private EntMgrProxy entMgrProxy = null;

		/**
		 * Last values read from the configuration. If a later read fails, the previous values are
		 * reused for the next connection attempt.
		 */
		private String sEntMgrHost = null;
		private int nEntMgrPort = -1;
		private long entMgrID = Long.MIN_VALUE;

		public Watchdog() {
		}

		public int init( CoreServiceWrapper coreServiceWrapper ) {
			this.coreServiceWrapper = coreServiceWrapper;
			if ( coreServiceWrapper == null ) {
				logger.error( "Invalid coreServiceWrapper argument" );
				return -20002;
			}
			// Retries every five seconds for about a minute until a proxy exists. The thread is
			// started even if none was created, and it keeps retrying every second.
			long tsTimeout = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis( 1 );
			while ( tsTimeout > System.currentTimeMillis() ) {
				try {
					ensureEntMgrProxy();
					if ( entMgrProxy != null ) {
						break;
					}
				} catch ( Throwable ex ) {
					logger.warn( "Error while ensuring proxies: " + ex.getMessage() + ". Trying again." );
				}
				try {
					Thread.sleep( 5000 );
				} catch ( InterruptedException ex ) {
					// do not handle ...
				}
			}
			myThread = new Thread( this, toString() );
			myThread.start();
			return 0;
		}

		public int shutdown() {
			if ( startShutdown( ClassName ) ) {
				return 0;
			}
			// Stops the proxy and clears the reference, so getEntMgrProxy returns null from then
			// on.
			if ( entMgrProxy != null ) {
				entMgrProxy.shutdown();
				entMgrProxy = null;
			}
			return 0;
		}

		public void run() {
			try {
				// Loops until either the watchdog or the wrapper is shut down, checking the proxy
				// once per second. Interrupts are swallowed, so they do not end the loop.
				while ( !isShutdown( ClassName ) && !coreServiceWrapper.isShutdown() ) {
					try {
						ensureEntMgrProxy();
					} catch ( Throwable ex ) {
						logger.error( "Cannot ensure [EntityManager] :-(", ex );
					}
					try {
						Thread.sleep( 1000 );
					} catch ( InterruptedException ex ) {
						// do not handle ...
					}
				}
			} catch ( Throwable ex ) {
				logger.error( ex, ex );
			}
		}

		private int ensureEntMgrProxy() {
			// A proxy that is not shut down and reports ready is kept. Anything else is shut down
			// and rebuilt from freshly read configuration.
			if ( entMgrProxy != null && !entMgrProxy.isShutdown() && entMgrProxy.isReady() ) {
				return 0;
			}
			if ( entMgrProxy != null && entMgrProxy.isShutdown() ) {
				logger.warn( entMgrProxy + " is already shutting down, so creating a new instance ..." );
			}
			if ( entMgrProxy != null && !entMgrProxy.isReady() ) {
				logger.warn( entMgrProxy + " is not valid, so creating a new instance ..." );
			}
			if ( entMgrProxy != null ) {
				entMgrProxy.shutdown();
			}
			entMgrProxy = null;
			try {
				sEntMgrHost = reCnfMgr.getEntMgrHost();
				nEntMgrPort = reCnfMgr.getEntMgrPort();
				entMgrID = reCnfMgr.getEntMgrId();
			} catch ( Throwable throwable ) {
				logger.warn( "Error while reading ReCnf." );
			}
			EntMgrProxy tempEntMgrProxy = new EntMgrProxy();
			int nErrorCode;
			// The first attempt goes to the configured entity-manager host and port; the 2 and
			// 30000 arguments are passed to the proxy unchanged.
			if ( ( nErrorCode = tempEntMgrProxy.init( sEntMgrHost, nEntMgrPort, 2L, 30000L ) ) != 0 ) {
				logger.warn( "Creating [EntMgrProxy] to [" + sEntMgrHost + ":" + nEntMgrPort + " (ID: " + entMgrID + ")] failed with error [" + nErrorCode + "]" );
				try {
					// If no main core service is configured (host "-1" or port -1), the
					// entity-manager address is only recorded as current, and the method ends
					// below with -20062 and no proxy. Otherwise the same proxy object is
					// initialised again against the main core service, whose ID is recorded as 2.
					if ( reCnfMgr.getCoreServiceMainHost().equalsIgnoreCase( "-1" ) || reCnfMgr.getCoreServiceMainPort() == -1 ) {
						currentCoreServiceHost = sEntMgrHost;
						currentCoreServicePort = nEntMgrPort;
						currentCoreServiceId = entMgrID;
					} else {
						if ( ( nErrorCode = tempEntMgrProxy.init( reCnfMgr.getCoreServiceMainHost(), reCnfMgr.getCoreServiceMainPort(), 2l, 30000L ) ) != 0 ) {
							tempEntMgrProxy.shutdown();
							logger.error( "Creating [CoreServiceMainProxy] to [" + reCnfMgr.getCoreServiceMainHost() + ":" + reCnfMgr.getCoreServiceMainPort() + " (ID: "
									+ 2 + ")]  failed with error [" + nErrorCode + "]" );
							return -20062;
						}
						this.entMgrProxy = tempEntMgrProxy;
						currentCoreServiceHost = reCnfMgr.getCoreServiceMainHost();
						currentCoreServicePort = reCnfMgr.getCoreServiceMainPort();
						currentCoreServiceId = 2;
						logger.info( "Connected to CoreServiceMain " + currentCoreServiceHost + ":" + currentCoreServicePort
								+ " (ID: " + currentCoreServiceId + ")" );
						registerToEntMgr();
						return 0;
					}
				} catch ( Throwable throwable ) {
					logger.warn( "Error while establishing EntMgrProxy: " + throwable.getMessage(), throwable );
				}
				// Reached in the unconfigured case and after any exception in the main-service
				// attempt. The temporary proxy is discarded, and the next watchdog pass tries
				// again.
				tempEntMgrProxy.shutdown();
				try {
					logger.error( "Creating [CoreServiceMainProxy] to [" + reCnfMgr.getCoreServiceMainHost() + ":" + reCnfMgr.getCoreServiceMainPort() + " (ID: "
							+ 2 + ")] failed with error [" + nErrorCode + "]" );
				} catch ( ConfigurationException configurationException ) {
					logger.error( "Creating [CoreServiceMainProxy] failed with error [" + nErrorCode + "]" );
				}
				return -20062;
			}
			currentCoreServiceHost = sEntMgrHost;
			currentCoreServicePort = nEntMgrPort;
			try {
				// The ID is read again rather than reusing entMgrID, and falls back to -1 when the
				// configuration cannot supply it.
				currentCoreServiceId = reCnfMgr.getEntMgrId();
			} catch ( ConfigurationException ex ) {
				currentCoreServiceId = -1;
			}
			logger.info( "Connected to " + currentCoreServiceHost + ":" + currentCoreServicePort + " (ID: "
					+ currentCoreServiceId + ")" );
			// The proxy is published only after the current host, port and ID are set, and every
			// new connection triggers a re-registration through reCore.
			this.entMgrProxy = tempEntMgrProxy;
			registerToEntMgr();
			return 0;
		}

		private void registerToEntMgr() {
			if ( coreServiceWrapper != null && coreServiceWrapper.reCore != null ) {
				// Registration errors are only logged; the new proxy stays in use.
				int errorCode = coreServiceWrapper.reCore.registerEntity();
				if ( errorCode != 0 ) {
					logger.warn( "Registering after ensureEntMgrProxy failed for " + this + "because error: " + errorCode );
				}
			}
		}

		public EntMgrProxy getEntMgrProxy() {
			// Hands out the proxy only while it reports ready, so callers get null between a
			// failure and the next successful rebuild.
			if ( entMgrProxy != null && entMgrProxy.isReady() ) {
				return entMgrProxy;
			}
			return null;
		}

		public String toString() {
			String sThis = ClassName + "@" + Integer.toHexString( this.hashCode() );
			return "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + ", " + coreServiceWrapper + "]" + ", " + entMgrProxy + "]]";
		}
	}
}
