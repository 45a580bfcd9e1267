/*
 * Binds a username, an optional password as raw bytes, and an optional extension to XML elements
 * in that order, plus any unmatched attributes.
 */
package org.pellatec.ver10.actionengine.wsdl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserCredentials", propOrder = {
        "username",
        "password",
        "extension"
})
public class UserCredentials {

    @XmlElement(required = true)
    protected String username;
    // Field access maps this field to an element named password even without an annotation; JAXB
    // writes a byte array as base64 text, so bytes 1, 2, 3 become AQID.
    protected byte[] password;
    @XmlElement(name = "Extension")
    protected UserCredentialsExtension extension;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public String getUsername() {
        return username;
    }

    public void setUsername(String value) {
        this.username = value;
    }

    // Returns the stored array itself, so a caller that changes it changes this object's password.
    public byte[] getPassword() {
        return password;
    }

    public void setPassword(byte[] value) {
        this.password = value;
    }

    public UserCredentialsExtension getExtension() {
        return extension;
    }

    public void setExtension(UserCredentialsExtension value) {
        this.extension = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
