/*
 * Lists the SRPC methods, each with the name used to identify it on the wire. A message carries
 * String.hashCode of that name, not the constant's name. The static block maps every hash to its
 * constant when the class is initialised and fails that initialisation if two names share a hash.
 * So a new constant whose name collides makes the whole enum unusable (ExceptionInInitializerError
 * on first use). Renaming a methodName changes its hash, and peers that still use the old name
 * will no longer match.
 */
package de.talrator.v5.shared.networking.srpc;

import java.util.HashMap;
import java.util.Map;

/**
 * SRPC methods. A message identifies its method by the hash of the method name
 * (String.hashCode of methodName()).
 */
public enum Methods {
    PING("Ping"),
    ENT_FUNCTION_GET_STATUS("GetStatus"),
    SSL_SRPC_REQ_STATUSCONTENT("StatusContent"),
    MD_REQ_OPENCONTENT("OpenContent"),
    MD_REQ_CHANGERECORDINGMODE("ChangeRecordingMode"),
    MD_REQ_WRITEFRAME("WriteFrame"),
    MD_REQ_WRITEMULTIPLEFRAMES("WriteMultipleFrames"),
    MD_REQ_WRITELOCALSTORAGEFRAMES("WriteLocalStorageFrames"),
    MD_REQ_SETUPLOCALSTORAGERECORDING("SetupLocalStorageRecording"),
    MD_REQ_FINALIZELOCALSTORAGERECORDING("FinalizeLocalStorageRecording"),
    MD_REQ_FINALIZECURRENTSEQUENCE("FinalizeCurrentSequence"),
    MD_REQ_STARTEXPORT("StartExport"),
    MD_REQ_GETSTATUSEXPORT("GetStatusExport"),
    MD_REQ_STARTEXPORTDOWNLOAD("StartExportDownload"),
    MD_REQ_CANCELEXPORTDOWNLOAD("CancelExportDownload"),
    MD_REQ_STARTMANUALEXPORT("StartManualExport"),
    MD_REQ_CHECKTEMPORARYDIRECTORY("CheckTemporaryDirectory"),
    MD_REQ_GETIMPORTPATHS("GetImportPaths"),
    MD_REQ_GETIMPORTINFO("GetImportInfo"),
    MD_REQ_GETFAILEDBACKUPS("GetFailedBackups"),
    MD_REQ_RETRYBACKUP("RetryBackup"),
    MD_REQ_DISCARDFAILEDBACKUP("DiscardFailedBackup"),
    RE_SRPC_REQ_READNEXTFRAME("ReadNextFrame"),
    RE_SRPC_REQ_READPREVIOUSFRAME("ReadPreviousFrame"),
    RE_SRPC_REQ_READMULTIPLEFRAMES("ReadMultipleFrames"),
    RE_SRPC_REQ_READGOP("ReadGOP"),
    RE_SRPC_REQ_GETRECORDINGINFOS("GetRecordingInfos"),
    RE_SRPC_REQ_GETALARMINSTANCE("GetAlarmInstance"),
    RE_SRPC_REQ_GETALARMINSTANCES("GetAlarmInstances"),
    RE_SRPC_REQ_WRITEALARMINSTANCES("WriteAlarmInstances"),
    RE_SRPC_REQ_GETALARMSCENARIOOCCURRENCIES("GetAlarmScenarioOccurrencies"),
    /**
     * The constant name and methodName differ here; only methodName decides the hash.
     */
    RE_SRPC_REQ_REMOVERECORDING("MDSRemoveRecording"),
    RE_SRPC_GET_CAMERA_RECORDING_STATISTICS("GetCameraRecordingStatistics"),
    // Entity manager of the core (EntMgrProxy, Crypto)
    ENT_FUNCTION_GET_ENTITY_BY_ID("GetEntityByID"),
    ENT_FUNCTION_GET_ENTITIES_AS_LIST("GetEntitiesAsList"),
    ENT_FUNCTION_GET_ENTITIES_AS_TREE("GetEntitiesAsTree"),
    ENT_FUNCTION_LOCATE_ENTITY_BY_ID("LocateEntityByID"),
    ENT_FUNCTION_GET_TICKET("GetTicket"),
    ENT_FUNCTION_GET_LICENSE("GetLicense"),
    ENT_FUNCTION_GET_TOKEN("GetToken"),
    ENT_FUNCTION_REFRESH_TOKEN("RefreshToken"),
    ENT_FUNCTION_REGISTER_ENTITY("RegisterEntity"),
    ENT_FUNCTION_DEREGISTER_ENTITY("DeregisterEntity"),
    ENT_FUNCTION_SET_STATUS("SetStatus"),
    ENT_FUNCTION_SUBSCRIBE("Subscribe"),
    ENT_FUNCTION_ANNOUNCE("Announce"),
    // Core to runtime environment (AbstractRuntimeEnvironmentSrpcHandler)
    ENT_FUNCTION_NOTIFY("Notify"),
    ENT_FUNCTION_TRIGGER_ACTION("TriggerAction"),
    ENT_FUNCTION_START_DEVICE("StartDevice"),
    ENT_FUNCTION_STOP_DEVICE("StopDevice");

    /**
     * Declared after the constants, so values() is complete when the static block fills it. After
     * that the map is only read.
     */
    private static final Map<Integer, Methods> BY_HASH = new HashMap<>();

    static {
        for (Methods method : values()) {
            // put returns the previous mapping, so a non-null result means two names share a hash.
            if (BY_HASH.put(method.hash(), method) != null) {
                throw new IllegalStateException("Duplicate method hash of " + method);
            }
        }
    }

    private final String methodName;

    Methods(String methodName) {
        this.methodName = methodName;
    }

    public String methodName() {
        return methodName;
    }

    /**
     * @return the hash identifying this method in a message
     */
    public int hash() {
        // String.hashCode is defined by the language, so every JVM gets the same value. For "Ping"
        // it is 80·31³ + 105·31² + 110·31 + 103 = 2487698.
        return methodName.hashCode();
    }

    /**
     * @throws IllegalArgumentException if no method has this hash
     */
    public static Methods valueOf(int hash) {
        Methods method = BY_HASH.get(hash);
        if (method == null) {
            throw new IllegalArgumentException("No method with hash [" + hash + "]");
        }
        return method;
    }
}
