/*
 * Response root element for JAXB with no fields, so it marshals to an empty
 * DeleteGeoLocationResponse element.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteGeoLocationResponse")
public class DeleteGeoLocationResponse {

}
