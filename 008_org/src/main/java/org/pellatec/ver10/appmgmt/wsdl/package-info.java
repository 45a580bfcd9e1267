/**
 * Sets the package-wide default XML namespace that JAXB uses for root elements declared here, such
 * as Uninstall.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/appmgmt/wsdl")
package org.pellatec.ver10.appmgmt.wsdl;

import javax.xml.bind.annotation.XmlSchema;
