package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for SubscribeCreationFailedFaultType complex
 * type. A subscription resource could not be created in response to a Subscribe request.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeCreationFailedFaultType")
public class SubscribeCreationFailedFaultType
    extends BaseFaultType
{


}
