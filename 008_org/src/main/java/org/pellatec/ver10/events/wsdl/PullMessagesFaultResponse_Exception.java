/*
 * Checked exception for the PullMessagesFaultResponse web fault, pairing a message and optional
 * cause with a fault bean that JAX-WS can expose through getFaultInfo.
 */
package org.pellatec.ver10.events.wsdl;

import javax.xml.ws.WebFault;

@WebFault(name = "PullMessagesFaultResponse", targetNamespace = "http://www.pellatec.org/ver10/events/wsdl")
public class PullMessagesFaultResponse_Exception extends Exception {
    /**
     * Stays null when the exception is built by any of the three constructors that take no fault
     * bean.
     */
    private PullMessagesFaultResponse faultInfo;

    public PullMessagesFaultResponse_Exception() {
        super();
    }

    public PullMessagesFaultResponse_Exception(String message) {
        super(message);
    }

    public PullMessagesFaultResponse_Exception(String message, Throwable cause) {
        super(message, cause);
    }

    public PullMessagesFaultResponse_Exception(String message, PullMessagesFaultResponse pullMessagesFaultResponse) {
        super(message);
        this.faultInfo = pullMessagesFaultResponse;
    }

    public PullMessagesFaultResponse_Exception(
            String message, PullMessagesFaultResponse pullMessagesFaultResponse, Throwable cause) {
        super(message, cause);
        this.faultInfo = pullMessagesFaultResponse;
    }

    /**
     * Returns the bean given at construction, or null.
     */
    public PullMessagesFaultResponse getFaultInfo() {
        return faultInfo;
    }

}
