/*
 * Maps the contentless root element GetSystemDateAndTime for JAXB; instances hold no state and
 * serialize to a bare element.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetSystemDateAndTime")
public class GetSystemDateAndTime {}
