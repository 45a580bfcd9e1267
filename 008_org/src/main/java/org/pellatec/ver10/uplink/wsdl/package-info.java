/**
 * Gives this package's JAXB classes the uplink namespace by default, so their child elements are
 * written namespace-qualified.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/uplink/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.uplink.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
