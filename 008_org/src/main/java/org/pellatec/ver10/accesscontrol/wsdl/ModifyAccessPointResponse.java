/*
 * Empty response element with no fields; it marshals as a bare ModifyAccessPointResponse tag.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ModifyAccessPointResponse")
public class ModifyAccessPointResponse
{}
