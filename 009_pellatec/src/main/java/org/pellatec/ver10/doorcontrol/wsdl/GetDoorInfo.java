package org.pellatec.ver10.doorcontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for one or more doors; the Token element repeats once per list entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "token"
})
@XmlRootElement(name = "GetDoorInfo")
public class GetDoorInfo {

    // Left null until first read so that an absent list and an empty one bind the same way.
    @XmlElement(name = "Token", required = true)
    protected List<String> token;

    /**
     * Gets the value of the token property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the token property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getToken().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getToken() {
        // Lazily creating the list means callers never see null and can add to it directly.
        if (token == null) {
            token = new ArrayList<String>();
        }
        // Returns the live list, so changes made by the caller go straight into the request.
        return this.token;
    }

}
