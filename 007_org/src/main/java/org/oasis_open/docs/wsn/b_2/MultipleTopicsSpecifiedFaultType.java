package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for MultipleTopicsSpecifiedFaultType complex
 * type. The Subscribe operation was passed more than one topic or filter where only one
 * is supported.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultipleTopicsSpecifiedFaultType")
public class MultipleTopicsSpecifiedFaultType
    extends BaseFaultType
{


}
