/*
 * Holds the body of a CreateActions request; JAXB binds it through the field, so the list of
 * Action elements is its only state.
 */
package org.pellatec.ver10.actionengine.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the CreateActions element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "actionConfiguration"
})
@XmlRootElement(name = "CreateActions")
public class CreateActions {

    @XmlElement(name = "Action")
    protected List<ActionConfiguration> actionConfiguration;

    // Creates the list on first call and returns that same live list, so callers add entries to
    // it; an absent element reads as empty, not null.
    public List<ActionConfiguration> getActionConfiguration() {
        if (actionConfiguration == null) {
            actionConfiguration = new ArrayList<ActionConfiguration>();
        }
        return this.actionConfiguration;
    }

}
