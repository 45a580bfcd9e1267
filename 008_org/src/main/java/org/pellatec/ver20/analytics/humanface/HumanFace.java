package org.pellatec.ver20.analytics.humanface;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the HumanFace complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HumanFace")
public class HumanFace {

}
