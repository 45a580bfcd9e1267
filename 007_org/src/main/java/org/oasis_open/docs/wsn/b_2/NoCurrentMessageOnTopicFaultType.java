package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for NoCurrentMessageOnTopicFaultType complex
 * type. There is no current message available for the specified topic.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoCurrentMessageOnTopicFaultType")
public class NoCurrentMessageOnTopicFaultType
    extends BaseFaultType
{


}
