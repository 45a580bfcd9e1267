/**
 * Assigns this package's JAXB types the imaging namespace, with local elements namespace-qualified
 * in XML.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver20/imaging/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver20.imaging.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
