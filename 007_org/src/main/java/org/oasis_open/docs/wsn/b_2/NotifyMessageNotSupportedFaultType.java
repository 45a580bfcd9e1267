package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for NotifyMessageNotSupportedFaultType complex
 * type. This fault is returned when an unsupported Notify message is sent to a
 * consumer.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotifyMessageNotSupportedFaultType")
public class NotifyMessageNotSupportedFaultType
    extends BaseFaultType
{


}
