/*
 * Abstract runtime core that starts a module in a fixed order, keeps it attached to the right core
 * service, and sends events and logging through a CoreServiceWrapper. init() first waits out any
 * startup delay and retries getting a token through Crypto. It then builds the SRPC dispatcher,
 * the wrapper, the license repository, the token manager, the life cycle event engine, the Windows
 * logging manager, the work center calendar repository and the SendEventDaemon, returning a
 * negative error code at the first step that fails. Later, notify() reacts to entity, licence and
 * core-start events by refreshing these parts or by running ensureConnectToCorrectCore(), which
 * walks the logical entity tree to pick a core ID and rewrites the configuration file when host,
 * port or ID change. Subclasses supply shutdown detection, request handling and device control,
 * and shutdown() releases what init created.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.configuration.ltesupport.LTESupportConfiguration;
import de.talrator.v5.re.shared.license.LicenseRepository;
import de.talrator.v5.re.shared.license.LicenseRepositoryImpl;
import de.talrator.v5.re.shared.token.RETokenRefresher;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.ExportVMMemoryParameters;
import de.talrator.v5.shared.TreeTypes;
import de.talrator.v5.shared.configuration.events.entity.EntityEvent;
import de.talrator.v5.shared.crypto.Crypto;
import de.talrator.v5.shared.logging.WindowsLoggingMgr;
import de.talrator.v5.shared.net.SRPCDispatcher;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.net.srpc.ReqNotify;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.proxy.ent.Location;
import de.talrator.v5.shared.proxy.ssl.SSLProxyImpl;
import de.talrator.v5.shared.token.TokenManager;
import de.talrator.v5.shared.token.TokenManagerImpl;
import de.talrator.v5.shared.tree.Tree;
import de.talrator.v5.shared.tree.TreeNode;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.CpuLoadStats;
import de.talrator.v5.shared.util.TalraTorException;
import de.talrator.v5.shared.util.WorkCenterCalendarRepository;

import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class RECore
    extends Basic
    implements Runnable, SRPCDispatcherListener
{

    /**
     * Platform path separator, read once from the system property when the class loads.
     */
    public static final String        FileSeparator         = System.getProperty("file.separator");

    /**
     * Always the name of RECore itself, never the subclass; it is the key passed to startShutdown
     * and the text shown by toString.
     */
    private static final String       CLASS_NAME            = RECore.class.getName();

    /**
     * Static, so every RECore in the JVM shares it; each init() replaces it, and shutdown() stops
     * it but leaves the reference in place.
     */
    private static CpuLoadStats       cpuLoadStats          = null;

    /**
     * Created in init() after the dispatcher and set to null by shutdown(); most delegating
     * methods below dereference it, so they only work between those two points.
     */
    protected CoreServiceWrapper      coreServiceWrapper    = null;

    private final Logger              logger;

    /**
     * Assigned in initializeLifeCycleEventEngine; notify() pushes entity 4's configuration into it
     * whenever that entity changes.
     */
    protected LifeCycleEventEngine    lifeCycleEventEngine  = null;

    /**
     * Replaced on every initWindowsLoggingMgr attempt and set to null by shutdown();
     * sendLoggingEvent and notify skip it while it is null.
     */
    protected WindowsLoggingMgr windowsLoggingMgr     = null;

    /**
     * Null before init and after shutdown, so registerToSRPCDispatcher and
     * deregisterFromSRPCDispatcher throw NullPointerException at those times.
     */
    private SRPCDispatcher            srpcDispatcher        = null;

    private final RuntimeEnvironmentStatus runtimeEnvironmentStatus;

    // the configuration manager
    private RECnfMgr                  reCnfMgr              = null;

    /**
     * Filled by initWorkCenterCalendar and kept current by notifyWorkCenterCalendar.
     */
    private ReWorkCenterCalendarRepositoryImpl workCenterCalendarRepositoryReImpl = null;

    private SendEventDaemon           sendEventDaemon       = null;

    /**
     * Saved during init so notify() can set up the Windows logging manager again under the same
     * module name.
     */
    private String modulNameForLogging = null;
    /**
     * Stays empty unless processExtension finds a non-empty extension in the configuration.
     */
    private String extension = "";
    /**
     * Set only late in init(), after the license repository; getCayugaToken throws
     * NullPointerException before that point.
     */
    private TokenManager tokenManager = null;
    private LicenseRepository licenseRepository = null;

    public RECore()
    {
        super();
        // The logger is named after the runtime subclass, unlike CLASS_NAME, which always names
        // RECore.
        this.logger = LogManager.getLogger(this.getClass().getName());
        this.runtimeEnvironmentStatus = new RuntimeEnvironmentStatus();
    }

    /**
     * <p>
     * init the RE core.
     * 
     * @param aRECnfMgr
     *            the RE configuration manager.
     * @param keystore
     *            path to keystore file
     * @param moduleNameForLogging
     *            The name of the module to determine the modul name under which
     *            the events are logged.
     * @param keyFromCore
     *            key passed to the crypto initialization.
     * @param entityTpe
     *            entity type passed to the life cycle event engine.
     * @return error code from <code>de.talrator.v5.errors</code>.
     */
    public int init(final RECnfMgr aRECnfMgr, final String keystore,
            final String moduleNameForLogging, final byte[] keyFromCore, final long entityTpe)
    {
        // error code to be returned
        int errorCode = 0;
        // Filled by the Crypto retry loop below and later handed to the token manager as its first
        // token.
        String cayugaToken = null;

        ExportVMMemoryParameters.export();

        // store configuration object
        this.reCnfMgr = aRECnfMgr;

        // check arguments
        if (reCnfMgr == null)
        {
            /*
             * provided aRECnfMgr argument is null, return
             * corresponding error code
             */
            return -21001;
        }

        // Starts at 2 and is replaced only by a configured value other than -1; a
        // ConfigurationException keeps 2. Every Crypto attempt and the token refresher use this
        // ID.
        long entMgrId = 2L;

        try {
            if (reCnfMgr.getEntMgrId() != -1L) {
                entMgrId = reCnfMgr.getEntMgrId();
            }
    
        } catch (final ConfigurationException ex) {
            logger.warn("EntMgrId not valid or not found?");
        }

        // Runs before any network work, so a configured delay postpones the whole start-up.
        processStartupDelay();

        // Replaces the shared static instance on every init call.
        cpuLoadStats = new CpuLoadStats();
        cpuLoadStats.init();

        {
            int countTries = 0;
            try
            {
                // Repeats until a token arrives or isShutdown() reports true; in the second case
                // the loop ends with the token still null and init goes on with that value.
                while (!isShutdown()) {
                //get crypto
                    countTries++;
                    // The counter rises before this check, so at most 99 attempts run; the
                    // hundredth pass returns -21016 without trying again.
                    if (countTries >= 100)
                    {
                        logger.error("Cannot create Crypto within ["
                                    + countTries + "] tries.");
                        return -21016;
                    }
                    // Any exception, including a ConfigurationException from the configuration
                    // getters, leaves through the outer catch and returns -21000.
                    cayugaToken = getTokenAndEncryptionKeyFromCore(keystore, keyFromCore, entMgrId);
    
                    if (cayugaToken == null) {
                        // random delay growing with the number of tries
                        long delaySeconds =
                                Math.round(Math.random()
                                        * Math.min(countTries, 300));
                        // The wait is a random whole number of seconds from 0 to the attempt
                        // count; the cap of 300 is never reached because attempts stop at 99. On
                        // attempt 4, for example, it is 0 to 4 s, and a 0 retries at once without
                        // logging.
                        if (delaySeconds > 0)
                        {
                            logger.info("Waiting ["
                                    + delaySeconds + " s] before trying again to create the Crypto instance ...");
                            try
                            {
                                // An interrupt only cuts the wait short; the loop then simply
                                // tries again.
                                Thread.sleep(delaySeconds * 1000);
    
                            } catch (InterruptedException ex)
                            {
                                // nothing to do
                            }
                        }
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                logger.error("Cannot create [Crypto]: "
                        + e.getMessage(), e);
                return -21000;
            }
            
        }

        // Reads only the optional extension tag; any problem is logged and start-up continues.
        processExtension(aRECnfMgr);
        
        // starting dispatcher for incoming SRPC requests
        srpcDispatcher = new SRPCDispatcher();

        try
        {
            /*
             * initialize SRPC dispatcher
             */
            srpcDispatcher.init(getRECnfMgr().getDaemonPort());

        } catch (Exception ex)
        {
            // creating SRPC dispatcher failed
            logger.error("Creating [" + SRPCDispatcher.class.getSimpleName()
                    + "] failed: " + ex.getMessage(), ex);

            return -21011;
        }

        // initialize core service wrapper (CSM)
        try
        {
            // Gets this core as its callback; getEntMgrProxy(), which every later step uses, is
            // served from this wrapper.
            coreServiceWrapper = new CoreServiceWrapper(getRECnfMgr(), this);

        } catch (Throwable thr)
        {
            // cannot create CoreServiceWrapper
            logger.error("Cannot create [" + CoreServiceWrapper.class.getSimpleName()
                    + "]: " + thr.getMessage(), thr);

            return -21000;
        }

        // initialize license repository
        try {
            // Needs the entity manager proxy, so it must come after the wrapper is built.
            licenseRepository = new LicenseRepositoryImpl(getEntMgrProxy());
        } catch (TalraTorException e) {
            // cannot create LicenseRepositoryImpl
            logger.error("Creating [" + LicenseRepositoryImpl.class.getSimpleName()
                    + "] failed: " + e.getMessage(), e);
            
            return -21000;
        }

        // initialize token manager
        tokenManager = new TokenManagerImpl();
        // The refresher gets the same keystore, key and entity manager ID as the first Crypto
        // attempts, so later tokens are requested with the same parameters.
        tokenManager.init(cayugaToken, new RETokenRefresher(this, keystore, keyFromCore, entMgrId));

        // initialize life cycle event engine
        errorCode = initializeLifeCycleEventEngine(aRECnfMgr, entityTpe);
        // Any nonzero code from the engine set-up ends init here with that code.
        if (errorCode != 0)
        {
            return errorCode;
        }

        // set new CSM
        try
        {
            // Asks the connected core, with a 30 s timeout, for its own entity; that entity's ID
            // decides whether anything is recorded below.
            Entity coreProxyEntity = getEntMgrProxy().ping(30000);

            long coreId = coreProxyEntity.getEntityID();

            // Nothing is stored for core 2. For any other core, its ID and then the location of
            // entity 2 are written to the configuration file, each only when it differs from the
            // stored value.
            if (coreId != 2)
            {
                if (aRECnfMgr.getEntMgrId() != coreId)
                {
                    aRECnfMgr.setEntMgrId(coreId);
                    // A failed write returns its code and ends init, even though this block's
                    // exceptions are only logged.
                    if ((errorCode = aRECnfMgr.writeCnfFile()) != 0)
                    {
                        logger.error("Writing configuration file failed with error [" + errorCode + "]");
                        return errorCode;
                    }
                }

                logger.info("Set CoreServiceMain host and port for " + this);
                Location location = getEntMgrProxy().locateEntityByID(2, 30000);
                // Hosts are compared ignoring case and ports exactly, so only a real change causes
                // a write.
                if (!aRECnfMgr.getCoreServiceMainHost().equalsIgnoreCase(location.getHost())
                        || aRECnfMgr.getCoreServiceMainPort() != location.getPort())
                {
                    aRECnfMgr.setCoreServiceMainHost(location.getHost());
                    aRECnfMgr.setCoreServiceMainPort(location.getPort());
                    if ((errorCode = aRECnfMgr.writeCnfFile()) != 0)
                    {
                        logger.error("Writing configuration file failed with error [" + errorCode + "]");
                        return errorCode;
                    }
                }
            }
        } catch (TalraTorException ex)
        {
            // Failures in this block are only logged; init continues with the configuration
            // unchanged or partly updated.
            logger.warn("Could not receive location of CSM or write location to config file. ErrorCode: " + ex.getErrorCode(), ex);
        } catch (Throwable ex)
        {
            logger.warn("Could not receive location of CSM or write location to config file.", ex);
        }

        // init windows logging mgr
        // try whenever needed
        {
            // Deadline five minutes ahead. Attempts repeat about every 30 s, and the first failure
            // at or after the deadline returns its code, which allows roughly eleven attempts.
            long initWindowsLoggingMgrExpire = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
            while (!isShutdown()) {
                // Saved on each pass so notify() can reuse the name later.
                this.modulNameForLogging = moduleNameForLogging;
                errorCode = initWindowsLoggingMgr(moduleNameForLogging);
                if (errorCode == 0) {
                    break;
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime >= initWindowsLoggingMgrExpire) {
                        return errorCode;
                    } else {
                        // try every 30 seconds within 5 minutes
                        try
                        {
                            // An interrupt just starts the next attempt sooner.
                            Thread.sleep(TimeUnit.SECONDS.toMillis(30));
    
                        } catch (InterruptedException ex)
                        {
                            // we don't care
                        }
                    }
                }
            }
        }

        // init work center calendar repository
        // try whenever needed
        {
            // Same five-minute, 30-second retry scheme as for the logging manager above.
            long initWorkCenterCalendarExpire = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
            while (!isShutdown()) {
                errorCode = initWorkCenterCalendar();
                if (errorCode == 0) {
                    break;
                } else {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime >= initWorkCenterCalendarExpire) {
                        return errorCode;
                    } else {
                        // try every 30 seconds within 5 minutes
                        try
                        {
                            Thread.sleep(TimeUnit.SECONDS.toMillis(30));
    
                        } catch (InterruptedException ex)
                        {
                            // we don't care
                        }
                    }
                }
            }
        }


        // check if system time is in valid range
        long MIN_VALID_SYSTEM_TIME = 1343197544448L;
        // A clock earlier than this fixed bound ends init with -21003 after both times are logged.
        if (System.currentTimeMillis() < MIN_VALID_SYSTEM_TIME)
        {
            logger.fatal("System time [" + new Date(System.currentTimeMillis()) 
                    + "] is before [" + new Date(MIN_VALID_SYSTEM_TIME) 
                    + "]. Please use a valid time or time server!");
            return -21003;
        }

        // init send event daemon (async engine CSM - SES)
        sendEventDaemon = new SendEventDaemon();

        // Started last; a nonzero code from its init is returned unchanged.
        if ((errorCode = sendEventDaemon.init(this)) != 0)
        {
            logger.error("Creating [" + SendEventDaemon.class.getSimpleName()
                    + "] failed with error [" + errorCode + "]");
            return errorCode;
        }

        // success, application domain might go on executing here
        return 0;
    }

	/**
	 * Copies the configured extension into the extension field when it is non-empty. Any
	 * exception, such as a null extension failing isEmpty(), is logged as a warning and leaves the
	 * field as it was.
	 */
	private void processExtension(final RECnfMgr cnfMgr) {
		try {
            if (!cnfMgr.getExtension().isEmpty()) {
            	logger.info("Extension specified in conf file: " + cnfMgr.getExtension());
            	extension = cnfMgr.getExtension();
            } else {
            	logger.info("No extension specified in conf file.");
            }
		} catch (Exception e) {
			logger.warn("Problem [" + e.getMessage() + "] reading RE core extension tag");
        }
	}

	/**
	 * Sleeps for the configured number of milliseconds when the value is positive. An interrupt
	 * cuts the sleep short and a ConfigurationException is only logged, so start-up goes on in
	 * every case.
	 */
	private void processStartupDelay() {
		try
        {
            long startupDelay = getRECnfMgr().getStartupDelay();
            if (startupDelay > 0)
            {
            	logger.info("Delay the startup for [" + Basic.longToFormattedString(startupDelay) + " ms] " + "...");
                // at startup, we let the VM run 'startupDelay' before booting
                // us.
                try
                {
                    Thread.sleep(startupDelay);

                } catch (InterruptedException ex)
                {
                    // we don't care
                }
            }
        } catch (ConfigurationException cex)
        {
            logger.warn(cex, cex);
        }
	}

	/**
	 * Tries for up to ten minutes, with a 30 s pause after each failed pass, until the entity
	 * manager proxy reports ready and entity 4 can be fetched. It then sets up the engine once
	 * with that entity's configuration. It returns the engine's code, -21011 when the loop ends
	 * after failed passes, 0 if shutdown is already signalled before the first pass, and -20000 on
	 * a ConfigurationException from reading the entity ID.
	 */
	private int initializeLifeCycleEventEngine(RECnfMgr aRECnfMgr, final long entityTpe) {
		int errorCode = 0;
		long retryUntil = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10);
        // A new engine is created even if the loop never runs, so the field is never null after
        // this call.
        lifeCycleEventEngine = new LifeCycleEventEngine();

        try
        {
            // get the event controller from the configuration object
        	while (!isShutdown() && System.currentTimeMillis() < retryUntil)
            {
        		// A missing or not-ready proxy and a missing entity 4 both record -21011 and fall
        		// through to the 30 s pause.
        		if (coreServiceWrapper.getEntMgrProxy() != null && coreServiceWrapper.getEntMgrProxy().isReady()) {
        			Entity entity = coreServiceWrapper.getEntityByID(4L);
            		if (entity != null) {
            			if ((errorCode = lifeCycleEventEngine.init(this,
                                entity.getConfiguration(),
                                aRECnfMgr.getEntityID(),
                                entityTpe)) != 0)
                        {
                            // could not create controller
                            logger.error("Unable to initialize event engine. ["
                                    + errorCode + "]");
                        }
            			// Leaves the loop after one set-up attempt whether it succeeded or not, so
            			// an engine failure is not retried.
            			break;
            		} else {
            			// could not request event entity
                        logger.warn("Unable to request event entity.");
                        errorCode = -21011;
            		}
                } else {
                	// could not initialize event engine
                    logger.warn("Unable to initialize event engine. [Core service not reachable]");
                    errorCode = -21011;
                }
            	
                try {
                    // Reached only after a failed pass, because a successful one breaks out first.
                    Thread.sleep(TimeUnit.SECONDS.toMillis(30));
                } catch (InterruptedException ex) {
                    logger.info("Thread sleep interrupted. [" + ex.getMessage() + "]");
                }
            }
    	}
        catch (final ConfigurationException confException)
        {
            // could not initialize event engine
            logger.error("Unable to initialize event engine. [" + errorCode + "]");
            errorCode = -20000;
        }
		return errorCode;
	}

    /**
     * Creates a cryptographic object and returns a Cayuga token.
     * @return cayugaToken or null
     * @throws ConfigurationException 
     */
	public String getTokenAndEncryptionKeyFromCore(String keystore, byte[] keyFromCore, long entMgrId) throws ConfigurationException {
		// Builds a new Crypto over an SSL proxy on every call and sets it up with the entity
		// manager and CoreServiceMain endpoints from the configuration. A nonzero code shuts that
		// Crypto down and returns null; otherwise its token is returned. A ConfigurationException
		// from the getters reaches the caller.
		int errorCode;
		String cayugaToken = null;
		Crypto crypto = new Crypto(new SSLProxyImpl());
		
		if ((errorCode = crypto.init(keystore,
				getRECnfMgr().getEntMgrHost(),
				getRECnfMgr().getEntMgrPort(),
                reCnfMgr.getCoreServiceMainHost(),
                reCnfMgr.getCoreServiceMainPort(),
                entMgrId,
                keyFromCore)) != 0) {
            crypto.shutdown();
            logger.warn("Creating [" + Crypto.class.getSimpleName()
                            + "] failed with error [" + errorCode + "]");
        } else {
        	cayugaToken = crypto.getCayugaToken();
        }
		
        return cayugaToken;
	}

    protected final int initWindowsLoggingMgr(String moduleNameForLogging)
    {
        // init windows logging mgr
        try
        {
            // Each call replaces the field with a new manager before configuring it, so after a
            // failure the field holds the new instance.
            windowsLoggingMgr = new WindowsLoggingMgr();
            // Configured from entity 4; if that entity cannot be fetched, the resulting exception
            // is caught below and gives -21000.
            windowsLoggingMgr.init(moduleNameForLogging, coreServiceWrapper.getEntityByID(4L).getConfiguration());
        } catch (Throwable ex)
        {
            // creating windows logging mgr failed, return corresponding error
            // code
            logger.error("Creating [" + WindowsLoggingMgr.class.getSimpleName()
                    + "] failed with exception", ex);
            return -21000;
        }

        return 0;
    }

    protected final int initWorkCenterCalendar()
    {
        try
        {
            // Builds the repository over the wrapper's entity manager proxy; any Throwable gives
            // -21000.
            workCenterCalendarRepositoryReImpl = new ReWorkCenterCalendarRepositoryImpl(coreServiceWrapper.getEntMgrProxy());
        } catch (Throwable ex)
        {
            // creating work center calendar repository failed, return
            // corresponding error code
            logger.error("Creating [WorkCenterCalendar] failed with exception", ex);
            return -21000;
        }

        return 0;
    }

    public abstract boolean isShutdown();

    public int shutdown()
    {
        // check if shutdown is already in progress
        if (startShutdown(CLASS_NAME))
        {
            // shutdown already in progress
            return 0;
        }

        // Reached only when startShutdown reports no shutdown in progress; a repeated call returns
        // 0 above without touching any part.
        int errorCode;

        // shutdown the srpc dispatcher
        if (srpcDispatcher != null)
        {
            // A failing dispatcher shutdown is only logged; the method still returns 0.
            if ((errorCode = srpcDispatcher.shutdown()) != 0)
            {
                logger.warn("Shutting down " + srpcDispatcher + " failed with error [" + errorCode
                        + "]");
            }
            srpcDispatcher = null;
        }

        // shutdown windows logging mgr
        if (windowsLoggingMgr != null)
        {
            windowsLoggingMgr.shutdown();
            windowsLoggingMgr = null;
        }

        // shutdown the sendEventDaemon
        if (sendEventDaemon != null)
        {
            sendEventDaemon.shutdown();
            sendEventDaemon = null;
        }

        // shutdown the backend
        if (coreServiceWrapper != null)
        {
            // Stopped after the logging manager and event daemon. Afterwards the delegating
            // methods throw NullPointerException, except clearEntityStatus, which checks for null.
            coreServiceWrapper.shutdown();
            coreServiceWrapper = null;
        }

        // The static instance is stopped but not set to null, and other RECore instances share it.
        if (cpuLoadStats != null) {
            cpuLoadStats.shutdown();
        }
        
        return 0;
    }

    public RECnfMgr getRECnfMgr()
    {
        return reCnfMgr;
    }

    public int handleRequest(Socket aSocketRequest,
            NetworkDispatcherHeader aNetworkDispatcherHeader)
    {
        // prepare error code to be returned
        int errorCode = 0;

        // Protocol 0 goes to the subclass's one-argument handleRequest and its code is returned.
        // Any other protocol closes the socket, ignoring errors from closing, and returns -21005.
        if (aNetworkDispatcherHeader.getProtocol() == 0)
        {
            // this is a old SRPC connection, handle ist
            return handleRequest(aSocketRequest);
        } else
        {
            // any other protocol is not supported
            logger.error("Protocol [" + aNetworkDispatcherHeader.getProtocol()
                    + "] not supported");

            // close the socket
            try
            {
                aSocketRequest.close();

            } catch (Throwable thr)
            {
                logger.warn("Exception while closing socket: " + thr.getMessage());
            }

            errorCode = -21005;
        }

        return errorCode;
    }

    public abstract int handleRequest(Socket aSocketRequest);

    /**
     * get parameterized Cayuga token
     * @return Cayuga token
     */
    public String getCayugaToken()
    {
        // Gives the token manager's current token; before init reaches the token-manager step this
        // throws NullPointerException.
        return tokenManager.getToken();
    }

    public abstract int startDevice(long agentID,
                                    String configuration,
                                    long ticket);

    public abstract int stopDevice(long agentID);

    public abstract int notify(ReqNotify aReqNotify);

    protected int notify(Long aEventType,
                         Long aEntityID,
                         byte[] configuration)
    {
        // Every notification reaches the wrapper first, whatever its type; a null event type is
        // only forwarded. The method always returns 0.
        coreServiceWrapper.notify(aEventType, aEntityID, configuration);

        if (aEventType != null)
        {
            if (aEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()
                    || aEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_DELETED.getType())
            {
                try {
                    // get the entity type
                    EntityEvent entityEvent = (EntityEvent) Basic.unmarshalXML(
                            EntityEvent.class,
                            "<root>" + new String(configuration).trim() + "</root>");

                    long entityType = entityEvent.getEntityType();

                    // A change to or deletion of an entity of type 206, 201 or 105 makes this RE
                    // check again which core it belongs to. Parse errors, for example for an
                    // entity that is already gone, are logged and handling goes on.
                    if (entityType == 206L || entityType == 201L || entityType == 105L) {
                        ensureConnectToCorrectCore();
                    }
                } catch (Exception ex) {
                    logger.warn("Trouble evaluating right position of "
                            + this + " after Entity changes/deleted event. Maybe the entity itself was deleted.");
                    logger.warn(ex, ex);
                }

                // Both the logging manager and the life cycle engine were set up from entity 4's
                // configuration, so both are refreshed from its current version.
                if (aEntityID.longValue() == 4L)
                {
                    /*
                     * event entity changed, check whether this change concerns
                     * the Windows Logging Manager
                     */
                    if (windowsLoggingMgr != null)
                    {
                        try
                        {
                            // Reuses the module name saved during init; errors are logged only at
                            // debug level.
                            windowsLoggingMgr.init(modulNameForLogging, coreServiceWrapper.getEntityByID(4L).getConfiguration());
                        } catch (TalraTorException e)
                        {
                            logger.debug("Error while updating WindowsLoggingMgr. Error: " + e.getErrorCode());
                        }
                    }

                    /*
                     * event entity changed, check whether this change concerns
                     * the Event Engine
                     */
                    if (lifeCycleEventEngine != null)
                    {
                        lifeCycleEventEngine.update(coreServiceWrapper.getEntityByID(4L).getConfiguration());
                    }
                }
            } else if (aEventType.longValue() == EventType.ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL.getType())
            {
                try {
                    // A failing update is logged; the method still returns 0.
                    licenseRepository.updateLicense();
                } catch (Exception ex) {
                    logger.error("Problems while updating license", ex);
                }
            } else if (aEventType.longValue() == EventType.ENT_EVENTTYPE_CORE_STARTED.getType())
            {
                try {
                    logger.info("Core started Event: " + aEntityID);
                    // When the started core is the one in the configuration, the current proxy
                    // connection is shut down. For any other core, the tree position is checked
                    // again and a nonzero result is only logged.
                    if (aEntityID.longValue() == getRECnfMgr().getEntMgrId()) {
                        // own core restarted, drop the current connection
                        getEntMgrProxy().shutdown();
                    } else {
                        logger.info("Check correct Core of this RE...");
                        int errorCode = ensureConnectToCorrectCore();
                        if (errorCode != 0) {
                            logger.warn("Something works not correct on ensuring right tree position of core. ErrorCode: "
                                    + errorCode);
                        }
                    }
                } catch (Throwable thr) {
                    logger.warn(thr, thr);
                }
            }

            // Runs for every non-null event type after the handling above.
            notifyWorkCenterCalendar(aEventType, aEntityID, configuration);
        }

        return 0;
    }

    /**
     * For changed or set events, parses the payload and stores the entity in the calendar
     * repository only when its type is 55. For deleted events, removes the ID without any type
     * check. Parse and store errors are logged, while an exception from remove reaches notify's
     * caller.
     */
    private void notifyWorkCenterCalendar(Long aEventType, Long aEntityID, byte[] configuration) {
        if (aEventType != null)
        {
            if (aEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()
                    || aEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_SET.getType())
            {
                // get the entity type
                EntityEvent entityEvent = null;
                try {
                    entityEvent = (EntityEvent) Basic.unmarshalXML(
                            EntityEvent.class,
                            "<root>" + new String(configuration).trim() + "</root>");

                    // work center entity
                    if (entityEvent.getEntityType() == 55L)
                    {
                        workCenterCalendarRepositoryReImpl.store(aEntityID);
                    }
                } catch (Exception e1) {
                    logger.error("Problems while updating calendar: " + aEntityID, e1);
                }

            } else if (aEventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_DELETED.getType())
            {
                workCenterCalendarRepositoryReImpl.remove(aEntityID);
            }
        }
    }

    public Entity getEntityByID(Long aEntityID)
    {
        // Delegates to the wrapper, so this throws NullPointerException before init or after
        // shutdown.
        return coreServiceWrapper.getEntityByID(aEntityID);
    }

    public EntMgrProxy getEntMgrProxy()
    {
        return coreServiceWrapper.getEntMgrProxy();
    }
    
    /**
     * Subscribes this RE's entity to the given event types for its own branch and for the logical
     * tree root, with a 20 s timeout. It returns 0 in every case: a nonzero subscribe code is
     * logged, and an exception, for example from getBranch, is logged and shuts down the proxy.
     */
    protected int subscribeForEvents(List<Long> eventTypes)
    {
        EntMgrProxy entMgrProxy = null;
        try
        {
            entMgrProxy = getEntMgrProxy();
            
            long entityID = getRECnfMgr().getEntityID();

            List<Long> branchIds = new ArrayList<Long>();
            // With branch ID 500 the list is [500, root ID], or only [500] when 500 is itself the
            // logical tree root.
            branchIds.add(getBranch(getEntityByID(entityID)).getEntityID());
            if (!branchIds.contains(TreeTypes.LOGICALTREE.getRoot()))
            {
                branchIds.add(TreeTypes.LOGICALTREE.getRoot());
            }
        
            int errorCode = 0;
        
            if ((errorCode =
                    entMgrProxy.subscribe(entityID, eventTypes, branchIds, (long)(20000))) != 0)
            {
                logger.warn("Subscribing of " + this
                        + " to " + entMgrProxy
                        + " failed with error [" + errorCode + "]");
            }
        }
        catch (Exception ex)
        {
            logger.warn("Subscribe for events failed because of [" + ex.getMessage()+ "]");
            if (entMgrProxy != null)
            {
                entMgrProxy.shutdown();
            }            
        }

        return 0;
    }

    public void sendLoggingEvent(EventType aEventType, long entityID, int aErrorCode,
                                 String aObjectID, String aAdditional, Level level)
    {
        // send logging event to the event service via the engine

        try {
            // The Windows log and the wrapper are tried separately, so a failure in one does not
            // stop the other; both failures are only logged.
            if (this.windowsLoggingMgr != null) {
                windowsLoggingMgr.sendLog(aErrorCode, entityID,  aEventType.getType() ,level , aAdditional);
            }
        } catch (Throwable e) {
            logger.warn("Error while writing windows system log. errorCode: " + e.getMessage());
        }

        try {
            coreServiceWrapper.sendLoggingEvent(aEventType, entityID, aErrorCode, aObjectID, aAdditional);

        } catch (Exception ex)
        {
            logger.warn("Error while sending logging event because of [" + ex.getMessage()+ "]");
        }
    }

    public void sendLoggingEvent(EventType aEventType, long entityID, int aErrorCode,
            String aObjektID, String aAdditional)
    {
        // Uses ERROR as the level for the Windows log.
        sendLoggingEvent(aEventType, entityID, aErrorCode, aObjektID, aAdditional, Level.ERROR);
    }

    public int sendErrorEvent(EventType aEventType, long executionContextID)
    {
        // No cause (-1) and no data; sendEvent stamps the current time.
        return sendEvent(aEventType, executionContextID, -1, null);
    }

    public int sendApplicationEvent(long peripheralID)
    {
        // Sends a trigger event for the peripheral with no cause and no data.
        return sendEvent(EventType.EVENTTYPE_TRIGGER, peripheralID, -1, null);
    }

    public int sendApplicationEvent(long peripheralID, byte[] genericData)
    {
        return sendEvent(EventType.EVENTTYPE_TRIGGER, peripheralID, -1, genericData);
    }

    public int sendEvent(EventType aEventType, long aEntityID, long aCauseID, byte[] data)
    {
        // Stamps the event with the current wall-clock time in milliseconds.
        return coreServiceWrapper.sendEvent(aEventType, aEntityID, aCauseID, System.currentTimeMillis(), data);
    }

    public int sendEvent(EventType aEventType, long aEntityID, long aCauseID, long timeStamp, byte[] data)
    {
        return coreServiceWrapper.sendEvent(aEventType, aEntityID, aCauseID, timeStamp, data);
    }

    /**
     * get ticket
     * 
     * @return ticket
     */
    public long getCnfTicket()
    {
        return coreServiceWrapper.getCnfTicket();
    }

    /**
     * get ticket
     * 
     * @return ticket
     */
    public long getTicket()
    {
        return coreServiceWrapper.getTicket();
    }

    /**
     * get sendEventDaemon
     * 
     * @return sendEventDaemon
     */
    public SendEventDaemon getSendEventDaemon()
    {
        return sendEventDaemon;
    }

    /**
     * register the given entity at the entity manager
     * @return <code>0</code> if successful or <code>errorcode</code>
     */
    protected int registerEntity(Long entityId,
                                 Long entityType,
                                 String host,
                                 Integer port,
                                 Long sessionID)
    {
        // Registers with a 30 s timeout and returns 0, or the TalraTorException's error code;
        // other exceptions reach the caller.
        try {
            getEntMgrProxy().registerEntity(entityId, entityType, host, port, sessionID, 
                    TimeUnit.SECONDS.toMillis(30));
            return 0;

        } catch (TalraTorException stex)
        {
            return stex.getErrorCode();
        }
    }

    /**
     * deregister the RE at CSM 
     * @return <code>0</code> if successful or <code>errorcode</code>
     */
    public int deregisterEntity(Long entityId)
    {
        // Deregisters with a 30 s timeout and returns 0, or the TalraTorException's error code.
        try {
            getEntMgrProxy().deregisterEntity(entityId, TimeUnit.SECONDS.toMillis(30));
            return 0;
    
        } catch (TalraTorException stex)
        {
            return stex.getErrorCode();
        }
    }

    /**
     * register a listener at srpcDispatcher
     * 
     * @param aSRPCDispatcherListener
     *            a listener
     * @param aEntityID
     *            the entity id of some entity within the agent
     */
    public void registerToSRPCDispatcher(SRPCDispatcherListener aSRPCDispatcherListener, Long aEntityID)
    {
        // Throws NullPointerException while srpcDispatcher is null, that is, before init or after
        // shutdown.
        srpcDispatcher.registerListener(aSRPCDispatcherListener, aEntityID);
    }

    /**
     * deregister a listener at srpcDispatcher
     * @param aEntityID
     *            the entity id of some entity within the agent
     * @return thea listener just been deregistered or <code>null</code>
     */
    public SRPCDispatcherListener deregisterFromSRPCDispatcher(Long aEntityID)
     throws Exception
    {
        return srpcDispatcher.deregisterListener(aEntityID);
    }

    public Integer getEntityStatus(Long aEntityID)
    {
        return coreServiceWrapper.getEntityStatus(aEntityID);
    }

    public int setEntityStatus(Long aEntityID, Integer status)
    {
        return coreServiceWrapper.setEntityStatus(aEntityID, status);
    }

    public void clearEntityStatus(Long aEntityID)
    {
        // Tolerates being called after shutdown has set the wrapper to null.
        if(coreServiceWrapper == null)
        {
            // if this happen, there's some problem
            // in the application, but we don't care
            // and do nothing at this point ...
            return;
        }

        coreServiceWrapper.clearEntityStatus(aEntityID);
    }

    /**
     * Formats the rate of 'data' per second for the time range 'timerange'
     * given in milliseconds. Rates below 10 are shown with one decimal digit.
     * 
     * @param data       the amount of data whose rate to compute.
     * @param timerange  the elapsed time in milliseconds.
     * 
     * @return the formatted rate of data throughput.
     */
    public static String getReadableRate(long data, long timerange)
    {
        // prepare result
        String result = "0.0";

        // compute rate
        if (timerange > 0)
        {
            // n is the rate per second times ten: data divided by milliseconds, times 1000 for
            // seconds, times 10 for one decimal. For example, 15 units over 10000 ms give n = 15
            // and "1,5", while 5000 units over 10000 ms give n = 5000 and "500". A timerange of 0
            // or less keeps "0.0".
            long n = data * 10000 / timerange;

            // n below 100 means a rate below 10 per second, the only case that shows a decimal
            // digit, joined with a comma.
            if (n < 100) {
                result = longToFormattedString(n / 10) + "," + n % 10;
            }
            else {
                result = longToFormattedString(n / 10);
            }
        }

        // return result
        return result;
    }

    public abstract void delegateTriggerAction(Long aEventType,
                                Long aEntityID, 
                                Long aCauseID, 
                                Long aExecutionContextID, 
                                Long curP1,
                                byte[] aData, 
                                long time, // start
                                long endTime);
    
    /**
     * Prints the string representation of this RECore.
     * 
     * @return  the string representation of this RECore.
     */
    @Override
    public String toString()
    {
        // Strips the package from CLASS_NAME, so every subclass prints as RECore followed by its
        // hash in hex, then the dispatcher's own text.
        String sThis = CLASS_NAME + '@' +
                       Integer.toHexString(this.hashCode());
        return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", " +
               srpcDispatcher + "]";
    }

    public final int ensureConnectToCorrectCore() {
        try {
            // Loads the logical tree from node 0, limited to entity types 201, 206, 105, 104 and
            // 115. It finds this RE in the tree, picks the core it should use and lets
            // checkCorrectCoreId reconnect and save if needed. It returns -20062 when no proxy
            // exists or anything throws, including the NoSuchElementException when this RE is not
            // in the tree, and 0 otherwise.
            List<Long> entityTypes = new ArrayList<Long>();
            entityTypes.add(Long.valueOf(201L));
            entityTypes.add(Long.valueOf(206L));
            entityTypes.add(Long.valueOf(105L));
            entityTypes.add(Long.valueOf(104L));
            entityTypes.add(Long.valueOf(115L));

            EntMgrProxy entMgr = getEntMgrProxy();
            if (entMgr == null) {
                // no sufficiently initialized proxy
                return -20062;
            } else {
                long theTimeout = 30000;
                Tree<Entity> tree = getEntMgrProxy().
                        getEntitiesAsTree(0L,
                                entityTypes,
                                false,
                                TreeTypes.LOGICALTREE.getType(),
                                theTimeout);
    
                // Find position of this RE within gathered resources tree
                TreeNode<Entity> node = (TreeNode<Entity>) tree.getRoot();
                // The path runs from the tree root down to this RE's own node.
                LinkedList<TreeNode<Entity>> path = findLocation(node);
                long coreId = findCorrectCoreId(path, getRECnfMgr().getEntityID());
                checkCorrectCoreId(coreId);
    
                return 0;
            }
        } catch (Throwable e) {
            logger.warn("Trouble evaluating correct position of this RE: " + e.getMessage());
            return -20062;
        }
    }

    private void findLocationRecursively(final TreeNode<Entity> currentNode,
            LinkedList<TreeNode<Entity>> path)
            throws ConfigurationException {
        // Depth-first search for the node whose entity ID equals this RE's configured ID. A
        // matching child is appended and ends this level. A non-matching child that has children
        // is appended first and removed again if the recursive call added nothing, so on success
        // the path holds the chain below currentNode down to the match.
        List<TreeNode<Entity>> children = currentNode.getChildren();
        for (TreeNode<Entity> child : children) {
            Entity entity = (Entity) child.getData();
            
            if ((entity.getEntityID()).longValue() == getRECnfMgr().getEntityID()) {
                path.add(child);
                return;
            }
            if (child.getChildrenSize() > 0) {
                path.add(child);
                int originalPathSize = path.size();
                findLocationRecursively(child, path);
                // An unchanged size means the child's subtree did not contain this RE.
                if (originalPathSize == path.size()) {
                    path.removeLast();
                }
            }
        }
    }
    
    /**
     * Trieds to find the path of the parameter node based at the parameter root using a depth-first search.
     * 
     * @param rootNode The root node by which to start the search.
     * @return The LinkedList containing the path of the node with the entityID of this RE starting at a given rootNode.
     * @throws ConfigurationException
     */
    protected LinkedList<TreeNode<Entity>> findLocation(TreeNode<Entity> rootNode)
            throws ConfigurationException {
        // After the search the root is put at the front, giving for example root, A, B, RE. An
        // empty search result throws NoSuchElementException rather than ConfigurationException.
        LinkedList<TreeNode<Entity>> path = new LinkedList<TreeNode<Entity>>();

        findLocationRecursively(rootNode, path);
        if (path.isEmpty()) {
            throw new NoSuchElementException("Entity with Id " + getRECnfMgr().getEntityID() + " not found in logical tree.");
        }
        path.add(0, rootNode);
        return path;
    }
    
    private int connectToCoreAndSave(final long coreId) {
        try {
            // Stores host, port and ID of the chosen core. For core 2, the CoreServiceMain host
            // and port are reset to "-1" and -1; for any other core, they are set to entity 2's
            // location.
            Location location = getEntMgrProxy().locateEntityByID(coreId, 30000);
            getRECnfMgr().setEntMgrHost(location.getHost());
            getRECnfMgr().setEntMgrPort(location.getPort());
            getRECnfMgr().setEntMgrId(coreId);

            if (coreId == 2) {
                if (!getRECnfMgr().getCoreServiceMainHost().equalsIgnoreCase("-1")
                        || getRECnfMgr().getCoreServiceMainPort() != -1) {
                    getRECnfMgr().setCoreServiceMainHost("-1");
                    getRECnfMgr().setCoreServiceMainPort(-1);
                }
            } else {
                Location mainLocation = getEntMgrProxy().locateEntityByID(2, 30000);
                getRECnfMgr().setCoreServiceMainHost(mainLocation.getHost());
                getRECnfMgr().setCoreServiceMainPort(mainLocation.getPort());
            }

            int errorCode;
            // A failed write is logged, but the connection is still checked, and the write's code
            // is what gets returned if that check passes.
            if ((errorCode = getRECnfMgr().writeCnfFile()) != 0) {
                logger.error("Writing configuration file failed with error ["
                        + errorCode + "]");
            }
            
            try {
                logger.info("Connect to right core if not already connected...");
                // Any exception from the check gives -20062. A ConfigurationException gives
                // -20036, and a TalraTorException from locating the core gives its own code.
                checkCoreConnection(coreId);
                return errorCode;
            } catch (Throwable e) {
                logger.warn("Could not connect to Core - ID: " + coreId);
                return -20062;
            }

        } catch (ConfigurationException e) {
            logger.warn("Could not read configuration");
            return -20036;
        } catch (TalraTorException e) {
            logger.warn("Could not connect to Core (ID:" + coreId + "). ErrorCode: " +e.getErrorCode());
            return e.getErrorCode();
        }

    }

    private void checkCoreConnection(final long coreId) throws TalraTorException {
        // Pings the current core with a 30 s timeout; a failing ping reaches the caller. When the
        // core answers with a different ID, the wanted core's host and port are looked up and
        // saved, and the current proxy is shut down.
        Entity currentCoreEntity = getEntMgrProxy().ping(30000);

        if (currentCoreEntity.getEntityID() != coreId) {
            try {
                Location locationOfNewCore = getEntMgrProxy().locateEntityByID(coreId, 30000);

                getRECnfMgr().setEntMgrHost(locationOfNewCore.getHost());
                getRECnfMgr().setEntMgrPort(locationOfNewCore.getPort());
                
                int errorCode = getRECnfMgr().writeCnfFile();
                if (errorCode != 0) {
                    logger.error("Writing configuration file failed with error ["
                            + errorCode + "]");
                }
                
                logger.info("Core in cnf file (" +coreId + ")  is available, but IP was wrong");
                // Runs after the new host and port are written, so the configuration already names
                // the wanted core when the connection is dropped.
                getEntMgrProxy().shutdown();
            } catch (TalraTorException e1) {
                // If the wanted core cannot be located, only a warning is logged and the current
                // connection stays.
                logger.warn("Core in cnf file ("+ coreId + ") is not available");
            }
        }
    }
    
    public int checkCorrectCoreId(final long coreEntityId) throws TalraTorException, ConfigurationException {
        // A different ID leads to a full change of core, returning its code; the same ID only
        // checks the live connection and returns 0.
        if (coreEntityId != getRECnfMgr().getEntMgrId()) {
            logger.info("Connect RE to Core (ID: " + coreEntityId + ")");
            return connectToCoreAndSave(coreEntityId);
        } else {
            checkCoreConnection(getRECnfMgr().getEntMgrId());
            return 0;
        }
    }

    public long findCorrectCoreId(LinkedList<TreeNode<Entity>> path, long reEntityId) {
        TreeNode<Entity> responsibleCoreServiceEntity;
        // Cuts the path back to its last branch node and looks first for a direct child of type
        // 206 under that branch, then under the tree root, and otherwise falls back to 2. For
        // example, root, B, G, RE is cut to root, B; if B has a type-206 child with ID 17, the
        // result is 17.
        LinkedList<TreeNode<Entity>> pathToBranch = removeTrailingNodeUntilBranch(path, reEntityId);
        long coreEntityId;
        // is core service near by?
        responsibleCoreServiceEntity = getFirstChildOfType(pathToBranch.getLast(), 206L);

        if (responsibleCoreServiceEntity != null) {
            coreEntityId = (responsibleCoreServiceEntity.getData()).getEntityID();
        } else {
            // is there a local core?
            responsibleCoreServiceEntity = getFirstChildOfType(pathToBranch.getFirst(), 206L);
            if (responsibleCoreServiceEntity != null) {
                coreEntityId = (responsibleCoreServiceEntity.getData()).getEntityID();
            } else {
            	coreEntityId = 2;
            }
        }
        return coreEntityId;
    }

    public TreeNode<Entity> getFirstChildOfType(TreeNode<Entity> currentNode,
            long searchedEntityType) {
    
        // Looks only at direct children and returns the first match in list order, or null if none
        // matches; the long argument is boxed so Long.equals can compare it.
        List<TreeNode<Entity>> children = currentNode.getChildren();
        for (TreeNode<Entity> child : children) {
            if ((child.getData()).getEntityType().equals(searchedEntityType)) {
                return child;
            }
        }
    
        return null;
    }

    public LinkedList<TreeNode<Entity>> removeTrailingNodeUntilBranch(
            LinkedList<TreeNode<Entity>> path, final long reAgentId) {
        // Works on a copy, so the caller's path is not changed. If no node has type 3012, the copy
        // runs empty and getLast throws NoSuchElementException, which ensureConnectToCorrectCore
        // catches.
        LinkedList<TreeNode<Entity>> copyOfPath = new LinkedList<TreeNode<Entity>>(path);
    
        // strip nodes until the last one is a branch (location) node
        while ((copyOfPath.getLast().getData()).getEntityType().longValue() != 3012L) {
            copyOfPath.removeLast();
        }
        return copyOfPath;
    }

    public Entity getBranch(Entity entityToFindBranchFor) throws TalraTorException {

        // Throws -20002 for null input. The walk starts at the logical parent, so the entity
        // itself is never returned even if it has type 3012.
        if (entityToFindBranchFor == null) {
            throw new TalraTorException(-20002, "Parameter for getBranch was null.");
        }

        Entity parent = getEntityByID(entityToFindBranchFor.getLogicalParent());
        if (parent == null) {
            throw new TalraTorException(-20110,
                    "Requesting ID '" + entityToFindBranchFor.getLogicalParent()
                            + "' failed.");
        }

        // walk up the logical tree until a branch (location) is found
        while (parent.getEntityType().longValue() != 3012L) {
            // Climbs one logical parent per pass; a parent that cannot be fetched throws -20110.
            parent = getEntityByID(parent.getLogicalParent());
            if (parent == null) {
                throw new TalraTorException(-20110,
                        "Requesting ID '" + entityToFindBranchFor.getLogicalParent()
                                + "' failed.");
            }
        }

        return parent;
    }

    protected enum RegistrationState {NOT_REGISTERED, REGISTERED, RIGHT_TREE_POSITION_ENSURED};

    protected static CpuLoadStats getCpuLoadStats()
    {
        // Returns the shared static instance, which stays null until the first init reaches that
        // step.
        return cpuLoadStats;
    }

    /**
     * <p>register the RE with its configured agent id.</p>
     * 
     * @return error code from <code>de.talrator.v5.errors.Errors</code>.
     */
    public abstract int registerEntity();

    public WorkCenterCalendarRepository getWorkCenterCalendarRepository()
    {
        // Null until initWorkCenterCalendar has succeeded.
        return workCenterCalendarRepositoryReImpl;
    }

    public LicenseRepository getLicenseRepository()
    {
        return licenseRepository;
    }
    
    public String getCoreExtension() {
    	return this.extension;
    }

    public LTESupportConfiguration getLTESupportConfiguration() {
        // Read through the configuration manager on each call; nothing is cached here.
        return this.getRECnfMgr().getLTEConfiguration();
    }

    public RuntimeEnvironmentStatus getRuntimeEnvironmentStatus()
    {
        return runtimeEnvironmentStatus;
    }

    /**
     * One SimpleDateFormat per thread, because SimpleDateFormat keeps mutable state and cannot be
     * shared across threads; the US locale fixes the day and month names.
     */
    @Deprecated
    private final static ThreadLocal<DateFormat> UNIFORM_SIMPLE_DATEFORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue()
        {
            return new SimpleDateFormat("EEE, dd MMM yyyy - HH:mm:ss,SSS", Locale.US);
        }
    };
    public static String getUniformFormattedDateTime(long ms) {
        // Formats epoch milliseconds with the calling thread's own formatter.
        return UNIFORM_SIMPLE_DATEFORMAT.get().format(new Date(ms));
    }
    
    protected void createDeadlockDetector()
    {
        // Starts a thread that wakes every 5 s and, once per five-minute cycle, prints any
        // deadlocked threads to standard error. It ends at shutdown or once more than 1,048,576
        // characters of deadlock text have been printed. Each call starts another such thread.
        Thread dd = new Thread("DeadlockDetector")
        {
            @Override
            public void run()
            {
                logger.info("Checking for deadlocks until shutdown of service. Pay attention to the error log!");
                int maxOutputBeforeBreak = 1024 * 1024;
                int outputDone = 0;
                long cycle = TimeUnit.MINUTES.toNanos(5);
                long nextCheck = System.nanoTime() + cycle;
                while (!isShutdown())
                {
                    try
                    {
                        Thread.sleep(TimeUnit.SECONDS.toMillis(5));
                    } catch (InterruptedException e)
                    {}
                    // Uses nanoTime, which measures elapsed time regardless of changes to the wall
                    // clock; the loop only sleeps until the cycle has passed.
                    if (nextCheck > System.nanoTime())
                        continue;
                    String info = DeadlockDetector.getDescriptionOfDeadlockedThreads();
                    if (info.length() > 0)
                    {
                        System.err.println("Found deadlocks on " + new Date());
                        System.err.println(info);
                        // Counts printed characters against the 1024 × 1024 budget; the first
                        // report that goes past it ends the thread.
                        outputDone += info.length();
                        if (outputDone > maxOutputBeforeBreak)
                        {
                            System.err.println("Upper limit for deadlock output reached!");
                            break;
                        }
                    }
                    // The next check is timed from the end of this check, not from the previous
                    // schedule.
                    nextCheck = System.nanoTime() + cycle;
                }
                logger.info("Stopping DeadlockDetector!");
            }
        };
        dd.start();
    }
}
