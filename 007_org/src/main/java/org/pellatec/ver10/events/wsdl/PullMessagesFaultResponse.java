package org.pellatec.ver10.events.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PullMessagesFaultResponse complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PullMessagesFaultResponse")
public class PullMessagesFaultResponse {

}
