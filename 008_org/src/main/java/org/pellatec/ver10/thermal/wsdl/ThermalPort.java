package org.pellatec.ver10.thermal.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Thermal configuration service. The Thermal service provides access to the service capabilities and the thermal and radiometry settings of the video sources.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", name = "ThermalPort")
@XmlSeeAlso({org.pellatec.ver10.schema.ObjectFactory.class, ObjectFactory.class, org.w3._2003._05.soap_envelope.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.oasis_open.docs.wsn.t_1.ObjectFactory.class, org.w3._2005._05.xmlmime.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class, org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class})
public interface ThermalPort {

    /**
     * Set thermal configuration parameter settings for the thermal input conditioning.
     */
    @RequestWrapper(localName = "SetConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetConfiguration")
    @ResponseWrapper(localName = "SetConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetConfigurationResponse")
    @WebMethod(operationName = "SetConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/SetConfiguration")
    public void setConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        Configuration configuration
    );

    /**
     * This operation gets the configuration options for all parameters of thermal input.
     */
    @WebResult(name = "ConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationOptions")
    @ResponseWrapper(localName = "GetConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationOptionsResponse")
    @WebMethod(operationName = "GetConfigurationOptions", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfigurationOptions")
    public org.pellatec.ver10.thermal.wsdl.ConfigurationOptions getConfigurationOptions(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken
    );

    /**
     * The GetConfigurations command lists all thermal configurations of a device for all video inputs.
     */
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfigurations", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurations")
    @ResponseWrapper(localName = "GetConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationsResponse")
    @WebMethod(operationName = "GetConfigurations", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfigurations")
    public java.util.List<org.pellatec.ver10.thermal.wsdl.Configurations> getConfigurations();

    /**
     * This operation gets the thermal configuration from the device for the provided VideoSourceToken.
     */
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfiguration")
    @ResponseWrapper(localName = "GetConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationResponse")
    @WebMethod(operationName = "GetConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfiguration")
    public org.pellatec.ver10.thermal.wsdl.Configuration getConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken
    );

    /**
     * It returns the Radiometry configuration for the provided VideoSourceToken.
     */
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetRadiometryConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfiguration")
    @ResponseWrapper(localName = "GetRadiometryConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationResponse")
    @WebMethod(operationName = "GetRadiometryConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetRadiometryConfiguration")
    public org.pellatec.ver10.thermal.wsdl.RadiometryConfiguration getRadiometryConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken
    );

    /**
     * This operation gets the radiometry configuration options for the provided VideoSourceToken.
     */
    @WebResult(name = "ConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetRadiometryConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationOptions")
    @ResponseWrapper(localName = "GetRadiometryConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationOptionsResponse")
    @WebMethod(operationName = "GetRadiometryConfigurationOptions", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetRadiometryConfigurationOptions")
    public org.pellatec.ver10.thermal.wsdl.RadiometryConfigurationOptions getRadiometryConfigurationOptions(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken
    );

    /**
     * Returns the capabilities of the thermal service. The result is returned in a typed answer.
     */
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetServiceCapabilitiesResponse")
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetServiceCapabilities")
    public org.pellatec.ver10.thermal.wsdl.Capabilities getServiceCapabilities();

    /**
     * It sets the radiometry configuration for a specific video source of the device.
     */
    @RequestWrapper(localName = "SetRadiometryConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetRadiometryConfiguration")
    @ResponseWrapper(localName = "SetRadiometryConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetRadiometryConfigurationResponse")
    @WebMethod(operationName = "SetRadiometryConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/SetRadiometryConfiguration")
    public void setRadiometryConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        java.lang.String videoSourceToken,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        org.pellatec.ver10.thermal.wsdl.RadiometryConfiguration configuration
    );
}
