package org.oasis_open.docs.wsn.b_2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.oasis_open.docs.wsrf.bf_2.BaseFaultType;

/**
 * <p>Java class for UnableToGetMessagesFaultType complex type.
 * A message could not be returned in response to a GetMessages request.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnableToGetMessagesFaultType")
public class UnableToGetMessagesFaultType
    extends BaseFaultType
{


}
