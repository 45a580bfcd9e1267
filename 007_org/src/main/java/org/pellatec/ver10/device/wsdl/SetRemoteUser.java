package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.RemoteUser;

/**
 * <p>Java class for anonymous complex type.
 *
 *
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "remoteUser"
})
@XmlRootElement(name = "SetRemoteUser")
public class SetRemoteUser {

    // Not marked required, so a null remoteUser is legal. When it is null the RemoteUser element
    // is left out of the request entirely rather than sent empty. Callers must expect null from
    // the getter on unmarshalled messages.
    @XmlElement(name = "RemoteUser")
    protected RemoteUser remoteUser;

    /**
     * Gets the value of the remoteUser property.
     *
     * @return
     *     possible object is
     *     {@link RemoteUser }
     *
     */
    public RemoteUser getRemoteUser() {
        return remoteUser;
    }

    /**
     * Sets the value of the remoteUser property.
     *
     * @param value
     *     allowed object is
     *     {@link RemoteUser }
     *
     */
    public void setRemoteUser(RemoteUser value) {
        this.remoteUser = value;
    }

}
