package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.AnalyticsEngine;
import org.pellatec.ver10.schema.AnalyticsEngineControl;
import org.pellatec.ver10.schema.AnalyticsEngineInput;
import org.pellatec.ver10.schema.AnalyticsStateInformation;
import org.pellatec.ver10.schema.StreamSetup;
import org.pellatec.ver10.schema.VideoAnalyticsConfiguration;

@WebService(name = "AnalyticsDevicePort", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
@XmlSeeAlso({
	// @XmlSeeAlso adds these ObjectFactory classes to the JAXB context built for this interface,
	// so types from the SOAP envelope, XOP, xmlmime, notification and base-fault namespaces can be
	// marshalled and unmarshalled even though no method signature names them; dropping an entry
	// can make elements from that namespace fail to bind.
	org.w3._2005._05.xmlmime.ObjectFactory.class,
    org.w3._2004._08.xop.include.ObjectFactory.class,
    org.pellatec.ver10.schema.ObjectFactory.class,
    org.pellatec.ver10.analyticsdevice.wsdl.ObjectFactory.class,
    org.oasis_open.docs.wsn.t_1.ObjectFactory.class,
    org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class,
    org.oasis_open.docs.wsn.b_2.ObjectFactory.class,
    org.w3._2003._05.soap_envelope.ObjectFactory.class
})
public interface AnalyticsDevicePort {


    /**
     * Get the state of an Analytics Engine.
     * 
     * @param analyticsEngineControlToken
     * @return
     *     returns org.pellatec.ver10.schema.AnalyticsStateInformation
     */
    @WebMethod(operationName = "GetAnalyticsState", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsState")
    @WebResult(name = "State", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsState", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsState")
    @ResponseWrapper(localName = "GetAnalyticsStateResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsStateResponse")
    public AnalyticsStateInformation getAnalyticsState(
        @WebParam(name = "AnalyticsEngineControlToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String analyticsEngineControlToken);

    /**
     * Create one or more Analytics Engine Inputs.
     * 
     * @param forcePersistence
     * @param configuration
     */
    @WebMethod(operationName = "CreateAnalyticsEngineInputs", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/CreateAnalyticsEngineInputs")
    @RequestWrapper(localName = "CreateAnalyticsEngineInputs", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.CreateAnalyticsEngineInputs")
    @ResponseWrapper(localName = "CreateAnalyticsEngineInputsResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.CreateAnalyticsEngineInputsResponse")
    public void createAnalyticsEngineInputs(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", mode = WebParam.Mode.INOUT)
        Holder<List<AnalyticsEngineInput>> configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        List<Boolean> forcePersistence);

    /**
     * Get all the Analytics Engines Inputs that currently applied for this Video Source.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.schema.AnalyticsEngineInput>
     */
    @WebMethod(operationName = "GetAnalyticsEngineInputs", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngineInputs")
    @RequestWrapper(localName = "GetAnalyticsEngineInputs", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineInputs")
    @ResponseWrapper(localName = "GetAnalyticsEngineInputsResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineInputsResponse")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    public List<AnalyticsEngineInput> getAnalyticsEngineInputs();

    /**
     * Get the Analytics Engine Configuration which match the Configuration Token
     * 
     * @param configurationToken
     * @return
     *     returns org.pellatec.ver10.schema.AnalyticsEngine
     */
    @WebMethod(operationName = "GetAnalyticsEngine", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngine")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsEngine", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngine")
    @ResponseWrapper(localName = "GetAnalyticsEngineResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineResponse")
    public AnalyticsEngine getAnalyticsEngine(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String configurationToken);

    /**
     * Delete one or more Analytics Engine Inputs.
     * 
     * @param configurationToken
     */
    @WebMethod(operationName = "DeleteAnalyticsEngineInputs", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/DeleteAnalyticsEngineInputs")
    @RequestWrapper(localName = "DeleteAnalyticsEngineInputs", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.DeleteAnalyticsEngineInputs")
    @ResponseWrapper(localName = "DeleteAnalyticsEngineInputsResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.DeleteAnalyticsEngineInputsResponse")
    public void deleteAnalyticsEngineInputs(
            @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        List<String> configurationToken);

    /**
     * Set the VideoAnalyticsConfiguration. This command decides which Analytics Engines and Rules could be active.
     * 
     * @param forcePersistence
     * @param configuration
     */
    @WebMethod(operationName = "SetVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/SetVideoAnalyticsConfiguration")
    @RequestWrapper(localName = "SetVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "SetVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetVideoAnalyticsConfigurationResponse")
    public void setVideoAnalyticsConfiguration(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        VideoAnalyticsConfiguration configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        boolean forcePersistence);

    /**
     * Get the Analytic configuration related to this Device/Video Source
     * 
     * @param configurationToken
     * @return
     *     returns org.pellatec.ver10.schema.VideoAnalyticsConfiguration
     */
    @WebMethod(operationName = "GetVideoAnalyticsConfiguration", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetVideoAnalyticsConfiguration")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetVideoAnalyticsConfiguration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetVideoAnalyticsConfiguration")
    @ResponseWrapper(localName = "GetVideoAnalyticsConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetVideoAnalyticsConfigurationResponse")
    public VideoAnalyticsConfiguration getVideoAnalyticsConfiguration(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String configurationToken);

    /**
     * Get a Stream
     * 
     * @param analyticsEngineControlToken
     * @param streamSetup
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetAnalyticsDeviceStreamUri", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsDeviceStreamUri")
    @WebResult(name = "Uri", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsDeviceStreamUri", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsDeviceStreamUri")
    @ResponseWrapper(localName = "GetAnalyticsDeviceStreamUriResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsDeviceStreamUriResponse")
    public String getAnalyticsDeviceStreamUri(
        @WebParam(name = "StreamSetup", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        StreamSetup streamSetup,
        @WebParam(name = "AnalyticsEngineControlToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String analyticsEngineControlToken);

    /**
     * Set an Analytics Engine Input.
     * 
     * @param forcePersistence
     * @param configuration
     */
    @WebMethod(operationName = "SetAnalyticsEngineInput", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/SetAnalyticsEngineInput")
    @RequestWrapper(localName = "SetAnalyticsEngineInput", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetAnalyticsEngineInput")
    @ResponseWrapper(localName = "SetAnalyticsEngineInputResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetAnalyticsEngineInputResponse")
    public void setAnalyticsEngineInput(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        AnalyticsEngineInput configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        boolean forcePersistence);

    /**
     * Get the capabilities of the Analytics Engine Input(s).
     * 
     * @return
     *     returns org.pellatec.ver10.analyticsdevice.wsdl.Capabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities getServiceCapabilities();

    /**
     * Get all the Analytics Engines that could be applied to the Video Source.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.schema.AnalyticsEngine>
     */
    @WebMethod(operationName = "GetAnalyticsEngines", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngines")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsEngines", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngines")
    @ResponseWrapper(localName = "GetAnalyticsEnginesResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEnginesResponse")
    public List<AnalyticsEngine> getAnalyticsEngines();

    /**
     * Get all the Analytics Engine Controls. One Engine could have one or more Controls.
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.schema.AnalyticsEngineControl>
     */
    @WebMethod(operationName = "GetAnalyticsEngineControls", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngineControls")
    @WebResult(name = "AnalyticsEngineControls", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsEngineControls", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineControls")
    @ResponseWrapper(localName = "GetAnalyticsEngineControlsResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineControlsResponse")
    public List<AnalyticsEngineControl> getAnalyticsEngineControls();

    /**
     * Create an Analytics Engine Control for a Engine Input. 
     * 
     * @param configuration
     * @param configurationOut
     */
    @WebMethod(operationName = "CreateAnalyticsEngineControl", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/CreateAnalyticsEngineControl")
    @RequestWrapper(localName = "CreateAnalyticsEngineControl", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.CreateAnalyticsEngineControl")
    @ResponseWrapper(localName = "CreateAnalyticsEngineControlResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.CreateAnalyticsEngineControlResponse")
    public void createAnalyticsEngineControl(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        AnalyticsEngineControl configuration,
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<AnalyticsEngineInput>> configurationOut);

    /**
     * Get the AnalyticsEngineInput which match the Configuration Token.
     * 
     * @param configurationToken
     * @return
     *     returns org.pellatec.ver10.schema.AnalyticsEngineInput
     */
    @WebMethod(operationName = "GetAnalyticsEngineInput", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngineInput")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsEngineInput", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineInput")
    @ResponseWrapper(localName = "GetAnalyticsEngineInputResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineInputResponse")
    public AnalyticsEngineInput getAnalyticsEngineInput(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String configurationToken);

    /**
     * Get the Analytics Engine Control which match the Configuration Token
     * 
     * @param configurationToken
     * @return
     *     returns org.pellatec.ver10.schema.AnalyticsEngineControl
     */
    @WebMethod(operationName = "GetAnalyticsEngineControl", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/GetAnalyticsEngineControl")
    @WebResult(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
    @RequestWrapper(localName = "GetAnalyticsEngineControl", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineControl")
    @ResponseWrapper(localName = "GetAnalyticsEngineControlResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.GetAnalyticsEngineControlResponse")
    public AnalyticsEngineControl getAnalyticsEngineControl(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String configurationToken);

    /**
     * Set an Analytics Engine Control for a Engine Input. 
     * 
     * @param forcePersistence
     * @param configuration
     */
    @WebMethod(operationName = "SetAnalyticsEngineControl", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/SetAnalyticsEngineControl")
    @RequestWrapper(localName = "SetAnalyticsEngineControl", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetAnalyticsEngineControl")
    @ResponseWrapper(localName = "SetAnalyticsEngineControlResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.SetAnalyticsEngineControlResponse")
    public void setAnalyticsEngineControl(
        @WebParam(name = "Configuration", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        AnalyticsEngineControl configuration,
        @WebParam(name = "ForcePersistence", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        boolean forcePersistence);

    /**
     * Delete an Analytics Engine Control for a Engine Input.
     * 
     * @param configurationToken
     */
    @WebMethod(operationName = "DeleteAnalyticsEngineControl", action = "http://www.pellatec.org/ver10/analyticsdevice/wsdl/DeleteAnalyticsEngineControl")
    @RequestWrapper(localName = "DeleteAnalyticsEngineControl", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.DeleteAnalyticsEngineControl")
    @ResponseWrapper(localName = "DeleteAnalyticsEngineControlResponse", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", className = "org.pellatec.ver10.analyticsdevice.wsdl.DeleteAnalyticsEngineControlResponse")
    public void deleteAnalyticsEngineControl(
        @WebParam(name = "ConfigurationToken", targetNamespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl")
        String configurationToken);

}
