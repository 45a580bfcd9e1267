/*
 * Reads device settings from an XML configuration. init either parses bytes into a JDOM document
 * or takes a ready one, then wraps its root element, and the getters look up named children of
 * that root and convert them. init must succeed before any getter other than getDocument, since
 * those dereference root without a null check. Optional elements fall back to defaults such as
 * false, -1, null or 554, while the port getters throw ConfigurationException on out-of-range
 * values. getNetworkParameter combines the host, port, HTTPS, timeout and credential getters into
 * one NetworkParameter.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.re.shared.configuration.ltesupport.LTESupportConfiguration;
import de.talrator.v5.shared.net.NetworkParameter;
import de.talrator.v5.shared.net.NetworkParameterFactory;
import de.talrator.v5.shared.util.ConfigurationException;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class DeviceCnf {

  private Logger logger = null;

  private Document xmlCnf = null;
  /**
   * Wrapper around the document's root element, set by init(Document) and read by every lookup
   * below.
   */
  private ConfigurationElement root = null;
  /**
   * Passed to LteHostResolver when the network parameters are built, and fixed for the life of the
   * instance.
   */
  private final LTESupportConfiguration lTESupportConfiguration;

  /**
   * Constructor
   *
   */
  public DeviceCnf(LTESupportConfiguration lTESupportConfiguration) {
    logger = LogManager.getLogger(getClass().getName());
    this.lTESupportConfiguration = lTESupportConfiguration;
  }

  /**
   * Initialize the configuration with a byte array of the xml configuration.
   *
   * @param configuration the configuration
   * @return the error code
   */
  public int init(byte[] configuration) {
    int errorCode;

    try {
      ByteArrayInputStream bais = new ByteArrayInputStream(configuration);
      SAXBuilder builder = new SAXBuilder();
      // External general and parameter entities are switched off, so the parser does not load
      // entity content from outside the supplied bytes.
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // Delegates to init(Document); any exception from reading or parsing is caught below and
      // mapped to -21002.
      errorCode = init(builder.build(bais));
    } catch (Exception ex) {
      logger.error("Parsing configuration failed", ex);
      errorCode = -21002;
    }

    return errorCode;
  }

  /**
   * Initialize the configuration with new xml configuration.
   *
   * @param xmlCnf the xml configuration
   * @return the error code
   */
  public int init(Document xmlCnf) {
    // xmlCnf is assigned before the null check, so a null document clears getDocument() while root
    // keeps whatever an earlier init set.
    this.xmlCnf = xmlCnf;

    if (xmlCnf == null) {
      return -21002;
    }

    // root is rebuilt on every successful call, so a second init replaces all values the getters
    // see.
    root = new ConfigurationElement(xmlCnf.getRootElement());

    return 0;
  }

  /**
   * Get hardware host from configuration.
   *
   * @throws ConfigurationException
   */
  public String getHardwareHost() throws ConfigurationException {
    // A missing HardwareHost element yields null, which getNetworkParameter passes on to the host
    // resolver.
    ConfigurationElement cnfParameter = root.getChild("HardwareHost");

    String hardwareHost = null;
    if (cnfParameter != null) {
      hardwareHost = cnfParameter.getAsString();
    }

    return hardwareHost;
  }

  /**
   * Get hardware port from configuration.
   *
   * @throws ConfigurationException
   */
  public int getHardwarePort() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("HardwarePort");

    int port = cnfParameter.getAsInt4();

    // Accepts 1 to 65534: 8080 passes, while 0, negatives and 65535 or more raise
    // ConfigurationException.
    if (port > 0 && port < 65535) return port;

    throw new ConfigurationException("[HardwarePort]=[" + port + "] invalid");
  }

  /**
   * Get HTTP port from configuration.
   *
   * @throws ConfigurationException
   */
  public int getHTTPport() throws ConfigurationException {
    // The HTTP port is the same HardwarePort value, with the same range check.
    return getHardwarePort();
  }

  /**
   * Get HTTPS flag from configuration.
   *
   * @throws ConfigurationException
   */
  private boolean useHTTPS() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("UseHttps");
    // A missing UseHttps element means HTTPS is off.
    return cnfParameter != null ? cnfParameter.getAsBoolean() : false;
  }

  /**
   * Get SSL port from configuration.
   *
   * @throws ConfigurationException
   */
  public int getSSLport() throws ConfigurationException {
    // Returns -1 without reading HardwareHttpsPort when HTTPS is off; otherwise that element is
    // read and must lie in 1 to 65534.
    if (useHTTPS()) {
      int port = root.getChild("HardwareHttpsPort").getAsInt4();

      if (port > 0 && port < 65535) return port;

      throw new ConfigurationException("[HardwareHttpsPort]=[" + port + "] invalid");
    }
    return -1;
  }

  /**
   * Get RTSP port from configuration.
   *
   * @throws ConfigurationException
   */
  public int getRTSPport() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("HardwareRtspPort");
    if (cnfParameter != null) {
      int port = root.getChild("HardwareRtspPort").getAsInt4();

      // Zero or negative falls back to 554, and 65535 and up throws; e.g. 0 gives 554, 8554 gives
      // 8554, 70000 throws.
      if (port < 1) return 554;

      if (port < 65535) return port;

      throw new ConfigurationException("[HardwareRtspPort]=[" + port + "] invalid");

    } else {
      // A missing HardwareRtspPort element also gives port 554.
      return 554;
    }
  }

  /**
   * Get audio flag from configuration.
   *
   * @throws ConfigurationException
   */
  public boolean isAudioEnabled() throws ConfigurationException {
    final ConfigurationElement cnfParameter = this.root.getChild("AudioEnabled");

    return cnfParameter != null ? cnfParameter.getAsBoolean() : false;
  }

  /**
   * Get audio source id from configuration.
   *
   * @throws ConfigurationException
   */
  public long getAudioSourceID() throws ConfigurationException {
    final ConfigurationElement cnfParameter = this.root.getChild("AudioSourceID");

    // -1 stands for a missing AudioSourceID.
    return cnfParameter != null ? cnfParameter.getAsInt8() : -1L;
  }

  /**
   * Get audio codec from configuration.
   *
   * @throws ConfigurationException
   */
  public Codec getAudioCodec() throws ConfigurationException {
    final ConfigurationElement audioCodecConfigurationParameter = root.getChild("AudioCodec");
    // A numeric AudioMediaCodec/Value element takes precedence over the textual AudioCodec and is
    // converted by Codec.valueOf.
    if (root.getChild("AudioMediaCodec") != null
        && root.getChild("AudioMediaCodec").getChild("Value") != null) {
      return Codec.valueOf(root.getChild("AudioMediaCodec").getChild("Value").getAsInt4());
    }
    // The fallback text match ignores case: plain G711 maps to G711U, G711A, AAC and PCM map to
    // their namesakes, and any other text stays UNKNOWN; AudioCodec is read without a null check
    // on this path.
    Codec audioCodec = Codec.UNKNOWN;
    if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("G711")) {
      audioCodec = Codec.G711U;
    } else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("G711A")) {
      audioCodec = Codec.G711A;
    } else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("AAC")) {
      audioCodec = Codec.AAC;
    } else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("PCM")) {
      audioCodec = Codec.PCM;
    }
    return audioCodec;
  }

  /**
   * Get audio bit rate from configuration.
   *
   * @throws ConfigurationException
   */
  public int getAudioDefaultBitrate() throws ConfigurationException {
    final ConfigurationElement cnfParameter = this.root.getChild("AudioDefaultBitrate");
    // -1 stands for a missing AudioDefaultBitrate.
    return cnfParameter != null ? cnfParameter.getAsInt4() : -1;
  }

  /**
   * Get network parameter from configuration.
   *
   * @throws ConfigurationException
   */
  public NetworkParameter getNetworkParameter() throws ConfigurationException {

    // Returns -1 when the element is absent or unreadable.
    int configurableVideoStreamNetworkTimeout = this.getConfigurableVideoStreamNetworkTimeout(this.root);
    int defaultNetworkTimeout = (int) TimeUnit.SECONDS.toMillis(60L);

    // Only a positive configured value counts; 0 or -1 fall back to 60,000 ms, and the flag passed
    // to the factory records which source was used.
    boolean timeoutReadFromconfiguration = (configurableVideoStreamNetworkTimeout > 0);
    int networkTimeout = (timeoutReadFromconfiguration ? configurableVideoStreamNetworkTimeout
                                                       : defaultNetworkTimeout);

    // The configured host is passed through LteHostResolver with the LTE support settings before
    // use.
    String resolveHost = new LteHostResolver(this.lTESupportConfiguration)
        .resolve(this.getHardwareHost());

    // Each getter re-reads the document: useHTTPS is consulted directly and again inside
    // getSSLport, and the credentials are null unless UseAuthorization is true. A
    // ConfigurationException from any of them ends the build.
    NetworkParameter networkParameter = NetworkParameterFactory.createNetworkParameter(resolveHost,
        this.getHTTPport(),
        this.useHTTPS(),
        this.getSSLport(),
        networkTimeout,
        timeoutReadFromconfiguration,
        this.getUserPWD());

    return networkParameter;
  }

  /**
   * Get CustomVideoStreamNetworkTimeout from configuration.
   *
   * @param configurationElement the xml configuration.
   * @return the CustomVideoStreamNetworkTimeout from configuration.
   */
  private int getConfigurableVideoStreamNetworkTimeout(ConfigurationElement configurationElement) {

    int configurableVideoStreamNetworkTimeout = -1;

    final ConfigurationElement cnfParameter = configurationElement.getChild("CustomVideoStreamNetworkTimeout");
    if (cnfParameter != null) {
      try {
        // A value that getAsInt4 cannot convert is logged at debug level and swallowed, leaving -1
        // so the caller uses its default.
        configurableVideoStreamNetworkTimeout = cnfParameter.getAsInt4();
      } catch (final Exception exception) {
        this.logger.debug("Could not read <CustomVideoStreamNetworkTimeout>.");
      }
    }

    return configurableVideoStreamNetworkTimeout;
  }

  /**
   * Get API from configuration.
   *
   * @throws ConfigurationException
   */
  public String getAPI() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("API");
    return cnfParameter.getAsString();
  }

  /**
   * Get REID from configuration.
   *
   * @throws ConfigurationException
   */
  public String getREID() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("REID");
    return cnfParameter.getAsString();
  }

  /**
   * Get use authorization flag from configuration.
   *
   * @throws ConfigurationException
   */
  public boolean getUseAuthorization() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("UseAuthorization");
    // A missing UseAuthorization means false, which makes getUserPWD return null.
    return cnfParameter != null ? cnfParameter.getAsBoolean() : false;
  }

  /**
   * Get user name and user password.
   *
   * @throws ConfigurationException
   */
  private String[] getUserPWD() throws ConfigurationException {
    if (getUseAuthorization()) {
      // The order is user then password, and each falls back to anonymous when its element is
      // missing.
      String[] userPWD = {getUser(), getPassword()};

      return userPWD;

    } else {
      return null;
    }
  }

  /**
   * Get user name from configuration.
   *
   * @throws ConfigurationException
   */
  public String getUser() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("User");
    return cnfParameter != null ? cnfParameter.getAsString() : "anonymous";
  }

  /**
   * Get user password from configuration.
   *
   * @throws ConfigurationException
   */
  public String getPassword() throws ConfigurationException {
    ConfigurationElement cnfParameter = root.getChild("Password");
    return cnfParameter != null ? cnfParameter.getAsString() : "anonymous";
  }

  /**
   * Get archive from configuration.
   */
  public ConfigurationElement getArchive() {
    // Returns null when there is no Archive element; isArchive, getArchivePath and getArchiveMDBID
    // treat that as not configured.
    return root.getChild("Archive");
  }

  /**
   * Get archive flag from configuration.
   *
   * @throws ConfigurationException
   */
  public boolean isArchive() throws ConfigurationException {

    ConfigurationElement	cnfArchive = getArchive();

    // Both Archive and IsArchive must be present for a true result, and a missing level gives
    // false.
    if (cnfArchive != null) {

      ConfigurationElement	cnfIsArchive = cnfArchive.getChild("IsArchive");

      if (cnfIsArchive != null) {

        return cnfIsArchive.getAsBoolean();
      }
    }

    return false;
  }

  /**
   * Get archive path from configuration.
   *
   * @throws ConfigurationException
   */
  public String getArchivePath() throws ConfigurationException {

    ConfigurationElement	cnfArchive = getArchive();

    // A missing Archive or Path gives null rather than an empty string.
    if (cnfArchive != null) {

      ConfigurationElement	cnfPath = cnfArchive.getChild("Path");

      if (cnfPath != null) {

        return cnfPath.getAsString();
      }
    }

    return null;
  }

  /**
   * Get des archive passwords from configuration.
   *
   * @throws ConfigurationException
   */
  public String[] getArchiveDesPasswords() throws ConfigurationException {
    // Both archive password getters share getArchivePasswords and differ only in the second name
    // passed to root.getChildren.
    return getArchivePasswords(root.getChildren("Archive", "Password"));
  }

  /**
   * Get aes archive passwords from configuration.
   *
   * @throws ConfigurationException
   */
  public String[] getArchiveAesPasswords() throws ConfigurationException {
    return getArchivePasswords(root.getChildren("Archive", "AesPassword"));
  }

  /**
   * Read the given archive password elements as strings.
   *
   * @throws ConfigurationException
   */
  private String[] getArchivePasswords(List<ConfigurationElement> passwords) throws ConfigurationException {

    // A null list gives an empty array; otherwise there is one string per element, in list order.
    if (passwords != null) {

      String[]	sPasswords = new String[passwords.size()];

      for (int i = 0; i < passwords.size(); i++) {
        ConfigurationElement	cnfPassword = passwords.get(i);
        sPasswords[i] = cnfPassword.getAsString();
      }

      return sPasswords;
    }

    return new String[0];
  }

  /**
   * Get archive MDB ID from configuration.
   *
   * @throws ConfigurationException
   */
  public Long getArchiveMDBID() throws ConfigurationException {

    ConfigurationElement	cnfArchive = getArchive();

    // The boxed Long lets a missing Archive or MultiMediaDBID be reported as null.
    if (cnfArchive != null) {

      ConfigurationElement	cnfPath = cnfArchive.getChild("MultiMediaDBID");

      if (cnfPath != null) {

        return cnfPath.getAsInt8();
      }
    }

    return null;
  }

  /**
   * Get virtual cameras using flag from configuration.
   *
   * @throws ConfigurationException
   */
  public CnfDeviceVirtualCameras getVirtualCameras() throws ConfigurationException {

    ConfigurationElement	cnfUseVirtualCameras = root.getChild("UseVirtualCameras");

    // Virtual cameras are on only when UseVirtualCameras exists and reads true.
    if (cnfUseVirtualCameras != null && cnfUseVirtualCameras.getAsBoolean()) {

      return new CnfDeviceVirtualCameras(true);
    }

    return new CnfDeviceVirtualCameras(false);
  }

  /**
   * Get capture mode from configuration.
   *
   * @throws ConfigurationException
   */
  public CnfDeviceCaptureMode getCaptureMode() throws ConfigurationException {

    ConfigurationElement	cnfCaptureModeResolution = root.getChild("CaptureModeResolution");

    if (cnfCaptureModeResolution != null) {

      ConfigurationElement cnfWidth = cnfCaptureModeResolution.getChild("Width");
      ConfigurationElement cnfHeight = cnfCaptureModeResolution.getChild("Height");
      ConfigurationElement cnfResolution = cnfCaptureModeResolution.getChild("Resolution");
      ConfigurationElement cnfDisplayResolution = cnfCaptureModeResolution.getChild("DisplayResolution");
      ConfigurationElement cnfMaxFramerate = cnfCaptureModeResolution.getChild("MaxMilliFPS");

      // Exactly 640 by 480 with the display text 640x480 is treated like no CaptureModeResolution
      // at all; equals is case-sensitive, so 640X480 takes the custom branch.
      if (cnfWidth.getAsInt4() == 640
          && cnfHeight.getAsInt4() == 480
          && cnfDisplayResolution.getAsString().equals("640x480")) {
        return new CnfDeviceCaptureMode(false);

      } else {
        // The custom branch reads Width, Height, Resolution, DisplayResolution and MaxMilliFPS
        // without null checks; Resolution and MaxMilliFPS are read only here.
        return new CnfDeviceCaptureMode(
            cnfWidth.getAsInt4(), cnfHeight.getAsInt4(), cnfResolution.getAsString(),
            cnfDisplayResolution.getAsString(), cnfMaxFramerate.getAsInt4());
      }
    }
    return new CnfDeviceCaptureMode(false);
  }

  /**
   * Get generic parameter from configuration.
   *
   * @throws ConfigurationException
   */
  public String getGenericParameter(String id) throws ConfigurationException {
    // Looks up any direct child of root by name and returns null when it is absent.
    ConfigurationElement cnfParameter = root.getChild(id);
    return cnfParameter != null ? cnfParameter.getAsString() : null;
  }

  /**
   * Return the xml document.
   */
  public Document getDocument() {
    // Returns null before init and after init with a null document.
    return xmlCnf;
  }
}
