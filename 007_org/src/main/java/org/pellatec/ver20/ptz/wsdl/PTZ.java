/*
 * Declares the JAX-WS service endpoint interface for pan-tilt-zoom control, with two move
 * operations and one status query. For each call, the runtime packs the method's parameters into
 * the request wrapper class named in its RequestWrapper annotation. That wrapper's element names
 * match the WebParam names, so each parameter lands in its field. The wrapper is sent as the SOAP
 * body under the given action. Every operation takes the profile token first to choose what is
 * moved or queried. getStatus returns the PTZStatus unwrapped from GetStatusResponse, while both
 * moves return nothing.
 */
package org.pellatec.ver20.ptz.wsdl;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.PTZSpeed;
import org.pellatec.ver10.schema.PTZStatus;
import org.pellatec.ver10.schema.PTZVector;

/**
 * The PTZ service, with the operations its callers use.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", name = "PTZ")
@XmlSeeAlso({
    // Adds the ver10 schema ObjectFactory, and the types it registers, to the JAXB context built
    // for this interface. This lets the wrappers' PTZVector, PTZSpeed and PTZStatus fields be
    // marshalled and unmarshalled along with them.
    org.pellatec.ver10.schema.ObjectFactory.class
})
public interface PTZ {

    /**
     * Moves the PTZ unit of the profile to an absolute position, at the given speed if one is set.
     */
    @WebMethod(operationName = "AbsoluteMove", action = "http://www.pellatec.org/ver20/ptz/wsdl/AbsoluteMove")
    @RequestWrapper(localName = "AbsoluteMove", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.AbsoluteMove")
    @ResponseWrapper(localName = "AbsoluteMoveResponse", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.AbsoluteMoveResponse")
    public void absoluteMove(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        String profileToken,
        @WebParam(name = "Position", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        PTZVector position,
        @WebParam(name = "Speed", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        PTZSpeed speed
    );

    /**
     * Returns the PTZ status of the profile, including its current position.
     */
    @WebMethod(operationName = "GetStatus", action = "http://www.pellatec.org/ver20/ptz/wsdl/GetStatus")
    @WebResult(name = "PTZStatus", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
    @RequestWrapper(localName = "GetStatus", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.GetStatus")
    @ResponseWrapper(localName = "GetStatusResponse", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.GetStatusResponse")
    public PTZStatus getStatus(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        String profileToken
    );

    /**
     * Moves the PTZ unit of the profile by a translation from its current position.
     */
    @WebMethod(operationName = "RelativeMove", action = "http://www.pellatec.org/ver20/ptz/wsdl/RelativeMove")
    @RequestWrapper(localName = "RelativeMove", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.RelativeMove")
    @ResponseWrapper(localName = "RelativeMoveResponse", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl", className = "org.pellatec.ver20.ptz.wsdl.RelativeMoveResponse")
    public void relativeMove(
        @WebParam(name = "ProfileToken", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        String profileToken,
        @WebParam(name = "Translation", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        PTZVector translation,
        @WebParam(name = "Speed", targetNamespace = "http://www.pellatec.org/ver20/ptz/wsdl")
        PTZSpeed speed
    );

}
