package org.pellatec.ver10.media.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.AudioDecoderConfiguration;
import org.pellatec.ver10.schema.AudioDecoderConfigurationOptions;
import org.pellatec.ver10.schema.AudioEncoderConfiguration;
import org.pellatec.ver10.schema.AudioEncoderConfigurationOptions;
import org.pellatec.ver10.schema.AudioOutput;
import org.pellatec.ver10.schema.AudioOutputConfiguration;
import org.pellatec.ver10.schema.AudioOutputConfigurationOptions;
import org.pellatec.ver10.schema.AudioSource;
import org.pellatec.ver10.schema.AudioSourceConfiguration;
import org.pellatec.ver10.schema.AudioSourceConfigurationOptions;
import org.pellatec.ver10.schema.MediaUri;
import org.pellatec.ver10.schema.MetadataConfiguration;
import org.pellatec.ver10.schema.MetadataConfigurationOptions;
import org.pellatec.ver10.schema.OSDConfiguration;
import org.pellatec.ver10.schema.Profile;
import org.pellatec.ver10.schema.StreamSetup;
import org.pellatec.ver10.schema.VideoAnalyticsConfiguration;
import org.pellatec.ver10.schema.VideoEncoderConfiguration;
import org.pellatec.ver10.schema.VideoEncoderConfigurationOptions;
import org.pellatec.ver10.schema.VideoSource;
import org.pellatec.ver10.schema.VideoSourceConfiguration;
import org.pellatec.ver10.schema.VideoSourceConfigurationOptions;

/**
 * This file represents the Media SOAP service
 * 
 */
@WebService(name = "Media", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
@XmlSeeAlso({
    // Each ObjectFactory listed here is pulled into the JAXB context built for this service, so
    // types from those packages can be read and written even though no method signature names them
    // directly. This covers elements that appear only inside other content, such as notification,
    // topic, fault, SOAP envelope, XOP include, xmlmime and addressing types. If an entry is
    // dropped, elements from that package are no longer known to the context. They may then fail
    // to bind or arrive as untyped content rather than as the generated classes. The order of
    // entries has no effect, and listing the same factory twice adds nothing. The two ONVIF
    // factories, schema and media wsdl, must stay listed as well. The request and response wrapper
    // classes and the bare OSD request and response types are resolved through them.
    org.oasis_open.docs.wsn.b_2.ObjectFactory.class,
    org.oasis_open.docs.wsn.t_1.ObjectFactory.class,
    org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class,
    org.pellatec.ver10.schema.ObjectFactory.class,
    org.pellatec.ver10.media.wsdl.ObjectFactory.class,
    org.w3._2003._05.soap_envelope.ObjectFactory.class,
    org.w3._2004._08.xop.include.ObjectFactory.class,
    org.w3._2005._05.xmlmime.ObjectFactory.class,
    org.w3._2005._08.addressing.ObjectFactory.class
})
public interface Media {

    /**
     * Returns the capabilities of the media service. The result is returned
     * in a typed answer.
     * 
     * @return    the service capabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/media/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities getServiceCapabilities();

    /**
     * The GetVideoSources command lists all available physical video inputs of
     * the device. Each video input provides an image to one or more Video
     * source configurations.
     * 
     * @return    a list of physical inputs
     */
    @WebMethod(operationName = "GetVideoSources", action = "http://www.pellatec.org/ver10/media/wsdlGetVideoSources/")
    @WebResult(name = "VideoSources", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoSources", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSources")
    @ResponseWrapper(localName = "GetVideoSourcesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourcesResponse")
    public List<VideoSource> getVideoSources();

    /**
     * The GetAudioSources command lists all available physical audio inputs of
     * the device. Each audio input provides one or more audio channels to one
     * or more Audio source configurations.
     * 
     * @return    a list of physical inputs
     */
    @WebMethod(operationName = "GetAudioSources", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioSources")
    @WebResult(name = "AudioSources", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioSources", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSources")
    @ResponseWrapper(localName = "GetAudioSourcesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourcesResponse")
    public List<AudioSource> getAudioSources();

    /**
     * The GetAudioOutputs command lists all available physical audio outputs of
     * the device. Each audio output provides one or more audio channels to one
     * or more audio output configurations.
     * 
     * @return    a list of physical outputs
     */
    @WebMethod(operationName = "GetAudioOutputs", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioOutputs")
    @WebResult(name = "AudioOutputs", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputs", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputs")
    @ResponseWrapper(localName = "GetAudioOutputsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputsResponse")
    public List<AudioOutput> getAudioOutputs();

    /**
     * A device may support the creation of media profiles to be used by clients
     * for configuration of A/V streams. In this case, the CreateProfile command
     * may be used for creating a new empty media profile within the device.
     * 
     * @param name    this parameter lists a friendly name of the profile to be 
     * created.
     * @param token    this optional parameter allows to specify a unique token 
     * for the profile to be created.
     * @return    returns the new created media profile. Consists of a
     *         collection of associated configurations. The created profile will 
     *         have no configurations added.
     */
    @WebMethod(operationName = "CreateProfile", action = "http://www.pellatec.org/ver10/media/wsdl/CreateProfile")
    @WebResult(name = "Profile", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "CreateProfile", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.CreateProfile")
    @ResponseWrapper(localName = "CreateProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.CreateProfileResponse")
    public Profile createProfile(
        @WebParam(name = "Name", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String name,
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String token);

    /**
     * To get a specific media profile from the device the GetProfile request
     * can be used. The default profiles can also be retrieved via
     * GetProfile(DefaultProfileToken).
     * 
     * @param profileToken    Reference to the profile, contains tokens 
     * reference to the configuration entities.
     * @return    the requested profile
     */
    @WebMethod(operationName = "GetProfile", action = "http://www.pellatec.org/ver10/media/wsdlGetProfile/")
    @WebResult(name = "Profile", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetProfile", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfile")
    @ResponseWrapper(localName = "GetProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfileResponse")
    public Profile getProfile(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetProfiles command lists all existing media profiles. The
     * GetProfilesResponse shall include all existing media profiles on the
     * device, including fixed and configurable profiles.
     * 
     * @return    all existing media profiles
     */
    @WebMethod(operationName = "GetProfiles", action = "http://www.pellatec.org/ver10/media/wsdl/GetProfiles")
    @WebResult(name = "Profiles", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetProfiles", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfiles")
    @ResponseWrapper(localName = "GetProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetProfilesResponse")
    public List<Profile> getProfiles();

    /**
     * Multiple Video/Audio Encoder Configurations can be added to a profile, if
     * the device indicates support for this in the corresponding capability.
     * 
     * @param profileToken    Reference to the profile where the configuration 
     * should be added.
     * @param configurationToken    Reference to the Video Encoder 
     * Configuration to be added.
     */
    @WebMethod(operationName = "AddVideoEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddVideoEncoderConfiguration")
    @RequestWrapper(localName = "AddVideoEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoEncoderConfiguration")
    @ResponseWrapper(localName = "AddVideoEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoEncoderConfigurationResponse")
    public void addVideoEncoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Each Video Source can be added only to one Video Source Configuration for
     * each profile at a time. Optional handling In case a VideoSourceConfiguration already exists in the profile, it shall be replaced by the VideoSourceConfiguration.
     * 
     * @param profileToken    reference to the profile where the configuration 
     * should be added
     * @param configurationToken    reference to the video Source 
     * Configuration to be added.
     */
    @WebMethod(operationName = "AddVideoSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddVideoSourceConfiguration")
    @RequestWrapper(localName = "AddVideoSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoSourceConfiguration")
    @ResponseWrapper(localName = "AddVideoSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoSourceConfigurationResponse")
    public void addVideoSourceConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Multiple Video/Audio Encoder Configurations can be added to a profile, if
     * the device indicates support for this in the corresponding capability.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added.
     * @param configurationToken    Reference to the Audio Encoder Configuration to be added.
     */
    @WebMethod(operationName = "AddAudioEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddAudioEncoderConfiguration")
    @RequestWrapper(localName = "AddAudioEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioEncoderConfiguration")
    @ResponseWrapper(localName = "AddAudioEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioEncoderConfigurationResponse")
    public void addAudioEncoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Each Audio Source can be added only to one Audio Source Configuration for
     * each profile at a time.
     * If a AudioSourceConfiguration already exists in the profile, it shall be replaced by the AudioSourceConfiguration. An audio Source Configuration offers the possibility to only associate an AudioChannel usually at index 0 to the Profile.
     * There is a list of references in the Multi Channel extension which can be used to associate additional channels of the AudioSource to the profile.
     *
     * @param profileToken    reference to the profile where the configuration should be added
     * @param configurationToken    reference to the Audio Source Configuration to be added
     */
    @WebMethod(operationName = "AddAudioSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddAudioSourceConfiguration")
    @RequestWrapper(localName = "AddAudioSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioSourceConfiguration")
    @ResponseWrapper(localName = "AddAudioSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioSourceConfigurationResponse")
    public void addAudioSourceConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Add a PTZ Configuration to an existing Media Profile. If a
     * PTZConfiguration already exists in the profile, it shall be replaced by
     * the given PTZConfiguration.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added
     * @param configurationToken    Reference to the PTZ Configuration to be added
     */
    @WebMethod(operationName = "AddPTZConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddPTZConfiguration")
    @RequestWrapper(localName = "AddPTZConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddPTZConfiguration")
    @ResponseWrapper(localName = "AddPTZConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddPTZConfigurationResponse")
    public void addPTZConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Multiple Video Analytics Configurations can be added to a profile if the
     * device indicates support for this in the corresponding capability.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added.
     * @param configurationToken    Reference to the Video Analytics Configuration to be added.
     */
    @WebMethod(operationName = "AddVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddVideoAnalyticsConfiguration")
    @RequestWrapper(localName = "AddVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "AddVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddVideoAnalyticsConfigurationResponse")
    public void addVideoAnalyticsConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Add a Metadata Configuration to an existing Media Profile. If a
     * MetadataConfiguration already exists in the profile, it shall be replaced
     * by the given MetadataConfiguration.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added
     * @param configurationToken    Reference to the Metadata Configuration to be added
     */
    @WebMethod(operationName = "AddMetadataConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddMetadataConfiguration")
    @RequestWrapper(localName = "AddMetadataConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddMetadataConfiguration")
    @ResponseWrapper(localName = "AddMetadataConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddMetadataConfigurationResponse")
    public void addMetadataConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Add an Audio Output Configuration to an existing Media Profile. If a
     * AudioOutputConfiguration already exists in the profile, it shall be
     * replaced by the given AudioOutputConfiguration.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added
     * @param configurationToken    Reference to the Audio Output Configuration to be added
     */
    @WebMethod(operationName = "AddAudioOutputConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddAudioOutputConfiguration")
    @RequestWrapper(localName = "AddAudioOutputConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioOutputConfiguration")
    @ResponseWrapper(localName = "AddAudioOutputConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioOutputConfigurationResponse")
    public void addAudioOutputConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Add an Audio Decoder Configuration to an existing Media Profile. If a
     * AudioDecoderConfiguration token already exists in the profile, it shall
     * be replaced by the given AudioDecoderConfiguration.
     * 
     * @param profileToken    Reference to the profile where the configuration should be added
     * @param configurationToken    Reference to the Audio Decoder Configuration to be added
     */
    @WebMethod(operationName = "AddAudioDecoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/AddAudioDecoderConfiguration")
    @RequestWrapper(localName = "AddAudioDecoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioDecoderConfiguration")
    @ResponseWrapper(localName = "AddAudioDecoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.AddAudioDecoderConfigurationResponse")
    public void addAudioDecoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * A Video Encoder Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This value is a reference to the profile where one or more video encoder configurations shall be removed.
     */
    @WebMethod(operationName = "RemoveVideoEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveVideoEncoderConfiguration")
    @RequestWrapper(localName = "RemoveVideoEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoEncoderConfiguration")
    @ResponseWrapper(localName = "RemoveVideoEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoEncoderConfigurationResponse")
    public void removeVideoEncoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A Video Source Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This value is a reference to the profile where one or more video source configurations shall be removed.
     */
    @WebMethod(operationName = "RemoveVideoSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveVideoSourceConfiguration")
    @RequestWrapper(localName = "RemoveVideoSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoSourceConfiguration")
    @ResponseWrapper(localName = "RemoveVideoSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoSourceConfigurationResponse")
    public void removeVideoSourceConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * An Audio Encoder Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This value is a reference to the profile where one or more audio encoder configurations shall be removed.
     */
    @WebMethod(operationName = "RemoveAudioEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveAudioEncoderConfiguration")
    @RequestWrapper(localName = "RemoveAudioEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioEncoderConfiguration")
    @ResponseWrapper(localName = "RemoveAudioEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioEncoderConfigurationResponse")
    public void removeAudioEncoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The audio source configuration can be removed individually or through the
     * removal of the audio input multi channel configuration from a Profile.
     * 
     * @param profileToken    This value is a reference to the profile where one or more audio source configurations or audio input multi channel configurations shall be removed.
     */
    @WebMethod(operationName = "RemoveAudioSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveAudioSourceConfiguration")
    @RequestWrapper(localName = "RemoveAudioSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioSourceConfiguration")
    @ResponseWrapper(localName = "RemoveAudioSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioSourceConfigurationResponse")
    public void removeAudioSourceConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A PTZ Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This value is a reference to the profile where a PTZ configuration shall be removed.
     */
    @WebMethod(operationName = "RemovePTZConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemovePTZConfiguration")
    @RequestWrapper(localName = "RemovePTZConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemovePTZConfiguration")
    @ResponseWrapper(localName = "RemovePTZConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemovePTZConfigurationResponse")
    public void removePTZConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A Video Analytics Configuration can be removed individually from a
     * Profile.
     * 
     * @param profileToken    This parameter is a reference to the profile where a video analytics configuration shall be removed.
     */
    @WebMethod(operationName = "RemoveVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveVideoAnalyticsConfiguration")
    @RequestWrapper(localName = "RemoveVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "RemoveVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveVideoAnalyticsConfigurationResponse")
    public void removeVideoAnalyticsConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A Metadata Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This parameter is a reference to the profile where a metadata configuration shall be removed.
     */
    @WebMethod(operationName = "RemoveMetadataConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveMetadataConfiguration")
    @RequestWrapper(localName = "RemoveMetadataConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveMetadataConfiguration")
    @ResponseWrapper(localName = "RemoveMetadataConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveMetadataConfigurationResponse")
    public void removeMetadataConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * An Audio Output Configuration can be removed individually from a Profile.
     * 
     * @param profileToken    This parameter is a reference to the profile where an audio output configuration shall be removed.
     */
    @WebMethod(operationName = "RemoveAudioOutputConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveAudioOutputConfiguration")
    @RequestWrapper(localName = "RemoveAudioOutputConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioOutputConfiguration")
    @ResponseWrapper(localName = "RemoveAudioOutputConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioOutputConfigurationResponse")
    public void removeAudioOutputConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * An Audio Decoder Configuration can be removed individually from a
     * Profile.
     * 
     * @param profileToken    This value is a reference to the profile where the audio decoder configuration shall be removed.
     */
    @WebMethod(operationName = "RemoveAudioDecoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/RemoveAudioDecoderConfiguration")
    @RequestWrapper(localName = "RemoveAudioDecoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioDecoderConfiguration")
    @ResponseWrapper(localName = "RemoveAudioDecoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.RemoveAudioDecoderConfigurationResponse")
    public void removeAudioDecoderConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Any additional configuration is removed from the profile. If deletion of
     * the profile is requested, and the token reference of the requested
     * profile is fixed, then the request is discarded and a
     * ter:Action/ProfileNotDeletable Fault is returned.
     * 
     * @param profileToken    This element contains a reference to the profile that shall be deleted.
     */
    @WebMethod(operationName = "DeleteProfile", action = "http://www.pellatec.org/ver10/media/wsdl/DeleteProfile")
    @RequestWrapper(localName = "DeleteProfile", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.DeleteProfile")
    @ResponseWrapper(localName = "DeleteProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.DeleteProfileResponse")
    public void deleteProfile(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Video Source Configurations on a device.
     *
     * @return    information for all Video Source Configurations within the device.
     */
    @WebMethod(operationName = "GetVideoSourceConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoSourceConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfigurations")
    @ResponseWrapper(localName = "GetVideoSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfigurationsResponse")
    public List<VideoSourceConfiguration> getVideoSourceConfigurations();

    /**
     * List all of the Video Encoder Configurations on a device.
     * 
     * @return    returns information for all Video Encoder Configurations
     */
    @WebMethod(operationName = "GetVideoEncoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoEncoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfigurations")
    @ResponseWrapper(localName = "GetVideoEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfigurationsResponse")
    public List<VideoEncoderConfiguration> getVideoEncoderConfigurations();

    /**
     * List all of the Audio Source Configurations on a device.
     *
     * @return    information for all Audio Source Configurations within the device.
     */
    @WebMethod(operationName = "GetAudioSourceConfigurations", action = "http://www.pellatec.org/ver10/media/wsdlGetAudioSourceConfigurations/")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfigurations")
    @ResponseWrapper(localName = "GetAudioSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfigurationsResponse")
    public List<AudioSourceConfiguration> getAudioSourceConfigurations();

    /**
     * List all of the Audio Encoder Configurations on a device.
     * 
     * @return    returns information for all Audio Encoder Configurations on the device
     */
    @WebMethod(operationName = "GetAudioEncoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioEncoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfigurations")
    @ResponseWrapper(localName = "GetAudioEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfigurationsResponse")
    public List<AudioEncoderConfiguration> getAudioEncoderConfigurations();

    /**
     * List all of the Video Analytics Configurations on a device.
     * 
     * @return    returns information for all Video Analytics Configurations
     */
    @WebMethod(operationName = "GetVideoAnalyticsConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoAnalyticsConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoAnalyticsConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoAnalyticsConfigurations")
    @ResponseWrapper(localName = "GetVideoAnalyticsConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoAnalyticsConfigurationsResponse")
    public List<VideoAnalyticsConfiguration> getVideoAnalyticsConfigurations();

    /**
     * List all of the Metadata Configurations on a device.
     * 
     * @return    returns information for all Metadata Configurations
     */
    @WebMethod(operationName = "GetMetadataConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetMetadataConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetMetadataConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfigurations")
    @ResponseWrapper(localName = "GetMetadataConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfigurationsResponse")
    public List<MetadataConfiguration> getMetadataConfigurations();

    /**
     * List all of the Audio Output Configurations on a device.
     * 
     * @return    returns information for all Audio Output Configurations on the device
     */
    @WebMethod(operationName = "GetAudioOutputConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioOutputConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfigurations")
    @ResponseWrapper(localName = "GetAudioOutputConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfigurationsResponse")
    public List<AudioOutputConfiguration> getAudioOutputConfigurations();

    /**
     * List all of the Audio Decoder Configurations on a device.
     *
     * @return    returns information for the Audio Decoder Configurations within the device.
     */
    @WebMethod(operationName = "GetAudioDecoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioDecoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioDecoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfigurations")
    @ResponseWrapper(localName = "GetAudioDecoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfigurationsResponse")
    public List<AudioDecoderConfiguration> getAudioDecoderConfigurations();

    /**
     * Get a specific Video Source Configuration from a device.
     * 
     * @param configurationToken    contains the token of the video Source Configuration to get
     * @return    returns information for the Video Source Configuration
     */
    @WebMethod(operationName = "GetVideoSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoSourceConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfiguration")
    @ResponseWrapper(localName = "GetVideoSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfigurationResponse")
    public VideoSourceConfiguration getVideoSourceConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Video Encoder Configuration from a device.
     * 
     * @param configurationToken    contains the token of the VideoEncoderConfiguration to get
     * @return    returns the requested VideoEncoderConfiguration
     */
    @WebMethod(operationName = "GetVideoEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoEncoderConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfiguration")
    @ResponseWrapper(localName = "GetVideoEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfigurationResponse")
    public VideoEncoderConfiguration getVideoEncoderConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Audio Source Configuration from a device.
     * 
     * @param configurationToken    contains the token of the audio Source Configuration to get
     * @return    returns information for the Audio Source Configuration
     */
    @WebMethod(operationName = "GetAudioSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioSourceConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfiguration")
    @ResponseWrapper(localName = "GetAudioSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfigurationResponse")
    public AudioSourceConfiguration getAudioSourceConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Audio Encoder Configuration from a device.
     * 
     * @param configurationToken    contains the token of the Audio Encoder Configuration to get
     * @return    returns the requested Audio Encoder Configuration
     */
    @WebMethod(operationName = "GetAudioEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioEncoderConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfiguration")
    @ResponseWrapper(localName = "GetAudioEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfigurationResponse")
    public AudioEncoderConfiguration getAudioEncoderConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Video Analytics Configuration from a device.
     * 
     * @param configurationToken    contains the token of the Video Analytics Configuration to get
     * @return    returns the requested Video Analytics Configuration
     */
    @WebMethod(operationName = "GetVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoAnalyticsConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "GetVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoAnalyticsConfigurationResponse")
    public VideoAnalyticsConfiguration getVideoAnalyticsConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Metadata Configuration from a device.
     * 
     * @param configurationToken    contains the token of the Metadata Configuration to get
     * @return    returns the requested Metadata Configuration
     */
    @WebMethod(operationName = "GetMetadataConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetMetadataConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetMetadataConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfiguration")
    @ResponseWrapper(localName = "GetMetadataConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfigurationResponse")
    public MetadataConfiguration getMetadataConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Audio Output Configuration from a device.
     * 
     * @param configurationToken    contains the token of the Audio Output Configuration to get
     * @return    returns the requested Audio Output Configuration
     */
    @WebMethod(operationName = "GetAudioOutputConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioOutputConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfiguration")
    @ResponseWrapper(localName = "GetAudioOutputConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfigurationResponse")
    public AudioOutputConfiguration getAudioOutputConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * Get a specific Audio Decoder Configuration from a device.
     * 
     * @param configurationToken    contains the token of the Audio Decoder Configuration to get.
     * @return    returns the requested Audio Decoder Configuration
     */
    @WebMethod(operationName = "GetAudioDecoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioDecoderConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioDecoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfiguration")
    @ResponseWrapper(localName = "GetAudioDecoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfigurationResponse")
    public AudioDecoderConfiguration getAudioDecoderConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * List all of the Video Encoder Configurations on a device that are
     * compatible with the specified media profile
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    returns compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleVideoEncoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleVideoEncoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleVideoEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoEncoderConfigurations")
    @ResponseWrapper(localName = "GetCompatibleVideoEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoEncoderConfigurationsResponse")
    public List<VideoEncoderConfiguration> getCompatibleVideoEncoderConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Video Source Configurations on a device that are
     * compatible with the specified media profile.
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    returns compatible video source configurations
     */
    @WebMethod(operationName = "GetCompatibleVideoSourceConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleVideoSourceConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleVideoSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoSourceConfigurations")
    @ResponseWrapper(localName = "GetCompatibleVideoSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoSourceConfigurationsResponse")
    public List<VideoSourceConfiguration> getCompatibleVideoSourceConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Audio Encoder Configurations on a device that are
     * compatible with the specified media profile.
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    returns compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleAudioEncoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleAudioEncoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleAudioEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioEncoderConfigurations")
    @ResponseWrapper(localName = "GetCompatibleAudioEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioEncoderConfigurationsResponse")
    public List<AudioEncoderConfiguration> getCompatibleAudioEncoderConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Audio Source Configurations on a device that are
     * compatible with the specified media profile.
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    returns compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleAudioSourceConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleAudioSourceConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleAudioSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioSourceConfigurations")
    @ResponseWrapper(localName = "GetCompatibleAudioSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioSourceConfigurationsResponse")
    public List<AudioSourceConfiguration> getCompatibleAudioSourceConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Video Analytics Configurations on a device that are
     * compatible with the specified media profile
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleVideoAnalyticsConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleVideoAnalyticsConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleVideoAnalyticsConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoAnalyticsConfigurations")
    @ResponseWrapper(localName = "GetCompatibleVideoAnalyticsConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleVideoAnalyticsConfigurationsResponse")
    public List<VideoAnalyticsConfiguration> getCompatibleVideoAnalyticsConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Metadata Configurations on a device that are compatible
     * with the specified media profile
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleMetadataConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleMetadataConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleMetadataConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleMetadataConfigurations")
    @ResponseWrapper(localName = "GetCompatibleMetadataConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleMetadataConfigurationsResponse")
    public List<MetadataConfiguration> getCompatibleMetadataConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Audio Output Configurations on a device that are
     * compatible with the specified media profile
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for
     * @return    compatible configurations
     */
    @WebMethod(operationName = "GetCompatibleAudioOutputConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleAudioOutputConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleAudioOutputConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioOutputConfigurations")
    @ResponseWrapper(localName = "GetCompatibleAudioOutputConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioOutputConfigurationsResponse")
    public List<AudioOutputConfiguration> getCompatibleAudioOutputConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * List all of the Audio Decoder Configurations on a device that are
     * compatible with the specified media profile.
     * 
     * @param profileToken    contains the token of the media profile the compatible configurations are requested for.
     * @return    compatible configurations.
     */
    @WebMethod(operationName = "GetCompatibleAudioDecoderConfigurations", action = "http://www.pellatec.org/ver10/media/wsdl/GetCompatibleAudioDecoderConfigurations")
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetCompatibleAudioDecoderConfigurations", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioDecoderConfigurations")
    @ResponseWrapper(localName = "GetCompatibleAudioDecoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetCompatibleAudioDecoderConfigurationsResponse")
    public List<AudioDecoderConfiguration> getCompatibleAudioDecoderConfigurations(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Modify a Video Source Configuration. The ForcePersistance option applies
     * if a configuration is set while streaming RTP. In case ForcePersistence
     * is true the configuration entity specified in the command shall be
     * stored, even though the changes will lead to interruption of the RTP
     * streaming.
     * 
     * @param configuration    contains the modified video source configuration. The configuration is identified by the token and name.
     * @param forcePersistence    force persistent. The ForcePersistence flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetVideoSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetVideoSourceConfiguration")
    @RequestWrapper(localName = "SetVideoSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoSourceConfiguration")
    @ResponseWrapper(localName = "SetVideoSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoSourceConfigurationResponse")
    public void setVideoSourceConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        VideoSourceConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modifies a Video Encoder Configuration. The configuration shall exist in
     * the device. The device shall report invalid parameters with a Fault
     * response.
     * 
     * @param configuration    contains the modified video encoder configuration. The configuration is identified by the token.
     * @param forcePersistence    the ForcePersistence flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetVideoEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetVideoEncoderConfiguration")
    @RequestWrapper(localName = "SetVideoEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoEncoderConfiguration")
    @ResponseWrapper(localName = "SetVideoEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoEncoderConfigurationResponse")
    public void setVideoEncoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        VideoEncoderConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify an Audio Source Configuration.
     * 
     * @param configuration    contains the modified audio source configuration. The configuration is identified by the token.
     * @param forcePersistence    The ForcePersistance flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetAudioSourceConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetAudioSourceConfiguration")
    @RequestWrapper(localName = "SetAudioSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioSourceConfiguration")
    @ResponseWrapper(localName = "SetAudioSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioSourceConfigurationResponse")
    public void setAudioSourceConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        AudioSourceConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify an Audio Encoder Configuration. The ForcePersistance option
     * applies if a configuration is set while streaming RTP. In case
     * ForcePersistence is true the configuration entity specified in the
     * command shall be stored, even though the changes will lead to
     * interruption of the RTP streaming.
     * 
     * @param configuration    contains the modified audio encoder configuration. The configuration is identified by the token.
     * @param forcePersistence    The ForcePersistance flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetAudioEncoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetAudioEncoderConfiguration")
    @RequestWrapper(localName = "SetAudioEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioEncoderConfiguration")
    @ResponseWrapper(localName = "SetAudioEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioEncoderConfigurationResponse")
    public void setAudioEncoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        AudioEncoderConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify a Video Analytics Configuration.
     * 
     * @param configuration    contains the modified video analytics configuration. The configuration is identified by the token.
     * @param forcePersistence    The ForcePersistance flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetVideoAnalyticsConfiguration")
    @RequestWrapper(localName = "SetVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "SetVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoAnalyticsConfigurationResponse")
    public void setVideoAnalyticsConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        VideoAnalyticsConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify a Metadata Configuration.
     * 
     * @param configuration    contains the modified Metadata configuration. The configuration is identified by the token
     * @param forcePersistence    The ForcePersistance flag indicates if the changes shall be stored in any case
     */
    @WebMethod(operationName = "SetMetadataConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetMetadataConfiguration")
    @RequestWrapper(localName = "SetMetadataConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetMetadataConfiguration")
    @ResponseWrapper(localName = "SetMetadataConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetMetadataConfigurationResponse")
    public void setMetadataConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        MetadataConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify an Audio Output Configuration. The ForcePersistance option applies
     * if a configuration is set while streaming RTP. In case ForcePersistence
     * is true the configuration entity specified in the command shall be
     * stored, even though the changes will lead to interruption of the RTP
     * streaming.
     * 
     * @param configuration    contains the modified audio output configuration. The configuration is identified by the token.
     * @param forcePersistence    The ForcePersistance flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetAudioOutputConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetAudioOutputConfiguration")
    @RequestWrapper(localName = "SetAudioOutputConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioOutputConfiguration")
    @ResponseWrapper(localName = "SetAudioOutputConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioOutputConfigurationResponse")
    public void setAudioOutputConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        AudioOutputConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * Modify an Audio Decoder Configuration. The ForcePersistance option
     * applies if a configuration is set while streaming RTP. In case
     * ForcePersistence is true the configuration entity specified in the
     * command shall be stored, even though the changes will lead to
     * interruption of the RTP streaming.
     * 
     * @param configuration    contains the modified audio decoder configuration. The configuration is identified by the token.
     * @param forcePersistence    the ForcePersistance flag indicates if the changes shall be stored in any case.
     */
    @WebMethod(operationName = "SetAudioDecoderConfiguration", action = "http://www.pellatec.org/ver10/media/wsdl/SetAudioDecoderConfiguration")
    @RequestWrapper(localName = "SetAudioDecoderConfiguration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioDecoderConfiguration")
    @ResponseWrapper(localName = "SetAudioDecoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetAudioDecoderConfigurationResponse")
    public void setAudioDecoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        AudioDecoderConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        boolean forcePersistence);

    /**
     * The GetVideoSourceConfigurationOptions command lists the available
     * parameter ranges for Video Source Configurations . If a media profile is
     * given, the options may be limited to the ones that are compatible to this
     * profile.
     * 
     * @param configurationToken    contains the option is requested for the video source configuration with that token.
     * @param profileToken    contains the option shall be compatible with the media profile.
     * @return    return video source configuration option
     */
    @WebMethod(operationName = "GetVideoSourceConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdlGetVideoSourceConfigurationOptions/")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfigurationOptions")
    @ResponseWrapper(localName = "GetVideoSourceConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceConfigurationOptionsResponse")
    public VideoSourceConfigurationOptions getVideoSourceConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetVideoEncoderConfigurationOptions command lists the available
     * parameter ranges for Video Encoder Configurations . If a media profile is
     * given, the options may be limited to the ones that are compatible to this
     * media profile.
     * 
     * @param configurationToken    contains the option is requested for the video encoder configuration with that token.
     * @param profileToken    contains the option shall be compatible with the media profile.
     * @return    return video encoder configuration option
     */
    @WebMethod(operationName = "GetVideoEncoderConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoEncoderConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfigurationOptions")
    @ResponseWrapper(localName = "GetVideoEncoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoEncoderConfigurationOptionsResponse")
    public VideoEncoderConfigurationOptions getVideoEncoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetAudioSourceConfigurationOptions command lists the available
     * parameter ranges to reconfigure the input audio parameters of the Audio
     * Source. If a media profile is given, the options can be limited to the
     * ones that are compatible to this profile.
     * 
     * @param configurationToken    contains the option is requested for the audio source configuration with that token.
     * @param profileToken    contains the option shall be compatible with the media profile.
     * @return    returns audio source configuration options
     */
    @WebMethod(operationName = "GetAudioSourceConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioSourceConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioSourceConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioSourceConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioSourceConfigurationOptionsResponse")
    public AudioSourceConfigurationOptions getAudioSourceConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetAudioEncoderConfigurationOptions command lists the available
     * parameter ranges for Audio Encoder Configurations . If a media profile is
     * given, the options may be limited to the ones that are compatible to this
     * media profile.
     * 
     * @param configurationToken    contains the option is requested for the audio encoder configuration with that token.
     * @param profileToken    contains the option shall be compatible with the media profile.
     * @return    returns audio encoder configuration option
     */
    @WebMethod(operationName = "GetAudioEncoderConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioEncoderConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioEncoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioEncoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioEncoderConfigurationOptionsResponse")
    public AudioEncoderConfigurationOptions getAudioEncoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Request the Metadata Configuration options.
     * 
     * @param configurationToken    This optional parameter contains the option is requested for the metadata configuration with that token.
     * @param profileToken    this optional parameter contains the if present, the options shall apply to that profile.
     * @return    the requested metadata configuration option.
     */
    @WebMethod(operationName = "GetMetadataConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetMetadataConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetMetadataConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfigurationOptions")
    @ResponseWrapper(localName = "GetMetadataConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetMetadataConfigurationOptionsResponse")
    public MetadataConfigurationOptions getMetadataConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetAudioOutputConfigurationOptions command lists the available
     * parameter ranges for Audio Output Configurations . If a media profile is
     * given, the options may be limited to the ones that are compatible to this
     * media profile.
     * 
     * @param configurationToken    Contains the option is requested for the audio output configuration with that token.
     * @param profileToken    Contains the option shall be compatible with the media profile.
     * @return    Returns audio output configuration option.
     */
    @WebMethod(operationName = "GetAudioOutputConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioOutputConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioOutputConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioOutputConfigurationOptionsResponse")
    public AudioOutputConfigurationOptions getAudioOutputConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * The GetAudioDecoderConfigurationOptions command lists the available
     * parameter ranges for Audio Decoder Configurations. If a media profile is
     * given the options shall be compatible with this profile.
     * 
     * @param configurationToken    Contains the option is requested for the audio decoder configuration with that token.
     * @param profileToken    Contains the option shall be compatible with the media profile.
     * @return    Returns audio decoder configuration options.
     */
    @WebMethod(operationName = "GetAudioDecoderConfigurationOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetAudioDecoderConfigurationOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetAudioDecoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioDecoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetAudioDecoderConfigurationOptionsResponse")
    public AudioDecoderConfigurationOptions getAudioDecoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Gets the maximum number of encoder instances, which are guaranteed to be
     * available for the different encodings supported by the target.
     * 
     * @param configurationToken    Token of the configuration the encoder instances are requested for.
     * @param totalNumber    Receives the total number of guaranteed encoder instances.
     * @param jpeg    Receives the number of guaranteed available JPEG encoder instances.
     * @param h264    Receives the number of guaranteed available H264 encoder instances.
     * @param mpeg4    Receives the number of guaranteed available MPEG4 encoder instances.
     */
    @WebMethod(operationName = "GetGuaranteedNumberOfVideoEncoderInstances", action = "http://www.pellatec.org/ver10/media/wsdl/GetGuaranteedNumberOfVideoEncoderInstances")
    @RequestWrapper(localName = "GetGuaranteedNumberOfVideoEncoderInstances", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetGuaranteedNumberOfVideoEncoderInstances")
    @ResponseWrapper(localName = "GetGuaranteedNumberOfVideoEncoderInstancesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetGuaranteedNumberOfVideoEncoderInstancesResponse")
    public void getGuaranteedNumberOfVideoEncoderInstances(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken,
        @WebParam(name = "TotalNumber", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", mode = WebParam.Mode.OUT)
        Holder<Integer> totalNumber,
        @WebParam(name = "JPEG", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", mode = WebParam.Mode.OUT)
        Holder<Integer> jpeg,
        @WebParam(name = "H264", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", mode = WebParam.Mode.OUT)
        Holder<Integer> h264,
        @WebParam(name = "MPEG4", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", mode = WebParam.Mode.OUT)
        Holder<Integer> mpeg4);

    /**
     * A client uses the GetStreamUri command to obtain a URI to a video stream
     * For the case the device supports multicast streaming a client may ask for
     * a multicast stream using the command parameters.
     * 
     * @param streamSetup    the requested stream setup
     * @param profileToken    Contains a reference to the media profile which contains the streaming configurations that corresponds to the requested URI.
     * @return    the requested stream URI.
     */
    @WebMethod(operationName = "GetStreamUri", action = "http://www.pellatec.org/ver10/media/wsdl/GetStreamUri")
    @WebResult(name = "MediaUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetStreamUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetStreamUri")
    @ResponseWrapper(localName = "GetStreamUriResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetStreamUriResponse")
    public MediaUri getStreamUri(
        @WebParam(name = "StreamSetup", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        StreamSetup streamSetup,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Starts multicasting stream specified by ProfileToken.
     * 
     * @param profileToken    Contains a reference to the media profile, which streaming configurations are to be multicasted.
     */
    @WebMethod(operationName = "StartMulticastStreaming", action = "http://www.pellatec.org/ver10/media/wsdl/StartMulticastStreaming")
    @RequestWrapper(localName = "StartMulticastStreaming", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.StartMulticastStreaming")
    @ResponseWrapper(localName = "StartMulticastStreamingResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.StartMulticastStreamingResponse")
    public void startMulticastStreaming(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Stops ongoing multicast streaming.
     * 
     * @param profileToken    This is a reference to the media profile, which multicast streaming are to be stopped.
     */
    @WebMethod(operationName = "StopMulticastStreaming", action = "http://www.pellatec.org/ver10/media/wsdl/StopMulticastStreaming")
    @RequestWrapper(localName = "StopMulticastStreaming", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.StopMulticastStreaming")
    @ResponseWrapper(localName = "StopMulticastStreamingResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.StopMulticastStreamingResponse")
    public void stopMulticastStreaming(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A client uses the SetSynchronizationPoint command to request a
     * synchronization point from the media service. This request shall be sent
     * to the device whenever an event related to a stream with a given profile
     * results in a loss of corresponding atomic stream content. The
     * corresponding profile token must be specified in the command request. A
     * device implementation shall request the loss of atomic content to a media
     * encoding unit and ensure that the atomic content can be regenerated as
     * soon as possible.
     * 
     * @param profileToken    Contains a reference to the media profile associated to the stream requiring a synchronization point.
     */
    @WebMethod(operationName = "SetSynchronizationPoint", action = "http://www.pellatec.org/ver10/media/wsdl/SetSynchronizationPoint")
    @RequestWrapper(localName = "SetSynchronizationPoint", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetSynchronizationPoint")
    @ResponseWrapper(localName = "SetSynchronizationPointResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetSynchronizationPointResponse")
    public void setSynchronizationPoint(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * A client uses the GetSnapshotUri command to obtain a JPEG snapshot from
     * the device.
     * 
     * @param profileToken    Contains a reference to the media profile which video encoder configuration should be used for snapshot JPEG image format.
     * @return    the requested snapshot URI.
     */
    @WebMethod(operationName = "GetSnapshotUri", action = "http://www.pellatec.org/ver10/media/wsdl/GetSnapshotUri")
    @WebResult(name = "MediaUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetSnapshotUri", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetSnapshotUri")
    @ResponseWrapper(localName = "GetSnapshotUriResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetSnapshotUriResponse")
    public MediaUri getSnapshotUri(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String profileToken);

    /**
     * Get information about all VideoSourceModes for device's VideoSource pointed by VideoSourceToken.
     * 
     * @param videoSourceToken    VideoSourceToken of which VideoSourceModes are requested.
     * @return    list of VideoSourceMode for a particular video source.
     */
    @WebMethod(operationName = "GetVideoSourceModes", action = "http://www.pellatec.org/ver10/media/wsdl/GetVideoSourceModes")
    @WebResult(name = "VideoSourceModes", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceModes", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceModes")
    @ResponseWrapper(localName = "GetVideoSourceModesResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetVideoSourceModesResponse")
    public List<VideoSourceMode> getVideoSourceModes(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String videoSourceToken);

    /**
     * Sets the VideoSourceMode of the video source specified by VideoSourceToken.
     * 
     * @param videoSourceToken    VideoSourceToken of which the VideoSourceMode are to be set.
     * @param videoSourceModeToken    VideoSourceModeToken to be set.
     * @return    boolean value of true indicates a reboot is required to enable the selected video source mode, false indicates no reboot is required.
     */
    @WebMethod(operationName = "SetVideoSourceMode", action = "http://www.pellatec.org/ver10/media/wsdl/SetVideoSourceMode")
    @WebResult(name = "Reboot", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "SetVideoSourceMode", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoSourceMode")
    @ResponseWrapper(localName = "SetVideoSourceModeResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.SetVideoSourceModeResponse")
    public boolean setVideoSourceMode(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String videoSourceToken,
        @WebParam(name = "VideoSourceModeToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String videoSourceModeToken);

    /**
     * This operation gets a list of OSD configuration in the selected Video
     * Source Configuration.
     * 
     * @param configurationToken    This optional parameter contains token of the selected Video Source Configuration.
     * @return    list of OSD configurations .
     */
    @WebMethod(operationName = "GetOSDs", action = "http://www.pellatec.org/ver10/media/wsdl/GetOSDs")
    @WebResult(name = "OSDs", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
    @RequestWrapper(localName = "GetOSDs", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetOSDs")
    @ResponseWrapper(localName = "GetOSDsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", className = "org.pellatec.ver10.media.wsdl.GetOSDsResponse")
    public List<OSDConfiguration> getOSDs(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl")
        String configurationToken);

    /**
     * This operation gets an existing OSD configuration in the device.
     * 
     * @param parameters    the GetOSD request
     * @return    OSD configuration.
     */
    @WebMethod(operationName = "GetOSD", action = "http://www.pellatec.org/ver10/media/wsdl/GetOSD")
    @WebResult(name = "GetOSDResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOSDResponse getOSD(
        @WebParam(name = "GetOSD", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
        GetOSD parameters);

    /**
     * This operation gets the OSD configuration options from the device for an OSD configuration that exists or one that has not yet been created.
     * 
     * @param parameters    the GetOSDOptions request
     * @return    OSD configuration options
     */
    @WebMethod(operationName = "GetOSDOptions", action = "http://www.pellatec.org/ver10/media/wsdl/GetOSDOptions")
    @WebResult(name = "GetOSDOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetOSDOptionsResponse getOSDOptions(
        @WebParam(name = "GetOSDOptions", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
        GetOSDOptions parameters);

    /**
     * This operation implements persistent configuration of OSD text and fonts.
     * 
     * @param parameters    the SetOSD request
     * @return    no parameters
     */
    @WebMethod(operationName = "SetOSD", action = "http://www.pellatec.org/ver10/media/wsdl/SetOSD")
    @WebResult(name = "SetOSDResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public SetOSDResponse setOSD(
        @WebParam(name = "SetOSD", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
        SetOSD parameters);

    /**
     * This operation creates a new OSD configuration in the device.
     * 
     * @param parameters    the CreateOSD request
     * @return    OSD token.
     */
    @WebMethod(operationName = "CreateOSD", action = "http://www.pellatec.org/ver10/media/wsdl/CreateOSD")
    @WebResult(name = "CreateOSDResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public CreateOSDResponse createOSD(
        @WebParam(name = "CreateOSD", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
        CreateOSD parameters);

    /**
     * This operation deletes an existing OSD configuration in the device.
     * 
     * @param parameters    the DeleteOSD request
     * @return    no parameters
     */
    @WebMethod(operationName = "DeleteOSD", action = "http://www.pellatec.org/ver10/media/wsdl/DeleteOSD")
    @WebResult(name = "DeleteOSDResponse", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public DeleteOSDResponse deleteOSD(
        @WebParam(name = "DeleteOSD", targetNamespace = "http://www.pellatec.org/ver10/media/wsdl", partName = "parameters")
        DeleteOSD parameters);

}
