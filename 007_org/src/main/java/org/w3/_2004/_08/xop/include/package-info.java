/**
 * Puts the JAXB-bound types of this package in the XOP include namespace.
 */
@XmlSchema(namespace = "http://www.w3.org/2004/08/xop/include")
package org.w3._2004._08.xop.include;

import javax.xml.bind.annotation.XmlSchema;
