/*
 * Empty JAXB root class for the SetVideoSourceConfigurationResponse element; with no fields, it
 * maps to an element with no children.
 */
package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SetVideoSourceConfigurationResponse")
public class SetVideoSourceConfigurationResponse {

}
