package org.oasis_open.docs.wsn.b_2;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for InvalidTopicExpressionFaultType complex type.
 * There was an invalid topic expression passed in the Subscribe operation.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidTopicExpressionFaultType")
public class InvalidTopicExpressionFaultType
    extends BaseFaultType
{


}
