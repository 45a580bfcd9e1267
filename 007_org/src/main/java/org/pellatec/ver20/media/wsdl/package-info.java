/**
 * Assigns this package's JAXB types the media namespace, with local elements namespace-qualified
 * in XML.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver20/media/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver20.media.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
