/*
 * Binds the DeleteEventBroker root element with JAXB, carrying one address that JAXB reads and
 * writes directly through its field.
 */
package org.pellatec.ver10.events.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "DeleteEventBroker")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "address"
})
public class DeleteEventBroker {
    // Marked required and typed as anyURI in the schema, yet the setter stores any string, null
    // included, with no check.
    @XmlElement(name = "Address", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        this.address = value;
    }

}
