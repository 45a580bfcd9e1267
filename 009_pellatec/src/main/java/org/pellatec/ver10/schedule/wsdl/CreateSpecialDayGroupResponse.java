/*
 * Binds the CreateSpecialDayGroupResponse root element, which holds one Token string; the
 * annotations are split over several lines but map the same way as the other single-token wrappers
 * in this package.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "",
        propOrder = {"token"}
)
@XmlRootElement(
        name = "CreateSpecialDayGroupResponse"
)
public class CreateSpecialDayGroupResponse {

    // Required marks Token as mandatory for schema generation; a null value is omitted rather than
    // rejected.
    @XmlElement(
            name = "Token",
            required = true
    )
    protected String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }
}
