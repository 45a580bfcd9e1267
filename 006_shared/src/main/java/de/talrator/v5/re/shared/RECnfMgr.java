/*
 * Loads a configuration file through ConfigurationManager and keeps a handle on each named element
 * under its root. Most elements are created with a default value when they are missing, so their
 * getters can read them without a null check. init must run first, because every element field
 * stays null until it does. Four entries are only looked up and never created, so their getters
 * deal with absence themselves: the LTE support group, UdpPacketSize, ObjectMetadataDebugLogging
 * and EdgeStorageCheckTimerange. writeCnfFile passes the current tree back to the manager for
 * writing.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.configuration.ltesupport.LTESupportConfiguration;
import de.talrator.v5.shared.util.ConfigurationException;

import java.nio.charset.Charset;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * RECnfMgr
 *
 * This class handles and represents the configuration file.
 * All values that have to be store persistence.
 */
public class RECnfMgr {

	public static final String RE_KEY_CNF_ENITYID = "EntityID";
	private static final String RE_KEY_CNF_DAEMONPORT = "DaemonPort";
	private static final String RE_KEY_CNF_ENTMGRHOST = "EntMgrHost";
	private static final String RE_KEY_CNF_ENTMGRPORT = "EntMgrPort";
    private static final String RE_KEY_CNF_ENTMGRID = "EntMgrId";
    private static final String RE_KEY_CNF_CORESERVICEMASTERHOST = "CoreServiceMasterHost";
    private static final String RE_KEY_CNF_CORESERVICEMASTERPORT = "CoreServiceMasterPort";
	private static final String RE_KEY_CNF_SERVERADDRESS = "ServerAddress";
	private static final String RE_KEY_CNF_STARTUPDELAY = "StartupDelay";
	private static final String RE_KEY_CNF_MAXVIDEOQUEUELENGTH = "MaxVideoQueueLength";
	private static final String RE_KEY_CNF_FAILOVER_MDB_ID = "FailoverMdbID";
	private static final String RE_KEY_CNF_EDGE_STORAGE_SPEED = "EdgeStorageSpeed";
	private static final String RE_KEY_CNF_EDGE_STORAGE_PARALLEL_IMPORTS = "EdgeStorageParallelImports";
	private static final String RE_KEY_CNF_EDGE_STORAGE_CHECK_TIMERANGE = "EdgeStorageCheckTimerange";
	private static final String RE_KEY_CNF_SIPMESSAGEPORT = "SIPMessagePort";
	private static final String RE_KEY_CNF_COMMONDB = "CommonDB";
	private static final String RE_KEY_CNF_COMMONDB_PATH = "Path";
	private static final String RE_KEY_CNF_EXTENSION = "Extension";
	private static final String RE_KEY_CNF_LTESUPPORT = "LTESupport";
	private static final String RE_KEY_CNF_LTESUPPORT_HOST= "ResolveIPHost";
	private static final String RE_KEY_CNF_LTESUPPORT_PORT= "ResolveIPPort";
	private static final String RE_KEY_CNF_LTESUPPORT_TIMEOUT= "ResolveIPTimeout";
	private static final String RE_KEY_CNF_LTESUPPORT_RETRYINTERVALL= "ResolveIPRetryInterval";
	private static final String RE_KEY_CNF_LTESUPPORT_RETRYCOUNT= "ResolveIPRetryCount";
	private static final String RE_KEY_CNF_UDP_PACKET_SIZE = "UdpPacketSize";
	private static final String RE_KEY_CNF_OBJECT_METADATA_DEBUG_LOGGING = "ObjectMetadataDebugLogging";

	/**
	 * Fallback ports that init uses when EntMgrPort is absent, or when SIPMessagePort is absent or
	 * negative.
	 */
	private static final int RE_DEFAULT_ENITYMGRPORT = 60000;
	private static final int RE_DEFAULT_SIPMESSAGEPORT = 60021;

	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	protected Logger   logger = null;

	/**
	 * Holds the parsed file; it stays null until init runs, and each init call replaces it.
	 */
	private ConfigurationManager cnfMgr = null;
	private ConfigurationElement eRoot = null;
	private ConfigurationElement eEntityID = null;
	private ConfigurationElement eDaemonPort = null;
	private ConfigurationElement eEntMgrHost = null;
	private ConfigurationElement eEntMgrPort = null;
    private ConfigurationElement entMgrId = null;
    private ConfigurationElement coreServiceMasterHost = null;
    private ConfigurationElement coreServiceMasterPort = null;
	private ConfigurationElement eServerAddress = null;
	private ConfigurationElement eStartupDelay = null;
	private ConfigurationElement maxVideoQueueLength = null;
	private ConfigurationElement failoverMdbID = null;
	private ConfigurationElement edgeStorageSpeed = null;
	private ConfigurationElement eSIPMessagePort = null;
	private ConfigurationElement eCommonDB = null;
	private ConfigurationElement eCommonDBPath = null;
	private ConfigurationElement extension = null;
	private ConfigurationElement eLTESupport = null;
	private ConfigurationElement eLTESupportHost = null;
	private ConfigurationElement eLTESupportPort = null;
	private ConfigurationElement eLTESupportTimeout = null;
	private ConfigurationElement eLTESupportRetryInterval = null;
	private ConfigurationElement eLTESupportRetryCount = null;
	private ConfigurationElement edgeStorageParallelImports;
	private ConfigurationElement objectMetadataDebugLogging;
	private ConfigurationElement edgeStorageCheckTimerange;
	private ConfigurationElement udpPacketSize;

	public RECnfMgr() {

		logger = LogManager.getLogger(getClass().getName());

	}

	/**
	 * Initialize configuration manager with configuration file.
	 *
	 * @param sCnfFile              configuration file as String
	 * @param nDefaultDaemonPort    default daemon port
	 * @return                      0 at success, an error code else.
	 */
	public int init(String sCnfFile, int nDefaultDaemonPort) {

		int nErrorCode = 0;

		try {

			// A fresh manager on every call, so a second init reads the file again instead of
			// reusing the earlier tree.
			cnfMgr = new ConfigurationManager();

			// A nonzero code from the manager is returned unchanged before any element field below
			// is assigned.
			if ( (nErrorCode = cnfMgr.init(sCnfFile)) != 0 ) {

				logger.error("[ConfigurationManager::init] failed with ErrorCode ["+nErrorCode+"] :-(");

				return nErrorCode;

			}

			eRoot = cnfMgr.getRootElement();

			// An absent EntityID becomes -1 as an 8-byte integer.
			eEntityID = eRoot.getChild(RE_KEY_CNF_ENITYID);
			if ( eEntityID == null ) {
				eEntityID = eRoot.createChild(RE_KEY_CNF_ENITYID);
				eEntityID.setAsInt8(-1);
			}

			eDaemonPort = eRoot.getChild(RE_KEY_CNF_DAEMONPORT);
			// The || short-circuits, so getAsInt4 is only called on an existing element. A stored
			// -1, for example, is replaced by nDefaultDaemonPort.
			if ( eDaemonPort == null  ||
					 eDaemonPort.getAsInt4() < 0 ) {
				eDaemonPort = eRoot.createChild(RE_KEY_CNF_DAEMONPORT);
				eDaemonPort.setAsInt4(nDefaultDaemonPort);
			}

			eEntMgrHost = eRoot.getChild(RE_KEY_CNF_ENTMGRHOST);
			if ( eEntMgrHost == null  ) {
				eEntMgrHost = eRoot.createChild(RE_KEY_CNF_ENTMGRHOST);
				eEntMgrHost.setAsString("localhost");
			}

			eEntMgrPort = eRoot.getChild(RE_KEY_CNF_ENTMGRPORT);
			if ( eEntMgrPort == null  ) {
				eEntMgrPort = eRoot.createChild(RE_KEY_CNF_ENTMGRPORT);
				eEntMgrPort.setAsInt4(RE_DEFAULT_ENITYMGRPORT);
			}

            entMgrId = eRoot.getChild(RE_KEY_CNF_ENTMGRID);
            if ( entMgrId == null  ) {
                entMgrId = eRoot.createChild(RE_KEY_CNF_ENTMGRID);
                entMgrId.setAsInt8(2); // default entity manager id 2
            }

            coreServiceMasterHost = eRoot.getChild(RE_KEY_CNF_CORESERVICEMASTERHOST);
            if ( coreServiceMasterHost == null  ) {
                coreServiceMasterHost = eRoot.createChild(RE_KEY_CNF_CORESERVICEMASTERHOST);
                // The host default is the string "-1", and the matching port default below is -1
                // stored as an 8-byte value.
                coreServiceMasterHost.setAsString("-1");
            }

            coreServiceMasterPort = eRoot.getChild(RE_KEY_CNF_CORESERVICEMASTERPORT);
            if ( coreServiceMasterPort == null  ) {
                coreServiceMasterPort = eRoot.createChild(RE_KEY_CNF_CORESERVICEMASTERPORT);
                coreServiceMasterPort.setAsInt8(-1);
            }

			eServerAddress = eRoot.getChild(RE_KEY_CNF_SERVERADDRESS);
			if ( eServerAddress == null  ) {
				eServerAddress = eRoot.createChild(RE_KEY_CNF_SERVERADDRESS);
				eServerAddress.setAsString("");
			}

			eStartupDelay = eRoot.getChild(RE_KEY_CNF_STARTUPDELAY);
			if ( eStartupDelay == null) {
				eStartupDelay = eRoot.createChild(RE_KEY_CNF_STARTUPDELAY);
				eStartupDelay.setAsInt8(0);
			} else if( eStartupDelay.getAsInt4() < 0){
				// a negative delay means a random delay up to its absolute value
				eStartupDelay.setAsInt4((int) (Math.random()*Math.abs(eStartupDelay.getAsInt4())));
			}

			maxVideoQueueLength = eRoot.getChild(RE_KEY_CNF_MAXVIDEOQUEUELENGTH);
			// A stored value is never checked or clamped; 3000 applies only when the key is
			// absent.
			if (maxVideoQueueLength == null) { //only initialize it, if config does not exist
				maxVideoQueueLength = eRoot.createChild(RE_KEY_CNF_MAXVIDEOQUEUELENGTH);
				maxVideoQueueLength.setAsInt8(3000);
			}

			failoverMdbID = eRoot.getChild(RE_KEY_CNF_FAILOVER_MDB_ID);
			if (failoverMdbID == null) {
				failoverMdbID = eRoot.createChild(RE_KEY_CNF_FAILOVER_MDB_ID);
				failoverMdbID.setAsInt8(-1);
			}

			edgeStorageSpeed =eRoot.getChild(RE_KEY_CNF_EDGE_STORAGE_SPEED);
			if (edgeStorageSpeed == null) {
				edgeStorageSpeed = eRoot.createChild(RE_KEY_CNF_EDGE_STORAGE_SPEED);
				// Stored as a floating-point -1.0, which getEdgeStorageSpeed returns unchanged.
				edgeStorageSpeed.setAsFloat8(-1);
			}

			edgeStorageParallelImports = eRoot.getChild(RE_KEY_CNF_EDGE_STORAGE_PARALLEL_IMPORTS);
			if(edgeStorageParallelImports == null){
				edgeStorageParallelImports = eRoot.createChild(RE_KEY_CNF_EDGE_STORAGE_PARALLEL_IMPORTS);
				edgeStorageParallelImports.setAsInt4(0);
			}

			// Looked up but never created, so the field may stay null;
			// getObjectMetadataDebugLogging then returns false.
			objectMetadataDebugLogging = eRoot.getChild(RE_KEY_CNF_OBJECT_METADATA_DEBUG_LOGGING);

			// Also may stay null, in which case getEdgeStorageCheckTimerange returns 0.
			edgeStorageCheckTimerange = eRoot.getChild((RE_KEY_CNF_EDGE_STORAGE_CHECK_TIMERANGE));

			eSIPMessagePort = eRoot.getChild(RE_KEY_CNF_SIPMESSAGEPORT);
			// Same rule as the daemon port: absent or negative becomes 60021.
			if ( eSIPMessagePort == null  ||
					 eSIPMessagePort.getAsInt4() < 0 ) {
				eSIPMessagePort = eRoot.createChild(RE_KEY_CNF_SIPMESSAGEPORT);
				eSIPMessagePort.setAsInt4(RE_DEFAULT_SIPMESSAGEPORT);
			}

			// The group is created empty when it is absent, so the Path lookup below never runs on
			// null.
			eCommonDB = eRoot.getChild(RE_KEY_CNF_COMMONDB);
			if ( eCommonDB == null ) {
				eCommonDB =  eRoot.createChild(RE_KEY_CNF_COMMONDB);
			}

			eCommonDBPath = eCommonDB.getChild(RE_KEY_CNF_COMMONDB_PATH);
			if ( eCommonDBPath == null ) {
				eCommonDBPath = eCommonDB.createChild(RE_KEY_CNF_COMMONDB_PATH);
				eCommonDBPath.setAsString("");
			}
			extension = eRoot.getChild(RE_KEY_CNF_EXTENSION);
			if ( extension == null ) {
				extension = eRoot.createChild(RE_KEY_CNF_EXTENSION);
				extension.setAsString("");
			}

			// Optional.
			eLTESupport = eRoot.getChild(RE_KEY_CNF_LTESUPPORT);
			// Each child is only read when the group exists. Without the group, all five fields
			// stay null and getLTEConfiguration returns null.
			if ( eLTESupport != null ) {
				eLTESupportHost    = eLTESupport.getChild(RE_KEY_CNF_LTESUPPORT_HOST);
				eLTESupportPort    = eLTESupport.getChild(RE_KEY_CNF_LTESUPPORT_PORT);
				eLTESupportTimeout = eLTESupport.getChild(RE_KEY_CNF_LTESUPPORT_TIMEOUT);
				eLTESupportRetryInterval = eLTESupport.getChild(RE_KEY_CNF_LTESUPPORT_RETRYINTERVALL);
				eLTESupportRetryCount = eLTESupport.getChild(RE_KEY_CNF_LTESUPPORT_RETRYCOUNT);
			}

			// Optional
			udpPacketSize = eRoot.getChild(RE_KEY_CNF_UDP_PACKET_SIZE);

			return 0;

		} catch ( Throwable  ex ) {

			logger.error("Misconfiguration detected. Exception == ["+ex+"]");
			logger.error("Application will be terminated :-(");

			return -20036;

		}

	}

	/**
	 * Writes the configuration manager configuration as a file
	 *
	 * @see ConfigurationManager#writeCnfFile()
	 * @return 0 at good case, lets say if nothing went wrong.
	 */
	public int writeCnfFile() {

		// cnfMgr is null until init runs, so calling this earlier throws NullPointerException.
		return cnfMgr.writeCnfFile();

	}

	/**
	 * Same as writeCnfFile(), but with an explicit charset passed to the manager.
	 */
	public int writeCnfFile(Charset charset) {

		return cnfMgr.writeCnfFile(charset);

	}

	/**
	 * Returns the live root element, so callers read and change the same tree that writeCnfFile
	 * writes.
	 */
	public ConfigurationElement getRoot() {

		return eRoot;

	}

	/**
	 * Like the other getters, this one relies on init having assigned the field. It passes on the
	 * ConfigurationException declared by the element accessor.
	 */
	public long getEntityID() throws ConfigurationException {

		return eEntityID.getAsInt8();

	}

	public void setEntityID(long nEntityID) {

		eEntityID.setAsInt8(nEntityID);

	}

	public int getDaemonPort() throws ConfigurationException {

		return eDaemonPort.getAsInt4();

	}

	public String getEntMgrHost() throws ConfigurationException {

		return eEntMgrHost.getAsString();

	}

	public void setEntMgrHost(String sEntMgrHost) {

		eEntMgrHost.setAsString(sEntMgrHost);

	}

	public int getEntMgrPort() throws ConfigurationException {

		return eEntMgrPort.getAsInt4();

	}

	public String getExtension() throws ConfigurationException {

		return extension.getAsString();

	}

	public void setEntMgrPort(int nEntMgrPort) {

		eEntMgrPort.setAsInt4(nEntMgrPort);

	}

    public long getEntMgrId() throws ConfigurationException {
        return entMgrId.getAsInt8();
    }

    public void setEntMgrId(long entMgrId) {
        this.entMgrId.setAsInt8(entMgrId);
    }

    /**
     * Returns "-1" when init had to create the element.
     */
    public String getCoreServiceMainHost() throws ConfigurationException{  return coreServiceMasterHost.getAsString(); }

    public void setCoreServiceMainHost(String coreServiceMasterHost) {
        this.coreServiceMasterHost.setAsString(coreServiceMasterHost);
    }

    /**
     * init's default for this element is written with setAsInt8(-1) but read here with getAsInt4.
     */
    public int getCoreServiceMainPort() throws ConfigurationException{  return coreServiceMasterPort.getAsInt4(); }

    public void setCoreServiceMainPort(int coreServiceMasterPort) {
        this.coreServiceMasterPort.setAsInt4(coreServiceMasterPort);
    }

    public String getServerAddress() throws ConfigurationException {
		return	eServerAddress.getAsString();
	}

	/**
	 * Returns the value as init left it, which for a negative configured delay is the random
	 * replacement.
	 */
	public long getStartupDelay() throws ConfigurationException {
		return eStartupDelay.getAsInt8();
	}

	public long getMaxVideoQueueLength() throws ConfigurationException {
		return maxVideoQueueLength.getAsInt8();
	}

	/**
	 * Returns -1 when the key was absent at init.
	 */
	public long getFailoverMdbID() throws ConfigurationException {
		return this.failoverMdbID.getAsInt8();
	}

	public void setFailoverMdbID(long failoverMdbID) {
		this.failoverMdbID.setAsInt8(failoverMdbID);
	}

	public double getEdgeStorageSpeed() throws ConfigurationException {
		return edgeStorageSpeed.getAsFloat8();
	}

	public void setEdgeStorageSpeed(double edgeStorageSpeed) {
		this.edgeStorageSpeed.setAsFloat8(edgeStorageSpeed);
	}

	public int getEdgeStorageParallelImports() throws ConfigurationException {
		return edgeStorageParallelImports.getAsInt4();
	}

	/**
	 * An absent key counts as false; a present key is parsed as a boolean.
	 */
	public boolean getObjectMetadataDebugLogging() throws ConfigurationException {
		if(objectMetadataDebugLogging != null) {
			return objectMetadataDebugLogging.getAsBoolean();
		}
		return false;
	}

	public void setEdgeStorageParallelImports(int edgeStorageParallelImports) {
		this.edgeStorageParallelImports.setAsInt4(edgeStorageParallelImports);
	}

	/**
	 * An absent key gives 0; a present key is read as an int.
	 */
	public int getEdgeStorageCheckTimerange() throws ConfigurationException {
		if(edgeStorageCheckTimerange != null) {
			return edgeStorageCheckTimerange.getAsInt4();
		}
		return 0;
	}

	public int getSIPMessagePort() throws ConfigurationException {

		return eSIPMessagePort.getAsInt4();

	}

	/**
	 * Has no throws clause, unlike the other getters; it returns "" when init had to create Path.
	 */
	public String getCommonDBPath() {

		return eCommonDBPath.getAsString();

	}

	/**
	 * Only children present in the file are copied, so the others keep whatever
	 * LTESupportConfiguration has by default. A single unreadable child discards the whole result.
	 */
	public LTESupportConfiguration getLTEConfiguration(){
		//a configuration that can't be parsed is only logged as a warning
		//and no LTE configuration is returned
		if(eLTESupport == null){
			return null;
		}
		try {
			LTESupportConfiguration config = new LTESupportConfiguration();
			if(eLTESupportHost != null){
				config.setResolveIPHost(eLTESupportHost.getAsString());
			}
			if(eLTESupportPort != null){
				config.setResolveIPPort(eLTESupportPort.getAsInt4());
			}
			if(eLTESupportTimeout != null){
				config.setResolveIPTimeout(eLTESupportTimeout.getAsInt4());
			}
			if(eLTESupportRetryInterval != null){
				config.setResolveIPRetryInterval(eLTESupportRetryInterval.getAsInt4());
			}
			if(eLTESupportRetryCount != null){
				config.setResolveIPRetryCount(eLTESupportRetryCount.getAsInt4());
			}
			return config;
		} catch (ConfigurationException e) {
			logger.warn("Can't parse configuration for LTE support: + " + e.getMessage() + "! -> Don't use IP Mapping.");
			return null;
		}
	}

	/**
	 * Unlike the other optional getters, an absent key is reported as an exception with the
	 * message "Value not set." rather than a default.
	 */
	public int getUdpPacketSize() throws ConfigurationException{
		if (udpPacketSize == null){
			throw new ConfigurationException("Value not set.");
		} else {
			return udpPacketSize.getAsInt4();
		}
	}

}
