/**
 * Sets the default XML namespace for this package's JAXB classes and namespace-qualifies their
 * elements.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.authenticationbehavior.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
