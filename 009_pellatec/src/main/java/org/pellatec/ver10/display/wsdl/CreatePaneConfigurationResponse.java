/*
 * JAXB root element for the display reply to a pane configuration create request, holding the
 * token of the new pane followed by any extra elements. The token is a plain field with getter and
 * setter, while the extra elements live in a list created on first access.
 */
package org.pellatec.ver10.display.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"paneToken", "any"})
@XmlRootElement(name="CreatePaneConfigurationResponse")
public class CreatePaneConfigurationResponse {

    @XmlElement(name="PaneToken", required=true)
    protected String paneToken;
    @XmlAnyElement(lax=true)
    protected List<Object> any;

    public String getPaneToken() {
        return paneToken;
    }

    public void setPaneToken(String value) {
        paneToken = value;
    }

    // Returns the live list, so adding to it changes what is marshalled; no setter exists to
    // replace it.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }
}
