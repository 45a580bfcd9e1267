/*
 * Reply root element that lists the ActionTrigger entries sent back for a CreateActionTriggers
 * request.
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
 * Java class for the anonymous content of the CreateActionTriggersResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "actionTrigger"
})
@XmlRootElement(name = "CreateActionTriggersResponse")
public class CreateActionTriggersResponse {

    @XmlElement(name = "ActionTrigger")
    protected List<ActionTrigger> actionTrigger;

    // Created lazily. A reply with no ActionTrigger elements gives an empty list, not null.
    public List<ActionTrigger> getActionTrigger() {
        if (actionTrigger == null) {
            actionTrigger = new ArrayList<ActionTrigger>();
        }
        return this.actionTrigger;
    }

}
