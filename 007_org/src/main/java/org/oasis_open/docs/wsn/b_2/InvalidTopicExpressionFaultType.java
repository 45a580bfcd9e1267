package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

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
