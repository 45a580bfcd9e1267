/**
 * Gives JAXB types in this package the t-1 namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://docs.oasis-open.org/wsn/t-1", elementFormDefault = XmlNsForm.QUALIFIED)
package org.oasis_open.docs.wsn.t_1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
