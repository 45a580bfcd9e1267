/*
 * Empty JAXB root element requesting the display service's capabilities; it has no fields, so it
 * marshals to a bare tag.
 */
package org.pellatec.ver10.display.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="")
@XmlRootElement(name="GetServiceCapabilities")
public class GetServiceCapabilities {

}
