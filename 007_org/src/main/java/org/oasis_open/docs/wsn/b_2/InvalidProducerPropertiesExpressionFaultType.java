package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for InvalidProducerPropertiesExpressionFaultType
 * complex type. The Subscribe operation has been requested with a producer properties
 * expression that contains an unknown property name.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidProducerPropertiesExpressionFaultType")
public class InvalidProducerPropertiesExpressionFaultType
    extends BaseFaultType
{


}
