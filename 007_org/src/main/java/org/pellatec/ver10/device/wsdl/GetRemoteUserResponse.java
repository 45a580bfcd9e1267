/*
 * Wraps one optional RemoteUser as the child element RemoteUser of the root GetRemoteUserResponse;
 * JAXB reads and writes the field directly rather than through the accessors.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.RemoteUser;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "remoteUser"
})
@XmlRootElement(name = "GetRemoteUserResponse")
public class GetRemoteUserResponse {

    // When the field is left null, JAXB leaves the RemoteUser element out on marshalling.
    @XmlElement(name = "RemoteUser")
    protected RemoteUser remoteUser;

    public RemoteUser getRemoteUser() {
        return remoteUser;
    }

    public void setRemoteUser(RemoteUser value) {
        this.remoteUser = value;
    }

}
