/*
 * Declares a JAX-WS SOAP endpoint interface for managing credentials: creating, reading,
 * modifying, enabling, disabling and deleting them, and handling their identifiers and access
 * profiles. The annotations on each method bind it to one operation name, one SOAP action and a
 * request and response wrapper class in this package. The runtime builds the request wrapper from
 * the call's parameters and unpacks the response wrapper into the return value. Credentials are
 * addressed by string tokens, and createCredential returns the token of the new one. The two
 * paginated list methods take Limit and StartReference as inputs and return results through
 * OUT-mode Holder parameters, which the caller passes in and reads after the call.
 */
package org.pellatec.ver10.credential.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * <p>接到以下属性:
 * targetNamespace="http://www.pellatec.org/ver10/credential/wsdl",名称为"CredentialPort"。
 * 
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", name = "CredentialPort")
@XmlSeeAlso({
    // The runtime builds its JAXB context from these object factories, so the elements and types
    // each one registers can be marshalled in requests and responses. If a factory is removed from
    // this list, types from its package can no longer be bound for this service.
    org.pellatec.ver10.pacs.ObjectFactory.class,
    ObjectFactory.class
})
public interface CredentialPort {


    /**
     * Retrieve all of the credentials for the specified tokens
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.credential.wsdl.Credential>
     */
    @WebMethod(operationName = "GetCredentials", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentials")
    @WebResult(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentials", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentials")
    @ResponseWrapper(localName = "GetCredentialsResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialsResponse")
    public List<Credential> getCredentials(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        List<String> token);

    /**
     * Modify a credential and assign its credential identifier(s) and credential access profile(s)
     * 
     * @param credential
     */
    @WebMethod(operationName = "ModifyCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/ModifyCredential")
    @RequestWrapper(localName = "ModifyCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ModifyCredential")
    @ResponseWrapper(localName = "ModifyCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ModifyCredentialResponse")
    public void modifyCredential(
        @WebParam(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        Credential credential);

    /**
     * Retrieve information about the stored credentials, specified by token
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialInfo>
     */
    @WebMethod(operationName = "GetCredentialInfo", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialInfo")
    @WebResult(name = "CredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfo")
    @ResponseWrapper(localName = "GetCredentialInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoResponse")
    public List<CredentialInfo> getCredentialInfo(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        List<String> token);

    /**
     * Disable a credential (i.e. deny access)
     * 
     * @param reason
     * @param token
     */
    @WebMethod(operationName = "DisableCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/DisableCredential")
    @RequestWrapper(localName = "DisableCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DisableCredential")
    @ResponseWrapper(localName = "DisableCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DisableCredentialResponse")
    public void disableCredential(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String token,
        @WebParam(name = "Reason", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String reason);

    /**
     * 
     * 
     *     This operation returns the capabilities of the
     *             credential service.
     * 
     * 
     * @return
     *     returns org.pellatec.ver10.credential.wsdl.ServiceCapabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/credential/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetServiceCapabilitiesResponse")
    public ServiceCapabilities getServiceCapabilities();

    /**
     * Reset an anti-passback violation for a credential
     * 
     * @param credentialToken
     */
    @WebMethod(operationName = "ResetAntipassbackViolation", action = "http://www.pellatec.org/ver10/credential/wsdl/ResetAntipassbackViolation")
    @RequestWrapper(localName = "ResetAntipassbackViolation", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ResetAntipassbackViolation")
    @ResponseWrapper(localName = "ResetAntipassbackViolationResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ResetAntipassbackViolationResponse")
    public void resetAntipassbackViolation(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken);

    /**
     * Create a credential and assign its credential identifier(s) and credential access profile(s)
     * 
     * @param credential
     * @param state
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/CreateCredential")
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "CreateCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.CreateCredential")
    @ResponseWrapper(localName = "CreateCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.CreateCredentialResponse")
    public String createCredential(
        @WebParam(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        Credential credential,
        @WebParam(name = "State", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        CredentialState state);

    /**
     * Fetch the list of all of the credentials provided by the device. This method is
     *             paginated.
     * 
     * @param startReference
     * @param limit
     * @param nextStartReference
     * @param credential
     */
    @WebMethod(operationName = "GetCredentialList", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialList")
    @RequestWrapper(localName = "GetCredentialList", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialList")
    @ResponseWrapper(localName = "GetCredentialListResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialListResponse")
    public void getCredentialList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<Credential>> credential);

    /**
     * Retrieve the list of credential identifiers that are assigned to the specified credential.
     * 
     * @param credentialToken
     * @return
     *     returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialIdentifier>
     */
    @WebMethod(operationName = "GetCredentialIdentifiers", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialIdentifiers")
    @WebResult(name = "CredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialIdentifiers", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialIdentifiers")
    @ResponseWrapper(localName = "GetCredentialIdentifiersResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialIdentifiersResponse")
    public List<CredentialIdentifier> getCredentialIdentifiers(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken);

    /**
     * Delete the credential access profile(s) assigned to the specified credential.
     * 
     * @param credentialToken
     * @param accessProfileToken
     */
    @WebMethod(operationName = "DeleteCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredentialAccessProfiles")
    @RequestWrapper(localName = "DeleteCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialAccessProfiles")
    @ResponseWrapper(localName = "DeleteCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialAccessProfilesResponse")
    public void deleteCredentialAccessProfiles(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken,
        @WebParam(name = "AccessProfileToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        List<String> accessProfileToken);

    /**
     * Set the credential identifier assigned to a credential.
     * 
     * @param credentialIdentifier
     * @param credentialToken
     */
    @WebMethod(operationName = "SetCredentialIdentifier", action = "http://www.pellatec.org/ver10/credential/wsdl/SetCredentialIdentifier")
    @RequestWrapper(localName = "SetCredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialIdentifier")
    @ResponseWrapper(localName = "SetCredentialIdentifierResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialIdentifierResponse")
    public void setCredentialIdentifier(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken,
        @WebParam(name = "CredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        CredentialIdentifier credentialIdentifier);

    /**
     * 
     * 
     *     Fetch the list of information about all of the
     *             credentials provided by the device. This method is
     *             paginated.
     * 
     * 
     * @param startReference
     * @param limit
     * @param nextStartReference
     * @param credentialInfo
     */
    @WebMethod(operationName = "GetCredentialInfoList", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialInfoList")
    @RequestWrapper(localName = "GetCredentialInfoList", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoList")
    @ResponseWrapper(localName = "GetCredentialInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoListResponse")
    public void getCredentialInfoList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "CredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<CredentialInfo>> credentialInfo);

    /**
     * 
     * 
     *     Create or modify the credential access profile(s)
     *             assigned to the specified credential.
     * 
     * 
     * @param credentialToken
     * @param credentialAccessProfile
     */
    @WebMethod(operationName = "SetCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/SetCredentialAccessProfiles")
    @RequestWrapper(localName = "SetCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialAccessProfiles")
    @ResponseWrapper(localName = "SetCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialAccessProfilesResponse")
    public void setCredentialAccessProfiles(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken,
        @WebParam(name = "CredentialAccessProfile", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        List<CredentialAccessProfile> credentialAccessProfile);

    /**
     * Enable a credential (i.e. grant access)
     * 
     * @param reason
     * @param token
     */
    @WebMethod(operationName = "EnableCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/EnableCredential")
    @RequestWrapper(localName = "EnableCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.EnableCredential")
    @ResponseWrapper(localName = "EnableCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.EnableCredentialResponse")
    public void enableCredential(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String token,
        @WebParam(name = "Reason", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String reason);

    /**
     * Retrieve the list of credential access profiles that are assigned to the specified credential
     * 
     * @param credentialToken
     * @return
     *     returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialAccessProfile>
     */
    @WebMethod(operationName = "GetCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialAccessProfiles")
    @WebResult(name = "CredentialAccessProfile", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialAccessProfiles")
    @ResponseWrapper(localName = "GetCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialAccessProfilesResponse")
    public List<CredentialAccessProfile> getCredentialAccessProfiles(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken);

    /**
     * Retrieve the list of format type strings supported by the device for a specified credential identifier type
     * 
     * @param credentialIdentifierTypeName
     * @return
     *     returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialIdentifierFormatTypeInfo>
     */
    @WebMethod(operationName = "GetSupportedFormatTypes", action = "http://www.pellatec.org/ver10/credential/wsdl/GetSupportedFormatTypes")
    @WebResult(name = "FormatTypeInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetSupportedFormatTypes", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetSupportedFormatTypes")
    @ResponseWrapper(localName = "GetSupportedFormatTypesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetSupportedFormatTypesResponse")
    public List<CredentialIdentifierFormatTypeInfo> getSupportedFormatTypes(
        @WebParam(name = "CredentialIdentifierTypeName", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialIdentifierTypeName);

    /**
     * Retrieve the state of a credential
     * 
     * @param token
     * @return
     *     returns org.pellatec.ver10.credential.wsdl.CredentialState
     */
    @WebMethod(operationName = "GetCredentialState", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialState")
    @WebResult(name = "State", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialState", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialState")
    @ResponseWrapper(localName = "GetCredentialStateResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialStateResponse")
    public CredentialState getCredentialState(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String token);

    /**
     * Delete a credential
     * 
     * @param token
     */
    @WebMethod(operationName = "DeleteCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredential")
    @RequestWrapper(localName = "DeleteCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredential")
    @ResponseWrapper(localName = "DeleteCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialResponse")
    public void deleteCredential(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String token);

    /**
     * Delete the credential identifier assigned to a credential
     * 
     * @param credentialIdentifierTypeName
     * @param credentialToken
     */
    @WebMethod(operationName = "DeleteCredentialIdentifier", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredentialIdentifier")
    @RequestWrapper(localName = "DeleteCredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialIdentifier")
    @ResponseWrapper(localName = "DeleteCredentialIdentifierResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialIdentifierResponse")
    public void deleteCredentialIdentifier(
        @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialToken,
        @WebParam(name = "CredentialIdentifierTypeName", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
        String credentialIdentifierTypeName);

}
