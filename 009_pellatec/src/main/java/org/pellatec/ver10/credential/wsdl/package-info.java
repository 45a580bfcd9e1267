/**
 * Places this package's JAXB elements in one namespace, qualifying local elements as well.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/credential/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
