package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FtpContentConfigurationUploadImages complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FtpContentConfigurationUploadImages")
public class FtpContentConfigurationUploadImages {

}
