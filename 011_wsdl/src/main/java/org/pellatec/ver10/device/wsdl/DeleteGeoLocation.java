/*
 * Request root element DeleteGeoLocation for JAXB, bound through its field. It carries a list of
 * LocationEntity values, marshalled as Location child elements in list order.
 */
package org.pellatec.ver10.device.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.LocationEntity;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "location"
})
@XmlRootElement(name = "DeleteGeoLocation")
public class DeleteGeoLocation {

    @XmlElement(name = "Location", required = true)
    protected List<LocationEntity> location;

    // Creates the list on first call and returns the live list itself, so callers add entries to
    // it directly, as there is no setter.
    public List<LocationEntity> getLocation() {
        if (location == null) {
            location = new ArrayList<>();
        }
        return this.location;
    }

}
