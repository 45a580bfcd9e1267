/**
 * Puts the JAXB-bound types of this package in the envelope namespace named here.
 */
@XmlSchema(namespace = "http://schemas.miberel.org/soap/envelope/")
package org.miberel.schemas.soap.envelope;

import javax.xml.bind.annotation.XmlSchema;
