/*
 * Reads the video source settings for one entity out of that entity's XML configuration and
 * returns them as typed values. init parses the configuration bytes with a SAX builder that has
 * external entities and external DTD loading switched off. It then chooses one of two layouts:
 * base-profile elements read from the root when a video mode is given, or the matching entry under
 * VideoProfiles when a profile name is given. A few of the chosen elements are cached in fields.
 * Most accessors read from the root or the cached profile element, so they rely on a successful
 * init, and they substitute defaults such as -1, 0, false, null or empty arrays when optional
 * elements are missing. The static getAdditionalVideoProfiles parses a configuration on its own to
 * list the profile names that init can accept.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.Day;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class VideoSourceParameter
{
	private static final String				CLASS_NAME		= VideoSourceParameter.class.getName() ;
	private final Logger					logger ;
	private Entity							entity			= null ;
	private String							videoProfileName	= null ;
	/**
	 * Set only in base-profile mode. Accessors prepend it to "Recording" to find the recording
	 * element; a mode of "Standard", for example, selects StandardRecording.
	 */
	private String							videoModus	= null ;
	private Document						xmlCnf			= null ;
	private ConfigurationElement			cnfRoot			= null ;
	/**
	 * True when init was given a video mode instead of a profile name. Accessors such as
	 * getRtspPort, getStreamName and getMediaCodec branch on it to read either root-level
	 * BaseProfile* keys or keys inside the selected profile.
	 */
	private boolean							basicProfile	= false ;
	/**
	 * Holds the selected VideoProfile entry in named mode, or the "<modus>Recording" element in
	 * base-profile mode. Framerate, quality, image size and similar accessors dereference it
	 * directly.
	 */
	private ConfigurationElement			cnfVideoProfile	= null ;
	/**
	 * The int children of the Classifications list. They are converted to Integer values lazily by
	 * getClassifications.
	 */
	private List< ConfigurationElement >	classifications   = null;
	private ConfigurationElement			cnfIsStandardProfile = null ;
	private ConfigurationElement			cnfAudioEnabled	= null ;
	private ConfigurationElement			cnfFetchPermanently	= null ;
	private ConfigurationElement			cnfTransmission	= null ;
	
	/**
	 * Port supplied from outside through setRtspPort. getRtspPort uses it only when the
	 * configuration has no RTSP port element; -1 means it was never set.
	 */
	private int deviceRtspPort = -1;
	
	
	// --------------------------------------------------
	// C O N S T R U C T O R
	// --------------------------------------------------
	public			VideoSourceParameter	()
	{
		// Uses the runtime class name, so a subclass instance logs under its own name.
		logger = LogManager.getLogger( this.getClass().getName() );
	}


	// --------------------------------------------------
	// M E T H O D S
	// --------------------------------------------------
	public int init( final Entity entity,
					 final String videoProfileName,
					 final String videoModus )
	{
		
		// FAIL FAST!
		this.entity = entity ;
		// The three argument checks all return the same code, -21001, so a caller cannot tell
		// which check failed. The entity is stored before its null check.
		if ( this.entity == null )
		{
			return - 21001 ;
		}
		// Exactly one of videoProfileName and videoModus must be non-null. Passing both or neither
		// is rejected, because that choice alone decides which layout the rest of init reads.
		if ( ( videoProfileName == null ) && ( videoModus == null ) )
		{
			return - 21001 ;
		}
		if ( ( videoProfileName != null ) && ( videoModus != null ) )
		{
			return - 21001 ;
		}
		
		// INIT
		if ( videoProfileName != null )
		{
			// Trimmed, because the profile lookup below compares against trimmed Name values.
			this.videoProfileName = videoProfileName.trim() ;
			this.basicProfile = false ;
		}
		else
		{
			this.videoModus = videoModus.trim() ; 	// basic profile!
			this.basicProfile = true ;
		}
		
		// PARSE CONFIGURATION
		try
		{
			// The configuration bytes come from the entity. Any parse failure, or a document
			// without a usable root, is logged and reported as -21002, and the cached elements
			// stay null.
			this.xmlCnf = createSaxBuilder().build( new ByteArrayInputStream( this.entity.getConfiguration() ) ) ;
			this.cnfRoot = new ConfigurationElement( this.xmlCnf.getRootElement() ) ;
		}
		catch ( final Exception ex )
		{
			this.logger.error( "Parsing configuration failed :-(", ex ) ;
			return - 21002 ;
		}
		
		// FETCH RELEVANT CONFIG PARAMETERS
		try
		{
			if ( this.basicProfile )
			{
				// In base-profile mode the "profile" is the recording element for the mode. No
				// null check is made here, so a missing element only surfaces later, when an
				// accessor dereferences cnfVideoProfile.
				this.cnfVideoProfile = this.getRoot().getChild( this.videoModus + "Recording" ) ;
				// These base-profile keys are all optional at this point. The accessors that use
				// the cached fields fall back to false, empty arrays or UNKNOWN when they are
				// null.
				this.classifications = this.getRoot().getChildren( "BaseProfileClassifications", "int" ) ;
				this.cnfAudioEnabled = this.getRoot().getChild( "BaseProfileAudioEnabled" ) ;
				this.cnfFetchPermanently = this.getRoot().getChild( "BaseProfileFetchPermanently" ) ;
				this.cnfTransmission = this.getRoot().getChild( "BaseProfileTransmission" ) ;
				this.cnfIsStandardProfile = this.getRoot().getChild( "BaseProfileIsStandardProfile" ) ;
			}
			else
			{
				// Named mode: the VideoProfile entries listed under VideoProfiles are scanned for
				// one whose Name matches.
				List< ConfigurationElement > videoProfiles = getRoot().getChildren( "VideoProfiles" , "VideoProfile" ) ;
				 
				if( videoProfiles != null )
				{					
					ConfigurationElement localCnfVideoProfile ;
					int profileCount = videoProfiles.size() ;
					
					for( int i = 0 ; i < profileCount ; ++i )
					{
						
						localCnfVideoProfile = videoProfiles.get( i );
						
						// The match ignores case and surrounding whitespace, and the first
						// matching entry wins when names repeat. An entry lacking a Name child
						// causes an exception here, which the outer catch turns into -21002.
						if( this.videoProfileName.equalsIgnoreCase( localCnfVideoProfile.getChild( "Name" ).getAsString().trim() ) )
						{						
						    
						    cnfVideoProfile = localCnfVideoProfile ;
						    
						    break ;
						}                                                                                                                                              
					}
				}
				
				// No VideoProfiles list, or no entry with the requested name, is treated as a
				// configuration error. The message calls toString, which at this point reports
				// StandardProfile=[false] because cnfIsStandardProfile is not yet set.
				if( videoProfiles == null || cnfVideoProfile == null)
				{
					throw new ConfigurationException( "Invalid configuration for " + this ) ;
				}
				
				// In named mode these keys are read from inside the selected profile instead of
				// the root-level BaseProfile* keys.
				this.classifications = this.cnfVideoProfile.getChildren( "Classifications" , "int" ) ;				
				this.cnfAudioEnabled = this.cnfVideoProfile.getChild( "AudioEnabled" ) ;
				this.cnfFetchPermanently = this.cnfVideoProfile.getChild( "FetchPermanently" ) ;
				this.cnfTransmission = this.cnfVideoProfile.getChild( "Transmission" ) ;
				this.cnfIsStandardProfile = this.cnfVideoProfile.getChild( "IsStandardProfile" ) ;
			}
			// 0 signals success. Only after this return may accessors that use cnfVideoProfile be
			// called.
			return 0 ;
		}
		catch ( final Exception ex )
		{
			this.logger.error( "Parsing configuration failed.", ex ) ;
			return - 21002 ;
		}
	}

	// parser that resolves no external entities or DTDs
	private static SAXBuilder	createSaxBuilder		()
	{
		// A new builder is created on each call. It serves both init and the static
		// getAdditionalVideoProfiles, so both parse with the same features.
		final SAXBuilder builder = new SAXBuilder() ;
		builder.setFeature( "http://xml.org/sax/features/external-general-entities", false ) ;
		builder.setFeature( "http://xml.org/sax/features/external-parameter-entities", false ) ;
		builder.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false ) ;
		return builder ;
	}

	public Entity				getEntity				()
	{
		return this.entity ;
	}

	public String				getVideoProfileName		()
	{
		return this.videoProfileName ;
	}

	/**
	 * Null until init has parsed the configuration. Accessors that call this before a successful
	 * init fail with a NullPointerException.
	 */
	private	ConfigurationElement				getRoot					()
	{
		return this.cnfRoot ;
	}

	public int					getServerEntryNo		() throws ConfigurationException
	{
		// The element is required, and values below 1 are rejected; for example, ServerEntryNr 0
		// throws, while 1 is returned unchanged.
		final ConfigurationElement cnfServerEntryNo = this.getRoot().getChild( "ServerEntryNr" ) ;
		final int serverEntryNo = cnfServerEntryNo.getAsInt4() ;
		if ( serverEntryNo < 1 )
		{
			throw new ConfigurationException( "Parameter [ServerEntryNr]=[" + serverEntryNo + "] invalid :-(" ) ;
		}
		return serverEntryNo ;
	}

	public int					getPtzAddress			() throws ConfigurationException
	{
		// VideoSourceID is required and returned as is, without a range check.
		return this.getRoot().getChild( "VideoSourceID" ).getAsInt4() ;
	}

	/** returns the ID of the export time range, or -1 if none is configured
	 * @return
	 * @throws ConfigurationException
	 */
	public long					getExportTimeRangeID			() throws ConfigurationException
	{
	    final ConfigurationElement cnfExportTimeRangeID = this.getRoot().getChild( "ExportTimeRangeID" ) ;
	    if ( cnfExportTimeRangeID != null )
	    {
			return cnfExportTimeRangeID.getAsInt8();
	    }
	    return -1L;
	}
	
	/** returns the ID of the standard recording's precondition, or -1 if none is configured
	 * @return
	 * @throws ConfigurationException
	 */
	public long					getPreconditionID			() throws ConfigurationException
	{
	    // StandardRecording must exist, while its PreconditionIDs child is optional. The child is
	    // read as a single 8-byte value.
	    final ConfigurationElement cnfRecording = this.getRoot().getChild( "StandardRecording" ) ;
	    final ConfigurationElement cnfPreconditionID = cnfRecording.getChild( "PreconditionIDs" ) ;
	    if ( cnfPreconditionID != null )
	    {
	        return cnfPreconditionID.getAsInt8();
	    }
	    return -1;
	}

	/** returns the pre alarm time
	 * @return
	 * @throws ConfigurationException
	 */
	public long					getPreAlarmTime			() throws ConfigurationException
	{
		// -1 marks a source that is missing or unreadable. maxTime equals 3,600,000, the upper
		// bound applied at the end.
		long recordOnMotionPreAlarm = -1L;
		long alarmRecordingPreAlarm = -1L;
		long maxTime = 60L * 60L * 1000L; // upper limit of 1h
		
		try
		{
			// Any failure while reading the motion settings is ignored without logging, and
			// recordOnMotionPreAlarm stays -1.
			if ( this.isRecordOnMotion() )
			{
				recordOnMotionPreAlarm = getRecordOnMotionPreAlarm();
			}
		}
		catch ( Exception e )
		{
		}
		
		try
		{
			// A missing AlarmRecording element raises an exception that is caught below and only
			// logged at debug level, leaving alarmRecordingPreAlarm at -1.
			final ConfigurationElement cnfRecording = this.getRoot().getChild( "AlarmRecording" ) ;
			final ConfigurationElement cnfPreAlarmTime = cnfRecording.getChild( "PreAlarmTime" ) ;
			if ( cnfPreAlarmTime != null )
			{
				alarmRecordingPreAlarm = cnfPreAlarmTime.getAsInt8();
			}
		}
		catch ( Exception e )
		{
			logger.debug( "Could not read alarm recording settings." );
		}
		
		// -1 is returned only when neither source is positive. For example, motion 5000 and alarm
		// -1 gives max 5000, and 5000 is returned.
		if ( ( recordOnMotionPreAlarm <= 0 ) && ( alarmRecordingPreAlarm <= 0 ) )
		{
			return -1;
		}
		
		long maxPreAlarm = Math.max( recordOnMotionPreAlarm, alarmRecordingPreAlarm );
		// The larger value is capped at one hour. For example, motion 2000 and alarm 7,200,000
		// give max 7,200,000, which is capped to 3,600,000.
		return Math.min( maxPreAlarm, maxTime );		
	}
	
	/**
	 * @return flip configurations boolean value
	 * @throws ConfigurationException 
	 */
	@Deprecated
	private boolean				isRotateImage			() throws ConfigurationException
	{
		// The element is required, and the boolean is only consulted by getImageRotation when
		// ImageRotation is absent.
		return this.getRoot().getChild( "RotateImage" ).getAsBoolean() ;
	}
	
	/**
	 * @return image rotation in thousandths of a degree
	 * @throws ConfigurationException 
	 */	
	public int					getImageRotation		() throws ConfigurationException
	{
		// ImageRotation takes priority. A value outside 0..360000 gives 0; for example, 370000
		// returns 0 and 90000 returns 90000.
		if ( getRoot().getChild( "ImageRotation" ) != null )
		{
			int value = getRoot().getChild( "ImageRotation" ).getAsInt4();
			if ( ( value < 0 ) || ( value > 360000 ) )
			{
				return 0;
			}
			return getRoot().getChild( "ImageRotation" ).getAsInt4();
		}
		// When ImageRotation is absent, the RotateImage flag is required, and true maps to half a
		// turn.
		if ( isRotateImage() )
		{
			return 180000; //180.000 degrees
		}

		return 0;
	}
	
	public long				getExternalPtzId		() throws ConfigurationException
	{
		// -1 means no external PTZ ID is configured.
		if ( getRoot().getChild( "ExternalPTZID" ) != null )
		{
			return getRoot().getChild( "ExternalPTZID" ).getAsInt8();
		}
		return -1;
	}
	
	public boolean				isEnableVideoloss		() throws ConfigurationException
	{
		// A missing element means enabled. The same default applies in isEnableTampering.
		if ( getRoot().getChild( "EnableVideoloss" ) != null )
		{
			return getRoot().getChild( "EnableVideoloss" ).getAsBoolean();
		}
		return true;
	}
	
	public boolean				isEnableTampering		() throws ConfigurationException
	{
		if ( getRoot().getChild( "EnableTampering" ) != null )
		{
			return getRoot().getChild( "EnableTampering" ).getAsBoolean();
		}
		return true;
	}
	
	public long					getVCamOriginalEntityID	() throws ConfigurationException
	{
		// -1 means no original entity ID is configured.
		if ( getRoot().getChild( "VCamOriginalEntityID" ) != null )
		{
			return getRoot().getChild( "VCamOriginalEntityID" ).getAsInt8();
		}
		return -1;
	}
	
	public boolean				useTitle		() throws ConfigurationException
	{
		// UseTitle is required; there is no default.
		return getRoot().getChild( "UseTitle" ).getAsBoolean();
	}
	
	public final String		getGenericRTSPUrl	() throws ConfigurationException
	{
		// An empty string, not null, means no generic RTSP URL is configured.
		ConfigurationElement genericRTSPUrl = getRoot().getChild( "GenericRTSPUrl" );
		if ( genericRTSPUrl != null )
		{
			return genericRTSPUrl.getAsString();
		}
		
		return "";
	}
	
	public final boolean		isRecordOnMotion() throws ConfigurationException
	{
		// The nested RecordOnMotionProperty layout wins when that element exists. If the element
		// exists but lacks RecordOnMotionEnabled, the result is false even when a flat
		// RecordOnMotion element is also present.
		ConfigurationElement recordOnMotionConfigurationElement = getRoot().getChild( "RecordOnMotionProperty" );
		
		if ( recordOnMotionConfigurationElement != null )
		{
			ConfigurationElement recordOnMotionEnabled = recordOnMotionConfigurationElement.getChild("RecordOnMotionEnabled");
			if ( recordOnMotionEnabled != null )
			{
				return recordOnMotionEnabled.getAsBoolean();
			}
		}
		else
		{
			// Only when RecordOnMotionProperty is missing is the flat RecordOnMotion boolean
			// consulted.
			recordOnMotionConfigurationElement = getRoot().getChild( "RecordOnMotion" );
			if ( recordOnMotionConfigurationElement != null )
			{
				return recordOnMotionConfigurationElement.getAsBoolean();
			}
		}
			
		return false;
	}
	
	public final long			getRecordOnMotionPreAlarm() throws ConfigurationException
	{
		// The pre-alarm value is read only from the nested RecordOnMotionProperty layout, and -1
		// means unset. getPreAlarmTime treats any value at or below 0 as absent.
		ConfigurationElement recordOnMotionConfigurationElement = getRoot().getChild( "RecordOnMotionProperty" );
		
		if ( recordOnMotionConfigurationElement != null )
		{
			ConfigurationElement recordOnMotionPreAlarm = recordOnMotionConfigurationElement.getChild("RecordOnMotionPreAlarm");
			if ( recordOnMotionPreAlarm != null )
			{
				return recordOnMotionPreAlarm.getAsInt8();
			}
		}
			
		return -1L;		
	}
	
	public final long			getRecordOnMotionPostAlarm() throws ConfigurationException
	{
		// Unlike the pre-alarm value, the post-alarm value defaults to 0 when it is missing.
		ConfigurationElement recordOnMotionConfigurationElement = getRoot().getChild( "RecordOnMotionProperty" );
		
		if ( recordOnMotionConfigurationElement != null )
		{
			ConfigurationElement recordOnMotionPreAlarm = recordOnMotionConfigurationElement.getChild("RecordOnMotionPostAlarm");
			if ( recordOnMotionPreAlarm != null )
			{
				return recordOnMotionPreAlarm.getAsInt8();
			}
		}
			
		return 0L;
	}

	public String				getTitle				() throws ConfigurationException
	{
		try
		{
			// "Titel" is tried first. When it is missing, getChild yields null, the resulting
			// NullPointerException is caught, and "Title" is read instead; if both are missing,
			// the second lookup throws.
			return this.getRoot().getChild( "Titel" ).getAsString() ;
		}
		catch ( NullPointerException e ) 
		{	
			return this.getRoot().getChild( "Title" ).getAsString() ;
		}
	}

	public boolean				isTimeDateEnabled		() throws ConfigurationException
	{
		// TimeDateEnabled is required.
		return this.getRoot().getChild( "TimeDateEnabled" ).getAsBoolean() ;
	}

	public long					getFramerate			() throws ConfigurationException
	{
		// The value is read from cnfVideoProfile, which in base-profile mode is the
		// "<modus>Recording" element. The error message shows the value as whole and thousandth
		// parts split at 1000.
		final int framerate = this.cnfVideoProfile.getChild( "Framerate" ).getAsInt4() ;
		if ( framerate < 0 )
		{
			throw new ConfigurationException( "Parameter [Framerate]=[" + ( framerate / 1000 ) + "." + ( framerate % 1000 ) + "] invalid." ) ;
		}
		return framerate ;
	}

	public int					getQuality				() throws ConfigurationException
	{		ConfigurationElement cnfQuality = this.cnfVideoProfile.getChild( "Quality" ) ;
		if ( cnfQuality != null )
		{
			int quality = cnfQuality.getAsInt4() ;
			if ( ( quality >= 0 ) && ( quality <= 100000 ) )
			{
				return quality ;
			}
			else
			{
				throw new ConfigurationException( "Parameter [Quality]=[" + ( quality / 1000 ) + "." + ( quality % 1000 ) + "] invalid" ) ;
			}
		}
		else
		{
			// When Quality is missing, Compression is inverted into a quality. For example,
			// compression 25000 gives 100000 - 25000 = 75000.
			ConfigurationElement cnfCompression = this.cnfVideoProfile.getChild( "Compression" ) ;
			if ( cnfCompression != null )
			{
				int compression = cnfCompression.getAsInt4() ;
				if ( ( compression >= 0 ) && ( compression <= 100000 ) )
				{
					return 100000 - compression ;
				}
			}
		}
		// This is reached when neither element exists, or when Compression is outside 0..100000.
		throw new ConfigurationException( "Parameter [Quality]=[" + null + "] invalid" ) ;
	}

	public int[]				getImageSize			() throws ConfigurationException
	{
		// ImageSize, Width and Height are all required. The result is {width, height} in that
		// order.
		final ConfigurationElement cnfImageSize = this.cnfVideoProfile.getChild( "ImageSize" ) ;
		final int	width = cnfImageSize.getChild( "Width" ).getAsInt4() ;
		final int	height = cnfImageSize.getChild( "Height" ).getAsInt4() ;
		return new int[] { width, height } ;
	}
	public String				getResolution			() throws ConfigurationException
	{
		// ImageSize and Resolution are required; the same applies to DisplayResolution below.
		return this.cnfVideoProfile.getChild( "ImageSize" ).getChild( "Resolution" ).getAsString() ;
	}
	
	public String				getDisplayResolution			() throws ConfigurationException
	{
		return this.cnfVideoProfile.getChild( "ImageSize" ).getChild( "DisplayResolution" ).getAsString() ;
	}
	
	public void setRtspPort( int rtspPort )
	{
		// The stored port acts only as a fallback for getRtspPort and never overrides a configured
		// value.
		this.deviceRtspPort = rtspPort;		
	}
	
	public int					getRtspPort				() throws ConfigurationException
	{
		ConfigurationElement cnfStreamingMode ;
		// The port key depends on the mode: BaseProfileRTSPPort on the root, or RTSPPort inside
		// the profile.
		if ( this.basicProfile )
			cnfStreamingMode = this.getRoot().getChild( "BaseProfileRTSPPort" ) ;
		else
			cnfStreamingMode = this.cnfVideoProfile.getChild( "RTSPPort" ) ;
		
		// Priority is configuration, then the externally set port, then -1. For example, with no
		// element and setRtspPort(8554), 8554 is returned.
		if ( cnfStreamingMode != null )
		{
			return cnfStreamingMode.getAsInt4() ;
		}
		else if ( this.deviceRtspPort != -1 )
		{
			return this.deviceRtspPort;
		}
		
		return -1;
	}

	public String					getStreamName				() throws ConfigurationException
	{
		ConfigurationElement cnfStreamingMode ;
		// null, not an empty string, means no stream name is configured; getStreamAlias below
		// behaves the same way.
		if ( this.basicProfile )
			cnfStreamingMode = this.getRoot().getChild( "BaseProfileStreamName" ) ;
		else
			cnfStreamingMode = this.cnfVideoProfile.getChild( "StreamName" ) ;
		
		if ( cnfStreamingMode != null )
			return cnfStreamingMode.getAsString() ;
		else
			return null ;
	}
	
	public String					getStreamAlias				() throws ConfigurationException
	{
		ConfigurationElement cnfStreamAlias ;
		
		if ( this.basicProfile )
			cnfStreamAlias = this.getRoot().getChild( "BaseProfileStreamAlias" ) ;
		else
			cnfStreamAlias = this.cnfVideoProfile.getChild( "StreamAlias" ) ;
		
		if ( cnfStreamAlias != null )
			return cnfStreamAlias.getAsString() ;
		else
			return null ;
	}
	
	public MpegProfile			getMpegProfile			() throws ConfigurationException
	{
		ConfigurationElement cnfMpegProfile ;
		// In base-profile mode the recording element is looked up again instead of using
		// cnfVideoProfile; a missing recording element throws here. A missing MPEGProfile yields
		// MpegProfile.DEFAULT.
		if ( this.basicProfile )
			cnfMpegProfile = this.getRoot().getChild( this.videoModus + "Recording" ).getChild( "MPEGProfile" );
		else
			cnfMpegProfile = this.cnfVideoProfile.getChild( "MPEGProfile" );

		if ( cnfMpegProfile == null )
		{
			return MpegProfile.DEFAULT ;
		}
		return MpegProfile.valueOf( cnfMpegProfile.getAsInt4() );
	}

	public int 					getEncodingInterval			() throws ConfigurationException
	{
		ConfigurationElement cnfEncodingInterval ;
		// Follows the same lookup as getMpegProfile, and -1 means no encoding interval is
		// configured.
		if ( this.basicProfile )
			cnfEncodingInterval = this.getRoot().getChild( this.videoModus + "Recording" ).getChild( "EncodingInterval" );
		else
			cnfEncodingInterval = this.cnfVideoProfile.getChild( "EncodingInterval" );

		if ( cnfEncodingInterval == null )
		{
			return -1;
		}
		
		return cnfEncodingInterval.getAsInt4();
	}
	
	public Codec				getMediaCodec			() throws ConfigurationException
	{
		ConfigurationElement cnfStreamingMode ;
		
		// MediaCodec is taken from the root in base-profile mode and from the profile otherwise.
		if ( this.basicProfile )
			cnfStreamingMode = this.getRoot().getChild( "MediaCodec" );
		else
			cnfStreamingMode = this.cnfVideoProfile.getChild( "MediaCodec" );
		
		// A numeric Value under MediaCodec takes priority and is mapped by Codec.valueOf. Only
		// when it is missing is the StreamingMode string consulted.
		if( cnfStreamingMode != null && cnfStreamingMode.getChild( "Value" ) != null )
		{
			return Codec.valueOf( cnfStreamingMode.getChild( "Value" ).getAsInt4() ) ;
		}
		else if ( this.basicProfile )
			cnfStreamingMode = this.getRoot().getChild( "StreamingMode" );
		else
			cnfStreamingMode = this.cnfVideoProfile.getChild( "StreamingMode" );
		
		// StreamingMode is matched as a MIME-like or codec name, ignoring case. For example,
		// "VIDEO/h.264" gives H264, and a missing or empty value gives UNKNOWN.
		if ( ( cnfStreamingMode != null ) && ! cnfStreamingMode.getAsString().equals( "" ) )
		{
			if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "image/jpeg" ) )
			{
				return Codec.MJPEG ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "video/H.264" ) )
			{
				return Codec.H264 ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "video/mxpeg" ) )
			{
				return Codec.MXPEG ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "video/mpeg-4" ) )
			{
				return Codec.MPEG4 ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "video/RTSP" ) )
			{
				return Codec.RTSP ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "G711" ) )
			{
				// Plain "G711" maps to the u-law constant G711U. Only the exact name "G711A"
				// selects G711A.
				return Codec.G711U ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "G711A" ) )
			{
				return Codec.G711A ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "AAC" ) )
			{
				return Codec.AAC ;
			}
			else if ( cnfStreamingMode.getAsString().equalsIgnoreCase( "PCM" ) )
			{
				return Codec.PCM ;
			}
			else
			{
				return Codec.UNKNOWN ;
			}
		}
		else
		{
			return Codec.UNKNOWN ;
		}
	}

	public int					getIFrameDistance			() throws ConfigurationException
	{
		// IFrameDistance is required in the profile, and its absence throws instead of returning a
		// default. getBandWidth below behaves the same way.
		ConfigurationElement cnfIFrameDistance = this.cnfVideoProfile.getChild( "IFrameDistance" ) ;
		if ( cnfIFrameDistance == null )
		{
			throw new ConfigurationException( "Configuration parameter [IFrameDistance] not existent :-(" ) ;
		}
		return cnfIFrameDistance.getAsInt4() ;
	}

	public int					getBandWidth				() throws ConfigurationException
	{
		ConfigurationElement cnfBandWidth = this.cnfVideoProfile.getChild( "BandWidth" ) ;
		if ( cnfBandWidth == null )
		{
			throw new ConfigurationException( "Configuration parameter [BandWidth] not existent :-(" ) ;
		}
		return cnfBandWidth.getAsInt4() ;
	}
	
	public int				getBandwidthControl	() throws ConfigurationException
	{
		// A missing BandwidthControl element defaults to 1.
		ConfigurationElement cnfBandwidthControl = this.cnfVideoProfile.getChild( "BandwidthControl" ) ;
		if ( cnfBandwidthControl == null )
		{
			return 1;
		}
		return cnfBandwidthControl.getAsInt4() ;
	}
	
	public boolean				hasExport					( String recording ) throws ConfigurationException
	{
		// recording is a prefix such as "Standard" or "Alarm". The "<recording>Recording" element
		// must exist, while a missing Export child means false.
		ConfigurationElement cnfRecording = this.getRoot().getChild( recording + "Recording" ) ;
		final ConfigurationElement cnfExport = cnfRecording.getChild( "Export" ) ;
		if ( cnfExport != null )
		{
		    return cnfExport.getAsBoolean();
		}
		return false;
	}

	public long					getMaxRecordingSize			( String recording ) throws ConfigurationException
	{
		// A missing MaxRecordingSize means 0, while negative values are rejected with an
		// exception.
		ConfigurationElement cnfRecording = this.getRoot().getChild( recording + "Recording" ) ;
		final ConfigurationElement cnfMaxRecordingSize = cnfRecording.getChild( "MaxRecordingSize" ) ;
		if ( cnfMaxRecordingSize == null )
		{
			return 0;
		}
		final long maxRecordingSize = cnfMaxRecordingSize.getAsInt8() ;
		if ( maxRecordingSize < 0 )
		{
			throw new ConfigurationException( "Parameter [MaxRecordingSize]=[" + ( maxRecordingSize / 1000 ) + "." + ( maxRecordingSize % 1000 ) + "] invalid :-(" ) ;
		}
		return maxRecordingSize ;
	}

	public long					getMaxRecordingTime		( String recording ) throws ConfigurationException
	{
		
		ConfigurationElement cnfRecording = this.getRoot().getChild( recording + "Recording" ) ;
		final ConfigurationElement cnfMaxRecordingTime = cnfRecording.getChild( "MaxRecordingTime" ) ;
		// Unlike MaxRecordingSize, MaxRecordingTime is required, and a missing element throws.
		final long maxRecordingTime = cnfMaxRecordingTime.getAsInt8() ;
		if ( maxRecordingTime < 0 )
		{
			throw new ConfigurationException( "Parameter [MaxRecordingTime]=[" + ( maxRecordingTime / 1000 ) + "." + ( maxRecordingTime % 1000 ) + "] invalid :-(" ) ;
		}
		return maxRecordingTime ;
	}
	
	
	public long					getTimeRangeID			( String recording ) throws ConfigurationException
	{
		ConfigurationElement cnfRecording = this.getRoot().getChild( recording + "Recording" ) ;
		final ConfigurationElement cnfTimeRangeID = cnfRecording.getChild( "TimeRangeID" ) ;
		// TimeRangeID is required and returned without a range check.
		return cnfTimeRangeID.getAsInt8() ;
	}

	public boolean				isRecordingEnabled		() throws ConfigurationException
	{
		// Short-circuits: when StandardRecording is enabled, AlarmRecording is not read at all.
		return this.isRecordingEnabled( "Standard" ) || this.isRecordingEnabled( "Alarm" ) ;
	}

	public boolean				isRecordingEnabled		( String recording ) throws ConfigurationException
	{		
		// Archive channels never record, whatever their recording elements say, and in that case
		// the recording element is not even read.
		if ( this.isArchive() )
		{
			return false;
		}
		
		ConfigurationElement cnfRecording = this.getRoot().getChild( recording + "Recording" ) ;
		final ConfigurationElement cnfEnableRecording = cnfRecording.getChild( "RecordingEnabled" ) ;
		return cnfEnableRecording.getAsBoolean() ;
	}

	public long					getPostEventTime		() throws ConfigurationException
	{
		// AlarmRecording must exist. A missing PostEventTime defaults to 30000.
		ConfigurationElement cnfRecording = this.getRoot().getChild( "AlarmRecording" ) ;
		
		final ConfigurationElement cnfPostEventTime = cnfRecording.getChild( "PostEventTime" ) ;
		if ( cnfPostEventTime == null )
		{
			return 30000 ;
		}
		final long postEventTime = cnfPostEventTime.getAsInt8() ;
		if ( postEventTime < 0 )
		{
			throw new ConfigurationException( "Parameter [PostEventTime]=[" + postEventTime + " is invalid :-(" ) ;
		}
		return postEventTime ;
	}
	
	public List< Long > getInactivityActionParameter() throws ConfigurationException
	{
		// A missing InactivityAction element yields an empty list.
		final ConfigurationElement cnfInactivityAction = getRoot().getChild( "InactivityAction" ) ;
		
		if ( cnfInactivityAction == null )
		{
			return new ArrayList< Long >() ;
		}
		
		// All four children are read before the enabled check, so even a disabled entry must
		// contain all of them. When enabled, the list is [actionID, serviceID, timeout].
		final boolean enabled 	= cnfInactivityAction.getChild( "Enabled" ).getAsBoolean();
		final long actionID 	= cnfInactivityAction.getChild( "ActionID" ).getAsInt8();
		final long serviceID 	= cnfInactivityAction.getChild( "ServiceID" ).getAsInt8();
		final long timeout 		= cnfInactivityAction.getChild( "Timeout" ).getAsInt8();
		
		if( enabled )
		{
			List< Long > inactivityActionParameter = new ArrayList< Long >() ;
			inactivityActionParameter.add( actionID ) ; 
			inactivityActionParameter.add( serviceID ) ; 
			inactivityActionParameter.add( timeout ) ;
			return inactivityActionParameter ;
		}
		else
			return new ArrayList< Long >() ;
	}

	public Vector< Long > getNetworkFailureActionParameter() throws ConfigurationException
	{
		// Same shape and ordering as getInactivityActionParameter, but the result is returned as a
		// Vector.
		final ConfigurationElement cnfNetworkFailureAction = getRoot().getChild( "NetworkFailureAction" ) ;
		
		if ( cnfNetworkFailureAction == null )
		{
			return new Vector<Long>() ;
		}
		
		final boolean enabled 	= cnfNetworkFailureAction.getChild( "Enabled" ).getAsBoolean();
		final long actionID 	= cnfNetworkFailureAction.getChild( "ActionID" ).getAsInt8();
		final long serviceID 	= cnfNetworkFailureAction.getChild( "ServiceID" ).getAsInt8();
		final long timeout 		= cnfNetworkFailureAction.getChild( "Timeout" ).getAsInt8();
	
		if( enabled )
		{
			Vector< Long > networkFailureActionParameter = new Vector< Long >() ;
			networkFailureActionParameter.addElement( actionID ) ; 
			networkFailureActionParameter.addElement( serviceID ) ; 
			networkFailureActionParameter.addElement( timeout ) ;
			return networkFailureActionParameter ;
		}
		else
			return new Vector< Long >() ;
	}

	public VideoStreamingAction	getVideoStreamingStartActionParameter() throws ConfigurationException
	{
		// A missing or disabled entry yields a VideoStreamingAction built with no arguments.
		// Enabled, ActionID and ServiceID are all read before the check.
		ConfigurationElement cnfVideoStreamingStartAction = getRoot().getChild( "VideoStreamingStartAction" ) ;
		if ( cnfVideoStreamingStartAction == null )
		{
			return new VideoStreamingAction();
		}
		
		boolean enabled 	= cnfVideoStreamingStartAction.getChild( "Enabled" ).getAsBoolean();
		long actionID 		= cnfVideoStreamingStartAction.getChild( "ActionID" ).getAsInt8();
		long serviceID 		= cnfVideoStreamingStartAction.getChild( "ServiceID" ).getAsInt8();
		
		if ( enabled )
		{
			return new VideoStreamingAction( actionID, serviceID );
		}
		else
		{
			return new VideoStreamingAction();
		}
	}
	
	public VideoStreamingAction	getVideoStreamingStopActionParameter() throws ConfigurationException
	{
		// Mirrors the start action, reading VideoStreamingStopAction instead.
		ConfigurationElement cnfVideoStreamingStopAction = getRoot().getChild( "VideoStreamingStopAction" ) ;
		if ( cnfVideoStreamingStopAction == null )
		{
			return new VideoStreamingAction();
		}
		
		boolean enabled 	= cnfVideoStreamingStopAction.getChild( "Enabled" ).getAsBoolean();
		long actionID 		= cnfVideoStreamingStopAction.getChild( "ActionID" ).getAsInt8();
		long serviceID 		= cnfVideoStreamingStopAction.getChild( "ServiceID" ).getAsInt8();
		
		return ( enabled ) ? new VideoStreamingAction( actionID, serviceID ) : new VideoStreamingAction();
	}
	
	/** returns the configured original ID of an archive channel, else the entity's own ID **/
	public long getOriginalID () throws ConfigurationException
	{
		// The entity's own ID is used when either Archive or its OriginalID child is missing.
		final ConfigurationElement cnfArchive = getRoot().getChild( "Archive" ) ;
		if ( cnfArchive == null )
		{
			return this.getEntity().getEntityID();
		}
		else
		{
			final ConfigurationElement cnfOriginalID = cnfArchive.getChild( "OriginalID" ) ;
			if ( cnfOriginalID == null )
			{
				return this.getEntity().getEntityID();
			}
			else
			{
				return cnfOriginalID.getAsInt8() ;
			}
		}
	}

	public boolean hasVideoGateway () throws ConfigurationException
	{
		// A missing Gateway element or Enabled child means no gateway.
		final ConfigurationElement cnfVideoGateway = getRoot().getChild( "Gateway" ) ;
		if ( cnfVideoGateway == null )
		{
			return false;
		}
		
		final ConfigurationElement cnfEnabled = cnfVideoGateway.getChild( "Enabled" ) ;
		if ( cnfEnabled == null )
		{
			return false ;
		}
		
		return cnfEnabled.getAsBoolean() ;
	}
	
	public int getVideoGatewayPort () throws ConfigurationException
	{
		// -1 means no gateway port is configured.
		final ConfigurationElement cnfVideoGateway = getRoot().getChild( "Gateway" ) ;
		if ( cnfVideoGateway == null )
		{
			return -1;
		}
		
		final ConfigurationElement cnfPort = cnfVideoGateway.getChild( "Port" ) ;
		if ( cnfPort == null )
		{
			return -1;
		}
		
		return cnfPort.getAsInt4() ;
	}

	public boolean				isArchive				() throws ConfigurationException	
	{
		// False unless Archive/IsArchive exists and is true. isRecordingEnabled depends on this.
		final ConfigurationElement cnfArchive = getRoot().getChild( "Archive" ) ;
		if ( cnfArchive != null )
		{
			final ConfigurationElement cnfIsArchive = cnfArchive.getChild( "IsArchive" );
			if ( cnfIsArchive != null )
			{
				return cnfIsArchive.getAsBoolean();
			}
		}
		return false;
	}
	
	public boolean				isAudioEnabled			() throws ConfigurationException	 
	{
		// These read only the fields cached by init, so they return false instead of failing when
		// the element was missing or init did not reach that point.
		return ( this.cnfAudioEnabled != null ) ? this.cnfAudioEnabled.getAsBoolean() : false ;
	}
	
	public boolean				isStandardProfile		() throws ConfigurationException	 
	{
		return ( this.cnfIsStandardProfile != null ) ? this.cnfIsStandardProfile.getAsBoolean() : false ;
	}
	
	public Integer[]			getClassifications			() throws ConfigurationException	 
	{
		// The cached elements are converted on each call, and an absent or empty list gives a
		// zero-length array.
		if( this.classifications != null && this.classifications.size() >  0)
		{
			final Integer classifications[] = new Integer[ this.classifications.size() ] ;
			for(int i = 0 ; i < this.classifications.size() ; i++)
			{				
				classifications[ i ] = this.classifications.get( i ).getAsInt4() ;				
			}	
			
			return classifications ;
		}
		else
		{
			return new Integer[0];
		}
	}
	
	public boolean				isFetchPermanently			() throws ConfigurationException	
	{
		return ( this.cnfFetchPermanently != null ) ? this.cnfFetchPermanently.getAsBoolean() : false ;
	}
	
	public TransmissionType		getTransmissionID			() throws ConfigurationException	
	{
		if ( this.cnfTransmission != null )
		{
			// The cached Transmission element must carry an ID child, which is mapped by
			// TransmissionType.valueOf. A missing Transmission element gives UNKNOWN.
			return TransmissionType.valueOf( this.cnfTransmission.getChild( "ID" ).getAsInt4() ) ;
		}
		else
		{
			return TransmissionType.UNKNOWN ; 
		}
	}
	
	public String				getTransmissionName			() throws ConfigurationException	
	{
		if ( this.cnfTransmission != null )
		{
			// Name is required inside Transmission, and null means no Transmission element is
			// configured.
			return this.cnfTransmission.getChild( "Name" ).getAsString() ;
		}
		else
		{
			return null ;
		}
	}
	
	/**
	 * Needs no instance and leaves no state. It parses the given bytes with the same builder
	 * settings as init.
	 */
	public static String[] getAdditionalVideoProfiles( final byte[] configuration ) throws ConfigurationException
	{
		Document xmlCnf = null ;
		ConfigurationElement cnfRoot = null ;
		
		// PARSE CONFIGURATION
		try
		{
			xmlCnf = createSaxBuilder().build( new ByteArrayInputStream( configuration ) ) ;
			cnfRoot = new ConfigurationElement( xmlCnf.getRootElement() ) ;
			
			// A configuration without a VideoProfiles element returns an empty array instead of
			// failing.
			if ( cnfRoot.getChild( "VideoProfiles" ) == null ) 
			{
				return new String[0] ;
			}
			
			List< ConfigurationElement > videoProfiles = cnfRoot.getChildren( "VideoProfiles" , "VideoProfile" ) ;		
			
			if ( videoProfiles == null )
			{
				return new String[0] ;		
			}else
			{
				String videoProfileNames[] = new String[ videoProfiles.size() ] ;
				for( int i = 0 ; i < videoProfiles.size() ; i++ )
				{
					ConfigurationElement cnfVideoProfile = videoProfiles.get( i ) ;
					
					// Names are trimmed the same way init trims its match target, so each returned
					// name can be passed to init as videoProfileName.
					videoProfileNames[ i ] = cnfVideoProfile.getChild( "Name" ).getAsString().trim() ;
				}
				
				return videoProfileNames ;
			}
		}
		catch ( final Throwable ex )
		{
			// Any failure, including a profile entry without a Name, is reported as a single
			// ConfigurationException.
			throw new ConfigurationException( "Parsing configuration failed :-(" ) ;
		}
	}
	
	/** returns whether AudioOut is enabled or not*/
	public boolean				isAudioOutEnabled		() throws ConfigurationException
	{
		// A missing AudioOutEnabled element means false.
		if ( getRoot().getChild( "AudioOutEnabled" ) != null )
		{
			return getRoot().getChild( "AudioOutEnabled" ).getAsBoolean();
		}
		return false;
	}
	
	/** returns Cropping mode value **/
	public CnfVideoSourceCropping getCropping() throws ConfigurationException
	{
		// When Cropping exists, Enabled, the four rectangle values and Use16to9 are all required.
		// One of User4to3 or Use4to3 must also be present.
		final ConfigurationElement cnfCropping = getRoot().getChild( "Cropping" ) ;
		if ( cnfCropping != null )
		{
			final ConfigurationElement cnfEnabled = cnfCropping.getChild( "Enabled" ) ;
			final ConfigurationElement cnfRectangleX = cnfCropping.getChild( "CroppingRectangleX" ) ;
			final ConfigurationElement cnfRectangleY = cnfCropping.getChild( "CroppingRectangleY" ) ;
			final ConfigurationElement cnfRectangleWidth = cnfCropping.getChild( "CroppingRectangleWidth" ) ;
			final ConfigurationElement cnfRectangleHeight = cnfCropping.getChild( "CroppingRectangleHeight" ) ;
			final ConfigurationElement cnfUse4to3 = cnfCropping.getChild( "Use4to3" ) ;
			// alternative key, preferred over Use4to3 when present
			final ConfigurationElement cnfUser4to3 = cnfCropping.getChild( "User4to3" ) ;
			final ConfigurationElement cnfUse16to9 = cnfCropping.getChild( "Use16to9" ) ;
			// The rectangle values are packed in the order x, y, width, height.
			int[] value = { 	cnfRectangleX.getAsInt4(), 
								cnfRectangleY.getAsInt4(), 
								cnfRectangleWidth.getAsInt4(),
								cnfRectangleHeight.getAsInt4() };
			CnfVideoSourceCropping cnfVideoSourceCropping = new CnfVideoSourceCropping(
					cnfEnabled.getAsBoolean(), value, ( cnfUser4to3 != null ) ? cnfUser4to3.getAsBoolean()
							: cnfUse4to3.getAsBoolean(),
					cnfUse16to9.getAsBoolean() );

			return cnfVideoSourceCropping;
		}
		else
		{
			// A missing Cropping element yields a CnfVideoSourceCropping built with no arguments.
			return new CnfVideoSourceCropping();
		}
	}
	
	public String[]			getDeviceMulticastConfiguration	() throws ConfigurationException
	{
		ConfigurationElement cnfDeviceMulticast ;
		
		// DeviceMulticast is read from the root in base-profile mode and from the profile
		// otherwise.
		if ( this.basicProfile )
		{
			cnfDeviceMulticast = this.getRoot().getChild( "DeviceMulticast" ) ;
		}else
		{
			cnfDeviceMulticast = this.cnfVideoProfile.getChild( "DeviceMulticast" ) ;
		}
		
		if( cnfDeviceMulticast != null )
		{
			final ConfigurationElement cnfEnabled = cnfDeviceMulticast.getChild( "Enabled" ) ;
			if( cnfEnabled != null && cnfEnabled.getAsBoolean() )
			{
				ConfigurationElement cnfTTL = cnfDeviceMulticast.getChild( "TTL" ) ;
							
				// TTL is optional and becomes an empty string when missing.
				String ttl = ( cnfTTL != null )	? cnfTTL.getAsString() : "" ;
				
				// The array is {address, port, ttl}. Address and Port are required once multicast
				// is enabled.
				String[] value = { 	cnfDeviceMulticast.getChild( "Address" ).getAsString(), 
									cnfDeviceMulticast.getChild( "Port" ).getAsString(), 
									ttl };
				return value;				
			}
		}	
		
		// null means multicast is missing, has no Enabled child, or is disabled.
		return null ;
	}
	
	public String[]			getMulticastConfiguration	() throws ConfigurationException
	{
		ConfigurationElement cnfMulticast ;
		
		if ( this.basicProfile )
		{
			// Same structure and return shape as getDeviceMulticastConfiguration, but reads the
			// Multicast element.
			cnfMulticast = this.getRoot().getChild( "Multicast" ) ;
		}else
		{
			cnfMulticast = this.cnfVideoProfile.getChild( "Multicast" ) ;
		}
		
		if( cnfMulticast != null )
		{
			final ConfigurationElement cnfEnabled = cnfMulticast.getChild( "Enabled" ) ;
			if( cnfEnabled != null && cnfEnabled.getAsBoolean() )
			{
				ConfigurationElement cnfTTL = cnfMulticast.getChild( "TTL" ) ;
							
				String ttl = ( cnfTTL != null )	? cnfTTL.getAsString() : "" ;
				
				String[] value = { 	cnfMulticast.getChild( "Address" ).getAsString(), 
									cnfMulticast.getChild( "Port" ).getAsString(), 
									ttl };
				return value;				
			}
		}	
		
		return null ;
	}
	
	public CameraOrientation	getDewarpingOrientation	() throws ConfigurationException
	{
		// The orientation is chosen by case-insensitive substring, checked for "table" first.
		// "TableMount" gives TABLE, "Wall" gives WALL, any other text gives CEILING, and a missing
		// element gives UNKNOWN.
		ConfigurationElement cnfDewarping = getRoot().getChild( "Dewarping" );
		if ( cnfDewarping != null )
		{
			final ConfigurationElement dewarpingMode = cnfDewarping.getChild( "DewarpingOrientation" ) ;
			if ( dewarpingMode != null )
			{
				String orientation = dewarpingMode.getAsString();
				if ( orientation.toLowerCase().contains("table") )
				{
					return CameraOrientation.TABLE;
				}
				else if ( orientation.toLowerCase().contains("wall") )
				{
					return CameraOrientation.WALL;
				}
				return CameraOrientation.CEILING;
			}
		}
		
		return CameraOrientation.UNKNOWN;
	}
													
  	@Override
  	public String				toString				()
	{
		// The prefix is built from a fixed class name string, not from getClass, and is cut back
		// to its last segment below.
		final String sThis = "de.talrator.v5.re.shared.VideoSourceParameter@" + Integer.toHexString( this.hashCode() ) ;
		String standardProfile = "<undefined>" ;
		// Any failure in isStandardProfile is swallowed, so toString does not throw and prints
		// "<undefined>" instead.
		try
		{
			standardProfile = "" + this.isStandardProfile() ;
		}
		catch ( Throwable th )
		{
		}
		// The substring keeps only "VideoSourceParameter@<hash>" after the last dot.
		return	"[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + ", " + entity + ", "
				+ "VideoProfileName=[" + this.videoProfileName + "] , "
				+ "StandardProfile=[" + standardProfile + "] , "
				+ "BasicProfile=[" + this.basicProfile + "] , "
				+ "VideoModus=[" + this.videoModus + "] ]" ;
	}

	public final EdgeStorageParameter getEdgeStorageParameter() throws ConfigurationException
	{
		// Settings whose elements are missing keep whatever defaults the EdgeStorageParameter
		// constructor sets, and a missing EdgeStorage element returns that default object
		// unchanged.
		EdgeStorageParameter edgeStorageParameter = new EdgeStorageParameter();
		
		ConfigurationElement cnfEdgeStorage 	= getRoot().getChild("EdgeStorage");
		
		if (cnfEdgeStorage != null)
		{
			ConfigurationElement cnfEdgeStorageEnabled = cnfEdgeStorage.getChild("EdgeStorageEnabled");
			if (cnfEdgeStorageEnabled != null)
			{
				final boolean 	isEnabled = cnfEdgeStorageEnabled.getAsBoolean();
				edgeStorageParameter.setIsEnabled( isEnabled );
			}
			
			ConfigurationElement cnfEdgeStorageType = cnfEdgeStorage.getChild("EdgeStorageType");
			if (cnfEdgeStorageType != null)
			{
				final String mode 		= cnfEdgeStorageType.getAsString();
				
				EdgeStorageMode edgeStorageMode;
				
				// Matching ignores case. For example, "SyncSelectedRange" gives IMPORT, "FillGaps"
				// gives GAP_FILLING, and anything else gives DISABLED.
				switch(mode.toLowerCase())
				{
					case "syncselectedrange":
						edgeStorageMode = EdgeStorageMode.IMPORT;
						break;
					case "fillgaps":
						edgeStorageMode = EdgeStorageMode.GAP_FILLING;
						break;
					default:
						edgeStorageMode = EdgeStorageMode.DISABLED;
						break;
				}
				
				edgeStorageParameter.setEdgeStorageMode( edgeStorageMode );
			}
				
			ConfigurationElement cnfEdgeStorageTrack = cnfEdgeStorage.getChild("EdgeStorageSyncTrack");
			if (cnfEdgeStorageTrack != null)
			{
				final int track 		= cnfEdgeStorageTrack.getAsInt4();
				edgeStorageParameter.setTrack( track );
			}
			
			// Each TourTime entry has one start time and a list of per-day booleans. One
			// SynchronizationTime is added for each day flag that is true.
			List< ConfigurationElement > cnfSyncTimes = cnfEdgeStorage.getChildren("SyncTimes", "TourTime");
			if (cnfSyncTimes != null)
			{
				for(ConfigurationElement cnfSyncTime : cnfSyncTimes)
				{
					//////////////////////////////////////////////////////////
					// GET TIME AND DAYS
					//////////////////////////////////////////////////////////
					final int timeStamp = cnfSyncTime.getChild("TourDaysAndTime").getChild("Times").getChild("TimeStart").getAsInt4();
					
					// The list index is the day number passed to Day.valueOf. With flags [false,
					// true, true], for example, two entries are made, for Day.valueOf(1) and
					// Day.valueOf(2), sharing the same start time.
					List< ConfigurationElement > cnfDays = cnfSyncTime.getChildren(new String [] { "TourDaysAndTime" , "Days" } , "boolean");
				    for(int i=0; i<cnfDays.size(); i++)
				    {
				    	if(cnfDays.get(i).getAsBoolean())
				    	{
				    		SynchronizationTime syncTime = new SynchronizationTime(Day.valueOf(i), timeStamp);
				    		
				    		if(i == 7) // calendar entry: attach the calendar IDs
				    		{
				    			 List<Long> calendarIds = new ArrayList<Long>();
				    			 // The IDs come from the long children of
				    			 // TourDaysAndTime/CalendarIds, read in document order.
				    			 for(ConfigurationElement calendar : cnfSyncTime.getChildren(new String [] { "TourDaysAndTime" , "CalendarIds" } , "long") )
				    			 {
				    				 calendarIds.add( calendar.getAsInt8() );
				    			 }
				    			 
				    			 syncTime.setCalendarIds(calendarIds);
				    		}
				    		
				    		edgeStorageParameter.addSynchronizationTime(syncTime);
				    	}
				    }
				}
					
			}	
			
			// The remaining flags and values are each optional and set only when their element
			// exists.
			ConfigurationElement cnfEdgeStorageCheckOnDeviceStart = cnfEdgeStorage.getChild("EdgeStorageCheckOnDeviceStart");
			if (cnfEdgeStorageCheckOnDeviceStart != null)
			{
				final boolean 	checkOnDeviceStart = cnfEdgeStorageCheckOnDeviceStart.getAsBoolean();
				edgeStorageParameter.setCheckOnDeviceStart( checkOnDeviceStart );
			}
			
			ConfigurationElement cnfEdgeStorageActivateTrigger = cnfEdgeStorage.getChild("EdgeStorageActivateTrigger");
			if (cnfEdgeStorageActivateTrigger != null)
			{
				final boolean 	activateTrigger = cnfEdgeStorageActivateTrigger.getAsBoolean();
				edgeStorageParameter.setActivateTrigger( activateTrigger );
			}
			
			ConfigurationElement cnfEdgeStorageUseOptionalTimeRange = cnfEdgeStorage.getChild("EdgeStorageUseOptionalTimeRange");
			if (cnfEdgeStorageUseOptionalTimeRange != null)
			{
				final boolean 	useOptionalTimeRange = cnfEdgeStorageUseOptionalTimeRange.getAsBoolean();
				edgeStorageParameter.setUseOptionalTimeRange( useOptionalTimeRange );
			}
			
			ConfigurationElement cnfEdgeStorageOptionalTimeRange = cnfEdgeStorage.getChild("EdgeStorageOptionalTimeRange");
			if (cnfEdgeStorageOptionalTimeRange != null)
			{
				final long	optionalTimeRange = cnfEdgeStorageOptionalTimeRange.getAsInt8();
				edgeStorageParameter.setOptionalTimeRange( optionalTimeRange );
			}
			
			ConfigurationElement cnfEdgeStoragePlaybackSpeed = cnfEdgeStorage.getChild("EdgeStoragePlaybackSpeed");
			if (cnfEdgeStoragePlaybackSpeed != null)
			{
				final int playbackSpeed = cnfEdgeStoragePlaybackSpeed.getAsInt4();
				edgeStorageParameter.setPlaybackSpeed( playbackSpeed );
			}
		}
		
		return edgeStorageParameter;
	}
	
	public boolean				getEnableMetadata	() throws ConfigurationException
	{
		// A missing EnableMetadata element means false.
		return getRoot().getChild( "EnableMetadata" ) != null 
				? getRoot().getChild( "EnableMetadata" ).getAsBoolean()
				: false ;
	}
}
