/*
 * Checked exception for the UnacceptableTerminationTimeFault element in the b-2 namespace. The
 * @WebFault annotation lets JAX-WS turn the fault bean held here into the fault detail.
 */
package org.oasis_open.docs.wsn.bw_2;

import javax.xml.ws.WebFault;

import org.oasis_open.docs.wsn.b_2.UnacceptableTerminationTimeFaultType;

@WebFault(name = "UnacceptableTerminationTimeFault", targetNamespace = "http://docs.oasis-open.org/wsn/b-2")
public class UnacceptableTerminationTimeFault extends Exception {

    /**
     * Holds the fault bean. It stays null when one of the first three constructors is used, so
     * getFaultInfo can return null.
     */
    private UnacceptableTerminationTimeFaultType faultInfo;

    public UnacceptableTerminationTimeFault() {
        super();
    }

    public UnacceptableTerminationTimeFault(String message) {
        super(message);
    }

    public UnacceptableTerminationTimeFault(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * This constructor and the next are the only ones that set faultInfo.
     */
    public UnacceptableTerminationTimeFault(String message, UnacceptableTerminationTimeFaultType unacceptableTerminationTimeFault) {
        super(message);
        this.faultInfo = unacceptableTerminationTimeFault;
    }

    public UnacceptableTerminationTimeFault(String message, UnacceptableTerminationTimeFaultType unacceptableTerminationTimeFault, Throwable cause) {
        super(message, cause);
        this.faultInfo = unacceptableTerminationTimeFault;
    }

    /**
     * 
     * @return
     *     returns fault bean: org.oasis_open.docs.wsn.b_2.UnacceptableTerminationTimeFaultType
     */
    public UnacceptableTerminationTimeFaultType getFaultInfo() {
        return faultInfo;
    }

}
