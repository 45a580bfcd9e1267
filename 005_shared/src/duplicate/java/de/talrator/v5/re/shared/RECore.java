/*
 * Starts, runs and stops a runtime environment that works against a core entity manager. init must
 * run first: it reads the RECnfMgr, fetches a token through Crypto with retries, then creates the
 * SRPCDispatcher, CoreServiceWrapper, TokenManager, LifeCycleEventEngine, WindowsLoggingMgr,
 * work-center calendar and SendEventDaemon in that order, and returns 0 or the first negative
 * error code. Most later methods delegate through coreServiceWrapper, so they rely on a successful
 * init and fail once shutdown has nulled it. Events reaching notify can make the runtime recompute
 * its place in the logical tree and rewrite the cnf file to point at another core. Subclasses
 * supply the shutdown state, request handling, device control and entity registration.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.configuration.ltesupport.LTESupportConfiguration;
import de.talrator.v5.re.shared.token.RETokenRefresher;
import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.ExportVMMemoryParameters;
import de.talrator.v5.shared.TreeTypes;
import de.talrator.v5.shared.configuration.events.entity.EntityEvent;
import de.talrator.v5.shared.configuration.key.LicenseKey;
import de.talrator.v5.shared.crypto.Crypto;
import de.talrator.v5.shared.interaction.LicenseDataObject;
import de.talrator.v5.shared.logging.WindowsLoggingMgr;
import de.talrator.v5.shared.net.NetworkDispatcherHeader;
import de.talrator.v5.shared.net.SRPCDispatcher;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.net.srpc.ReqNotify;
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

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBException;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXException;

public abstract class RECore extends Basic implements Runnable, SRPCDispatcherListener {

    /**
     * Platform separator read from the system property, for example "/" on Unix-like systems;
     * ensureFilePath(entryPath, subPath) joins its two parts with it.
     */
    public static final String FileSeparator = System.getProperty("file.separator");

    /**
     * Always RECore's own name, even in subclasses; it tags the shutdown in startShutdown and
     * prefixes toString.
     */
    private static final String CLASS_NAME = RECore.class.getName();

    /**
     * Static, so every instance in the JVM reports the same value through getThreadLimit.
     */
    private static int threadLimit = 16384;

    /**
     * Static and shared by all instances: each init replaces it with a new started instance, and
     * shutdown stops it without clearing the reference.
     */
    private static CpuLoadStats cpuLoadStats = null;

    /**
     * Named after the runtime class of the object, so log lines carry the concrete subclass name
     * rather than RECore.
     */
    private final Logger logger;

    /**
     * Created in init and set to null by shutdown; nearly every event, status and ticket method
     * forwards to it.
     */
    protected CoreServiceWrapper coreServiceWrapper = null;

    protected LifeCycleEventEngine lifeCycleEventEngine = null;

    protected WindowsLoggingMgr windowsLoggingMgr = null;

    private SRPCDispatcher srpcDispatcher = null;

    /**
     * Assigned at the very start of init, before the null check, because processStartupDelay and
     * the token request read it through getRECnfMgr.
     */
    private RECnfMgr reCnfMgr = null;

    private RuntimeEnvironmentStatus runtimeEnvironmentStatus;

    /**
     * Built by initWorkCenterCalendar; notifyWorkCenterCalendar stores or removes entries in it as
     * entity events arrive.
     */
    private ReWorkCenterCalendarRepositoryImpl workCenterCalendarRepositoryReImpl = null;

    private SendEventDaemon sendEventDaemon = null;

    /**
     * Kept so notify can re-initialise the WindowsLoggingMgr with the same module name when entity
     * 4 changes.
     */
    private String modulNameForLogging = null;

    /**
     * Cached license; getLicenseKey fills it on first use and replaces it only when asked to
     * update.
     */
    private LicenseKey licenseKey = null;

    /**
     * Stays empty unless the cnf file holds a non-empty extension tag; getCoreExtension returns
     * it.
     */
    private String extension = "";

    /**
     * Holds the token obtained during init; getCayugaToken reads it, so it must not be called
     * before init has reached that step.
     */
    private TokenManager tokenManager = null;

    protected enum RegistrationState {
        NOT_REGISTERED, REGISTERED, RIGHT_TREE_POSITION_ENSURED
    };

    public RECore() {
        // The logger and status object exist from construction, so logging works even when init
        // returns early.
        logger = LogManager.getLogger(this.getClass().getName());
        runtimeEnvironmentStatus = new RuntimeEnvironmentStatus();
    }

    /**
     * Each step logs its failure and returns a distinct negative code at once, leaving later
     * components uncreated; several steps retry for a bounded time and stop retrying when
     * isShutdown turns true.
     */
    public int init(final RECnfMgr reCnfMgr, final String pathKeystore, final String modulNameForLogging,
            final byte[] keyFromCore, final long entityTpe) {
        int errorCode = 0;
        String cayugaToken = null;

        // Export VM memory parameters
        ExportVMMemoryParameters.export();

        this.reCnfMgr = reCnfMgr;

        // The field is set before this check, so a null manager is still stored while -21001 is
        // returned.
        if (null == reCnfMgr) {
            return -21001;
        }

        // get the EntMgrID or use default '2' (CSM)
        long entMgrId = 2;

        // A stored id of -1 means none is configured and the default 2 stays; a
        // ConfigurationException also keeps 2 and is only logged.
        try {
            if (reCnfMgr.getEntMgrId() != -1) {
                entMgrId = reCnfMgr.getEntMgrId();
            }
        } catch (final ConfigurationException ex) {
            logger.warn("EntMgrId not valid or not found?");
        }

        // Runs after reCnfMgr is assigned, because the delay is read from it; the retry loops
        // below start only after the delay has passed.
        processStartupDelay();

        // Replaces the shared static statistics object, so a second init in the same JVM discards
        // the earlier one.
        cpuLoadStats = new CpuLoadStats();
        cpuLoadStats.init();

        int countTries = 0;

        // create Crypto instance
        try {
            // Each pass counts one attempt; the 100th pass returns -21016 before asking again, so
            // at most 99 token requests are made. A null token only leads to another pass, while
            // any Throwable from an attempt ends init with -21000.
            while (!isShutdown()) {
                // error handling
                countTries++;

                // try to create Crypto
                if (countTries >= 100) {
                    logger.error("Cannot create Crypto within [" + countTries + "] tries.");
                    return -21016;
                }

                cayugaToken = getTokenAndEncryptionKeyFromCore(pathKeystore, keyFromCore, entMgrId);

                // check if token is received, otherwise retry after timeout
                if (cayugaToken != null) {
                    break;
                }

                // try again after up to 5 min
                final long delaySeconds = Math.round(Math.random() * Math.min(countTries, 300));
                // The wait is Math.random() times the attempt count, rounded to whole seconds: on
                // attempt 10 it lies between 0 and 10 s. A result of 0 retries at once without
                // sleeping.
                if (delaySeconds > 0) {
                    logger.info("Waiting [" + delaySeconds + " s] before trying again to create the Crypto instance ...");

                    try {
                        Thread.sleep(delaySeconds * 1000);
                    } catch (final InterruptedException exc) {
                        // ignored
                    }
                }
            }
        } catch (final Throwable ex) {
            logger.error("Cannot create [Crypto]", ex);
            return -21000;
        }

        // A failure reading the extension is only logged, so init goes on with an empty extension.
        processExtension(reCnfMgr);

        // create SRPCDispatcher
        srpcDispatcher = new SRPCDispatcher();

        try {
            // The dispatcher listens on the daemon port from the cnf file; if that fails init
            // returns -21011 before any core connection exists.
            srpcDispatcher.init(getRECnfMgr().getDaemonPort());
        } catch (final Exception ex) {
            logger.error("Creating [SRPCDispatcher] failed", ex);
            return -21011;
        }

        // create core service wrapper (includes EntMgrProxy as service client)
        try {
            // Gets this object as owner; it must exist before initializeLifeCycleEventEngine and
            // the ping below, since both reach the EntMgrProxy through it.
            coreServiceWrapper = new CoreServiceWrapper(getRECnfMgr(), this);
        } catch (final Throwable ex) {
            logger.error("Cannot create [coreServiceWrapper].", ex);
            return -21000;
        }

        tokenManager = new TokenManagerImpl();
        // Seeded with the token from the Crypto loop; the refresher is given the same keystore
        // path, key and EntMgr id that produced the first token.
        tokenManager.init(cayugaToken, new RETokenRefresher(this, pathKeystore, keyFromCore, entMgrId));

        // Needs coreServiceWrapper, since it waits on its EntMgrProxy and reads entity 4 from it.
        errorCode = initializeLifeCycleEventEngine(reCnfMgr, entityTpe);

        if (errorCode != 0) {
            return errorCode;
        }

        // check if we need to change the EntMgrId of the RE
        try {
            // If the answering core has id 2, nothing is changed. Otherwise, for example when the
            // ping returns 7 while the cnf holds 2, the id becomes 7 and is written, then entity 2
            // is located and its host and port are stored if they differ.
            final Entity coreProxyEntity = getEntMgrProxy().ping(30000L);
            final long coreId = coreProxyEntity.getEntityID();
            if (coreId != 2L) {
                // set the right EntMgrId
                if (reCnfMgr.getEntMgrId() != coreId) {
                    reCnfMgr.setEntMgrId(coreId);

                    errorCode = reCnfMgr.writeCnfFile();

                    if (errorCode != 0) {
                        logger.error("Writing configuration file failed with error [" + errorCode + "]");
                        return errorCode;
                    }
                }

                logger.info("Set CoreServiceMain host and port for " + this);

                // update the CoreServiceMain Host/Port in the configuration file
                final Location location = getEntMgrProxy().locateEntityByID(2L, 30000L);
                // The host comparison ignores case, so only a real change of host or port causes a
                // second write of the cnf file.
                if (!reCnfMgr.getCoreServiceMainHost().equalsIgnoreCase(location.getHost())
                        || reCnfMgr.getCoreServiceMainPort() != location.getPort()) {
                    reCnfMgr.setCoreServiceMainHost(location.getHost());
                    reCnfMgr.setCoreServiceMainPort(location.getPort());

                    errorCode = reCnfMgr.writeCnfFile();
                    if (errorCode != 0) {
                        logger.error("Writing configuration file failed with error [" + errorCode + "]");
                        return errorCode;
                    }
                }
            }

        } catch (final TalraTorException exception) {
            // Failures in this block are logged and init continues with the old cnf values; only a
            // failed writeCnfFile call ends init.
            logger.warn("Could not receive location of CSM or write location to config file. ErrorCode: "
                    + exception.getErrorCode(), exception);
        } catch (final Throwable throwable) {
            logger.warn("Could not receive location of CSM or write location to config file.", throwable);
        }

        // create WindowsLoggingMgr
        final long initWindowsLoggingMgrExpire = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        // Tries at once, then every 30 s; when a failed attempt finds the 5-minute window over,
        // its error code is returned, so about ten attempts are made before giving up. The loop
        // also ends when shutdown begins.
        LOOP: while (!isShutdown()) {
            this.modulNameForLogging = modulNameForLogging;
            errorCode = initWindowsLoggingMgr(modulNameForLogging);
            if (errorCode == 0) {
                break LOOP;
            }

            // check if initialization expired
            if (System.currentTimeMillis() >= initWindowsLoggingMgrExpire) {
                return errorCode;
            }

            // sleep up to 30 seconds
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(30));
            } catch (final InterruptedException exc) {
                // ignored
            }
        }

        // create WorkCenterCalendarRepository
        final long initWorkCenterCalendarExpire = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5);
        // Same retry pattern as for the logging manager: every 30 s for up to 5 minutes, ending
        // with the last error code.
        LOOP: while (!isShutdown()) {
            errorCode = initWorkCenterCalendar();
            if (errorCode == 0) {
                break LOOP;
            }

            // check if initialization expired
            if (System.currentTimeMillis() >= initWorkCenterCalendarExpire) {
                return errorCode;
            }

            // sleep up to 30 seconds
            try {
                Thread.sleep(TimeUnit.SECONDS.toMillis(30));
            } catch (final InterruptedException exc) {
                // ignored
            }
        }

        // A clock earlier than this fixed millisecond instant stops init with -21003 before the
        // SendEventDaemon is created.
        if (System.currentTimeMillis() < 1343197544448L) {
            logger.fatal("System time [" + new Date(System.currentTimeMillis()) + "] is before [" + new Date(1343197544448L)
                    + "]. Please use a valid time or time server!");
            return -21003;
        }

        // create SendEventDaemon
        sendEventDaemon = new SendEventDaemon();
        // Created last and given this object; its error code becomes the result of init.
        if ((errorCode = sendEventDaemon.init(this)) != 0) {
            logger.error("Creating [SendEventDaemon] failed with error [" + errorCode + "]");
            return errorCode;
        }

        return 0;
    }

    /**
     * The configured value is read twice; any exception is logged as a warning and leaves
     * extension at its previous value.
     */
    private void processExtension(final RECnfMgr reCnfMgr) {
        try {
            if (!reCnfMgr.getExtension().isEmpty()) {
                logger.info("Extension specified in conf file: " + reCnfMgr.getExtension());
                extension = reCnfMgr.getExtension();
            } else {
                logger.info("No extension specified in conf file.");
            }
        } catch (final Exception e) {
            logger.warn("Problem [" + e.getMessage() + "] reading RE core extension tag");
        }
    }

    /**
     * A configured delay of 0 or less skips sleeping; an interrupt ends the sleep early, and a
     * ConfigurationException is logged and means no delay.
     */
    private void processStartupDelay() {
        try {
            // delay the startup if configured
            final long startupDelay = getRECnfMgr().getStartupDelay();
            if (startupDelay > 0) {
                logger.info("Delay the startup for [" + longToFormattedString(startupDelay) + " ms] ...");
                try {
                    Thread.sleep(startupDelay);
                } catch (final InterruptedException exc) {
                    // ignored
                }
            }
        } catch (final ConfigurationException cex) {
            logger.warn(cex, cex);
        }

    }

    /**
     * Polls every 30 s for up to 10 minutes until the EntMgrProxy is ready and entity 4 can be
     * read, then initialises the engine once with that entity's configuration.
     */
    private int initializeLifeCycleEventEngine(final RECnfMgr reConfigurationManager, final long entityTpe) {
        int errorCode = 0;
        final long retryUntil = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(10);

        lifeCycleEventEngine = new LifeCycleEventEngine();

        try {
            while (!isShutdown() && System.currentTimeMillis() < retryUntil) {
                // error handling: try again in a few sec...
                if (coreServiceWrapper.getEntMgrProxy() != null && coreServiceWrapper.getEntMgrProxy().isReady()) {
                    // The same entity 4 configuration feeds the WindowsLoggingMgr and is pushed to
                    // the engine again when notify sees entity 4 change.
                    final Entity entity = coreServiceWrapper.getEntityByID(4L);
                    if (entity != null) {
                        // Initialize event engine if device available

                        if ((errorCode = lifeCycleEventEngine.init(this, entity.getConfiguration(),
                                reConfigurationManager.getEntityID(), entityTpe)) != 0) {
                            logger.error("Unable to initialize event engine. [" + errorCode + "]");

                        }
                        // Returns the engine's result right away, success or not, so a failing
                        // engine init is not retried.
                        return errorCode;
                    } else {
                        logger.warn("Unable to request event entity.");
                        errorCode = -21011;
                    }
                } else {
                    logger.warn("Unable to initialize event engine. [Core service not reachable]");
                    errorCode = -21011;
                }

                // retry in up to 30 seconds
                try {
                    Thread.sleep(TimeUnit.SECONDS.toMillis(30));
                } catch (final InterruptedException ex) {
                    logger.info("Thread sleep interrupted. [" + ex.getMessage() + "]");
                }
            }
        } catch (final ConfigurationException ex) {
            logger.error("Unable to initialize event engine. [" + errorCode + "]");
            // Thrown when the entity id cannot be read from the cnf file; the logged code is the
            // one from before the exception.
            errorCode = -20000;
        }

        // Reached after the 10-minute window or when shutdown begins; the value is then the last
        // failure code, -21011.
        return errorCode;
    }

    /**
     * Requests the token from the core by initializing a new Crypto instance.
     * 
     * @param pathKeystore
     *            the path of the keystore
     * @param keyFromCore
     * @param entMgrId
     *            the id of the EntityManager
     *
     * @return the token, or null if the Crypto could not be initialized
     * @throws ConfigurationException
     */
    public String getTokenAndEncryptionKeyFromCore(final String pathKeystore, final byte[] keyFromCore, final long entMgrId)
            throws ConfigurationException {
        // A new Crypto with a new SSLProxyImpl is built on each call, so each retry in init starts
        // from a fresh connection.
        final Crypto crypto = new Crypto(new SSLProxyImpl());
        int errorCode;

        // Uses the keystore, the EntMgr and CoreServiceMain addresses from the cnf file, the given
        // EntMgr id and the key passed to init.
        if ((errorCode = crypto.init(pathKeystore, getRECnfMgr().getEntMgrHost(), getRECnfMgr().getEntMgrPort(),
                reCnfMgr.getCoreServiceMainHost(), reCnfMgr.getCoreServiceMainPort(), entMgrId, keyFromCore)) != 0) {
            // error handling: try again in a few sec...
            crypto.shutdown();
            logger.warn("Creating [Crypto] failed with error [" + errorCode + "]");
            // The failed Crypto is shut down and null returned, which the init loop takes as a
            // signal to wait and retry.
            return null;
        }

        return crypto.getCayugaToken();
    }

    /**
     * Creates a new manager on every call; any Throwable, including one caused by a null result
     * for entity 4, yields -21000 so the caller can retry.
     */
    protected final int initWindowsLoggingMgr(final String modulNameForLogging) {
        try {
            windowsLoggingMgr = new WindowsLoggingMgr();
            windowsLoggingMgr.init(modulNameForLogging, this.coreServiceWrapper.getEntityByID(4L)
                    .getConfiguration());
            return 0;
        } catch (final Throwable ex) {
            logger.error("Creating [WindowsLoggingMgr] failed with exception", ex);
            return -21000;
        }
    }

    /**
     * Binds the repository to the current EntMgrProxy; any Throwable becomes -21000.
     */
    protected final int initWorkCenterCalendar() {
        try {
            workCenterCalendarRepositoryReImpl = new ReWorkCenterCalendarRepositoryImpl(
                    coreServiceWrapper.getEntMgrProxy());
            return 0;
        } catch (final Throwable ex) {
            logger.error("Creating [WorkCenterCalendar] failed with exception", ex);
            return -21000;
        }
    }

    /**
     * Method to check if the kit is in a 'shutdown state'
     * 
     * @return true if kit is in a 'shutdown state'
     */
    public abstract boolean isShutdown();

    public int shutdown() {
        // When startShutdown returns true, 0 is returned without touching any component.
        if (startShutdown(CLASS_NAME)) {
            return 0;
        }

        // shutdown SRPCDispatcher
        if (srpcDispatcher != null) {

            int errorCode = 0;
            if ((errorCode = srpcDispatcher.shutdown()) != 0) {
                logger.warn("Shutting down " + srpcDispatcher + " failed with error [" + errorCode + "]");
            }

            // Each component is shut down and its reference nulled; clearEntityStatus and
            // sendLoggingEvent check for null and so tolerate a call after this point.
            srpcDispatcher = null;
        }

        // shutdown WindowsLoggingMgr
        if (windowsLoggingMgr != null) {
            windowsLoggingMgr.shutdown();
            windowsLoggingMgr = null;
        }

        if (sendEventDaemon != null) {
            sendEventDaemon.shutdown();
            sendEventDaemon = null;
        }

        if (null != coreServiceWrapper) {
            coreServiceWrapper.shutdown();
            coreServiceWrapper = null;
        }

        // The static stats object is stopped but kept, so getCpuLoadStats still returns the
        // stopped instance.
        if (cpuLoadStats != null) {
            cpuLoadStats.shutdown();
        }

        return 0;
    }

    /**
     * 
     * @return reCnfMgr
     */
    public RECnfMgr getRECnfMgr() {
        return reCnfMgr;
    }

    /**
     * Protocol 0 in the header selects SRPC handling; every other protocol value goes to the
     * subclass's non-SRPC handler with the header.
     */
    public int handleRequest(final Socket socket, final NetworkDispatcherHeader networkDispatcherHeader) {
        // protocol 0 is SRPC
        if (networkDispatcherHeader.getProtocol() == 0) {
            return handleRequest(socket);
        } else {
            return handleNonSRPCRequest(socket, networkDispatcherHeader);
        }
    }

    /**
     * Method for handling incoming non-SRPC requests
     * 
     * @param socket
     *            the socket
     * @param networkDispatcherHeader
     * 
     * @return errorCode value
     */
    public abstract int handleNonSRPCRequest(final Socket socket, final NetworkDispatcherHeader networkDispatcherHeader);

    public abstract int handleRequest(Socket socket);

    public String getCayugaToken() {
        return tokenManager.getToken();
    }

    public abstract int startDevice(final long configurationID, final String deviceConfiguration, final long ticket);

    public abstract int stopDevice(final long configurationID);

    public abstract int notify(final ReqNotify reqNotify);

    protected int notify(final Long eventType, final Long sourceId, final byte[] additionalData) {
        // Every event is first forwarded to the wrapper, including one with a null type, before
        // any local handling.
        coreServiceWrapper.notify(eventType, sourceId, additionalData);

        if (eventType != null) {
            /*
             * -- EVENT_ENTITY_CHANGED AND EVENT_ENTITY_DELETED-- Handle entity change events like device changes
             */
            if (eventType == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()
                    || eventType.longValue() == EventType.ENT_EVENTTYPE_ENTITY_DELETED.getType()) {

                try {
                    // The payload bytes are decoded with the platform charset, trimmed and wrapped
                    // in a root element so the EntityEvent fragment parses as one XML document; a
                    // parse failure is logged and the later steps still run.
                    final EntityEvent entityChangedEvent = unmarshalXML(EntityEvent.class, "<root>"
                            + new String(additionalData).trim() + "</root>");
                    final long entityType = entityChangedEvent.getEntityType();
                    // A change or deletion of entity type 206, 201 or 105 can move this runtime to
                    // another core, so the tree position is checked again.
                    if (entityType == 206L || entityType == 201L || entityType == 105L) {
                        ensureConnectToCorrectCore();
                    }
                } catch (final Exception exception) {
                    logger.warn("Trouble evaluating right position of " + this
                            + " after Entity changes/deleted event. Maybe the entity itself was deleted.");
                    logger.warn(exception, exception);
                }

                // Entity 4 is the one whose configuration init used, so both the logging manager
                // and the event engine are refreshed from its new configuration.
                if (sourceId.longValue() == 4L) {
                    if (windowsLoggingMgr != null) {
                        try {
                            windowsLoggingMgr.init(modulNameForLogging, this.coreServiceWrapper.getEntityByID(
                                    4L).getConfiguration());
                        } catch (final TalraTorException talraTorException) {
                            logger.debug("Error while updating WindowsLoggingMgr. Error: "
                                    + talraTorException.getErrorCode());
                            // TODO Error handling
                        }

                    }
                    if (lifeCycleEventEngine != null) {
                        lifeCycleEventEngine.update(this.coreServiceWrapper.getEntityByID(4L)
                                .getConfiguration());
                    }

                }
            }
            /*
             * -- EVENTTYPE_CHANGE_LICENCE -- Install new license based on given entity
             */
            else if (eventType == EventType.ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL.getType()) {
                try {
                    // renew license
                    getLicenseKey(true, TimeUnit.SECONDS.toMillis(30));
                } catch (final Exception exception) {
                    logger.error("Problems while updating license", exception);
                }
            } else if (eventType == EventType.ENT_EVENTTYPE_CORE_STARTED.getType()) {
                try {
                    logger.info("Core started Event: " + sourceId);

                    // If the started core is the one the cnf points to, the proxy is shut down;
                    // any other core starting leads to a check of which core this runtime belongs
                    // to.
                    if (sourceId.longValue() == getRECnfMgr().getEntMgrId()) {
                        // shutdown the Proxy to get the CSS again
                        getEntMgrProxy().shutdown();
                    } else {
                        logger.info("Check correct Core of this RE...");
                        final int errorCode = ensureConnectToCorrectCore();
                        if (errorCode != 0) {
                            logger.warn("Something works not correct on ensuring right tree position of core. ErrorCode: "
                                    + errorCode);
                        }
                    }
                } catch (final Throwable throwable) {
                    logger.warn(throwable, throwable);
                }
            }

            // Every event with a type also reaches the calendar handler, after the branches above.
            notifyWorkCenterCalendar(eventType, sourceId, additionalData);
        }
        // Always 0, whatever the handlers above did.
        return 0;
    }

    private void notifyWorkCenterCalendar(final Long eventType, final Long sourceId, final byte[] additionalData) {
        if (eventType == null) {
            return;
        }
        // Changed and set events are parsed to read the entity type; only type 55 is stored again
        // by its source id.
        if (eventType == EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()
                || eventType == EventType.ENT_EVENTTYPE_ENTITY_SET.getType()) {

            try {
                final EntityEvent entityChangedEvent = unmarshalXML(EntityEvent.class, "<root>"
                        + new String(additionalData).trim() + "</root>");
                if (entityChangedEvent.getEntityType() == 55L) {
                    workCenterCalendarRepositoryReImpl.store(sourceId);
                }
            } catch (final Exception exception) {
                logger.error("Problems while updating calendar: " + sourceId, exception);
            }
        } else if (eventType == EventType.ENT_EVENTTYPE_ENTITY_DELETED.getType()) {
            // Deletions remove the source id without parsing the payload or checking the type.
            workCenterCalendarRepositoryReImpl.remove(sourceId);
        }
    }

    /**
     * 
     * @param entityID
     * @return Entity
     */
    public final Entity getEntityByID(final Long entityID) {
        return coreServiceWrapper.getEntityByID(entityID);
    }

    /**
     * 
     * @param _update
     * @param _timeout
     * @return license key
     * @throws TalraTorException
     * @throws SAXException
     * @throws JAXBException
     * @throws UnsupportedEncodingException
     */
    public final LicenseKey getLicenseKey(final boolean _update, final long _timeout) throws TalraTorException, SAXException,
            JAXBException, UnsupportedEncodingException {
        // With _update false and a cached key, no call to the core is made; otherwise the license
        // bytes are read as UTF-8 and unmarshalled into a new LicenseKey.
        if (licenseKey == null || _update) {
            final LicenseDataObject license = getEntMgrProxy().getLicense(_timeout);
            final String licenseAsString = new String((byte[]) license.getValue(), "UTF-8");
            licenseKey = unmarshalXML(LicenseKey.class, licenseAsString, false);
        }
        return licenseKey;
    }

    /**
     * @return EntMgrProxy
     */
    public EntMgrProxy getEntMgrProxy() {
        return coreServiceWrapper.getEntMgrProxy();
    }

    /**
     * Subscribes this runtime's entity for seven event types on its own branch and on the logical
     * tree root, with a 20 s timeout.
     */
    protected int subscribeForEvents() {
        EntMgrProxy entMgrProxy = null;
        try {
            entMgrProxy = this.getEntMgrProxy();
            final long entityID = getRECnfMgr().getEntityID();

            final List<Long> eventTypes = new ArrayList<Long>();
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_ENTITY_CHANGED.getType()));
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_ENTITY_DELETED.getType()));
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_STATUS_CHANGED.getType()));
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_DEFINITIONS_CHANGED.getType()));
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_CORE_STARTED.getType()));
            eventTypes.add(Long.valueOf(EventType.GENERAL_EVENTTYPE_OPC_FROM.getType()));
            eventTypes.add(Long.valueOf(EventType.ENT_EVENTTYPE_LICENCE_CHANGE_SUCCESSFUL.getType()));

            // debug distribution
            if (logger.isDebugEnabled()) {
                logger.info("==================================");
                logger.info("Subscribing " + this + " for changed entities:");
                logger.info("   EntityID   =[" + entityID + "]");
                logger.info("   EventTypes =[" + eventTypes + "]");
                logger.info("==================================");
            }

            final List<Long> branchIds = new ArrayList<Long>();
            // getBranch walks up the logical parents of this runtime's entity until it meets an
            // entity of type 3012.
            branchIds.add(getBranch(getEntityByID(entityID)).getEntityID());

            // If the branch is itself the logical root, the root is not added twice.
            if (!branchIds.contains(TreeTypes.LOGICALTREE.getRoot())) {
                branchIds.add(TreeTypes.LOGICALTREE.getRoot());
            }

            // subscribe the subject for events
            int errorCode;
            // A non-zero result is only logged; the method still returns 0.
            if ((errorCode = entMgrProxy.subscribe(entityID, eventTypes, branchIds, 20000L)) != 0) {
                logger.warn("Subscribing of " + this + " to " + entMgrProxy + " failed with error [" + errorCode + "]");
                // TODO Error handling
            }
        } catch (final Exception ex) {
            logger.warn("Subscribe for events failed because of [" + ex.getMessage() + "]");
            // shutdown event mgr to recreate it
            if (entMgrProxy != null) {
                // Any exception shuts the proxy down; the result stays 0 in every case.
                entMgrProxy.shutdown();
            }

        }
        return 0;
    }

    public void sendLoggingEvent(final EventType eventType, final long sourceId, final int error, final String subject,
            final String body, final Level level) {

        // send a windows logging event
        try {
            // The Windows log and the core event are sent in separate try blocks, so a failure of
            // one does not stop the other.
            if (windowsLoggingMgr != null) {
                windowsLoggingMgr.sendLog(error, sourceId, eventType.getType(), level, body);
            }
        } catch (final Throwable t) {
            logger.warn("Error while writing windows system log. errorCode: " + t.getMessage());
        }

        // send a core event logging event
        try {
            coreServiceWrapper.sendLoggingEvent(eventType, sourceId, error, subject, body);
        } catch (final Exception ex) {
            logger.warn("Error while sending logging event because of [" + ex.getMessage() + "]");
        }
    }

    public void sendLoggingEvent(final EventType eventType, final long sourceId, final int error, final String subject,
            final String body) {
        // Without an explicit level the Windows log entry is written at ERROR.
        sendLoggingEvent(eventType, sourceId, error, subject, body, Level.ERROR);
    }

    /**
     * 
     * @param eventType
     * @param sourceId
     * @return error code
     */
    public int sendErrorEvent(final EventType eventType, final long sourceId) {
        return coreServiceWrapper.sendErrorEvent(eventType, sourceId);
    }

    /**
     * 
     * @param sourceId
     * @return error code
     */
    public int sendApplicationEvent(final long sourceId) {
        return coreServiceWrapper.sendApplicationEvent(sourceId);
    }

    /**
     * 
     * @param sourceId
     * @param genericData
     * @return error code
     */
    public int sendApplicationEvent(final long sourceId, final byte[] genericData) {
        return coreServiceWrapper.sendApplicationEvent(sourceId, genericData);
    }

    /**
     * 
     * @param _eventType
     * @param _sourceId
     * @param _causeId
     * @param _additionalData
     * @return error code
     */
    public int sendEvent(final EventType _eventType, final long _sourceId, final long _causeId, final byte[] _additionalData) {
        return coreServiceWrapper.sendEvent(_eventType, _sourceId, _causeId, _additionalData);
    }

    /**
     * 
     * @return cnfTicket
     */
    public long getCnfTicket() {
        return coreServiceWrapper.getCnfTicket();
    }

    /**
     * Method to get the ticket pool
     * 
     * @return ticket
     */
    public long getTicket() {
        return coreServiceWrapper.getTicket();
    }

    public SendEventDaemon getSendEventDaemon() {
        return sendEventDaemon;
    }

    protected int registerEntity(final Long entityId, final Long entityType, final String tcpHost, final Integer tcpPort,
            final Long sessionId) {
        try {
            // A TalraTorException turns into its error code; success returns 0. The call waits up
            // to 30 s.
            getEntMgrProxy().registerEntity(entityId, entityType, tcpHost, tcpPort, sessionId, TimeUnit.SECONDS.toMillis(30));
            return 0;
        } catch (final TalraTorException stex) {
            return stex.getErrorCode();
        }
    }

    public int deregisterEntity(final Long entityId) {
        try {
            getEntMgrProxy().deregisterEntity(entityId, TimeUnit.SECONDS.toMillis(30));
            return 0;
        } catch (final TalraTorException stex) {
            return stex.getErrorCode();
        }
    }

    public void registerToSRPCDispatcher(final SRPCDispatcherListener srpcDispatcherListener, final Long entityID) {
        // Uses the dispatcher created in init; listeners are keyed by entity id.
        srpcDispatcher.registerListener(srpcDispatcherListener, entityID);
    }

    public SRPCDispatcherListener deregisterFromSRPCDispatcher(final Long entityID) throws Exception {
        return srpcDispatcher.deregisterListener(entityID);
    }

    /**
     * 
     * @param entityId
     * @return error code
     */
    public Integer getEntityStatus(final Long entityId) {
        return coreServiceWrapper.getEntityStatus(entityId);
    }

    /**
     * 
     * @param entityId
     * @param status
     * @return error code or 0
     */
    public int setEntityStatus(final Long entityId, final Integer status) {
        return coreServiceWrapper.setEntityStatus(entityId, status);
    }

    /**
     * Method to remove a status from the status cache.
     * 
     * @param entityId
     */
    public void clearEntityStatus(final Long entityId) {
        // coreServiceWrapper might be null when we are already shutting down this RE but some service threads are still
        // running
        if (null == coreServiceWrapper) {
            return;
        }

        coreServiceWrapper.clearEntityStatus(entityId);
    }

    public abstract void delegateTriggerAction(Long sourceId, Long causeId, Long scriptId, Long posX, Long posY,
            byte[] scriptSettings, long script_ID, long startBit);

    /**
     * Example: data 5 over a timerange of 1000 gives x = 50 and so "5,0", while data 250 over 1000
     * gives x = 2500 and so "250" with no decimal; a timerange of 0 or less yields "0.0".
     */
    public static String getReadableRate(final long data, final long timerange) {
        String result = "0.0";
        if (timerange > 0) {
            // rate scaled by 10 to keep one decimal place
            final long x = data * 10000l / timerange;
            // Values under 100, that is rates under 10, keep one decimal digit after a comma;
            // larger rates drop it.
            if (x < 100) {
                // below 10 the decimal place is shown
                result = longToFormattedString(x / 10) + "," + x % 10;

            } else {
                result = longToFormattedString(x / 10);
            }
        }
        return result;
    }

    public static int getThreadLimit() {
        return threadLimit;
    }

    public static void ensureFilePath(final String entryPath, final String subPath) {
        ensureFilePath(entryPath + FileSeparator + subPath);
    }

    /**
     * Creates any missing parent directories too; an existing directory is not an error, and an
     * IOException is rethrown unchecked.
     */
    public static void ensureFilePath(final String path) {
        try {
            Files.createDirectories(Paths.get(path));
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String toString() {
        // The text uses RECore's simple name with the hash code in hex, for example
        // "[RECore@1b6d3586, ...]", followed by the dispatcher's own text.
        final String sThis = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());

        return "[" + sThis.substring(sThis.lastIndexOf('.') + 1) + ", " + srpcDispatcher + "]";
    }

    /**
     * Checks if this RE is on the right position in the logicaltree and connects to the corresponding core as needed.
     * 
     * @return Errorcode
     */
    public final int ensureConnectToCorrectCore() {
        try {
            // first get the coreEntityId this RE needs to register to
            final List<Long> excludeEntityTypes = new ArrayList<Long>();
            // These five entity types are passed to the tree request together with the flag false.
            excludeEntityTypes.add(201L);
            excludeEntityTypes.add(206L);
            excludeEntityTypes.add(105L);
            excludeEntityTypes.add(104L);
            excludeEntityTypes.add(115L);
            final EntMgrProxy entMgrProxy = getEntMgrProxy();
            // Without a proxy nothing can be located, so -20062 is returned at once.
            if (entMgrProxy == null) {
                return -20062;
            }
            // Fetches the logical tree from root 0 with a 30 s timeout.
            final Tree<Entity> logicalTree = getEntMgrProxy().getEntitiesAsTree(0L, excludeEntityTypes, false,
                    TreeTypes.LOGICALTREE.getType(), 30000L);

            // Builds the path from the root down to this runtime's entity; findLocation throws if
            // it is absent, which ends in the catch below.
            final LinkedList<TreeNode<Entity>> path = findLocation(logicalTree.getRoot());
            // Chooses the core from the nearest branch on that path, or falls back to the root or
            // to entity 2.
            final long coreId = findCorrectCoreId(path, getRECnfMgr().getEntityID());

            // connect to core if needed or to the current core
            // -----------------------------------------------
            checkCorrectCoreId(coreId);
            // 0 is returned once the check ran, whatever code checkCorrectCoreId produced.
            return 0;

        } catch (final Throwable throwable) {
            logger.warn("Trouble evaluating correct position of this RE: " + throwable.getMessage());
        }
        // Any Throwable, such as a missing entity or a path without a branch, gives -20062.
        return -20062;
    }

    /**
     * Depth-first search that leaves the path from below the start node down to the matching node.
     * Example: with root→A→R where R is this runtime's entity, A is added, the search in A matches
     * R and appends it, and the path [A, R] stays because it grew.
     */
    private void findLocationRecursively(final TreeNode<Entity> node, final LinkedList<TreeNode<Entity>> path)
            throws ConfigurationException {
        // first check if an entity-Id matches and return it
        final List<TreeNode<Entity>> rootChildren = node.getChildren();
        for (final TreeNode<Entity> treeNode : rootChildren) {
            final Entity entity = treeNode.getData();
            // The entity id is read from the cnf file for every node compared; a matching node is
            // not searched further.
            if (entity.getEntityID() == getRECnfMgr().getEntityID()) {
                path.add(treeNode);
                return;
            }
            // if no match add recursive descend to each children
            if (treeNode.getChildrenSize() > 0) {
                path.add(treeNode);
                final int originalPathSize = path.size();
                findLocationRecursively(treeNode, path);
                // if Entity not found in that subtree
                if (originalPathSize == path.size()) {
                    path.removeLast();
                }
            }
        }
    }

    /**
     * Returns the path to the location in the whole tree of this RE.
     * 
     * @param node
     *            to start the search from (usually the root)
     * @return List of Nodes to the location
     * @throws ConfigurationException
     *             could not read EntityID configured in cnf file
     */
    protected LinkedList<TreeNode<Entity>> findLocation(final TreeNode<Entity> node) throws ConfigurationException {
        final LinkedList<TreeNode<Entity>> path = new LinkedList<TreeNode<Entity>>();
        findLocationRecursively(node, path);
        // An empty path means no node below the start matched, so a NoSuchElementException names
        // the missing id.
        if (path.isEmpty()) {
            throw new NoSuchElementException("Entity with Id " + getRECnfMgr().getEntityID() + " not found in logical tree.");
        }
        // The start node is prepended, so the path always begins at the node the search started
        // from.
        path.add(0, node);
        return path;
    }

    /**
     * Makes the RE aware of the new Core entityId and reconnects if needed and saves the new locations of the CSS into
     * the CNF file
     * 
     * @param coreId
     *            the new core entityId
     * @return Errorcode
     */
    private int connectToCoreAndSave(final long coreId) {
        // Locates the target core, stores its address and id in the cnf file, writes it and then
        // checks the live connection.
        try {
            // check if core is available
            final Location location = getEntMgrProxy().locateEntityByID(coreId, 30000L);

            // set EntMgrHost and EntMgrPort
            getRECnfMgr().setEntMgrHost(location.getHost());
            getRECnfMgr().setEntMgrPort(location.getPort());

            // get new core entity id, i.e. change the core Id
            getRECnfMgr().setEntMgrId(coreId);

            // set CoreServiceMainHost/Port
            if (coreId == 2L) {
                // For core 2 the CoreServiceMain address is set to the value "-1" and port -1, and
                // only if it differs from that.
                if (!getRECnfMgr().getCoreServiceMainHost().equalsIgnoreCase("-1")
                        || getRECnfMgr().getCoreServiceMainPort() != -1) {
                    getRECnfMgr().setCoreServiceMainHost("-1");
                    getRECnfMgr().setCoreServiceMainPort(-1);
                }
            }
            // set Location of the new core
            else {
                // locate the CoreServiceMain
                final Location mainLocation = getEntMgrProxy().locateEntityByID(2L, 30000L);

                // For any other core, entity 2 is located and its address stored as the
                // CoreServiceMain host and port.
                getRECnfMgr().setCoreServiceMainHost(mainLocation.getHost());
                getRECnfMgr().setCoreServiceMainPort(mainLocation.getPort());
            }

            int errorCode;
            // write configuration file
            if ((errorCode = getRECnfMgr().writeCnfFile()) != 0) {
                // A failed write is logged and the connection check still runs; the write's error
                // code becomes the result.
                logger.error("Writing configuration file failed with error [" + errorCode + "]");
            }

            // reconnect to core to get the new entityId
            try {
                logger.info("Connect to right core if not already connected...");
                // If the connection check throws, the code falls through to -20062.
                checkCoreConnection(coreId);
                return errorCode;
            } catch (final Throwable throwable) {
                logger.warn("Could not connect to Core - ID: " + coreId);
            }

        } catch (final ConfigurationException exception) {
            logger.warn("Could not read configuration");
            // A ConfigurationException gives -20036; a TalraTorException from locating a core
            // gives that exception's code.
            return -20036;
        } catch (final TalraTorException exception) {
            logger.warn("Could not connect to Core (ID:" + coreId + "). ErrorCode: " + exception.getErrorCode());
            return exception.getErrorCode();
        }
        return -20062;

    }

    /**
     * Updates connection of EntMgr of the RE if EntMgr has changed. only coreId and IP/Port
     * 
     * @param coreId
     * @throws TalraTorException
     */
    private void checkCoreConnection(final long coreId) throws TalraTorException {
        // check after reading the new id if we are correctly connected
        final Entity currentCoreEntity = getEntMgrProxy().ping(30000L);
        // compare old coreId and new one
        if (currentCoreEntity.getEntityID() != coreId) {
            // The connected core differs from coreId, so the target is located, its address
            // written to the cnf file and the proxy shut down.
            try {
                final Location locationOfNewCore = getEntMgrProxy().locateEntityByID(coreId, 30000L);

                getRECnfMgr().setEntMgrHost(locationOfNewCore.getHost());
                getRECnfMgr().setEntMgrPort(locationOfNewCore.getPort());

                final int errorCode = getRECnfMgr().writeCnfFile();
                if (errorCode != 0) {
                    logger.error("Writing configuration file failed with error [" + errorCode + "]");
                }
                logger.info("Core in cnf file (" + coreId + ")  is available, but IP was wrong");

                // shutdown the Proxy to get the core again
                getEntMgrProxy().shutdown();

            } catch (final TalraTorException exception) {
                // If the target cannot be located, the cnf file and the proxy are left unchanged.
                logger.warn("Core in cnf file (" + coreId + ") is not available");
            }

        }

    }

    public WorkCenterCalendarRepository getWorkCenterCalendarRepository() {
        return workCenterCalendarRepositoryReImpl;
    }

    /**
     * 
     * @return the CPU load statistics for the current VM.
     */
    protected static CpuLoadStats getCpuLoadStats() {
        return cpuLoadStats;
    }

    public String getCoreExtension() {
        return extension;
    }

    /**
     * Gets the LTESupportConfiguration as configured in the current RE configuration file.
     * 
     * @return the current LTESupportConfiguration.
     */
    public LTESupportConfiguration getLTESupportConfiguration() {
        return getRECnfMgr().getLTEConfiguration();
    }

    /**
     * SimpleDateFormat is not thread-safe, so we work around by using a ThreadLocal! Not synchronized nor performance
     * issues.
     */
    @Deprecated
    private static final ThreadLocal<DateFormat> UNIFORM_SIMPLE_DATEFORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // Each thread gets its own formatter on first use; Locale.US fixes English day and
            // month names.
            return new SimpleDateFormat("EEE, dd MMM yyyy - HH:mm:ss,SSS", Locale.US);
        }
    };

    /**
     * Formats the passed normal formatted time value to the uniform date/time format "Mon, 07 May 2012 - 12:19:48,635".
     * 
     * @param ms
     *            normal formatted time value in milliseconds
     * @return the formatted date/time
     */
    public static String getUniformFormattedDateTime(final long ms) {
        // Formats in the JVM's default time zone.
        return UNIFORM_SIMPLE_DATEFORMAT.get().format(new Date(ms));
    }

    /**
     * Starts a thread named "DeadlockDetector" that reports deadlocked threads to standard error
     * until shutdown.
     */
    protected void createDeadlockDetector() {
        final Thread deadlockDetectorTread = new Thread("DeadlockDetector") {

            @Override
            public void run() {
                logger.info("Checking for deadlocks until shutdown of service. Pay attention to the error log!");

                // About one million characters of report output, after which the thread stops
                // checking.
                final int maxOutputBeforeBreak = 1024 * 1024;
                int outputDone = 0;

                // The first check comes 5 minutes after start; System.nanoTime keeps the schedule
                // free of wall-clock jumps.
                final long cycle = TimeUnit.MINUTES.toNanos(5);
                long nextCheck = System.nanoTime() + cycle;
                while (!isShutdown()) {

                    try {
                        // Sleeps 5 s at a time so the loop notices shutdown quickly; an interrupt
                        // only ends the sleep early.
                        Thread.sleep(5000);
                    } catch (final InterruptedException e) {
                        // shutdown triggered
                    }

                    // Until the next check is due, the loop only sleeps and tests for shutdown.
                    if (nextCheck > System.nanoTime()) {
                        continue;
                    }

                    final String info = DeadlockDetector.getDescriptionOfDeadlockedThreads();
                    // An empty description means no deadlock was found and nothing is printed.
                    if (info.length() > 0) {
                        System.err.println("Found deadlocks on " + new Date());
                        System.err.println(info);
                        outputDone = outputDone + info.length();

                        // Example: two reports of 600,000 characters add up to 1,200,000, so the
                        // thread stops after the second one.
                        if (outputDone > maxOutputBeforeBreak) {
                            System.err.println("Upper limit for deadlock output reached!");
                            break;
                        }
                    }
                    // The next check is scheduled 5 minutes after this one finishes.
                    nextCheck = System.nanoTime() + cycle;
                }
                logger.info("Stopping DeadlockDetector!");
            }
        };
        deadlockDetectorTread.start();
    }

    public TreeNode<Entity> getFirstChildOfType(final TreeNode<Entity> node, final long entityType) {
        for (final TreeNode<Entity> child : node.getChildren()) {
            // Children are scanned in list order and the first one of the type wins; null is
            // returned when none matches.
            if (child.getData().getEntityType().equals(entityType)) {
                return child;
            }
        }
        return null;
    }

    /**
     * @param coreEntityId
     * @return Errorcode
     * @throws TalraTorException
     * @throws ConfigurationException
     */
    public int checkCorrectCoreId(final long coreEntityId) throws TalraTorException, ConfigurationException {
        // check if we are actually connected to the core node that should be required from core
        if (coreEntityId != getRECnfMgr().getEntMgrId()) {
            // A core other than the configured one leads to a reconnect and a rewrite of the cnf
            // file, and that step's code is returned.
            logger.info("Connect RE to Core (ID: " + coreEntityId + ")");
            return connectToCoreAndSave(coreEntityId);
        } else {
            // Even with a matching id, the live connection is checked, because the cnf address may
            // still point elsewhere.
            checkCoreConnection(getRECnfMgr().getEntMgrId());
            return 0;
        }
    }

    /**
     * Example: for the path [root, B1, X, R] where B1 has type 3012, B1 is searched for a child of
     * type 206; if none is found the root is searched, and if that fails too core 2 is returned.
     */
    public long findCorrectCoreId(final LinkedList<TreeNode<Entity>> path, final long reEntityId) {
        final LinkedList<TreeNode<Entity>> pathToBranch = removeTrailingNodeUntilBranch(path, reEntityId);

        // get the correct core Id
        TreeNode<Entity> cssNode = getFirstChildOfType(pathToBranch.getLast(), 206L);
        final long coreEntityId;
        // If there is a core service agent under our branch, connect to it
        if (cssNode != null) {
            coreEntityId = cssNode.getData().getEntityID();
        }
        // on to the root for core service agents
        else {
            cssNode = getFirstChildOfType(pathToBranch.getFirst(), 206L);
            if (cssNode != null) {
                coreEntityId = cssNode.getData().getEntityID();
            }
            // if everything fails connect to main
            else {
                coreEntityId = 2L;
            }
        }

        return coreEntityId;
    }

    /**
     * Creates copy of the path and removes trailing nodes until the last node is a branch.
     * 
     * @param path
     * @param entityId
     * @return the shortened copy of the path
     */
    public LinkedList<TreeNode<Entity>> removeTrailingNodeUntilBranch(final LinkedList<TreeNode<Entity>> path,
            final long entityId) {
        // Works on a copy, so the caller's path stays unchanged.
        final LinkedList<TreeNode<Entity>> result = new LinkedList<TreeNode<Entity>>(path);
        // If no node has type 3012 the list empties and getLast throws NoSuchElementException.
        while (!(result.getLast().getData().getEntityType() == 3012L)) {
            result.removeLast();
        }
        return result;
    }

    /**
     * Walks the logical tree upward until it finds a branch.
     * 
     * @param entityToFindBranchFor
     *            The Entity for which the branch should be returned.
     * @return entityRoot of the branch that is related to this entity.
     * @throws TalraTorException
     *             if the parameter is null or a parent could not be requested
     */
    public Entity getBranch(final Entity entityToFindBranchFor) throws TalraTorException {
        // A null argument gives -20002; a parent that cannot be read gives -20110.
        if (entityToFindBranchFor == null) {
            throw new TalraTorException(-20002, "Parameter for getBranch was null.");
        }

        // The walk starts at the logical parent, so the entity itself is never returned even when
        // it has type 3012.
        Entity parent = getEntityByID(entityToFindBranchFor.getLogicalParent());

        if (null == parent) {
            throw new TalraTorException(-20110, "Requesting ID '"
                    + entityToFindBranchFor.getLogicalParent() + "' failed.");
        }

        // Each step reads the next logical parent through the wrapper until one has type 3012; the
        // error text always names the first parent's id.
        while (parent.getEntityType() != 3012L) {
            parent = getEntityByID(parent.getLogicalParent());
            if (null == parent) {
                throw new TalraTorException(-20110, "Requesting ID '"
                        + entityToFindBranchFor.getLogicalParent() + "' failed.");
            }
        }

        return parent;
    }

    public RuntimeEnvironmentStatus getRuntimeEnvironmentStatus() {
        return runtimeEnvironmentStatus;
    }

    /**
     * Registers the entities of this RE.
     * 
     * @return error code
     */
    public abstract int registerEntity();

}
