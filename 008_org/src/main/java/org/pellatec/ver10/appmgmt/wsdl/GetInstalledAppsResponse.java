package org.pellatec.ver10.appmgmt.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetInstalledAppsResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "app"
})
@XmlRootElement(name = "GetInstalledAppsResponse")
public class GetInstalledAppsResponse {

    @XmlElement(name = "App")
    protected List<App> app;

    // Creates the list on first call and returns the live list itself, not a copy. There is no
    // setter, so callers add App entries through this list.
    public List<App> getApp() {
        if (app == null) {
            app = new ArrayList<App>();
        }
        return this.app;
    }

    /**
     * Java class for the anonymous App content; no members are used.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class App {

    }

}
