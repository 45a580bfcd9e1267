/*
 * Reads a device's XML configuration and answers typed questions about it, such as host, ports,
 * audio settings, credentials, archive settings and capture mode. One of the init methods must
 * return 0 first, because every getter reads the root element they set. Most getters look up one
 * named child of the root and fall back to a fixed default when it is absent. getNetworkParameter
 * combines several of these lookups, plus host resolution through the LTE support configuration,
 * into one NetworkParameter.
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

public class DeviceCnf
{
	/**
	 * Set in the constructor from the runtime class name, so a subclass logs under its own name.
	 */
	private Logger logger = null;
	/**
	 * The parsed document as last passed to init; it stays null if init got null.
	 */
	private Document xmlCnf = null;
	/**
	 * Wrapper around the document's root element; every getter except getDocument reads through
	 * it.
	 */
	private ConfigurationElement root = null;

	/**
	 * Only used when getNetworkParameter builds an LteHostResolver to map the configured host.
	 */
	private final LTESupportConfiguration lTESupportConfiguration;


	public DeviceCnf(final LTESupportConfiguration lTESupportConfiguration)

	{
		logger = LogManager.getLogger(getClass().getName());
		this.lTESupportConfiguration = lTESupportConfiguration;
	}

	public int init(byte[] configuration)
	{
		// Keeps 0 unless parsing fails, so a successful parse returns whatever init(Document)
		// reports.
		int errorCode = 0;

		try
		{
			ByteArrayInputStream bais = new ByteArrayInputStream(configuration);
			SAXBuilder builder = new SAXBuilder();
			// no external entities or DTDs are resolved while parsing
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Any failure, from a malformed document to a rejected parser feature, ends in the
			// catch below with -21002.
			errorCode = init(builder.build(bais));
		} catch (Exception ex)
		{
			// the configuration holds passwords, so its content is not logged
			logger.error("Parsing configuration failed", ex);
			errorCode = -21002;
		}
		return errorCode;
	}

	public int init(Document xmlCnf)
	{
		// The document is stored before the null check, so a failed call still replaces any
		// earlier document with null.
		this.xmlCnf = xmlCnf;
		if (xmlCnf == null)
			return -21002;
		// Getters only work after this assignment; calling one before a successful init finds root
		// still null.
		root = new ConfigurationElement(xmlCnf.getRootElement());
		return 0;
	}

	public String getHardwareHost() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("HardwareHost");
		String hardwareHost = null;

		if (cnfParameter != null)
			hardwareHost = cnfParameter.getAsString();

		return hardwareHost;
	}

	public int getHardwarePort() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("HardwarePort");

		int port = cnfParameter.getAsInt4();

		// Accepts 1 to 65534; for example 0, -5 or 65535 all reach the exception below.
		if (port > 0 && port < 65535)
			return port;

		throw new ConfigurationException("[HardwarePort]=[" + port + "] invalid");
	}

	/**
	 * The HTTP port is the same value as the hardware port, with the same range check.
	 */
	public int getHTTPport() throws ConfigurationException
	{
		return getHardwarePort();
	}

	private boolean useHTTPS() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("UseHttps");

		// A missing UseHttps element means plain HTTP.
		return (cnfParameter != null) ? cnfParameter.getAsBoolean() : false;
	}

	public int getSSLport() throws ConfigurationException
	{
		// With HTTPS off the result is -1 and HardwareHttpsPort is not read at all.
		if (useHTTPS()) 
		{
			int port = root.getChild("HardwareHttpsPort").getAsInt4();

			if (port > 0 && port < 65535)
				return port;

			throw new ConfigurationException("[HardwareHttpsPort]=[" + port + "] invalid");
		} else
			return -1;
	}

	public int getRTSPport() throws ConfigurationException
	{
		// Falls back to 554 in two cases: the element is missing or its value is below 1. For
		// example 0 gives 554, 8554 gives 8554 and 70000 throws.
		ConfigurationElement cnfParameter = root.getChild("HardwareRtspPort");

		if (cnfParameter != null)
		{
			int port = root.getChild("HardwareRtspPort").getAsInt4();

			if (port < 1)
				return 554;

			if (port < 65535)
				return port;

			throw new ConfigurationException("[HardwareRtspPort]=[" + port + "] invalid");
		} else
			return 554;
	}

	public boolean isAudioEnabled() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("AudioEnabled");

		return (cnfParameter != null) ? cnfParameter.getAsBoolean() : false;
	}

	public long getAudioSourceID() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("AudioSourceID");

		// -1 marks a missing audio source ID.
		return (cnfParameter != null) ? cnfParameter.getAsInt8() : -1;
	}

	public Codec getAudioCodec() throws ConfigurationException
	{
		ConfigurationElement audioCodecConfigurationParameter = root.getChild("AudioCodec");

		// A numeric AudioMediaCodec/Value takes precedence over the textual AudioCodec, which is
		// only read when that value is absent.
		if (root.getChild("AudioMediaCodec") != null && root.getChild("AudioMediaCodec").getChild("Value") != null)
		{
			return Codec.valueOf(root.getChild("AudioMediaCodec").getChild("Value").getAsInt4());
		}
		else
		{
			Codec audioCodec = Codec.UNKNOWN;
			// Text is compared ignoring case: "g711" maps to G711U, "G711A" to G711A, "aac" to
			// AAC, "PCM" to PCM, and any other text leaves UNKNOWN.
			if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("G711"))
			{
				audioCodec = Codec.G711U;
			}
			else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("G711A"))
			{
				audioCodec = Codec.G711A;
			}
			else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("AAC"))
			{
				audioCodec = Codec.AAC;
			}
			else if (audioCodecConfigurationParameter.getAsString().equalsIgnoreCase("PCM"))
			{
				audioCodec = Codec.PCM;
			}

			return audioCodec;
		}
	}

	public int getAudioDefaultBitrate() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("AudioDefaultBitrate");

		// -1 marks a missing default bitrate.
		return cnfParameter != null ? cnfParameter.getAsInt4() : -1;
	}

	public NetworkParameter getNetworkParameter() throws ConfigurationException
	{
		final int configurableVideoStreamNetworkTimeout = getConfigurableVideoStreamNetworkTimeout(root);
		final int defaultNetworkTimeout = (int) TimeUnit.SECONDS.toMillis(60);
		// Only a positive configured timeout counts as read from configuration; 0, a negative
		// number, a missing element or an unreadable value all select the default.
		final boolean timeoutReadFromconfiguration = configurableVideoStreamNetworkTimeout > 0;
		// For example CustomVideoStreamNetworkTimeout 30000 gives 30000 ms with the flag true,
		// while no element gives 60000 ms with the flag false.
		final int networkTimeout = timeoutReadFromconfiguration ? configurableVideoStreamNetworkTimeout : defaultNetworkTimeout;

		// The configured host goes through LteHostResolver before use, so the network parameter
		// may carry a different host than HardwareHost.
		final String resolveHost = new LteHostResolver(this.lTESupportConfiguration).resolve(this.getHardwareHost());
		// The SSL port is -1 and the credentials are null when HTTPS or authorization is off.
		NetworkParameter networkParameter = NetworkParameterFactory.createNetworkParameter(resolveHost, this.getHTTPport(), this.useHTTPS(),
																						  this.getSSLport(), networkTimeout,
																						  timeoutReadFromconfiguration, this.getUserPWD());
		return networkParameter;
	}

	private int getConfigurableVideoStreamNetworkTimeout(ConfigurationElement configurationElement)
	{
		int configurableVideoStreamNetworkTimeout = -1;
		ConfigurationElement cnfParameter = configurationElement.getChild("CustomVideoStreamNetworkTimeout");
		if (cnfParameter != null)
		{
			try
			{
				// A value that cannot be read as an int is logged at debug level and leaves -1
				// instead of failing the whole network setup.
				configurableVideoStreamNetworkTimeout = cnfParameter.getAsInt4();
			}
			catch (Exception exception)
			{
				logger.debug("Could not read <CustomVideoStreamNetworkTimeout>.");
			}

		}
		return configurableVideoStreamNetworkTimeout;
	}

	public String getAPI() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("API");

		return cnfParameter.getAsString();
	}

	public String getREID() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("REID");

		return cnfParameter.getAsString();
	}

	public boolean getUseAuthorization() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("UseAuthorization");

		return (cnfParameter != null) ? cnfParameter.getAsBoolean() : false;
	}

	private String[] getUserPWD() throws ConfigurationException
	{
		// Credentials are only passed on when UseAuthorization is true; otherwise the caller gets
		// null rather than an empty pair.
		return getUseAuthorization() ? new String[]
				{ getUser(), getPassword() }
				: null;
	}

	public String getUser() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("User");

		// A missing User element yields "anonymous".
		return (cnfParameter != null) ? cnfParameter.getAsString() : "anonymous";
	}

	public String getPassword() throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild("Password");

		// A missing Password element also yields "anonymous".
		return (cnfParameter != null) ? cnfParameter.getAsString() : "anonymous";
	}

	public ConfigurationElement getArchive()
	{
		// May be null; the archive getters below all check for that before reading subelements.
		ConfigurationElement cnfParameter = root.getChild("Archive");

		return cnfParameter;
	}

	public boolean isArchive() throws ConfigurationException
	{
		ConfigurationElement cnfArchive = getArchive();

		if (cnfArchive != null)
		{
			ConfigurationElement cnfIsArchive = cnfArchive.getChild("IsArchive");

			if (cnfIsArchive != null)
				return cnfIsArchive.getAsBoolean();
		}

		// False when either the Archive element or its IsArchive child is missing.
		return false;
	}

	public String getArchivePath() throws ConfigurationException
	{
		ConfigurationElement cnfArchive = getArchive();

		if (cnfArchive != null)
		{
			ConfigurationElement cnfPath = cnfArchive.getChild("Path");

			if (cnfPath != null)
				return cnfPath.getAsString();
		}

		return null;
	}

	public String[] getArchiveDesPasswords() throws ConfigurationException
	{
		// Collects every element that getChildren returns for the Archive/Password pair.
		return getArchivePasswords(root.getChildren("Archive", "Password"));
	}

	public String[] getArchiveAesPasswords() throws ConfigurationException
	{
		// Collects every element that getChildren returns for the Archive/AesPassword pair.
		return getArchivePasswords(root.getChildren("Archive", "AesPassword"));
	}

	private String[] getArchivePasswords(List<ConfigurationElement> passwords) throws ConfigurationException
	{
		// A null list becomes an empty array, so callers never receive null.
		if (passwords != null)
		{
			String[] sPasswords = new String[passwords.size()];

			for (int i = 0; i < passwords.size(); i++)
			{
				ConfigurationElement cnfPassword = passwords.get(i);

				sPasswords[i] = cnfPassword.getAsString();
			}

			return sPasswords;
		}

		return new String[0];
	}

	public Long getArchiveMDBID() throws ConfigurationException
	{
		ConfigurationElement cnfArchive = getArchive();

		if (cnfArchive != null)
		{
			ConfigurationElement cnfPath = cnfArchive.getChild("MultiMediaDBID");

			if (cnfPath != null)
				return cnfPath.getAsInt8();
		}

		// Null, not a sentinel number, signals that no database ID is configured.
		return null;
	}

	public boolean isVirtualCameraUsed() throws ConfigurationException
	{
		ConfigurationElement cnfUseVirtualCameras = root.getChild("UseVirtualCameras");

		// Short-circuits, so a missing element gives false without reading a value.
		return (cnfUseVirtualCameras != null) && cnfUseVirtualCameras.getAsBoolean();
	}

	public CnfDeviceCaptureMode getCaptureMode() throws ConfigurationException
	{
		ConfigurationElement cnfCaptureModeResolution = root.getChild("CaptureModeResolution");

		if (cnfCaptureModeResolution != null)
		{
			ConfigurationElement cnfWidth = cnfCaptureModeResolution.getChild("Width");
			ConfigurationElement cnfHeight = cnfCaptureModeResolution.getChild("Height");
			ConfigurationElement cnfResolution = cnfCaptureModeResolution.getChild("Resolution");
			ConfigurationElement cnfDisplayResolution = cnfCaptureModeResolution.getChild("DisplayResolution");
			ConfigurationElement cnfMaxFramerate = cnfCaptureModeResolution.getChild("MaxMilliFPS");

			// The exact combination 640, 480 and display "640x480" is treated like an absent
			// resolution section; any other value, such as 1280x720, builds a mode from all five
			// subelements.
			if (cnfWidth.getAsInt4() == 640 && cnfHeight.getAsInt4() == 480 && //
					cnfDisplayResolution.getAsString().equals("640x480"))
				return new CnfDeviceCaptureMode(false);
			else
				return new CnfDeviceCaptureMode(cnfWidth.getAsInt4(), cnfHeight.getAsInt4(), //
						cnfResolution.getAsString(), cnfDisplayResolution.getAsString(), cnfMaxFramerate.getAsInt4());
		}

		return new CnfDeviceCaptureMode(false);
	}

	public String getGenericParameter(String id) throws ConfigurationException
	{
		ConfigurationElement cnfParameter = root.getChild(id);

		// Any root child can be read by name as text; an absent one gives null.
		return (cnfParameter != null) ? cnfParameter.getAsString() : null;
	}

	public Document getDocument()
	{
		// Returns whatever the last init stored, including null after a call with a null document.
		return xmlCnf;
	}
}
