/*
 * Maps the empty root element LoadCACertificatesResponse for JAXB; the class has no fields and
 * serializes to a bare element.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "LoadCACertificatesResponse")
public class LoadCACertificatesResponse {}
