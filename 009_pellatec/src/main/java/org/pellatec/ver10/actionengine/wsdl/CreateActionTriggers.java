/*
 * Request root element carrying any number of trigger configurations. It has no setter; callers
 * add entries to the list from the getter before marshalling.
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
 * Java class for the anonymous content of the CreateActionTriggers element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "actionTriggerConfiguration"
})
@XmlRootElement(name = "CreateActionTriggers")
public class CreateActionTriggers {

    // Each ActionTriggerConfiguration is written as an ActionTrigger element, so the field and
    // element names differ.
    @XmlElement(name = "ActionTrigger")
    protected List<ActionTriggerConfiguration> actionTriggerConfiguration;

    // Creates the list on first call, so it never returns null. The returned live list is what
    // gets sent; an empty list sends no triggers.
    public List<ActionTriggerConfiguration> getActionTriggerConfiguration() {
        if (actionTriggerConfiguration == null) {
            actionTriggerConfiguration = new ArrayList<ActionTriggerConfiguration>();
        }
        return this.actionTriggerConfiguration;
    }

}
