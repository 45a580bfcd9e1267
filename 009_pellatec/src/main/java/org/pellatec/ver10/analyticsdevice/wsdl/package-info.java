/**
 * Puts the package's JAXB-mapped elements in the service namespace and writes their element names
 * qualified with it.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
