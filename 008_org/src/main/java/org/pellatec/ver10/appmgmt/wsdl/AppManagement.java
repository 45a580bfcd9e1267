package org.pellatec.ver10.appmgmt.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This WSDL part describes application management
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", name = "AppManagement")
@XmlSeeAlso({org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class, org.w3._2004._08.xop.include.ObjectFactory.class,
        org.pellatec.ver10.schema.ObjectFactory.class, org.oasis_open.docs.wsn.b_2.ObjectFactory.class,
        org.oasis_open.docs.wsn.t_1.ObjectFactory.class, ObjectFactory.class,
        org.w3._2003._05.soap_envelope.ObjectFactory.class, org.w3._2005._05.xmlmime.ObjectFactory.class
})
public interface AppManagement {


    /**
     * Retrieves from an onvif client the capabilities of the application management web service of an video/audio service.
     *
     * @return returns information about the capabilities of the application management web service
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetServiceCapabilitiesResponse")
    Capabilities getServiceCapabilities();

    /**
     * This operation gets the Device ID. The Device ID is used for licensing purposes. It may be requested by third parties to allow remote application installation. The Device ID is generated from the device MAC address in the format “00-50-C2-5E-5C-C3” (a string separated by “-”).
     *
     * @return Returns the Device ID
     */
    @WebMethod(operationName = "GetDeviceId", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/GetDeviceId")
    @WebResult(name = "DeviceId", targetNamespace = "")
    @RequestWrapper(localName = "GetDeviceId", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetDeviceId")
    @ResponseWrapper(localName = "GetDeviceIdResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetDeviceIdResponse")
    String getDeviceId();

    /**
     * Returns the list of ONVIF client applications which are installed in the client.
     *
     * @return An entry of AppInfo containing information about an ONVIF client application.
     */
    @WebMethod(operationName = "GetInstalledApps", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/GetInstalledApps")
    @WebResult(name = "App", targetNamespace = "")
    @RequestWrapper(localName = "GetInstalledApps", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetInstalledApps")
    @ResponseWrapper(localName = "GetInstalledAppsResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetInstalledAppsResponse")
    List<GetInstalledAppsResponse.App> getInstalledApps();

    /**
     * Installs a license for an ONVIF client.
     *
     * @param license The license to be installed, in base64 format.
     * @param appID   The APP ID for which the license is to be installed. The command will install the license in all ONVIF client applications if the parameter is left empty.
     */
    @WebMethod(operationName = "InstallLicense", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/InstallLicense")
    @RequestWrapper(localName = "InstallLicense", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.InstallLicense")
    @ResponseWrapper(localName = "InstallLicenseResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.InstallLicenseResponse")
    void installLicense(
            @WebParam(name = "AppID", targetNamespace = "")
            String appID,
            @WebParam(name = "License", targetNamespace = "")
            String license
    );

    /**
     * Activates an ONVIF client application.
     *
     * @param appID The identifier of the ONVIF client application to be activated.
     */
    @WebMethod(operationName = "Activate", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/Activate")
    @RequestWrapper(localName = "Activate", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.Activate")
    @ResponseWrapper(localName = "ActivateResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.ActivateResponse")
    void activate(
            @WebParam(name = "AppID", targetNamespace = "")
            String appID
    );

    /**
     * Deactivates an ONVIF client application.
     *
     * @param appID The identifier of the ONVIF client application to be deactivated.
     */
    @WebMethod(operationName = "Deactivate", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/Deactivate")
    @RequestWrapper(localName = "Deactivate", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.Deactivate")
    @ResponseWrapper(localName = "DeactivateResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.DeactivateResponse")
    void deactivate(
            @WebParam(name = "AppID", targetNamespace = "")
            String appID
    );

    /**
     * Uninstalls an ONVIF client application.
     *
     * @param appID The identifier of the ONVIF client application to be uninstalled.
     */
    @WebMethod(operationName = "Uninstall", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/Uninstall")
    @RequestWrapper(localName = "Uninstall", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.Uninstall")
    @ResponseWrapper(localName = "UninstallResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.UninstallResponse")
    void uninstall(
            @WebParam(name = "AppID", targetNamespace = "")
            String appID
    );

    /**
     * Returns information about the ONVIF client applications installed in the client or about a specific application.
     *
     * @param appID The string used to identify an existing file in the [ONVIF + endpoint name] folder or none to identify them all.
     * @return Returns information about ONVIF client application or applications.
     */
    @WebMethod(operationName = "GetAppsInfo", action = "http://www.pellatec.org/ver10/appmgmt/wsdl/GetAppsInfo")
    @WebResult(name = "Info", targetNamespace = "")
    @RequestWrapper(localName = "GetAppsInfo", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetAppsInfo")
    @ResponseWrapper(localName = "GetAppsInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", className = "org.pellatec.ver10.appmgmt.wsdl.GetAppsInfoResponse")
    List<AppInfo> getAppsInfo(
            @WebParam(name = "AppID", targetNamespace = "")
            String appID
    );

}
