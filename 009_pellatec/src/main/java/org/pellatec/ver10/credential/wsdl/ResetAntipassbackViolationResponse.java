/*
 * Empty JAXB root element answering the antipassback reset; with no child data it marshals to a
 * bare ResetAntipassbackViolationResponse tag.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="")
@XmlRootElement(name="ResetAntipassbackViolationResponse")
public class ResetAntipassbackViolationResponse {

}
