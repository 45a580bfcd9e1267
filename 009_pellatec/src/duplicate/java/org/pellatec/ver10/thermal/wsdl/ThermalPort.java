/*
 * Declares the JAX-WS service endpoint interface for the thermal operations, which a client proxy
 * or a server implementation binds to SOAP messages in the document/literal wrapped style. Each
 * method names a request and a response wrapper bean in this package. The runtime packs the
 * parameters into the request wrapper, sends it with the given SOAPAction, and unwraps the named
 * child of the response wrapper as the return value. Reads take a VideoSourceToken and return a
 * configuration or its options, and the two setters pair a token with a configuration object and
 * return nothing. Capabilities and the configuration list take no input.
 */
package org.pellatec.ver10.thermal.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The XmlSeeAlso list pulls the ObjectFactory classes of the listed schema packages into the JAXB
 * context, so types from those namespaces can be bound when they appear inside message content.
 * Removing one can leave its elements unknown to the context.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", name = "ThermalPort")
@XmlSeeAlso({org.w3._2005._05.xmlmime.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class, org.pellatec.ver10.schema.ObjectFactory.class, org.oasis_open.docs.wsn.t_1.ObjectFactory.class, org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.w3._2003._05.soap_envelope.ObjectFactory.class, ObjectFactory.class})
public interface ThermalPort {

    // Returns the Configuration child of the GetConfigurationResponse wrapper for one video
    // source. The token travels as the VideoSourceToken element of the GetConfiguration wrapper.
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfiguration")
    @WebMethod(operationName = "GetConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfiguration")
    @ResponseWrapper(localName = "GetConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationResponse")
    public Configuration getConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken
    );

    // Takes no parameter, so the GetConfigurations request wrapper is empty. Each Configurations
    // element in the response wrapper becomes one list entry, in document order.
    @WebResult(name = "Configurations", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfigurations", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurations")
    @WebMethod(operationName = "GetConfigurations", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfigurations")
    @ResponseWrapper(localName = "GetConfigurationsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationsResponse")
    public List<Configurations> getConfigurations();

    // Has the same shape as getConfiguration, but the child read from the response wrapper is
    // ConfigurationOptions, bound to the ConfigurationOptions class.
    @WebResult(name = "ConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationOptions")
    @WebMethod(operationName = "GetConfigurationOptions", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetConfigurationOptions")
    @ResponseWrapper(localName = "GetConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetConfigurationOptionsResponse")
    public ConfigurationOptions getConfigurationOptions(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken
    );

    /**
     * This operation returns the capabilities of the thermal service.
     */
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetServiceCapabilities")
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities getServiceCapabilities();

    // Reuses the result element name Configuration. The call is told apart from getConfiguration
    // by the GetRadiometryConfigurationResponse wrapper, which binds that element to
    // RadiometryConfiguration.
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetRadiometryConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfiguration")
    @WebMethod(operationName = "GetRadiometryConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetRadiometryConfiguration")
    @ResponseWrapper(localName = "GetRadiometryConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationResponse")
    public RadiometryConfiguration getRadiometryConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken
    );

    // Likewise shares the ConfigurationOptions element name with getConfigurationOptions, and its
    // own response wrapper binds that element to RadiometryConfigurationOptions.
    @WebResult(name = "ConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
    @RequestWrapper(localName = "GetRadiometryConfigurationOptions", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationOptions")
    @WebMethod(operationName = "GetRadiometryConfigurationOptions", action = "http://www.pellatec.org/ver10/thermal/wsdl/GetRadiometryConfigurationOptions")
    @ResponseWrapper(localName = "GetRadiometryConfigurationOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.GetRadiometryConfigurationOptionsResponse")
    public RadiometryConfigurationOptions getRadiometryConfigurationOptions(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken
    );

    // Has no WebResult and returns void, yet it is not one-way: without Oneway the call still
    // waits for an empty SetConfigurationResponse wrapper, so a SOAP fault from the service still
    // reaches the caller. The token and the configuration are sent as two ordered children of the
    // SetConfiguration wrapper.
    @RequestWrapper(localName = "SetConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetConfiguration")
    @WebMethod(operationName = "SetConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/SetConfiguration")
    @ResponseWrapper(localName = "SetConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetConfigurationResponse")
    public void setConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        Configuration configuration
    );

    // Mirrors setConfiguration for radiometry. The parameter element is again named Configuration
    // but is typed RadiometryConfiguration, so the SetRadiometryConfiguration wrapper class
    // decides how it is bound.
    @RequestWrapper(localName = "SetRadiometryConfiguration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetRadiometryConfiguration")
    @WebMethod(operationName = "SetRadiometryConfiguration", action = "http://www.pellatec.org/ver10/thermal/wsdl/SetRadiometryConfiguration")
    @ResponseWrapper(localName = "SetRadiometryConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl", className = "org.pellatec.ver10.thermal.wsdl.SetRadiometryConfigurationResponse")
    public void setRadiometryConfiguration(
        @WebParam(name = "VideoSourceToken", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        String videoSourceToken,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/thermal/wsdl")
        RadiometryConfiguration configuration
    );
}
