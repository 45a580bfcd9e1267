/**
 * Places this package's JAXB types, including BaseFaultType, under the bf-2 namespace with
 * qualified elements.
 */
@XmlSchema(namespace = "http://docs.oasis-open.org/wsrf/bf-2", elementFormDefault = XmlNsForm.QUALIFIED)
package org.oasis_open.docs.wsrf.bf_2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
