/**
 * Binds this package's JAXB elements to the media WSDL namespace, all namespace-qualified.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/media/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
