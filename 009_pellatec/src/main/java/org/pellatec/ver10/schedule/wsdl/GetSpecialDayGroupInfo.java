/*
 * Binds the GetSpecialDayGroupInfo root element, with a repeating Token child held as a list of
 * strings, one element per entry.
 */
package org.pellatec.ver10.schedule.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"token"})
@XmlRootElement(name = "GetSpecialDayGroupInfo")
public class GetSpecialDayGroupInfo {

    // No setter exists; tokens are added to the list returned by getToken.
    @XmlElement(name = "Token", required = true)
    protected List<String> token;


    public List<String> getToken() {
        // Lazy creation keeps the getter from returning null; an empty list writes no Token
        // elements.
        if (token == null) {
            token = new ArrayList<String>();
        }
        return this.token;
    }
}
