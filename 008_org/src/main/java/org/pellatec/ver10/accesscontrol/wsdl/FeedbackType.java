package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FeedbackType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="FeedbackType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="pt:Disabled"/>
 *     &lt;enumeration value="pt:Idle"/>
 *     &lt;enumeration value="pt:DoorLocked"/>
 *     &lt;enumeration value="pt:DoorUnlocked"/>
 *     &lt;enumeration value="pt:DoorOpenTooLong"/>
 *     &lt;enumeration value="pt:DoorPreAlarmWarning"/>
 *     &lt;enumeration value="pt:RequireIdentifier"/>
 *     &lt;enumeration value="pt:TextMessage"/>
 *     &lt;enumeration value="pt:Processing"/>
 *     &lt;enumeration value="pt:RetryIdentifier"/>
 *     &lt;enumeration value="pt:AccessGranted"/>
 *     &lt;enumeration value="pt:AccessDenied"/>
 *     &lt;enumeration value="pt:Ok"/>
 *     &lt;enumeration value="pt:Fault"/>
 *     &lt;enumeration value="pt:Warning"/>
 *     &lt;enumeration value="pt:Alarm"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FeedbackType")
@XmlEnum
public enum FeedbackType {


    /**
     * 
     * 			Disabled	access point disabled by configuration
     * 
     */
    @XmlEnumValue("pt:Disabled")
    PT_DISABLED("pt:Disabled"),

    /**
     * 
     * 			Idle		AccessPoint is ready for access
     * 
     */
    @XmlEnumValue("pt:Idle")
    PT_IDLE("pt:Idle"),

    /**
     * 
     * 			DoorLocked	AccesPoint is locked
     * 
     */
    @XmlEnumValue("pt:DoorLocked")
    PT_DOOR_LOCKED("pt:DoorLocked"),

    /**
     * 
     * 			DoorUnlocked
     * 							AccessPoint is unlocked 
     * 
     */
    @XmlEnumValue("pt:DoorUnlocked")
    PT_DOOR_UNLOCKED("pt:DoorUnlocked"),

    /**
     * 
     * 			DoorOpenTooLong
     * 							Alarm: door open too long 
     * 
     */
    @XmlEnumValue("pt:DoorOpenTooLong")
    PT_DOOR_OPEN_TOO_LONG("pt:DoorOpenTooLong"),

    /**
     * 
     * 			DoorPreAlarmWarning
     * 							Prealarm: door still open 
     * 
     */
    @XmlEnumValue("pt:DoorPreAlarmWarning")
    PT_DOOR_PRE_ALARM_WARNING("pt:DoorPreAlarmWarning"),

    /**
     * 
     * 			RequireIdentifier
     * 							Message to go on and present the second identifier for dual factor authentication 
     * 
     */
    @XmlEnumValue("pt:RequireIdentifier")
    PT_REQUIRE_IDENTIFIER("pt:RequireIdentifier"),

    /**
     * 
     * 			TextMessage
     * 							Feedback text from device. Detailed information is provided in TextMessage.
     * 							If TextMessage is not existing, this is just an informational event which does not 
     * 							affect the state machine. 
     * 
     */
    @XmlEnumValue("pt:TextMessage")
    PT_TEXT_MESSAGE("pt:TextMessage"),

    /**
     * 
     * 			Processing	Processing of identifiers. Presenting identifiers to easement device.
     * 
     */
    @XmlEnumValue("pt:Processing")
    PT_PROCESSING("pt:Processing"),

    /**
     * 
     * 			RetryIdentifier
     * 						Message to go on and present identifiers for access. 
     * 						Message will be send after reject 
     * 
     */
    @XmlEnumValue("pt:RetryIdentifier")
    PT_RETRY_IDENTIFIER("pt:RetryIdentifier"),

    /**
     * 
     * 			AccessGranted  AccessPoint granted access
     * 
     */
    @XmlEnumValue("pt:AccessGranted")
    PT_ACCESS_GRANTED("pt:AccessGranted"),

    /**
     * 
     * 			AccessDenied  AccessPoint denied access
     * 
     */
    @XmlEnumValue("pt:AccessDenied")
    PT_ACCESS_DENIED("pt:AccessDenied"),

    /**
     * 
     * 			Ok			Positive information feedback
     * 
     */
    @XmlEnumValue("pt:Ok")
    PT_OK("pt:Ok"),

    /**
     * 
     * 			Fault       Could be used as a generic 'error' in the state machine, process maybe affected 
     * 
     */
    @XmlEnumValue("pt:Fault")
    PT_FAULT("pt:Fault"),

    /**
     * 
     * 			Warning
     * 						Warning - an event which does propably asks for an action, eg blocked list 
     * 						  detected, or card expired
     * 
     */
    @XmlEnumValue("pt:Warning")
    PT_WARNING("pt:Warning"),

    /**
     * 
     * 			Alarm     critical error, process not possible anymore, some trusted mechanism broke down
     *           
     * 
     */
    @XmlEnumValue("pt:Alarm")
    PT_ALARM("pt:Alarm");
    /**
     * The exact lexical form, including the pt: prefix, that is written to and read from XML.
     */
    private final String value;

    FeedbackType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive on the full prefixed string. For example, "pt:Ok" maps
     * to PT_OK, while "Ok" or "pt:ok" throws.
     */
    public static FeedbackType fromValue(String v) {
        // A linear scan over all 16 constants; values() returns a fresh array on each call.
        for (FeedbackType c: FeedbackType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Also thrown for null: null.equals never runs, and c.value.equals(null) is false for
        // every constant, so the loop finishes and throws with a null message.
        throw new IllegalArgumentException(v);
    }

}
