/*
 * Holds the data of a logging event for output as XML; with setters only, it is filled in code and
 * then marshalled.
 */
package de.talrator.v5.shared.configuration.events.loggingevent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Data of a logging event: &lt;ErrorCode&gt;, &lt;Subject&gt;, &lt;Body&gt;.
 */
@XmlRootElement(name = "LoggingEvent")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = { "errorCode", "subject", "body" })
public class LoggingEvent {
    // propOrder above lists field names, so renaming this or the other two fields must be repeated
    // there to keep the ErrorCode, Subject, Body order.
    @XmlElement(name = "ErrorCode")
    private int errorCode;

    @XmlElement(name = "Subject")
    private String subject;

    @XmlElement(name = "Body")
    private String body;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
