/*
 * Declares the Media2 SOAP service contract as a JAX-WS endpoint interface: each method is one
 * remote operation, and its annotations tell the runtime how to turn the Java arguments into a
 * wrapped request element and how to turn the response element back into the return value. The
 * operations share no Java state. They are linked only by plain string tokens passed as arguments,
 * some of which the create operations also return. Configuration and option types come from the
 * ver10 schema package, while profiles, masks, configuration references and capabilities are types
 * from this package.
 */
package org.pellatec.ver20.media.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.AudioDecoderConfiguration;
import org.pellatec.ver10.schema.AudioEncoder2Configuration;
import org.pellatec.ver10.schema.AudioEncoder2ConfigurationOptions;
import org.pellatec.ver10.schema.AudioOutputConfiguration;
import org.pellatec.ver10.schema.AudioOutputConfigurationOptions;
import org.pellatec.ver10.schema.AudioSourceConfiguration;
import org.pellatec.ver10.schema.AudioSourceConfigurationOptions;
import org.pellatec.ver10.schema.MetadataConfiguration;
import org.pellatec.ver10.schema.MetadataConfigurationOptions;
import org.pellatec.ver10.schema.OSDConfiguration;
import org.pellatec.ver10.schema.OSDConfigurationOptions;
import org.pellatec.ver10.schema.VideoAnalyticsConfiguration;
import org.pellatec.ver10.schema.VideoEncoder2Configuration;
import org.pellatec.ver10.schema.VideoEncoder2ConfigurationOptions;
import org.pellatec.ver10.schema.VideoSourceConfiguration;
import org.pellatec.ver10.schema.VideoSourceConfigurationOptions;

@WebService(targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", name = "Media2")
@XmlSeeAlso({org.w3._2005._05.xmlmime.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class, org.pellatec.ver10.schema.ObjectFactory.class, ObjectFactory.class, org.oasis_open.docs.wsn.t_1.ObjectFactory.class, org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.w3._2003._05.soap_envelope.ObjectFactory.class})
public interface Media2 {

    // Sends one Mask element inside a SetMask request bean. The reply element is named
    // SetMaskResponse but is bound to the shared SetConfigurationResponse class, which is why
    // several unrelated operations can reuse one empty reply bean. The method is void and declares
    // no checked exceptions, so a SOAP fault reaches the caller only as a runtime exception thrown
    // by the JAX-WS proxy.
    @RequestWrapper(localName = "SetMask", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetMask")
    @WebMethod(operationName = "SetMask", action = "http://www.pellatec.org/ver20/media/wsdl/SetMask")
    @ResponseWrapper(localName = "SetMaskResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setMask(
        @WebParam(name = "Mask", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        Mask mask
    );

    // Sends a ProfileToken, a Name and a list of ConfigurationRef entries. Each entry becomes a
    // repeated Configuration element, in list order, inside the AddConfiguration wrapper. The
    // parameter order here fixes the element order only through the wrapper bean, so reordering
    // the Java parameters without matching the AddConfiguration class breaks the mapping. Nothing
    // is returned in Java, even though the reply has its own AddConfigurationResponse bean.
    @RequestWrapper(localName = "AddConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.AddConfiguration")
    @WebMethod(operationName = "AddConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/AddConfiguration")
    @ResponseWrapper(localName = "AddConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.AddConfigurationResponse")
    public void addConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken,
        @WebParam(name = "Name", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String name,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        List<ConfigurationRef> configuration
    );

    // Takes one OSDToken string and returns nothing. The request uses its own DeleteOSD bean, but
    // the reply reuses SetConfigurationResponse under the element name DeleteOSDResponse. The
    // token is an untyped string, so passing a mask or profile token compiles without complaint
    // and is only rejected, if at all, by the remote side.
    @RequestWrapper(localName = "DeleteOSD", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.DeleteOSD")
    @WebMethod(operationName = "DeleteOSD", action = "http://www.pellatec.org/ver20/media/wsdl/DeleteOSD")
    @ResponseWrapper(localName = "DeleteOSDResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void deleteOSD(
        @WebParam(name = "OSDToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String osdToken
    );

    // Sends a whole MetadataConfiguration as the Configuration element. The fully qualified
    // parameter type names the same schema class that is imported above. As with the other void
    // setters, success is shown only by the call returning without an exception; the
    // SetConfigurationResponse reply bean carries nothing back into Java.
    @RequestWrapper(localName = "SetMetadataConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetMetadataConfiguration")
    @WebMethod(operationName = "SetMetadataConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetMetadataConfiguration")
    @ResponseWrapper(localName = "SetMetadataConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setMetadataConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.MetadataConfiguration configuration
    );

    // Returns the string taken from the Uri child of GetSnapshotUriResponse for the profile named
    // by ProfileToken. The value comes back as a plain String, not a java.net.URI, so callers must
    // parse or validate it themselves before opening a connection.
    @WebResult(name = "Uri", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetSnapshotUri", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetSnapshotUri")
    @WebMethod(operationName = "GetSnapshotUri", action = "http://www.pellatec.org/ver20/media/wsdl/GetSnapshotUri")
    @ResponseWrapper(localName = "GetSnapshotUriResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetSnapshotUriResponse")
    public String getSnapshotUri(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Uses the shared GetConfiguration request bean, which carries the pair ConfigurationToken and
    // ProfileToken. Many get operations in this interface reuse that bean, and the operation name
    // and SOAP action, not the bean, tell them apart. The result is a list because the Options
    // element may repeat. Each entry is one VideoEncoder2ConfigurationOptions; a reply with a
    // single Options element still yields a list of one.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetVideoEncoderConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoEncoderConfigurationOptions")
    @ResponseWrapper(localName = "GetVideoEncoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoEncoderConfigurationOptionsResponse")
    public List<VideoEncoder2ConfigurationOptions> getVideoEncoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Sends one AudioOutputConfiguration as the Configuration element and returns nothing. Its
    // reply element SetAudioOutputConfigurationResponse maps to the shared
    // SetConfigurationResponse class. Changing that className here would also require a matching
    // bean to exist, because the runtime builds the reply by instantiating it.
    @RequestWrapper(localName = "SetAudioOutputConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetAudioOutputConfiguration")
    @WebMethod(operationName = "SetAudioOutputConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetAudioOutputConfiguration")
    @ResponseWrapper(localName = "SetAudioOutputConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setAudioOutputConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.AudioOutputConfiguration configuration
    );

    // Sends an AudioEncoder2Configuration wrapped in a SetAudioEncoderConfiguration request. Note
    // the pairing with the getter later in the interface: the encoder configuration type carries
    // the 2 suffix in both, so a value read from getAudioEncoderConfigurations can be sent back
    // here unchanged in type.
    @RequestWrapper(localName = "SetAudioEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetAudioEncoderConfiguration")
    @WebMethod(operationName = "SetAudioEncoderConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetAudioEncoderConfiguration")
    @ResponseWrapper(localName = "SetAudioEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setAudioEncoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.AudioEncoder2Configuration configuration
    );

    // Sends one AudioSourceConfiguration as Configuration and returns nothing. The SOAP action
    // string is what a server dispatches on, so it must stay identical to the one the remote
    // service publishes; the Java method name itself never goes on the wire.
    @RequestWrapper(localName = "SetAudioSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetAudioSourceConfiguration")
    @WebMethod(operationName = "SetAudioSourceConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetAudioSourceConfiguration")
    @ResponseWrapper(localName = "SetAudioSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setAudioSourceConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.AudioSourceConfiguration configuration
    );

    // Returns a single VideoSourceConfigurationOptions, not a list, taken from the Options child
    // of the reply. The request again reuses GetConfiguration with ConfigurationToken and
    // ProfileToken. Its SOAP action string ends in a slash, and servers that dispatch on the
    // action compare the whole string, including that slash.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetVideoSourceConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoSourceConfigurationOptions/")
    @ResponseWrapper(localName = "GetVideoSourceConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoSourceConfigurationOptionsResponse")
    public VideoSourceConfigurationOptions getVideoSourceConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Takes a Token string under the element name Token, not ProfileToken as most profile-scoped
    // operations use. The request and reply have their own DeleteProfile and DeleteProfileResponse
    // beans. The method is void, so the only signal of success is that no exception was thrown.
    @RequestWrapper(localName = "DeleteProfile", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.DeleteProfile")
    @WebMethod(operationName = "DeleteProfile", action = "http://www.pellatec.org/ver20/media/wsdl/DeleteProfile")
    @ResponseWrapper(localName = "DeleteProfileResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.DeleteProfileResponse")
    public void deleteProfile(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String token
    );

    // Returns the list of VideoSourceMode entries read from repeated VideoSourceModes elements for
    // one VideoSourceToken. Each entry is a type from this package. A mode token taken from these
    // entries is what setVideoSourceMode accepts as VideoSourceModeToken.
    @WebResult(name = "VideoSourceModes", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceModes", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoSourceModes")
    @WebMethod(operationName = "GetVideoSourceModes", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoSourceModes")
    @ResponseWrapper(localName = "GetVideoSourceModesResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoSourceModesResponse")
    public List<VideoSourceMode> getVideoSourceModes(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String videoSourceToken
    );

    // Sends a VideoEncoder2Configuration as the Configuration element. The same type comes back
    // from getVideoEncoderConfigurations, so a read, modify and write cycle keeps one Java type
    // throughout. The reply reuses SetConfigurationResponse, and nothing is returned.
    @RequestWrapper(localName = "SetVideoEncoderConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetVideoEncoderConfiguration")
    @WebMethod(operationName = "SetVideoEncoderConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetVideoEncoderConfiguration")
    @ResponseWrapper(localName = "SetVideoEncoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setVideoEncoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.VideoEncoder2Configuration configuration
    );

    // Returns repeated Configurations elements as a list of AudioDecoderConfiguration. Filtering
    // is by the two optional-looking strings in the shared GetConfiguration bean. What an absent
    // or null token means is decided by the remote side and the wrapper bean, not by this
    // interface.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioDecoderConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioDecoderConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioDecoderConfigurations")
    @ResponseWrapper(localName = "GetAudioDecoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioDecoderConfigurationsResponse")
    public List<AudioDecoderConfiguration> getAudioDecoderConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns the list of AudioSourceConfiguration entries for the given ConfigurationToken and
    // ProfileToken. Like getVideoSourceConfigurationOptions, its SOAP action ends in a slash. Any
    // server-side dispatch table keyed on actions must use that exact string, or the call is
    // routed to no operation.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioSourceConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioSourceConfigurations/")
    @ResponseWrapper(localName = "GetAudioSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioSourceConfigurationsResponse")
    public List<AudioSourceConfiguration> getAudioSourceConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Sends one OSDConfiguration under the element name OSD, the same element and type that
    // createOSD takes. The reply reuses SetConfigurationResponse under the name SetOSDResponse,
    // and the method returns nothing.
    @RequestWrapper(localName = "SetOSD", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetOSD")
    @WebMethod(operationName = "SetOSD", action = "http://www.pellatec.org/ver20/media/wsdl/SetOSD")
    @ResponseWrapper(localName = "SetOSDResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setOSD(
        @WebParam(name = "OSD", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.OSDConfiguration osd
    );

    // Takes no arguments, so the GetServiceCapabilities wrapper is an empty element. The single
    // Capabilities child of the reply is returned as a Capabilities2 object from this package.
    // Callers can read it first to learn which of the other operations the remote side supports,
    // though nothing here enforces that order.
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetServiceCapabilities")
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver20/media/wsdl/GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities2 getServiceCapabilities();

    // Sends only a ProfileToken and returns nothing. Unlike the setters, it has its own
    // SetSynchronizationPointResponse bean rather than the shared SetConfigurationResponse, so
    // changing one of these reply classes affects this operation alone.
    @RequestWrapper(localName = "SetSynchronizationPoint", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetSynchronizationPoint")
    @WebMethod(operationName = "SetSynchronizationPoint", action = "http://www.pellatec.org/ver20/media/wsdl/SetSynchronizationPoint")
    @ResponseWrapper(localName = "SetSynchronizationPointResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetSynchronizationPointResponse")
    public void setSynchronizationPoint(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns the MediaProfile list read from repeated Profiles elements. The request carries an
    // optional Token and a list of Type strings. Each string in type becomes its own Type element
    // in list order. For example, a list holding two strings produces two Type elements under
    // GetProfiles, and an empty list produces none.
    @WebResult(name = "Profiles", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetProfiles", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetProfiles")
    @WebMethod(operationName = "GetProfiles", action = "http://www.pellatec.org/ver20/media/wsdl/GetProfiles")
    @ResponseWrapper(localName = "GetProfilesResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetProfilesResponse")
    public List<MediaProfile> getProfiles(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String token,
        @WebParam(name = "Type", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        List<String> type
    );

    // Takes Protocol first and ProfileToken second; both are plain strings, so swapping them still
    // compiles and only fails remotely. The Uri child of the reply is returned as a String, like
    // getSnapshotUri, and is not checked to be a well-formed URI.
    @WebResult(name = "Uri", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetStreamUri", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetStreamUri")
    @WebMethod(operationName = "GetStreamUri", action = "http://www.pellatec.org/ver20/media/wsdl/GetStreamUri")
    @ResponseWrapper(localName = "GetStreamUriResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetStreamUriResponse")
    public String getStreamUri(
        @WebParam(name = "Protocol", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String protocol,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns the list of VideoEncoder2Configuration entries from repeated Configurations
    // elements. It uses the shared GetConfiguration request, whose ConfigurationToken and
    // ProfileToken are the same pair taken by the video encoder options query above.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetVideoEncoderConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoEncoderConfigurations")
    @ResponseWrapper(localName = "GetVideoEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoEncoderConfigurationsResponse")
    public List<VideoEncoder2Configuration> getVideoEncoderConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Sends a VideoSourceToken and a VideoSourceModeToken and returns a primitive boolean read
    // from the Reboot element of the reply. Because the return type is primitive, the value cannot
    // be null in Java, whatever the wrapper bean holds for that element.
    @WebResult(name = "Reboot", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "SetVideoSourceMode", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetVideoSourceMode")
    @WebMethod(operationName = "SetVideoSourceMode", action = "http://www.pellatec.org/ver20/media/wsdl/SetVideoSourceMode")
    @ResponseWrapper(localName = "SetVideoSourceModeResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetVideoSourceModeResponse")
    public boolean setVideoSourceMode(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String videoSourceToken,
        @WebParam(name = "VideoSourceModeToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String videoSourceModeToken
    );

    // Sends one VideoSourceConfiguration and returns nothing. The reply maps to the shared
    // SetConfigurationResponse class under the name SetVideoSourceConfigurationResponse. The same
    // type is listed by getVideoSourceConfigurations, so values read there can be sent back here.
    @RequestWrapper(localName = "SetVideoSourceConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetVideoSourceConfiguration")
    @WebMethod(operationName = "SetVideoSourceConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetVideoSourceConfiguration")
    @ResponseWrapper(localName = "SetVideoSourceConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setVideoSourceConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.VideoSourceConfiguration configuration
    );

    // Sends an AudioDecoderConfiguration as the Configuration element. It is the write counterpart
    // of getAudioDecoderConfigurations, which returns entries of the same type, and like the other
    // setters it signals failure only by throwing.
    @RequestWrapper(localName = "SetAudioDecoderConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetAudioDecoderConfiguration")
    @WebMethod(operationName = "SetAudioDecoderConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/SetAudioDecoderConfiguration")
    @ResponseWrapper(localName = "SetAudioDecoderConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void setAudioDecoderConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.AudioDecoderConfiguration configuration
    );

    // Returns OSDConfiguration entries from repeated OSDs elements. It filters by OSDToken and
    // ConfigurationToken, in that order. Its own GetOSDs request bean is used rather than
    // GetConfiguration, because the pair of tokens differs from the ConfigurationToken and
    // ProfileToken pair.
    @WebResult(name = "OSDs", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetOSDs", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetOSDs")
    @WebMethod(operationName = "GetOSDs", action = "http://www.pellatec.org/ver20/media/wsdl/GetOSDs")
    @ResponseWrapper(localName = "GetOSDsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetOSDsResponse")
    public List<OSDConfiguration> getOSDs(
        @WebParam(name = "OSDToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String osdToken,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken
    );

    // Returns the Mask list read from repeated Masks elements. It filters by a Token and a
    // ConfigurationToken in the dedicated GetMasks bean. The Mask type here is the same one that
    // setMask and createMask send.
    @WebResult(name = "Masks", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetMasks", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMasks")
    @WebMethod(operationName = "GetMasks", action = "http://www.pellatec.org/ver20/media/wsdl/GetMasks")
    @ResponseWrapper(localName = "GetMasksResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMasksResponse")
    public List<Mask> getMasks(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String token,
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken
    );

    // Uses the shared GetConfiguration request and returns repeated Options elements as a list.
    // The element type in the Java signature is AudioEncoder2ConfigurationOptions, the same type
    // that getAudioEncoderConfigurationOptions returns. Callers of this method therefore receive
    // values of that class.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioDecoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioDecoderConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioDecoderConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioDecoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioDecoderConfigurationOptionsResponse")
    public List<AudioEncoder2ConfigurationOptions> getAudioDecoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns VideoAnalyticsConfiguration entries for the given ConfigurationToken and
    // ProfileToken. It reads from repeated Configurations elements through the shared
    // GetConfiguration request shape. No setter for this type appears in the interface.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAnalyticsConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAnalyticsConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetAnalyticsConfigurations")
    @ResponseWrapper(localName = "GetAnalyticsConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAnalyticsConfigurationsResponse")
    public List<VideoAnalyticsConfiguration> getAnalyticsConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns the list of VideoSourceConfiguration entries. It is the read side of
    // setVideoSourceConfiguration and of the single-result getVideoSourceConfigurationOptions, and
    // all three use the same schema types.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoSourceConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetVideoSourceConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoSourceConfigurations")
    @ResponseWrapper(localName = "GetVideoSourceConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoSourceConfigurationsResponse")
    public List<VideoSourceConfiguration> getVideoSourceConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns a single AudioSourceConfigurationOptions object, not a list, from the Options child
    // of the reply. Compare the audio encoder and decoder options operations, which return lists;
    // code that handles several options queries generically must allow for both shapes.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioSourceConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioSourceConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioSourceConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioSourceConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioSourceConfigurationOptionsResponse")
    public AudioSourceConfigurationOptions getAudioSourceConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Takes only a ConfigurationToken in its own GetMaskOptions bean and returns one MaskOptions
    // from the Options element. The result type is from this package, not the ver10 schema
    // package.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetMaskOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMaskOptions")
    @WebMethod(operationName = "GetMaskOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetMaskOptions")
    @ResponseWrapper(localName = "GetMaskOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMaskOptionsResponse")
    public MaskOptions getMaskOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken
    );

    // Sends an OSDConfiguration under the element name OSD, the same element setOSD uses. It
    // returns the string found in the OSDToken element of the reply. That string has the same
    // element name as the argument of deleteOSD and the filter of getOSDs.
    @WebResult(name = "OSDToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "CreateOSD", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateOSD")
    @WebMethod(operationName = "CreateOSD", action = "http://www.pellatec.org/ver20/media/wsdl/CreateOSD")
    @ResponseWrapper(localName = "CreateOSDResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateOSDResponse")
    public String createOSD(
        @WebParam(name = "OSD", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        org.pellatec.ver10.schema.OSDConfiguration osd
    );

    // Sends a ProfileToken using the StartStopMulticastStreaming request bean, which
    // stopMulticastStreaming shares. Only the operation name, the element name
    // StartMulticastStreaming and the SOAP action distinguish start from stop on the wire. The
    // reply reuses SetConfigurationResponse.
    @RequestWrapper(localName = "StartMulticastStreaming", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.StartStopMulticastStreaming")
    @WebMethod(operationName = "StartMulticastStreaming", action = "http://www.pellatec.org/ver20/media/wsdl/StartMulticastStreaming")
    @ResponseWrapper(localName = "StartMulticastStreamingResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void startMulticastStreaming(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns a single AudioOutputConfigurationOptions from the Options element. It uses the
    // shared GetConfiguration request carrying ConfigurationToken and ProfileToken.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioOutputConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioOutputConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioOutputConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioOutputConfigurationOptionsResponse")
    public AudioOutputConfigurationOptions getAudioOutputConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Takes a ConfigurationToken in its own GetVideoEncoderInstances bean and returns a single
    // EncoderInstanceInfo read from the Info element. The result type comes from this package.
    @WebResult(name = "Info", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetVideoEncoderInstances", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoEncoderInstances")
    @WebMethod(operationName = "GetVideoEncoderInstances", action = "http://www.pellatec.org/ver20/media/wsdl/GetVideoEncoderInstances")
    @ResponseWrapper(localName = "GetVideoEncoderInstancesResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetVideoEncoderInstancesResponse")
    public EncoderInstanceInfo getVideoEncoderInstances(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken
    );

    // Sends one Mask and returns the string found in the Token element of the reply. That is the
    // same element name deleteMask takes and getMasks filters by. Compare createOSD, whose result
    // element is named OSDToken.
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "CreateMask", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateMask")
    @WebMethod(operationName = "CreateMask", action = "http://www.pellatec.org/ver20/media/wsdl/CreateMask")
    @ResponseWrapper(localName = "CreateMaskResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateMaskResponse")
    public String createMask(
        @WebParam(name = "Mask", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        Mask mask
    );

    // Returns the MetadataConfiguration list from repeated Configurations elements for the given
    // ConfigurationToken and ProfileToken. Entries have the same type that
    // setMetadataConfiguration sends.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetMetadataConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetMetadataConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetMetadataConfigurations")
    @ResponseWrapper(localName = "GetMetadataConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMetadataConfigurationsResponse")
    public List<MetadataConfiguration> getMetadataConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Mirrors addConfiguration but without a Name. It sends a ProfileToken plus repeated
    // Configuration elements, one per ConfigurationRef in the list, in list order. It has its own
    // RemoveConfigurationResponse bean and returns nothing.
    @RequestWrapper(localName = "RemoveConfiguration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.RemoveConfiguration")
    @WebMethod(operationName = "RemoveConfiguration", action = "http://www.pellatec.org/ver20/media/wsdl/RemoveConfiguration")
    @ResponseWrapper(localName = "RemoveConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.RemoveConfigurationResponse")
    public void removeConfiguration(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        List<ConfigurationRef> configuration
    );

    // Returns AudioEncoder2Configuration entries from repeated Configurations elements. This is
    // the same type setAudioEncoderConfiguration accepts, so an entry can be changed and sent back
    // without conversion.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioEncoderConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioEncoderConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioEncoderConfigurations")
    @ResponseWrapper(localName = "GetAudioEncoderConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioEncoderConfigurationsResponse")
    public List<AudioEncoder2Configuration> getAudioEncoderConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Takes a Token string and returns nothing. It has its own DeleteMask request bean, but the
    // reply uses the shared SetConfigurationResponse under the name DeleteMaskResponse.
    @RequestWrapper(localName = "DeleteMask", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.DeleteMask")
    @WebMethod(operationName = "DeleteMask", action = "http://www.pellatec.org/ver20/media/wsdl/DeleteMask")
    @ResponseWrapper(localName = "DeleteMaskResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void deleteMask(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String token
    );

    // Returns repeated Options elements as a list of AudioEncoder2ConfigurationOptions. It is
    // queried with the shared ConfigurationToken and ProfileToken pair.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioEncoderConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioEncoderConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioEncoderConfigurationOptions")
    @ResponseWrapper(localName = "GetAudioEncoderConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioEncoderConfigurationOptionsResponse")
    public List<AudioEncoder2ConfigurationOptions> getAudioEncoderConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns a single MetadataConfigurationOptions from the Options element, using the shared
    // GetConfiguration request. This is the options counterpart of getMetadataConfigurations.
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetMetadataConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetMetadataConfigurationOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetMetadataConfigurationOptions")
    @ResponseWrapper(localName = "GetMetadataConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetMetadataConfigurationOptionsResponse")
    public MetadataConfigurationOptions getMetadataConfigurationOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Takes only a ConfigurationToken and returns one OSDConfigurationOptions. The result is read
    // from an element named OSDOptions, which differs from the Options name most other options
    // queries use. A change to that result name must match the GetOSDOptionsResponse bean, or the
    // value unmarshals as null.
    @WebResult(name = "OSDOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetOSDOptions", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetOSDOptions")
    @WebMethod(operationName = "GetOSDOptions", action = "http://www.pellatec.org/ver20/media/wsdl/GetOSDOptions")
    @ResponseWrapper(localName = "GetOSDOptionsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetOSDOptionsResponse")
    public OSDConfigurationOptions getOSDOptions(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken
    );

    // Shares the StartStopMulticastStreaming request bean with startMulticastStreaming, under the
    // element name StopMulticastStreaming. The reply reuses SetConfigurationResponse, so no result
    // reaches the Java caller.
    @RequestWrapper(localName = "StopMulticastStreaming", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.StartStopMulticastStreaming")
    @WebMethod(operationName = "StopMulticastStreaming", action = "http://www.pellatec.org/ver20/media/wsdl/StopMulticastStreaming")
    @ResponseWrapper(localName = "StopMulticastStreamingResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.SetConfigurationResponse")
    public void stopMulticastStreaming(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Returns AudioOutputConfiguration entries from repeated Configurations elements. This is the
    // read side of setAudioOutputConfiguration, and it uses the shared GetConfiguration request
    // shape.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "GetAudioOutputConfigurations", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetAudioOutputConfigurations", action = "http://www.pellatec.org/ver20/media/wsdl/GetAudioOutputConfigurations")
    @ResponseWrapper(localName = "GetAudioOutputConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.GetAudioOutputConfigurationsResponse")
    public List<AudioOutputConfiguration> getAudioOutputConfigurations(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String configurationToken,
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String profileToken
    );

    // Sends a Name and a list of ConfigurationRef entries, each becoming one Configuration element
    // in list order, and returns the string found in the Token element of the reply. Unlike
    // addConfiguration, it takes no ProfileToken; the token arrives in the reply instead.
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
    @RequestWrapper(localName = "CreateProfile", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateProfile")
    @WebMethod(operationName = "CreateProfile", action = "http://www.pellatec.org/ver20/media/wsdl/CreateProfile")
    @ResponseWrapper(localName = "CreateProfileResponse", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl", className = "org.pellatec.ver20.media.wsdl.CreateProfileResponse")
    public String createProfile(
        @WebParam(name = "Name", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        String name,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver20/media/wsdl")
        List<ConfigurationRef> configuration
    );
}
