package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for PauseFailedFaultType complex type.
 * An attempt to pause a Subscription failed.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PauseFailedFaultType")
public class PauseFailedFaultType
    extends BaseFaultType
{


}
