/*
 * Empty JAXB root class for the RemoveAudioEncoderConfigurationResponse element; it declares no
 * fields, so the element carries no child content.
 */
package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RemoveAudioEncoderConfigurationResponse")
public class RemoveAudioEncoderConfigurationResponse {

}
