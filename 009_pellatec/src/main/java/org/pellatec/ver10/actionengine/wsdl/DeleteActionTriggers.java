package org.pellatec.ver10.actionengine.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the DeleteActionTriggers element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "token"
})
@XmlRootElement(name = "DeleteActionTriggers")
public class DeleteActionTriggers {

    @XmlElement(name = "Token")
    protected List<String> token;

    // Each string becomes one Token element. The list is created lazily and is empty, not null,
    // when none were sent.
    public List<String> getToken() {
        if (token == null) {
            token = new ArrayList<String>();
        }
        return this.token;
    }

}
