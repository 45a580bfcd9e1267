package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Profile complex type; only the token is bound, other elements of a reply are
 * skipped when read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Profile")
public class Profile {

    @XmlAttribute(name = "token", required = true)
    protected String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

}
