package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Feedback for provided access event
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AccessPointToken" type="{http://www.pellatec.org/ver10/accesscontrol/wsdl}AccessPointReference"/>
 *         &lt;element name="FeedbackType" type="{http://www.pellatec.org/ver10/accesscontrol/wsdl}FeedbackType"/>
 *         &lt;element name="RecognitionType" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="TextMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;any/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "accessPointToken",
    "feedbackType",
    "recognitionType",
    "textMessage",
    "any"
})
@XmlRootElement(name = "Feedback")
public class Feedback {

    // propOrder above fixes the element order on the wire, so reordering these fields does not
    // change the output but editing propOrder does.
    @XmlElement(name = "AccessPointToken", required = true)
    protected String accessPointToken;
    // Held as a free string, not as the FeedbackType enum, so values outside the enumeration pass
    // through unchecked. Use FeedbackType.value() to fill it.
    @XmlElement(name = "FeedbackType", required = true)
    protected String feedbackType;
    // Repeats zero or more times; left null until first accessed through the getter.
    @XmlElement(name = "RecognitionType")
    protected List<String> recognitionType;
    // Optional; the schema ties its meaning to the pt:TextMessage feedback type.
    @XmlElement(name = "TextMessage")
    protected String textMessage;
    // With lax set, trailing elements that belong to a known JAXB class are unmarshalled into that
    // class; others stay DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * 
     * 		Reference to Access point 
     * 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessPointToken() {
        return accessPointToken;
    }

    /**
     * Sets the value of the accessPointToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessPointToken(String value) {
        this.accessPointToken = value;
    }

    /**
     * 
     * 			Disabled	access point disabled by configuration
     * 			Idle		AccessPoint is ready for access
     * 			DoorLocked	AccesPoint is locked
     * 			DoorUnlocked
     * 							AccessPoint is unlocked 
     * 			DoorOpenTooLong
     * 							Alarm: door open too long 
     * 			DoorPreAlarmWarning
     * 							Prealarm: door still open 
     * 			RequireIdentifier
     * 							Message to go on and present the second identifier for dual factor authentication 
     * 			TextMessage
     * 							Feedback text from device. Detailed information is provided in TextMessage.
     * 							If TextMessage is not existing, this is just an informational event which does not 
     * 							affect the state machine. 
     * 			Processing	Processing of identifiers. Presenting identifiers to easement device.
     * 			RetryIdentifier
     * 						Message to go on and present identifiers for access. 
     * 						Message will be send after reject 
     * 			AccessGranted  AccessPoint granted access
     * 			AccessDenied  AccessPoint denied access
     * 			Ok			Positive information feedback
     * 			Fault       Could be used as a generic 'error' in the state machine, process maybe affected 
     * 			Warning
     * 						Warning - an event which does propably asks for an action, eg blocked list 
     * 						  detected, or card expired
     * 			Alarm     critical error, process not possible anymore, some trusted mechanism broke down
     *           
     * 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFeedbackType() {
        return feedbackType;
    }

    /**
     * Sets the value of the feedbackType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFeedbackType(String value) {
        this.feedbackType = value;
    }

    /**
     * A reference to the identifier scheme that is the source of this event 
     * (e.g. '#RFID #Finger #Code')
     * Gets the value of the recognitionType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the recognitionType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRecognitionType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getRecognitionType() {
        // Created on first access, so this getter never returns null, and merely reading it leaves
        // an empty list in place of null.
        if (recognitionType == null) {
            recognitionType = new ArrayList<String>();
        }
        return this.recognitionType;
    }

    /**
     * 
     * 			Feedback text from device. The detaield information for feedbackType TextMessage feedback.
     * 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextMessage() {
        return textMessage;
    }

    /**
     * Sets the value of the textMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextMessage(String value) {
        this.textMessage = value;
    }

    /**
     * 
     * 			More feedback items
     * 
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // Lazy creation like recognitionType. Reading the list on a fresh object allocates it, but
        // an empty list adds no elements when marshalled.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
