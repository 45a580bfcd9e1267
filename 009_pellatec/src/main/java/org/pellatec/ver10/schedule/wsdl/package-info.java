/**
 * Puts this package's JAXB elements in the schedule namespace, with every element
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/schedule/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
