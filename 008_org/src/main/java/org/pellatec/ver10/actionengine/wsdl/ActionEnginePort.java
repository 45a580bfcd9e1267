package org.pellatec.ver10.actionengine.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This interface defines the methods to handle general operations of the ONVIF
 * Actionengine services.
 */


@WebService(targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl",
    name = "ActionEnginePort")
@XmlSeeAlso({org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class, org.pellatec.ver10.schema.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class, org.oasis_open.docs.wsn.t_1.ObjectFactory.class, ObjectFactory.class, org.w3._2003._05.soap_envelope.ObjectFactory.class, org.w3._2005._05.xmlmime.ObjectFactory.class})
public interface ActionEnginePort {


    /**
     * returns all supported actions by the device.
     *
     * @return
     *     returns org.pellatec.ver10.actionengine.wsdl.SupportedActions
     */
    @WebMethod(operationName = "GetSupportedActions", action = "http://www.pellatec.org/ver10/actionengine/wsdl/GetSupportedActions")
    @WebResult(name = "SupportedActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
    @ResponseWrapper(localName = "GetSupportedActionsResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetSupportedActionsResponse")
    @RequestWrapper(localName = "GetSupportedActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetSupportedActions")
    public SupportedActions getSupportedActions();

    /**
     * lists all actions in an action engine
     *
     * @return
     *     returns java.util.List<org.pellatec.ver10.actionengine.wsdl.Action>
     */
    @WebMethod(operationName = "GetActions", action = "http://www.pellatec.org/ver10/actionengine/wsdl/GetActions")
    @WebResult(name = "Action", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
    @ResponseWrapper(localName = "GetActionsResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetActionsResponse")
    @RequestWrapper(localName = "GetActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetActions")
    public List<Action> getActions();

    /**
     * This operation deletes actions from the ActionEngine.
     *
     * @param token
     */
    @WebMethod(operationName = "DeleteActions", action = "http://www.pellatec.org/ver10/actionengine/wsdl/DeleteActions")
    @RequestWrapper(localName = "DeleteActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.DeleteActions")
    @ResponseWrapper(localName = "DeleteActionsResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.DeleteActionsResponse")
    public void deleteActions(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<String> token
    );

    /**
     * This operation modifies the configuration of given configuration entities.
     *
     * @param actionTrigger
     */
    @WebMethod(operationName = "ModifyActionTriggers", action = "http://www.pellatec.org/ver10/actionengine/wsdl/ModifyActionTriggers")
    @RequestWrapper(localName = "ModifyActionTriggers", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.ModifyActionTriggers")
    @ResponseWrapper(localName = "ModifyActionTriggersResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.ModifyActionTriggersResponse")
    public void modifyActionTriggers(
        @WebParam(name = "ActionTrigger", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<ActionTrigger> actionTrigger
    );

    /**
     * lists all action triggers in an action engine
     *
     * @return
     *     returns java.util.List<org.pellatec.ver10.actionengine.wsdl.ActionTrigger>
     */
    @WebMethod(operationName = "GetActionTriggers", action = "http://www.pellatec.org/ver10/actionengine/wsdl/GetActionTriggers")
    @WebResult(name = "ActionTrigger", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
    @ResponseWrapper(localName = "GetActionTriggersResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetActionTriggersResponse")
    @RequestWrapper(localName = "GetActionTriggers", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetActionTriggers")
    public List<ActionTrigger> getActionTriggers();

    /**
     * This operation creates Actions in the ActionEngine
     *
     * @param action
     * @param actionConfiguration
     */
    @WebMethod(operationName = "CreateActions", action = "http://www.pellatec.org/ver10/actionengine/wsdl/CreateActions")
    @RequestWrapper(localName = "CreateActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.CreateActions")
    @ResponseWrapper(localName = "CreateActionsResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.CreateActionsResponse")
    public void createActions(
        @WebParam(name = "Action", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<ActionConfiguration> actionConfiguration,
        @WebParam(mode = WebParam.Mode.OUT, name = "Action", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        Holder<List<Action>> action
    );

    /**
     * This operation deletes action triggers from the ActionEngine.
     *
     * @param token
     */
    @WebMethod(operationName = "DeleteActionTriggers", action = "http://www.pellatec.org/ver10/actionengine/wsdl/DeleteActionTriggers")
    @RequestWrapper(localName = "DeleteActionTriggers", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.DeleteActionTriggers")
    @ResponseWrapper(localName = "DeleteActionTriggersResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.DeleteActionTriggersResponse")
    public void deleteActionTriggers(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<String> token
    );

    /**
     * This operation creates ActionTriggers in the ActionEngine
     *
     * @param actionTrigger
     * @param actionTriggerConfiguration
     */
    @WebMethod(operationName = "CreateActionTriggers", action = "http://www.pellatec.org/ver10/actionengine/wsdl/CreateActionTriggers")
    @RequestWrapper(localName = "CreateActionTriggers", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.CreateActionTriggers")
    @ResponseWrapper(localName = "CreateActionTriggersResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.CreateActionTriggersResponse")
    public void createActionTriggers(
        @WebParam(name = "ActionTrigger", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<ActionTriggerConfiguration> actionTriggerConfiguration,
        @WebParam(mode = WebParam.Mode.OUT, name = "ActionTrigger", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        Holder<List<ActionTrigger>> actionTrigger
    );

    /**
     * Returns the capabilities of the actionengine service.
     *
     * @return
     *     returns org.pellatec.ver10.actionengine.wsdl.ActionEngineCapabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/actionengine/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetServiceCapabilitiesResponse")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.GetServiceCapabilities")
    public ActionEngineCapabilities getServiceCapabilities();

    /**
     * This operation modifies the configuration of given configuration entities.
     *
     * @param action
     */
    @WebMethod(operationName = "ModifyActions", action = "http://www.pellatec.org/ver10/actionengine/wsdl/ModifyActions")
    @RequestWrapper(localName = "ModifyActions", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.ModifyActions")
    @ResponseWrapper(localName = "ModifyActionsResponse", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl", className = "org.pellatec.ver10.actionengine.wsdl.ModifyActionsResponse")
    public void modifyActions(
        @WebParam(name = "Action", targetNamespace = "http://www.pellatec.org/ver10/actionengine/wsdl")
        List<Action> action
    );

}
