/*
 * Binds the GetScheduleInfo root element, whose Token child may repeat; each string in the list
 * becomes one Token element, in list order.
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
@XmlRootElement(name = "GetScheduleInfo")
public class GetScheduleInfo {

    // No setter exists, so callers add tokens to the list returned by getToken.
    @XmlElement(name = "Token", required = true)
    protected List<String> token;


    public List<String> getToken() {
        // Creates the list on first access so callers never see null; an empty list marshals to no
        // Token elements.
        if (token == null) {
            token = new ArrayList<String>();
        }
        return this.token;
    }
}
