/*
 * Binds the DeleteSpecialDayGroup root element, which carries a single Token string. JAXB accesses
 * the field directly, so renaming the field without updating propOrder would break the binding.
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
        name = "DeleteSpecialDayGroup"
)
public class DeleteSpecialDayGroup {

    // Required only in the generated schema; a null token is omitted on output.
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
