package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for UnableToDestroyPullPointFaultType complex
 * type. A pull point could not be destroyed in response to a Destroy request.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnableToDestroyPullPointFaultType")
public class UnableToDestroyPullPointFaultType
    extends BaseFaultType
{


}
