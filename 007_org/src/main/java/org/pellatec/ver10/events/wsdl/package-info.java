/**
 * Puts every JAXB element of this package into one namespace, with local child elements
 * namespace-qualified too.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/events/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.events.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
