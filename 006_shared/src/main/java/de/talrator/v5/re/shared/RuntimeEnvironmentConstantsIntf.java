package de.talrator.v5.re.shared;

/**
 * Definition af constants for RE Daemon
 * 
 */
public interface RuntimeEnvironmentConstantsIntf {

    /**
     * Applicationversion
     */
    public final static String RE_APP_VERSION = "7.4.1_11";

    /* MEDIATYPE */
    /**
     * RE MEDIATYPE JPEG: "image/jpeg"
     */
    public final static int RE_MEDIATYPE_JPEG = 0x00; // RE MEDIATYPE JPEG

    /**
     * RE MEDIATYPE MXPEG
     */
    public final static int RE_MEDIATYPE_MXPEG = 0x01; // RE MEDIATYPE MXPEG

    /**
     * RE MEDIATYPE AUDIO: "audio"
     */
    public final static int RE_MEDIATYPE_AUDIO = 0X10; // RE MEDIATYPE AUDIO

    /**
     * RE MEDIATYPE_MPEG: "video/mpeg"
     */
    public final static int RE_MEDIATYPE_MPEG_IFRAME = 0x21;
    /**
     * Frame-type codes for the MPEG video stream; each is distinct from the other media-type codes
     * in this interface, so a type test by equality cannot mistake one for another.
     */
    public final static int RE_MEDIATYPE_MPEG_BFRAME = 0x22;
    public final static int RE_MEDIATYPE_MPEG_PFRAME = 0x23;

    /**
     * RE MEDIATYPE ONSSI IFRAMEINFO
     */
    public final static int RE_MEDIATYPE_ONSSI_IFRAMEINFO = 0x103; // IFrameInformation

    /* VIDEO */
    /**
     * RE MEDIATYPE_ALL
     */
    public final static int RE_MEDIATYPE_VIDEO_ALL = 0xf0; // RE MEDIATYPE_ALL

    /**
     * RE MEDIATYPE_MPEG4_FLAG_FULLFRAME
     */
    public final static int RE_MEDIATYPE_VIDEO_FULLFRAME = 0xf1;

    // Start MPEG SPECIFIC MEDIATYPES

    /**
     * RE MEDIATYPE MPEG SEI
     */
    public final static int RE_MEDIATYPE_MPEG_SEI = 0x06;

    /**
     * RE MEDIATYPE MPEG PARAMETERSET
     */
    public final static int RE_MEDIATYPE_MPEG_PARAMETERSET = 0x07;

    /**
     * RE MEDIATYPE MPEG PICTURESET
     */
    public final static int RE_MEDIATYPE_MPEG_PICTURESET = 0x08;

    /**
     * RE MEDIATYPE MPEG ACCESSUNIT
     */
    public final static int RE_MEDIATYPE_MPEG_AU = 0x09;

    /**
     * RE MEDIATYPE MPEG ENDOFSEQ
     */
    public final static int RE_MEDIATYPE_MPEG_ENDOFSEQ = 0x0A;

    /**
     * RE MEDIATYPE MPEG STAPA
     */
    public final static int RE_MEDIATYPE_MPEG_STAPA = 0x18;
    // End MPEG SPECIFIC MEDIATYPES

    /**
     * RE MEDIATYPE Pseudo frame to indicate the end of the video stream
     */
    public final static int RE_MEDIATYPE_LASTFRAME_PSEUDOFRAME = 0x104;

    // Start H.265 SPECIFIC MEDIATYPES

    /**
     * RE MEDIATYPE H265 VPS
     */
    public final static int RE_MEDIATYPE_H265_VIDEOPARAMETERSET = 0x120 /* Hexadecimal for decimal 288 */;

    /**
     * RE MEDIATYPE H265 SPS
     */
    public final static int RE_MEDIATYPE_H265_SEQUENCEPARAMETERSET = 0x121 /* Hexadecimal for decimal 289 */;

    /**
     * RE MEDIATYPE H265 PPS
     */
    public final static int RE_MEDIATYPE_H265_PICTUREPARAMETERSET = 0x122 /* Hexadecimal for decimal 290 */;

    /**
     * RE MEDIATYPE H265 AUD
     */
    public final static int RE_MEDIATYPE_H265_ACCESSUNITDELIMITER = 0x123 /* Hexadecimal for decimal 291 */;
    // End H.265 SPECIFIC MEDIATYPES

    /**
     * RE End Of Stream
     */
    public final static int RE_END_OF_STREAM = 0x24; // End of Stream signaling the end of the transmission

    /**
     * RE MEDIATYPE TRACKING DATA
     */
    public final static int RE_MEDIATYPE_TRACKINGDATA = 0x31; // RE MEDIATYPE TRACKING DATA

    /**
     * RE MEDIATYPE STATISTICAL DATA
     */
    public final static int RE_MEDIATYPE_STATISTICALDATA = 0x41; // RE MEDIATYPE STATISTICAL DATA

    /**
     * RE MEDIATYPE CAMERA METADATA
     */
    public final static int RE_MEDIATYPE_CAMERAMETADATA = 0x42; // RE MEDIATYPE CAMERA METADATA

    /**
     * RE MEDIATYPE PTZ
     */
    public final static int RE_MEDIATYPE_PTZ = 0x43; // RE MEDIATYPE PTZ

    /**
     * Media-type code for preset-import data; it sits directly after RE_MEDIATYPE_PTZ (0x43) and
     * has to stay distinct from every other media-type code.
     */
    public final static int RE_MEDIATYPE_PRESETS_IMPORT = 0x44; // RE MEDIATYPE for preset-import

    /**
     * RE MEDIATYPE UNKNOWN
     */
    public final static int RE_MEDIATYPE_UNKNOWN = 0x50; // RE MEDIATYPE UNKNOWN

    /**
     * MID for RE entities
     */
    public final static long RE_ENTITY_MID = 0x6c; // RE ENTITIES MID

    /**
     * Smallest timestamp that is accepted as valid
     */
    public final static long RE_MIN_ACCEPTABLE_TIMESTAMP = 1343197544448L;

    /**
     * Variable bitrate of a video stream
     */
    public final static int RE_VIDEOSTREAM_VARIABLE_BITRATE = 0;
    /**
     * Constant bitrate of a video stream
     */
    public final static int RE_VIDEOSTREAM_CONSTANT_BITRATE = 1;

    /**
     * Marker time pattern with a negative value, so it can never match a real millisecond time.
     */
    public final static long RE_TIMEPATTERN_ALWAYS = -1111L;

    /**
     * Key naming standard recordings; it pairs with RE_KEY_ALARMRECORDING, and the two keys must
     * stay different.
     */
    public final static String RE_KEY_STANDARDRECORDING = "Standard";

    public final static String RE_KEY_ALARMRECORDING = "Alarm";

    /* CONFIGURATION FILE */
    /* MEDIA SOURCE SPECIFIC PARAMETERS */

    /**
     * RE CNF_KEY_NAME :: Name of the maintenance unit or video source camera.
     */
    public final static String RE_CNF_KEY_NAME = "name";

    /* SRPC REQUESTS */

    public final static String RE_SRPC_REQ_GETALARMTIMERANGE = "GetAlarmTimerange";

    /**
     * The SRPC request names below are matched as exact strings, so renaming one changes what is
     * sent or accepted.
     */
    public final static String RE_SRPC_REQ_GETRECORDINGINFOS = "GetRecordingInfos";

    public final static String RE_SRPC_REQ_GETALARMSCENARIOOCCURRENCIES = "GetAlarmScenarioOccurrencies";

    public final static String RE_SRPC_REQ_GETALARMINSTANCES = "GetAlarmInstances";

    public final static String RE_SRPC_REQ_WRITEALARMINSTANCES = "WriteAlarmInstances";

    public final static String RE_SRPC_REQ_GETALARMINSTANCE = "GetAlarmInstance";

    public final static String RE_SRPC_REQ_MARKASALARMRECORDING = "MarkAsAlarmRecording";

    public final static String RE_SRPC_REQ_GETCAMERARECORDINGSTATISTICS = "GetCameraRecordingStatistics";

    public final static String RE_SRPC_REQ_COUNTLOGGINGOFCAMERALIVEUSAGE = "CountLoggingOfCameraLiveUsage";

    public final static String RE_SRPC_REQ_GETLOGGINGOFCAMERALIVEUSAGE = "GetLoggingOfCameraLiveUsage";

    public final static String RE_SRPC_REQ_CHECKDEVICEINFOS = "CheckDeviceInfos";

    public final static String RE_SRPC_REQ_SETWRITEPROTECTION = "SetWriteProtection";

    public final static String RE_SRPC_REQ_REMOVEWRITEPROTECTION = "RemoveWriteProtection";

    public final static String RE_SRPC_REQ_GETWRITEPROTECTIONS = "GetWriteProtections";

    /**
     * Unlike the other request names, this one carries the "MDS" prefix in its string value.
     */
    public final static String RE_SRPC_REQ_REMOVERECORDING = "MDSRemoveRecording";

    // Error codes
    public final static int ERR_RE_UNKNOWN = -21000;

    /**
     * RE error codes are negative and run upward from -21000; gaps between groups leave room for
     * related codes.
     */
    public final static int ERR_RE_ARG_INVALID = -21001;

    public final static int ERR_RE_CNF_INVALID = -21002;

    public final static int ERR_RE_SYSTEMTIME_INVALID = -21003;

    public final static int ERR_RE_OUTOFMEMORY = -21004;

    public final static int ERR_RE_NOT_SUPPORTED = -21005;

    /**
     * Codes from -21010 to -21020 cover daemon, connector and device startup failures.
     */
    public final static int ERR_RE_INIT_CONNECTOR = -21010;

    public final static int ERR_RE_ESTABLISHING_DAEMON = -21011;

    public final static int ERR_RE_SRPC_REQ_UNKNOWN = -21012;

    public final static int ERR_RE_DEVICE_ALREADY_STARTED = -21013;

    public final static int ERR_RE_CANNOT_CREATE_DEVICE = -21014;

    public final static int ERR_RE_DEVICE_UNKNOWN = -21015;

    public final static int ERR_RE_CREATING_CONNECTOR = -21016;

    public final static int ERR_RE_ALREADY_SHUTTING_DOWN = -21017;

    public final static int ERR_RE_CREATING_CNFMGR = -21018;

    public final static int ERR_RE_DEVICE_NOT_SUPPORTED = -21019;

    public final static int ERR_RE_CONNECTING_CORESERVICES = -21020;

    /**
     * The codes below are grouped by tens: alarm instance, data manager reachability, content and
     * license.
     */
    public final static int ERR_RE_ALARMINSTANCE_UNKNOWN = -21030;

    public final static int ERR_RE_DM_MDS_NOT_REACHABLE = -21040;

    public final static int ERR_RE_CONTENT_INVALID = -21050;

    public final static int ERR_RE_LICENSE_FEATURE_NOT_AVAILABLE = -21060;

    public final static int ERR_RE_LICENSE_FILE_INVALID = -21061;

    /**
     * These two codes are in the MDS range (-232xx), not the RE range (-21xxx).
     */
    public final static int ERR_MDS_TOO_MUCH_WRITEPROTECTION = -23224;

    public final static int ERR_MDS_NO_DATA_TO_PROTECT = -23225;

    /* CMDLINE PARAMETERS */
    // DEFAULT SETTINGS COMMON
    /**
     * RE DM_MODULE_SHORTCUT :: Specifies the module name shortcut of empedded cm "rtspserver".
     */
    public final static String CM_MODULE_SHORTCUT = "dm";

    /**
     * RE DM_DEFAULT_CNFFILE_NAME :: Specifies the default configuration file name of empedded cm "rtspserver".
     */
    public final static String CM_DEFAULT_CNFFILE_NAME = "dm.conf.xml";

    /**
     * RE DM_DEFAULT_CNFFILE :: Specifies the default configuration file of empedded cm "rtspserver".
     */
    public final static String CM_DEFAULT_CNFFILE = "../../../conf/" + CM_DEFAULT_CNFFILE_NAME;

    /**
     * RE DM_DEFAULT_DAEMON_PORT :: Specifies the default daemon port of the cm.
     */
    public final static int CM_DEFAULT_DAEMON_PORT = 60008;

    /**
     * RE DM_OLD_CNFFILE_NAME :: Name of the old configuration file called cm.conf.xml.
     */
    public final static String CM_OLD_CNFFILE_NAME = "cm.conf.xml";

    // CMDLINE PARAMETERS
    /**
     * RE DM_KEY_PARAM_HOME :: Specifies the home parameter of the embedded cm "rtspserver".
     */
    public final static String CM_KEY_PARAM_HOME = "home";

    /**
     * RE DM_KEY_PARAM_CNFFILE :: Specifies the cnffile parameter of the embedded cm "rtspserver".
     */
    public final static String CM_KEY_PARAM_CNFFILE = "cnffile";

    /**
     * RE DM_OPTIONAL_CMD_LINE_ARGS :: List of all supported command line parameters
     */
    public final static String[] CM_OPTIONAL_CMD_LINE_ARGS = { CM_KEY_PARAM_HOME, CM_KEY_PARAM_CNFFILE };

    // COMMON
    /**
     * RE MDS_MODULE_SHORTCUT :: Specifies the module name shortcut of empedded mds "mds".
     */
    public final static String MDS_MODULE_SHORTCUT = "mds";

    /**
     * RE MDS_DEFAULT_HOME :: Specifies the home parameter of the embedded mds "mds".
     */
    public final static String MDS_DEFAULT_HOME = "..";

    /**
     * RE MDS_DEFAULT_CNFFILE :: Specifies the default configuration file of embedded mds "rtspserver".
     */
    public final static String MDS_DEFAULT_CNFFILE = "../../../../conf/mds.conf.xml";

    /**
     * RE MDS_DEFAULT_CNFFILE_CM :: Specifies the default configuration file of embedded mds "rtspserver".
     */
    public final static String MDS_DEFAULT_CNFFILE_CM = "../../../conf/mds.conf.xml";

    /**
     * RE MDS_DEFAULT_DAEMON_PORT :: Specifies the DaemonPort where the mds can be connected if no commandline
     * parameter 'such as cnffile' has been given.
     */
    public final static int MDS_DEFAULT_DAEMON_PORT = 60006;

    // CMDLINE PARAMETERS
    /**
     * RE MDS_KEY_PARAM_HOME :: Specifies the home parameter of the embedded mds "mds".
     */
    public final static String MDS_KEY_PARAM_HOME = "home";

    /**
     * RE MDS_KEY_PARAM_CNFFILE :: Specifies the cnffile parameter of the embedded mds "mds".
     */
    public final static String MDS_KEY_PARAM_CNFFILE = "cnffile";

    /**
     * RE MDS_OPTIONAL_CMD_LINE_ARGS :: List of all supported command line parameters
     */
    public final static String[] MDS_OPTIONAL_CMD_LINE_ARGS = { MDS_KEY_PARAM_HOME, MDS_KEY_PARAM_CNFFILE };

    // MD Access Modes
    public final static int MD_NO_ACCESS_MODE_SET = 0;

    /**
     * Access modes run from 1 to 5, with 0 meaning that no mode is set; the values have to stay
     * distinct.
     */
    public final static int MD_EXCLUSIVE_READING_MODE = 1;

    public final static int MD_SHARED_READING_MODE = 2;

    public final static int MD_EXCLUSIVE_WRITING_MODE = 3;

    public final static int MD_SHARED_WRITING_MODE = 4;

    public final static int MD_ADDITIONAL_ALARM_WRITING_MODE = 5;

    // MD Content number definitions
    public final static int MD_CONTENT_NO_RECORDING = -1;

    /**
     * Content numbers: alarm is 0, standard is 1, pre-alarm is 255, and -1 means no recording.
     */
    public final static int MD_CONTENT_ALARM_RECORDING = 0;

    public final static int MD_CONTENT_STANDARD_RECORDING = 1;

    public final static int MD_CONTENT_PREALARM_RECORDING = 255;

    /**
     * These MD error codes are in the -230xx range, apart from the RE error codes.
     */
    public final static int ERR_MD_REQ_FAILED = -23032;

    public final static int ERR_MD_RPC_PROTOCOL = -23034;

    /* Miscellaneous */
    /**
     * Size of the Transmission frame header
     */
    public final static int TRANSMISSION_FRAME_HEADER_LENGTH = 20;

    /**
     * Size of the Multicontent frame header
     */
    public final static int MULTICONTENT_FRAME_HEADER_LENGTH = 21;

}
