/*
 * Response root element for JAXB holding zero or more LocationEntity values. Each value is
 * marshalled from the field as an optional Location child element.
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
@XmlRootElement(name = "GetGeoLocationResponse")
public class GetGeoLocationResponse {

    @XmlElement(name = "Location")
    protected List<LocationEntity> location;

    // Builds the list on first call and returns the live list, so callers get an empty list rather
    // than null when no entries were set.
    public List<LocationEntity> getLocation() {
        if (location == null) {
            location = new ArrayList<>();
        }
        return this.location;
    }

}
