package de.talrator.v5.re.shared;

import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.ConfigurationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jdom.Document;

/**
 * Wrapper class for video source configuration parameters.
 */
public class VideoSourceCnf extends EntityCnf implements MDBCnfIntf {
  /** Class name, for logger. */
  private final static String CLASS_NAME = "de.talrator.v5.re.shared.VideoSourceCnf";

  /**
   * A value above zero overrides the configured AlarmRecording frame rate in getFramerate. The
   * initial -1 means no override.
   */
  private int temporaryAlarmFramerate = -1;
  
  /**
   * The cached result of parseForPreAlarmTime, in ms. It stays -1 until init runs or when no
   * positive pre-alarm is configured.
   */
  private long preAlarmTime = -1l;  
  
  @Override
  public int init(final Entity rDevice) {
    var error = super.init(rDevice);
    if (error != 0) {
      return error;
    }

    // The consolidated pre-alarm time is computed once here and cached. Later configuration reads
    // do not refresh it. On a parse failure the field keeps -1 and init still reports success.
    try {
      preAlarmTime = parseForPreAlarmTime();
    } catch (ConfigurationException ce) {
      logger.error("Error while parsing configuration for PreAlarmTime " + this);
    }
 
    return 0;
  }

  /**
   * Return "ServerEntryNr" parameter, which is used as minor device number for
   * MFCs.
   * 
   * @return Server entry number.
   * @throws ConfigurationException if the number is less than 1.
   */
  public int getServerEntryNo() throws ConfigurationException {
    var cnfServerEntryNo = getRoot().getChild("ServerEntryNr");
    var serverEntryNo = cnfServerEntryNo.getAsInt4();
    // Values below 1 are rejected because the number serves as a minor device number.
    if (serverEntryNo < 1) {
      throw new ConfigurationException("Parameter [ServerEntryNr]=[" + serverEntryNo + "] invalid.");
    }
    return serverEntryNo;
  }

  /**
   * Return "VideoSourceID" parameter, which is used as camera address for PTZ
   * control.
   * 
   * @return PTZ Camera address
   */
  public int getPtzAddress() throws ConfigurationException {
    return getRoot().getChild("VideoSourceID").getAsInt4();
  }

  /**
   * Gets the export time range id.
   *
   * @return the export time range id
   */
  public long getExportTimeRangeID() throws ConfigurationException {
    var cnfExportTimeRangeID = getRoot().getChild("ExportTimeRangeID");
    if (cnfExportTimeRangeID != null) {
      return cnfExportTimeRangeID.getAsInt8();
    }
    return -1;
  }

  /**
   * Gets the general precondition id.
   *
   * @return the general precondition id
   */
  public long getPreconditionID() throws ConfigurationException {
    var cnfRecording = getRoot().getChild("StandardRecording");
    // AlarmRecording-independent: StandardRecording must exist, while PreconditionIDs may be
    // absent, giving -1.
    var cnfPreconditionID = cnfRecording.getChild("PreconditionIDs");
    if (cnfPreconditionID != null) {
      return cnfPreconditionID.getAsInt8();
    }
    return -1;
  }

  /**
   * Enable privacy masks in recordings?
   * 
   * @return True, if so.
   */
  public Boolean getIncludePrivacyMasks() throws ConfigurationException {
    var includePrivacyMasksConfigurationElement = getRoot().getChild("IncludePrivacyMasks");
    // Returns null rather than false when the element is absent, so callers can tell "unset" from
    // "disabled".
    Boolean includePrivacyMask = null;
    if (includePrivacyMasksConfigurationElement != null) {
      includePrivacyMask = includePrivacyMasksConfigurationElement.getAsBoolean();
    }
    return includePrivacyMask;
  }

  /**
   * Return the configuration document of the video source.
   * 
   * @return Configuration document.
   */
  public Document getVideoSourceConfigurationDocument() {
    // Returns a clone, so callers can modify the document without affecting this configuration.
    return (Document) super.xmlCnf.clone();
  }

  @Override
  public String toString() {
    String parameter = CLASS_NAME + "@" + Integer.toHexString(hashCode());
    // Keeps only the simple class name and the hash, for example "[VideoSourceCnf@1a2b ,...]".
    return "[" + parameter.substring(parameter.lastIndexOf('.') + 1) + " ," + super.toString() + "]";
  }
  
  /**
   * Parse all kinds of configuration options, that could be a source of a pre alarm time.
   * 
   * @return pre alarm time as a time in ms.
   * @throws ConfigurationException 
   */
  private long parseForPreAlarmTime() throws ConfigurationException {
    // Chooses the longer of the motion pre-alarm and the AlarmRecording pre-alarm, capped at one
    // hour. For example, motion 5000 and alarm 8000 give 8000; a motion value of 7200000 gives
    // 3600000. When neither value is positive, the result is -1.
    long recordOnMotionPreAlarm = -1L;
    long alarmRecordingPreAlarm = -1L;
    long maxTime = 3_600_000L; // limit a pre alarm to 1 hour
    
    // Any failure in the motion lookup is swallowed, so a missing or malformed element only leaves
    // the -1 default in place.
    try {
      if (isRecordOnMotion()) {
        recordOnMotionPreAlarm = getRecordOnMotionPreAlarm();
      }
    } catch (Exception e) {
      // well this was an attempt to read a non existing parameter. never mind.
    }
    
    // A missing AlarmRecording element makes getChild on null throw inside this try. That lands in
    // the catch and leaves alarmRecordingPreAlarm at -1.
    try {
      ConfigurationElement cnfRecording = getRoot().getChild("AlarmRecording");
      ConfigurationElement cnfPreAlarmTime = cnfRecording.getChild("PreAlarmTime");
      if (cnfPreAlarmTime != null) {
        alarmRecordingPreAlarm = cnfPreAlarmTime.getAsInt8();
      }
    } catch (Exception e) {
      // well this was an attempt to read a non existing parameter. never mind.
      logger.debug("Could not read alarm recording settings.");
    }
    
    // A value that is missing, zero or negative counts as unset. If the motion value is unset but
    // the alarm value is positive, the alarm value stands in, so the max below is taken of two
    // equal numbers.
    if (recordOnMotionPreAlarm <= 0) {
      if (alarmRecordingPreAlarm <= 0) {
        return -1L;
      } else {
        recordOnMotionPreAlarm = alarmRecordingPreAlarm;
      }
    }
    
    long maxPreAlarm = Math.max(recordOnMotionPreAlarm, alarmRecordingPreAlarm);
    return Math.min(maxPreAlarm, maxTime);
  }
  
  /**
   * Parse consolidated pre alarm time from configuration
   * 
   * @return value in ms.
   */
  public long getPreAlarmTime() {
    return preAlarmTime;
  }

  /**
   * Retrieves a possible configured timeout, when the last full frame is older
   * than the configured time. 
   * 
   * @return Timeout in ms, if configured.
   *         -1, when not configured.
   * @throws ConfigurationException on error
   */
  public long getTimeoutLastFullFrameIsTooOld() throws ConfigurationException {
    var cnf = getRoot().getChild("SystemMessageWhenLastFullFrameIsTooOldTime");
    if (cnf != null) {
      return cnf.getAsInt8();
    } else {
      return -1l;
    }
  }
  
  /**
   * Retrieves a possible configured timeout when the last full alarm frame is older than the configured time.
   * 
   * @return Timeout in ms, if configured.
   *         -1, when not configured.
   * @throws ConfigurationException on error
   */
  public long getTimeoutLastAlarmFullFrameIsTooOld() throws ConfigurationException {
    var cnf = getRoot().getChild("SystemMessageWhenLastAlarmFullFrameIsTooOldTime");
    if (cnf != null) {
      return cnf.getAsInt8();
    } else {
      return -1l;
    }
  }
  
  /**
   * Gets the image rotate state of the video source.
   *
   * @return the is rotate image state
   */
  @Deprecated
  private boolean isRotateImage() throws ConfigurationException {
    return getRoot().getChild("RotateImage").getAsBoolean();
  }

  /**
   * get the image rotation state of the video source
   *
   * @return the image rotation
   */
  public int getImageRotation() throws ConfigurationException {
    // ImageRotation is read as a value from 0 to 360000. Anything outside that range is reported
    // as 0. Without ImageRotation, the older RotateImage flag maps true to 180000. In that case
    // RotateImage must exist, or the call fails.
    if (getRoot().getChild("ImageRotation") != null) {
      final int value = getRoot().getChild("ImageRotation").getAsInt4();
      if (value >= 0 && value <= 360000) {
        return getRoot().getChild("ImageRotation").getAsInt4();
      } else {
        return 0;
      }
    } else {
      if (isRotateImage()) {
        return 180000;
      } else {
        return 0;
      }
    }
  }
  
  /**
   * Gets the external ptz id.
   *
   * @return the ptz id
   */
  public long getExternalPtzId() throws ConfigurationException {
    if (getRoot().getChild("ExternalPTZID") != null) {
      return getRoot().getChild("ExternalPTZID").getAsInt8();
    } else {
      return -1;
    }
  }
  
  /**
   * Get the value of the flag ExternalPTZBackReference. Default value is -1.
   *
   * @return the video source id for settings e.g. preset names.
   *         -1 if not set by user.
   */
  public long getExternalPTZBackReference() throws ConfigurationException {
    if (getRoot().getChild("ExternalPTZBackReference") != null) {
      return getRoot().getChild("ExternalPTZBackReference").getAsInt8();
    } else {
      return -1;
    }
  }

  /**
   * Checks if is can preset.
   *
   * @return true, if is can preset
   */
  public boolean canPreset() throws ConfigurationException {
    // Unlike most flags here, a missing CanPreset throws instead of returning a default.
    if ((getRoot().getChild("Features") != null) && (getRoot().getChild("Features").getChild("CanPreset") != null)) {
      return getRoot().getChild("Features").getChild("CanPreset").getAsBoolean();
    }
    throw new ConfigurationException("Features and/or CanPreset tag not found.");
  }
  
  /**
   * Gets the is enable videoloss state.
   *
   * @return the is enable videoloss
   */
  public boolean isEnableVideoloss() throws ConfigurationException {
    // Video loss detection defaults to enabled when the element is absent.
    if (getRoot().getChild("EnableVideoloss") != null) {
      return getRoot().getChild("EnableVideoloss").getAsBoolean();
    }
    return true;
  }
  
  /**
   * Gets the is enable tampering state.
   *
   * @return the is enable tampering
   */
  public boolean isEnableTampering() throws ConfigurationException {
    // Tampering detection defaults to enabled when the element is absent.
    if (getRoot().getChild("EnableTampering") != null) {
      return getRoot().getChild("EnableTampering").getAsBoolean();
    }
    return true;
  }

  /**
   * Checks if is show user name on PTZ.
   *
   * @return true, if is show user name on PTZ
   */
  public boolean isShowUserNameOnPtz() throws ConfigurationException {
    if (getRoot().getChild("ShowUserNameOnPtz") != null) {
      return getRoot().getChild("ShowUserNameOnPtz").getAsBoolean();
    } else {
      return false;
    }
  }

  /**
   * Gets the use title state of the video source.
   *
   * @return the use title
   */
  public boolean useTitle() throws ConfigurationException {
    return getRoot().getChild("UseTitle").getAsBoolean();
  }
  
  /**
   * Gets the generic rtsp url of the video source.
   * 
   * @return URL.
   */
  public final String getGenericRTSPUrl() throws ConfigurationException {
    ConfigurationElement genericRTSPUrl = getRoot().getChild("GenericRTSPUrl");
    if (genericRTSPUrl != null) {
      return genericRTSPUrl.getAsString();
    }
    // An absent URL is reported as an empty string, not null.
    return "";
  }

  /**
   * Gets the record on motion state of the video source.
   *
   * @return the is record on motion
   */
  public boolean isRecordOnMotion() throws ConfigurationException {

    ConfigurationElement recordOnMotionConfigurationElement =
        getRoot().getChild("RecordOnMotionProperty");

    // The RecordOnMotionProperty block takes precedence. When that block exists but has no
    // RecordOnMotionEnabled, the result is false; the legacy RecordOnMotion flag is not consulted.
    if (recordOnMotionConfigurationElement != null) {
      final ConfigurationElement recordOnMotionEnabled = recordOnMotionConfigurationElement.getChild("RecordOnMotionEnabled");
      if (recordOnMotionEnabled != null) {
        return recordOnMotionEnabled.getAsBoolean();
      }
    } else {
      recordOnMotionConfigurationElement = getRoot().getChild("RecordOnMotion");
      if (recordOnMotionConfigurationElement != null) {
        return recordOnMotionConfigurationElement.getAsBoolean();
      }
    }
    return false;

  }
  
  /**
   * Get RecordOnMotion pre alarm setting.
   * @return Time in ms.
   *         -1 if no such parameter there
   * @throws ConfigurationException 
   */
  public long getRecordOnMotionPreAlarm() throws ConfigurationException {

    ConfigurationElement recordOnMotionConfigurationElement =
        getRoot().getChild("RecordOnMotionProperty");

    if (recordOnMotionConfigurationElement != null) {
      final ConfigurationElement recordOnMotionPreAlarm = recordOnMotionConfigurationElement.getChild("RecordOnMotionPreAlarm");
      if (recordOnMotionPreAlarm != null) {
        return recordOnMotionPreAlarm.getAsInt8();
      }
    } 
    
    // -1 marks an unconfigured motion pre-alarm; parseForPreAlarmTime treats it as unset.
    return -1l;
  }
  
  /**
   * Get RecordOnMotion post alarm setting.
   * @return Time in ms.
   *         0 if no such parameter there
   * @throws ConfigurationException 
   */
  public long getRecordOnMotionPostAlarm() throws ConfigurationException {

    ConfigurationElement recordOnMotionConfigurationElement =
        getRoot().getChild("RecordOnMotionProperty");

    if (recordOnMotionConfigurationElement != null) {
      final ConfigurationElement recordOnMotionPreAlarm = recordOnMotionConfigurationElement.getChild("RecordOnMotionPostAlarm");
      if (recordOnMotionPreAlarm != null) {
        return recordOnMotionPreAlarm.getAsInt8();
      }
    } 
    
    // An absent post-alarm time gives 0 ms, not -1.
    return 0l; // fall back to old behaviour
  }
  
  /**
   * Get the StreamOnDemandMode parameter.
   *
   * @return StreamOnDemandMode
   */
  public final StreamOnDemandMode getStreamOnDemandMode() throws ConfigurationException {
    if (getRoot() == null) {
      return StreamOnDemandMode.UNKNOWN;
    }
    if (getRoot().getChild("StreamOnDemandMode") != null) {
      final int value = getRoot().getChild("StreamOnDemandMode").getAsInt4();
      return StreamOnDemandMode.valueOf(value);
    }  
    // An absent StreamOnDemandMode element means ALWAYS. A missing root means UNKNOWN.
    return StreamOnDemandMode.ALWAYS;
  }

  /**
   * Gets the title of the video source.
   *
   * @return the title
   */
  public String getTitle() throws ConfigurationException {
    // Tries the "Titel" element first. If it is absent, the NullPointerException from getAsString
    // on null triggers the "Title" lookup. If both are absent, the second lookup throws.
    try {
      return getRoot().getChild("Titel").getAsString();
    } catch (final NullPointerException e) {
      return getRoot().getChild("Title").getAsString();
    }

  }

  /**
   * Checks if is time date enabled.
   *
   * @return true, if is time date enabled
   */
  public boolean isTimeDateEnabled() throws ConfigurationException {
    return getRoot().getChild("TimeDateEnabled").getAsBoolean();
  }
  
  /**
   * Gets the version number
   *
   * @return the version
   */
  private String getVersion() throws ConfigurationException {
    var cnfVersion = getRoot().getChild("Version");
    if (cnfVersion != null) {
      return cnfVersion.getAsString();
    }
    // fall back old old...
    return "5.0.0"; 
  }

  /**
   * Gets the streaming mode of the media stream.
   *
   * @return the streaming mode
   */
  public Codec getMediaCodec() throws ConfigurationException {
    var cnfStreamingMode = getRoot().getChild("MediaCodec");
    if (cnfStreamingMode != null) {
      if (cnfStreamingMode.getChild("Value") != null) {
        return Codec.valueOf(cnfStreamingMode.getChild("Value").getAsInt4());
      }
    }
    
    // fall back with old fashioned XML format
    cnfStreamingMode = getRoot().getChild("StreamingMode");
    if (cnfStreamingMode != null) { 
      if (!cnfStreamingMode.getAsString().equals("")) {
        if (cnfStreamingMode.getAsString().equalsIgnoreCase("image/jpeg")) {
          return Codec.MJPEG;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("video/H.264")) {
          return Codec.H264;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("video/mxpeg")) {
          return Codec.MXPEG;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("video/mpeg-4")) {
          return Codec.MPEG4;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("video/RTSP")) {
          return Codec.RTSP;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("G711")) {
          return Codec.G711U;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("G711A")) {
          return Codec.G711A;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("AAC")) {
          return Codec.AAC;
        } else if (cnfStreamingMode.getAsString().equalsIgnoreCase("PCM")) {
          return Codec.PCM;
        } else {
          return Codec.UNKNOWN;
        }
      }
    }
    return Codec.UNKNOWN;
  }
  
  @Override
  public void setTemporaryAlarmFramerate(final int temporaryAlarmFramerate) {
    this.temporaryAlarmFramerate = temporaryAlarmFramerate;
  }
  
  /**
   * Gets the frame rate settings of specified recording.
   *
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return the frame rate
   */
  @Override
  public int getFramerate(final String recording) throws ConfigurationException {
    // The override applies only to the "alarm" track and only while it is positive. The match
    // ignores case and surrounding whitespace. The lookup below still uses the raw recording
    // string, so its case must match the element name.
    if (recording.toLowerCase().trim().equals("alarm") && temporaryAlarmFramerate > 0) {
      return temporaryAlarmFramerate;
    }
    
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfFramerate = cnfRecording.getChild("Framerate");
    
    // Values are treated as thousandths, so the message prints 12500 as "12.500". Negative values
    // print with a sign on both parts, such as "-1.-500".
    final int framerate = cnfFramerate.getAsInt4();
    if (framerate < 0) {
      throw new ConfigurationException(
          "Parameter [Framerate]=["
              + (framerate / 1000)
              + "."
              + (framerate % 1000)
              + "] invalid :-("
      );
    }

    return framerate;

  }

  /**
   * Gets the quality of frames of specified recording.
   *
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return the quality
   */
  public int getQuality(String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfQuality = cnfRecording.getChild("Quality");
    if (cnfQuality != null) {
      final int quality = cnfQuality.getAsInt4();
      // Quality is accepted from 0 to 100000, in thousandths of a percent.
      if (quality < 0 || quality > 100000) {
        throw new ConfigurationException(
          "Parameter [Quality]=["
            + (quality / 1000)
            + "."
            + (quality % 1000)
            + "] invalid");
      } else {
        return quality;
      }
    }
 
    // fall back to compression 
    final var cnfCompression = cnfRecording.getChild("Compression");
    if (cnfCompression != null) {
      final int nCompression = cnfCompression.getAsInt4();
      if (nCompression >= 0 && nCompression <= 100000) {
        return 100000 - nCompression;
      }
    }
      
    throw new ConfigurationException("Parameter [Quality]=[null] invalid");

  }
  
  /**
   * Gets the recording capability of specified recording.
   *
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return true, if has export
   */
  public boolean hasExport(final String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfExport = cnfRecording.getChild("Export");
    if (cnfExport != null) {
      return cnfExport.getAsBoolean();
    }
    return false;
  }
  

  /**
   * Returns the maximum size limit of recordings of specified track.
   * 
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return Maximum size of recording, 0 if not configured
   */
  public long getMaxRecordingSize(final String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfMaxRecordingSize = cnfRecording.getChild("MaxRecordingSize");
    // An absent MaxRecordingSize means 0, which stands for no configured limit. MaxRecordingTime,
    // by contrast, is required.
    if (cnfMaxRecordingSize == null) {
      return 0;
    }
    
    final long maxRecordingSize = cnfMaxRecordingSize.getAsInt8();
    if (maxRecordingSize < 0) {
      throw new ConfigurationException(
          "Parameter [MaxRecordingSize]=["
              + (maxRecordingSize / 1000)
              + "."
              + (maxRecordingSize % 1000)
              + "] invalid :-("
      );
    }  
    return maxRecordingSize;
  }
  
  /**
   * Returns the maximum time range of recordings of specified recording.
   *
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return Maximum length of recording
   */
  public long getMaxRecordingTime(final String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfMaxRecordingTime = cnfRecording.getChild("MaxRecordingTime");
 
    final long maxRecordingTime = cnfMaxRecordingTime.getAsInt8();
    if (maxRecordingTime < 0) {
      throw new ConfigurationException(
          "Parameter [MaxRecordingTime]=["
              + (maxRecordingTime / 1000)
              + "."
              + (maxRecordingTime % 1000)
              + "] invalid :-("
      );
    }

    return maxRecordingTime;
    
  }
  
  /**
   * Returns the ID of public time range of recordings of specified recording.
   * The time range defines the allowed time of the day, when an 
   * recording is allowed to be performed.
   *
   * @param recording name of the recording ("Standard" or "Alarm")
   * @return Time range ID
   */
  public long getTimeRangeID(final String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfTimeRangeID = cnfRecording.getChild("TimeRangeID");
    return cnfTimeRangeID.getAsInt8();
  }
  
  /**
   * Returns the ID of an private time range. The time range defines the 
   * allowed time of the day, when a 
   * record on motion event is allowed to be used for an recording. 
   *
   * @return Time range ID
   */
  public long getRecordOnMotionTimeRangeId() throws ConfigurationException {
    
    // The time range is returned only while record on motion is enabled. Otherwise the result is
    // -1.
    if (isRecordOnMotion()) {
      final ConfigurationElement recordOnMotionConfigurationElement = getRoot().getChild("RecordOnMotionProperty");
      if (recordOnMotionConfigurationElement != null) {
        
        ConfigurationElement recordOnMotionTimeRangeId = recordOnMotionConfigurationElement.getChild("TimeRangeId");
        if (recordOnMotionTimeRangeId != null) {
          return recordOnMotionTimeRangeId.getAsInt8();
        }
      }
    }
    
    return -1;
  }
  
  /**
   * Recording capability should be supported by the video source 
   * and has to be activated in this configuration.
   *
   * @return true, if recording is enabled for any recording
   */
  @Override
  public boolean isRecordingEnabled() throws ConfigurationException {
    // Standard is checked first. Alarm is read only when Standard is disabled, because of
    // short-circuiting.
    return isRecordingEnabled("Standard") ||
        isRecordingEnabled("Alarm");
  }
  
  /**
   * Recording capability should be supported by the video source 
   * and has to be activated in this configuration.
   *
   * @param recording Name of the requested recording ("Standard" or "Alarm").
   * @return true, if recording is enabled.
   */
  @Override
  public boolean isRecordingEnabled(String recording) throws ConfigurationException {
    // Archive copies never report recording as enabled, whatever their RecordingEnabled element
    // says.
    if (isArchive()) {
      return false;
    }

    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfEnableRecording = cnfRecording.getChild("RecordingEnabled");
    return cnfEnableRecording.getAsBoolean();
    
  }

  /**
   * Get the image size [width, height] of the specified recording.
   * 
   * @param recording name of the recording
   * @return Current image size
   *         -1, -1 if video source doesn't support resizing.
   */
  public int[] getImageSize(final String recording) throws ConfigurationException {
    final ConfigurationElement cnfStandardRecording = getRoot().getChild(recording + "Recording");
    final ConfigurationElement cnfImageSize = cnfStandardRecording.getChild("ImageSize");
    // check size
    final int width = cnfImageSize.getChild("Width").getAsInt4();
    final int height = cnfImageSize.getChild("Height").getAsInt4();
    // Width may be -1 up to 2048000 and height -1 up to 1536000. The value -1 signals that
    // resizing is not supported. The error messages name StandardGrabbing whatever track was
    // requested.
    if (width < -1 || width > 2048000) {
      throw new ConfigurationException(
          "[StandardGrabbing\\ImageSize\\Width]=["
              + (width / 1000)
              + "."
              + (width % 1000)
              + "] invalid :-("
      );
    }
    if (height < -1 || height > 1536000) {
      throw new ConfigurationException(
          "[StandardGrabbing\\ImageSize\\Height]=["
              + (height / 1000)
              + "."
              + (height % 1000)
              + "] invalid :-("
      );
    }
    return new int[]{width, height};

  }
  
  /**
   * Get the resolution of the specified recording.
   * 
   * @param recording name of the recording
   * @return Current image size, something like VGA, 2CIF
   *         empty string if not configured
   */
  public String getResolution(final String recording) throws ConfigurationException {
    // illegal use of getRoot() but only used to filter out this deprecated parameter
    if (getRoot().getChild(recording + "Recording").getChild("ImageSize").getChild("DisplayResolution") != null) {
      // illegal use of getRoot() but only used to filter out this deprecated parameter
      return getRoot().getChild(recording + "Recording").getChild("ImageSize").getChild("DisplayResolution").getAsString();
    }

    logger.warn("Ignoring deprecated resolution. Please configure the camera with a newer client!");
  
    return "";
  }

  /**
   * Gets I frame distance for the specified recording.
   *
   * @param recording name of specified recording ("Standard" or "Alarm")
   * @return I frame distance.
   */
  public int getIFrameDistance(String recording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(recording + "Recording");
    var cnfIFrameDistance = cnfRecording.getChild("IFrameDistance");
    // Missing IFrameDistance is an error rather than a default.
    if (cnfIFrameDistance == null) {
      throw new ConfigurationException(
          "Configuration parameter [" +
          recording +
          "/Recording/IFrameDistance] not existent :-(");
    }

    return cnfIFrameDistance.getAsInt4();
  }

  /**
   * Gets the band with settings of the specified recording.
   *
   * @param sRecording name of specified recording ("Standard" or "Alarm")
   * @return the band width
   */
  public int getBandWidth(String sRecording) throws ConfigurationException {
    var cnfRecording = getRoot().getChild(sRecording + "Recording");
    var cnfBandWidth = cnfRecording.getChild("BandWidth");
    // Missing BandWidth is an error rather than a default.
    if (cnfBandWidth == null) {
      throw new ConfigurationException(
          "Configuration parameter ["+ sRecording +"/Recording/BandWidth] not existent :-(");
    }

    return cnfBandWidth.getAsInt4();
  }

  /**
   * Gets the post event time.
   *
   * @return the post event time
   */
  public long getPostEventTime() throws ConfigurationException {
    var cnfRecording = getRoot().getChild("AlarmRecording");
    var cnfPostEventTime = cnfRecording.getChild("PostEventTime");

    // Falls back to 30000 ms when PostEventTime is absent.
    if (cnfPostEventTime == null) {
      return 30000;
    }

    final long postEventTime = cnfPostEventTime.getAsInt8();
    if (postEventTime < 0) {
      throw new ConfigurationException(
          "Parameter [PostEventTime]=["
              + postEventTime
              + " is invalid :-("
      );
    }

    return postEventTime;
    
  }
  
  /**
   * As stream one of the available recording tracks wil be choosed
   * 
   * @return Stream no, index 0 is alarm, index 1 is standard (default is 0)!
   */
  public final int getAlarmRecordingStreamIndex() throws ConfigurationException {
    final ConfigurationElement recordingConfigurationElement = getRoot().getChild("AlarmRecording");
    final ConfigurationElement alarmRecordingStreamIndexConfigurationElement = recordingConfigurationElement.getChild("AlarmRecordingStreamIndex");
    
    // Defaults to index 0, the alarm track. Negative indices are rejected, but no upper bound is
    // checked here.
    if (alarmRecordingStreamIndexConfigurationElement == null) {
      return 0;
    }

    final int alarmRecordingStreamIndex = alarmRecordingStreamIndexConfigurationElement.getAsInt4();
    if (alarmRecordingStreamIndex < 0) {
      throw new ConfigurationException(
          "Parameter [AlarmRecording/AlarmRecordingStreamIndex]=["
              + alarmRecordingStreamIndex
              + " is invalid"
      );
    }

    return alarmRecordingStreamIndex;
  }  


  /**
   * Gets the list with two values. The first value holds the recording
   * parameters of the alarm track, the second value those of the
   * standard track.
   *
   * @return the track parameters
   */
  public List<TrackParameters> getTrackParameters() throws ConfigurationException {

    List<TrackParameters> trackParameter = new ArrayList<>();
    TrackParameters alarmTrack = new TrackParameters();
    TrackParameters standardTrack = new TrackParameters();
    
    // Versions are compared as strings, so "5.10" sorts below "5.2". Any version sorting below
    // "5.1" has its max size forced to 0.
    String version = getVersion();
    if (version.startsWith("5.0")) { 
      logger.warn("Version of " + this + " is not up to date.");
    }
    

    // The list order is fixed: index 0 is the alarm track and index 1 is the standard track,
    // matching getAlarmRecordingStreamIndex.
    alarmTrack.setRecordingEnabled(isRecordingEnabled("Alarm"));
    if (version.compareTo("5.1") < 0) {
      // Version < 5.1 not supporting archive '
      // all archive relevant parameters are set to zero
      alarmTrack.setMaxSize(0);
      alarmTrack.setMaxTimerange(getMaxRecordingTime("Alarm"));
    } else {
      alarmTrack.setMaxSize(getMaxRecordingSize("Alarm"));
      alarmTrack.setMaxTimerange(getMaxRecordingTime("Alarm"));
    }
    trackParameter.add(alarmTrack);

    standardTrack.setRecordingEnabled(isRecordingEnabled("Standard"));
    if (version.compareTo("5.1") < 0) {
      // Version < 5.1 not supporting archive '
      // all archive relevant parameters are set to zero
      standardTrack.setMaxSize(0);
      standardTrack.setMaxTimerange(getMaxRecordingTime("Standard"));
    } else {
      standardTrack.setMaxSize(getMaxRecordingSize("Standard"));
      standardTrack.setMaxTimerange(getMaxRecordingTime("Standard"));
    }
    trackParameter.add(standardTrack);

    return trackParameter;
  }

  /**
   * Gets the parameter of the an inactivity action.
   *
   * @return the inactivity action parameter
   */
  public List<Long> getInactivityActionParameter() 
      throws ConfigurationException {
    var cnfInactivityAction = getRoot().getChild("InactivityAction");
    if (cnfInactivityAction == null) {
      return new ArrayList<>();
    }

    // All four children must exist even when the action is disabled, otherwise reading them fails.
    // The returned list is either empty or exactly [actionID, serviceID, timeout].
    boolean enabled = cnfInactivityAction.getChild("Enabled").getAsBoolean();
    long actionID = cnfInactivityAction.getChild("ActionID").getAsInt8();
    long serviceID = cnfInactivityAction.getChild("ServiceID").getAsInt8();
    long timeout = cnfInactivityAction.getChild("Timeout").getAsInt8();

    if (enabled) {
      List<Long> inactivityActionParameter = new ArrayList<>();
      inactivityActionParameter.add(Long.valueOf(actionID));
      inactivityActionParameter.add(Long.valueOf(serviceID));
      inactivityActionParameter.add(Long.valueOf(timeout));
      return inactivityActionParameter;
    }
    
    return new ArrayList<>();
        
  }

  /**
   * Gets the parameter of the an network failure action.
   *
   * @return the network failure action parameter
   */
  public Vector<Long> getNetworkFailureActionParameter() 
      throws ConfigurationException {
    var cnfNetworkFailureAction = getRoot().getChild("NetworkFailureAction");
    if (cnfNetworkFailureAction == null) {
      return new Vector<>();
    }

    // The same layout as the inactivity action: empty, or [actionID, serviceID, timeout] in that
    // order. All four children are required once NetworkFailureAction exists.
    boolean enabled = cnfNetworkFailureAction.getChild("Enabled").getAsBoolean();
    long actionID = cnfNetworkFailureAction.getChild("ActionID").getAsInt8();
    long serviceID = cnfNetworkFailureAction.getChild("ServiceID").getAsInt8();
    long timeout = cnfNetworkFailureAction.getChild("Timeout").getAsInt8();

    if (enabled) {
      Vector<Long> networkFailureActionParameter = new Vector<>();
      networkFailureActionParameter.addElement(actionID);
      networkFailureActionParameter.addElement(serviceID);
      networkFailureActionParameter.addElement(timeout);
      return networkFailureActionParameter;
    }

    return new Vector<>();
  }
  
  /**
   * Gets the dead time of the network failure action.
   *
   * @return the network failure action deadtime
   */
  public final long getNetworkFailureActionDeadtime() throws ConfigurationException {
    final ConfigurationElement cnfNetworkFailureActionDeadtime = getRoot().getChild("NetworkFailureActionDeadtime");
    if (cnfNetworkFailureActionDeadtime != null) {
      return cnfNetworkFailureActionDeadtime.getAsInt8();
    } else {
      throw new ConfigurationException("No NetworkFailureActionDeadtime configured");
    }
  }   

  /**
   * Gets the parameter for video streaming start action.
   *
   * @return the video streaming action parameter
   *         if action is not configured or disabled (enabled==false)
   *         an empty {@link VideoStreamingAction} will be returned 
   */
  public VideoStreamingAction getVideoStreamingStartActionParameter() 
      throws ConfigurationException {
    var cnfVideoStreamingStartAction = getRoot().getChild("VideoStreamingStartAction");
    if (cnfVideoStreamingStartAction == null) {
      return new VideoStreamingAction();
    }

    // Enabled, ActionID and ServiceID must all be present once the element exists. When the action
    // is disabled, an empty VideoStreamingAction is returned.
    boolean enabled = cnfVideoStreamingStartAction.getChild("Enabled").getAsBoolean();
    long actionID = cnfVideoStreamingStartAction.getChild("ActionID").getAsInt8();
    long serviceID = cnfVideoStreamingStartAction.getChild("ServiceID").getAsInt8();

    return enabled ? new VideoStreamingAction(actionID, serviceID) : new VideoStreamingAction();
  }

  /**
   * Gets the parameter for video streaming stop action.
   *
   * @return the video streaming action parameter
   *         if action is not configured or disabled (enabled==false)
   *         an empty {@link VideoStreamingAction} will be returned 
   */
  public VideoStreamingAction getVideoStreamingStopActionParameter()
      throws ConfigurationException {
    var cnfVideoStreamingStopAction = getRoot().getChild("VideoStreamingStopAction");
    if (cnfVideoStreamingStopAction == null) {
      return new VideoStreamingAction();
    }

    // Enabled, ActionID and ServiceID must all be present once the element exists. When the action
    // is disabled, an empty VideoStreamingAction is returned.
    boolean enabled = cnfVideoStreamingStopAction.getChild("Enabled").getAsBoolean();
    long actionID = cnfVideoStreamingStopAction.getChild("ActionID").getAsInt8();
    long serviceID = cnfVideoStreamingStopAction.getChild("ServiceID").getAsInt8();

    if (enabled) {
      return new VideoStreamingAction(actionID, serviceID);
    }
    
    return new VideoStreamingAction();
  }

  /**
   * Get ID of the video source, this archive source is a copy of.
   *
   * @return Entity ID of original source or this ID.
   */
  public long getOriginalID() throws ConfigurationException {
    // A source that is not an archive, or has no OriginalID, reports its own entity ID.
    var cnfArchive = getRoot().getChild("Archive");
    if (cnfArchive == null) {
      return getEntityID();
    }
    
    var cnfOriginalID = cnfArchive.getChild("OriginalID");
    if (cnfOriginalID == null) {
      return getEntityID();
    }
    
    return cnfOriginalID.getAsInt8();
  }

  public int getDatabasePriority() throws ConfigurationException {
    final ConfigurationElement cnfDatabasePriority = getRoot().getChild("DatabasePriority");
    if (cnfDatabasePriority == null) {
      // Defaults to priority 0 when the element is absent.
      return 0;
    } else {
      return cnfDatabasePriority.getAsInt4();
    }
  }

  /**
   * Is this video source a archive copy of some original source?
   *
   * @return True, when so.
   */
  public boolean isArchive() throws ConfigurationException {
    var cnfArchive = getRoot().getChild("Archive");
    if (cnfArchive != null) {
      var cnfIsArchive = cnfArchive.getChild("IsArchive");
      if (cnfIsArchive != null) {
        return cnfIsArchive.getAsBoolean();
      }
    }
    
    return false;
  }  
  
  /**
   * Gets the FTP export configuration object for a video source.
   *
   * @return the ftp export configuration object.
   * If there is no such configuration the default object 
   * will be returned.
   */
  public CnfVideoSourceFtpExport getFtpExport() throws ConfigurationException {
    
    final ConfigurationElement cnfFtpExport = getRoot().getChild("FtpExport");
    if (cnfFtpExport != null) {
      final ConfigurationElement cnfMaximumDuration = cnfFtpExport.getChild("MaximumDuration");
      // MaximumDuration must exist whenever FtpExport is present. If FtpExport is absent, the
      // default export object is returned.
      final CnfVideoSourceFtpExport cnfVideoSourceFtpExport = new CnfVideoSourceFtpExport(cnfMaximumDuration.getAsInt8());
      return cnfVideoSourceFtpExport;
    }
    
    return new CnfVideoSourceFtpExport();
  }
  
  /**
   * Gets the edge storage parameter.
   * 
   * parameter node name:  "EdgeStorage"
   *
   * @return the exported parameterset
   * may be null if parameter not found
   */
  public EdgeStorageParameter getEdgeStorageParameter() 
      throws ConfigurationException {
    // Returns null when EdgeStorage is absent. Each child is applied only if present, so the
    // parameter object's defaults cover the missing ones.
    EdgeStorageParameter edgeStorageParameter = null;
    ConfigurationElement edgeStorage = getRoot().getChild("EdgeStorage");
    if (edgeStorage != null) {
      // create exported parameter
      edgeStorageParameter = new EdgeStorageParameter();
    
      ConfigurationElement enabled = edgeStorage.getChild("EdgeStorageEnabled"); 
      if (enabled != null) {
        edgeStorageParameter.setIsEnabled(enabled.getAsBoolean());
      }
      
      ConfigurationElement type = edgeStorage.getChild("EdgeStorageType");
      if (type != null) {
        // The mode is parsed from the raw element text rather than through getAsString.
        edgeStorageParameter.setEdgeStorageMode(EdgeStorageMode.valueOfMode(type.getElement().getText()));
      }
      
      ConfigurationElement edgeStorageSyncTrack = edgeStorage.getChild("EdgeStorageSyncTrack");
      if (edgeStorageSyncTrack != null) {
        edgeStorageParameter.setTrack(edgeStorageSyncTrack.getAsInt4());
      }
      
      ConfigurationElement edgeStorageCheckOnDeviceStart = edgeStorage.getChild("EdgeStorageCheckOnDeviceStart");
      if (edgeStorageCheckOnDeviceStart != null) {
        edgeStorageParameter.setCheckOnDeviceStart(edgeStorageCheckOnDeviceStart.getAsBoolean());
      }
      
      ConfigurationElement edgeStorageActivateTrigger = edgeStorage.getChild("EdgeStorageActivateTrigger");
      if (edgeStorageActivateTrigger != null) {
        edgeStorageParameter.setActivateTrigger(edgeStorageActivateTrigger.getAsBoolean());
      }
            
      ConfigurationElement edgeStorageUseOptionalTimeRange = edgeStorage.getChild("EdgeStorageUseOptionalTimeRange");
      if (edgeStorageUseOptionalTimeRange != null) {
        edgeStorageParameter.setUseOptionalTimeRange(edgeStorageUseOptionalTimeRange.getAsBoolean());
      }
            
      ConfigurationElement edgeStorageOptionalTimeRange = edgeStorage.getChild("EdgeStorageOptionalTimeRange");
      if (edgeStorageOptionalTimeRange != null) {
        edgeStorageParameter.setOptionalTimeRange(edgeStorageOptionalTimeRange.getAsInt8());
      }
      
      ConfigurationElement edgeStoragePlaybackSpeed = edgeStorage.getChild("EdgeStoragePlaybackSpeed");
      if (edgeStoragePlaybackSpeed != null) {
        edgeStorageParameter.setPlaybackSpeed(edgeStoragePlaybackSpeed.getAsInt4());         
      }
    }
    return edgeStorageParameter;
  }

  /**
   * Gets enable metadata
   *
   * @return enable metadata
   * false if not found
   */
  public boolean getEnableMetadata() throws ConfigurationException {
    final ConfigurationElement configurationElement = getRoot().getChild("EnableMetadata");

    if (configurationElement != null) {
      return configurationElement.getAsBoolean();
    }
    
    return false;
  }

}
