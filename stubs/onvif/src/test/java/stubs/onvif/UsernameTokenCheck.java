package stubs.onvif;

import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import art.libraries.onvif.UsernameTokenHandler;

/**
 * Server side of the stand-in's credential check: every request must carry a WS-Security
 * UsernameToken whose user and PasswordDigest match the stand-in's credentials, else the request
 * is answered with a Sender / ter:NotAuthorized fault.
 */
public class UsernameTokenCheck implements SOAPHandler<SOAPMessageContext> {

    static final QName SECURITY = new QName(UsernameTokenHandler.WSSE_NS, "Security");
    static final QName NOT_AUTHORIZED = new QName("http://www.pellatec.org/ver10/error", "NotAuthorized", "ter");

    private final OnvifDeviceStandIn device;

    UsernameTokenCheck(OnvifDeviceStandIn device) {
        this.device = device;
    }

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
        // Only inbound requests are checked. Replies and faults pass through unchanged.
        if ((Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) {
            return true;
        }
        try {
            if (!authorized(context.getMessage().getSOAPHeader())) {
                device.authFailures.incrementAndGet();
                SOAPFault fault = SOAPFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL)
                        .createFault("Sender not authorized", SOAPConstants.SOAP_SENDER_FAULT);
                fault.appendFaultSubcode(NOT_AUTHORIZED);
                throw new SOAPFaultException(fault);
            }
        } catch (SOAPException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private boolean authorized(SOAPHeader header) {
        if (header == null) {
            return false;
        }
        Iterator<?> securities = header.getChildElements(SECURITY);
        if (!securities.hasNext()) {
            return false;
        }
        SOAPElement token = child((SOAPElement) securities.next(), UsernameTokenHandler.WSSE_NS, "UsernameToken");
        if (token == null) {
            return false;
        }
        String user = text(child(token, UsernameTokenHandler.WSSE_NS, "Username"));
        String password = text(child(token, UsernameTokenHandler.WSSE_NS, "Password"));
        String nonce = text(child(token, UsernameTokenHandler.WSSE_NS, "Nonce"));
        String created = text(child(token, UsernameTokenHandler.WSU_NS, "Created"));
        // Only the digest form is accepted, and the Password Type attribute is never read.
        // WS-Security lets a receiver reject a stale Created time or a reused Nonce, and this
        // check does neither.
        if (user == null || password == null || nonce == null || created == null || !user.equals(device.user)) {
            return false;
        }
        return password.equals(UsernameTokenHandler.digest(Base64.getDecoder().decode(nonce), created, device.password));
    }

    private static SOAPElement child(SOAPElement parent, String ns, String name) {
        Iterator<?> it = parent.getChildElements(new QName(ns, name));
        return it.hasNext() ? (SOAPElement) it.next() : null;
    }

    private static String text(SOAPElement element) {
        return element == null ? null : element.getValue().trim();
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
        return Collections.singleton(SECURITY);
    }
}
