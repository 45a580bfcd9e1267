package org.pellatec.ver10.credential.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This is the interface for managing credentials and access profiles configured on a physical access control system.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", name = "CredentialPort")
@XmlSeeAlso({ObjectFactory.class, org.pellatec.ver10.pacs.ObjectFactory.class})
public interface CredentialPort {


    /**
     * Returns a list of supported identifier format types. Each format type is identified with a unique FormatType string and a description.
     *
     * @param credentialIdentifierTypeName The credential identifier type queried for their supported formats.
     * @return returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialIdentifierFormatTypeInfo>
     */
    @WebMethod(operationName = "GetSupportedFormatTypes", action = "http://www.pellatec.org/ver10/credential/wsdl/GetSupportedFormatTypes")
    @WebResult(name = "FormatTypeInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetSupportedFormatTypes", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetSupportedFormatTypes")
    @ResponseWrapper(localName = "GetSupportedFormatTypesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetSupportedFormatTypesResponse")
    List<CredentialIdentifierFormatTypeInfo> getSupportedFormatTypes(
            @WebParam(name = "CredentialIdentifierTypeName", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialIdentifierTypeName
    );

    /**
     * Removes one or more identifiers (credentials) from the Blacklist.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.RemoveFromBlacklistResponse
     */
    @WebMethod(operationName = "RemoveFromBlacklist", action = "http://www.pellatec.org/ver10/credential/wsdl/RemoveFromBlacklist")
    @WebResult(name = "RemoveFromBlacklistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    RemoveFromBlacklistResponse removeFromBlacklist(
            @WebParam(partName = "parameters", name = "RemoveFromBlacklist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            RemoveFromBlacklist body
    );

    /**
     * Remove an association of one or more access profiles from a credential.
     */
    @WebMethod(operationName = "DeleteCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredentialAccessProfiles")
    @RequestWrapper(localName = "DeleteCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialAccessProfiles")
    @ResponseWrapper(localName = "DeleteCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialAccessProfilesResponse")
    public void deleteCredentialAccessProfiles(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken,
            @WebParam(name = "AccessProfileToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            List<String> accessProfileToken
    );

    /**
     * Get contents of a whitelist locally stored in the device.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.GetWhitelistResponse
     */
    @WebMethod(operationName = "GetWhitelist", action = "http://www.pellatec.org/ver10/credential/wsdl/GetWhitelist")
    @WebResult(name = "GetWhitelistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    GetWhitelistResponse getWhitelist(
            @WebParam(partName = "parameters", name = "GetWhitelist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            GetWhitelist body
    );

    /**
     * Enables an existing credential.
     */
    @WebMethod(operationName = "EnableCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/EnableCredential")
    @RequestWrapper(localName = "EnableCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.EnableCredential")
    @ResponseWrapper(localName = "EnableCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.EnableCredentialResponse")
    public void enableCredential(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String token,
            @WebParam(name = "Reason", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String reason
    );

    /**
     * Overwrite existing associations of access profiles to a credential.
     */
    @WebMethod(operationName = "SetCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/SetCredentialAccessProfiles")
    @RequestWrapper(localName = "SetCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialAccessProfiles")
    @ResponseWrapper(localName = "SetCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialAccessProfilesResponse")
    public void setCredentialAccessProfiles(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken,
            @WebParam(name = "CredentialAccessProfile", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            List<CredentialAccessProfile> credentialAccessProfile
    );

    /**
     * Create or modify a credential identifier.
     */
    @WebMethod(operationName = "SetCredentialIdentifier", action = "http://www.pellatec.org/ver10/credential/wsdl/SetCredentialIdentifier")
    @RequestWrapper(localName = "SetCredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialIdentifier")
    @ResponseWrapper(localName = "SetCredentialIdentifierResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialIdentifierResponse")
    public void setCredentialIdentifier(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken,
            @WebParam(name = "CredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            CredentialIdentifier credentialIdentifier
    );

    /**
     * Create a credential in the given initial state.
     *
     * @return returns java.lang.String
     */
    @WebMethod(operationName = "CreateCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/CreateCredential")
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "CreateCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.CreateCredential")
    @ResponseWrapper(localName = "CreateCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.CreateCredentialResponse")
    public String createCredential(
            @WebParam(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Credential credential,
            @WebParam(name = "State", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            CredentialState state
    );

    /**
     * Delete a credential identifier.
     */
    @WebMethod(operationName = "DeleteCredentialIdentifier", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredentialIdentifier")
    @RequestWrapper(localName = "DeleteCredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialIdentifier")
    @ResponseWrapper(localName = "DeleteCredentialIdentifierResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialIdentifierResponse")
    public void deleteCredentialIdentifier(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken,
            @WebParam(name = "CredentialIdentifierTypeName", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialIdentifierTypeName
    );

    /**
     * Modify an existing credential.
     */
    @WebMethod(operationName = "ModifyCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/ModifyCredential")
    @RequestWrapper(localName = "ModifyCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ModifyCredential")
    @ResponseWrapper(localName = "ModifyCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ModifyCredentialResponse")
    public void modifyCredential(
            @WebParam(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Credential credential
    );

    /**
     * Disables an existing credential.
     */
    @WebMethod(operationName = "DisableCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/DisableCredential")
    @RequestWrapper(localName = "DisableCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DisableCredential")
    @ResponseWrapper(localName = "DisableCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DisableCredentialResponse")
    public void disableCredential(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String token,
            @WebParam(name = "Reason", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String reason
    );

    /**
     * Add one or more identifiers (credentials) to the Blacklist.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.AddToBlacklistResponse
     */
    @WebMethod(operationName = "AddToBlacklist", action = "http://www.pellatec.org/ver10/credential/wsdl/AddToBlacklist")
    @WebResult(name = "AddToBlacklistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    AddToBlacklistResponse addToBlacklist(
            @WebParam(partName = "parameters", name = "AddToBlacklist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            AddToBlacklist body
    );

    /**
     * Get the credentials for the specified credential tokens.
     *
     * @return returns java.util.List<org.pellatec.ver10.credential.wsdl.Credential>
     */
    @WebMethod(operationName = "GetCredentials", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentials")
    @WebResult(name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentials", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentials")
    @ResponseWrapper(localName = "GetCredentialsResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialsResponse")
    public List<Credential> getCredentials(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            List<String> token
    );

    /**
     * Get the access profiles associated with a specified credential token.
     *
     * @return returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialAccessProfile>
     */
    @WebMethod(operationName = "GetCredentialAccessProfiles", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialAccessProfiles")
    @WebResult(name = "CredentialAccessProfile", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialAccessProfiles", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialAccessProfiles")
    @ResponseWrapper(localName = "GetCredentialAccessProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialAccessProfilesResponse")
    public List<CredentialAccessProfile> getCredentialAccessProfiles(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken
    );

    /**
     * Get the list of credentials. Note: To get the next item from the list start refernce has to be used from the result of previous call of GetCredentialList.
     */
    @WebMethod(operationName = "GetCredentialList", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialList")
    @RequestWrapper(localName = "GetCredentialList", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialList")
    @ResponseWrapper(localName = "GetCredentialListResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialListResponse")
    public void getCredentialList(
            @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Integer limit,
            @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String startReference,
            @WebParam(mode = WebParam.Mode.OUT, name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Holder<String> nextStartReference,
            @WebParam(mode = WebParam.Mode.OUT, name = "Credential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Holder<List<Credential>> credentials
    );

    /**
     * Set a credential from the given credential data.
     */
    @WebMethod(operationName = "SetCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/SetCredential")
    @RequestWrapper(localName = "SetCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredential")
    @ResponseWrapper(localName = "SetCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.SetCredentialResponse")
    public void setCredential(
            @WebParam(name = "CredentialData", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            CredentialData credentialData
    );

    /**
     * Returns the capabilities of the service.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.ServiceCapabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/credential/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetServiceCapabilitiesResponse")
    public ServiceCapabilities getServiceCapabilities();

    /**
     * Get state of a credential.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.CredentialState
     */
    @WebMethod(operationName = "GetCredentialState", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialState")
    @WebResult(name = "State", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialState", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialState")
    @ResponseWrapper(localName = "GetCredentialStateResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialStateResponse")
    public CredentialState getCredentialState(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String token
    );

    /**
     * Get the credential information list of credentials. Note: To get the next item from the list start refernce has to be used from the result of previous call of GetCredentialInfoList.
     */
    @WebMethod(operationName = "GetCredentialInfoList", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialInfoList")
    @RequestWrapper(localName = "GetCredentialInfoList", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoList")
    @ResponseWrapper(localName = "GetCredentialInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoListResponse")
    public void getCredentialInfoList(
            @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Integer limit,
            @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String startReference,
            @WebParam(mode = WebParam.Mode.OUT, name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Holder<String> nextStartReference,
            @WebParam(mode = WebParam.Mode.OUT, name = "CredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            Holder<List<CredentialInfo>> credentialInfo
    );

    /**
     * Clears the blacklist from the device.
     */
    @WebMethod(operationName = "DeleteBlacklist", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteBlacklist")
    @RequestWrapper(localName = "DeleteBlacklist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteBlacklist")
    @ResponseWrapper(localName = "DeleteBlacklistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteBlacklistResponse")
    public void deleteBlacklist();

    /**
     * Get list of identifiers associated with a credential.
     *
     * @return returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialIdentifier>
     */
    @WebMethod(operationName = "GetCredentialIdentifiers", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialIdentifiers")
    @WebResult(name = "CredentialIdentifier", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialIdentifiers", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialIdentifiers")
    @ResponseWrapper(localName = "GetCredentialIdentifiersResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialIdentifiersResponse")
    public List<CredentialIdentifier> getCredentialIdentifiers(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken
    );

    /**
     * Clears the whitelist from the device.
     */
    @WebMethod(operationName = "DeleteWhitelist", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteWhitelist")
    @RequestWrapper(localName = "DeleteWhitelist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteWhitelist")
    @ResponseWrapper(localName = "DeleteWhitelistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteWhitelistResponse")
    public void deleteWhitelist();

    /**
     * Get the credential information for the specified credential tokens.
     *
     * @return returns java.util.List<org.pellatec.ver10.credential.wsdl.CredentialInfo>
     */
    @WebMethod(operationName = "GetCredentialInfo", action = "http://www.pellatec.org/ver10/credential/wsdl/GetCredentialInfo")
    @WebResult(name = "CredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
    @RequestWrapper(localName = "GetCredentialInfo", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfo")
    @ResponseWrapper(localName = "GetCredentialInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.GetCredentialInfoResponse")
    public List<CredentialInfo> getCredentialInfo(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            List<String> token
    );

    /**
     * Delete a credential.
     */
    @WebMethod(operationName = "DeleteCredential", action = "http://www.pellatec.org/ver10/credential/wsdl/DeleteCredential")
    @RequestWrapper(localName = "DeleteCredential", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredential")
    @ResponseWrapper(localName = "DeleteCredentialResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.DeleteCredentialResponse")
    public void deleteCredential(
            @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String token
    );

    /**
     * Resets the anti-passback violation that may have been caused by a credential.
     */
    @WebMethod(operationName = "ResetAntipassbackViolation", action = "http://www.pellatec.org/ver10/credential/wsdl/ResetAntipassbackViolation")
    @RequestWrapper(localName = "ResetAntipassbackViolation", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ResetAntipassbackViolation")
    @ResponseWrapper(localName = "ResetAntipassbackViolationResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", className = "org.pellatec.ver10.credential.wsdl.ResetAntipassbackViolationResponse")
    public void resetAntipassbackViolation(
            @WebParam(name = "CredentialToken", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            String credentialToken
    );

    /**
     * Get contents of a blacklist locally stored in the device.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.GetBlacklistResponse
     */
    @WebMethod(operationName = "GetBlacklist", action = "http://www.pellatec.org/ver10/credential/wsdl/GetBlacklist")
    @WebResult(name = "GetBlacklistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    GetBlacklistResponse getBlacklist(
            @WebParam(partName = "parameters", name = "GetBlacklist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            GetBlacklist body
    );

    /**
     * Removes one or more identifiers (credentials) from the Whitelist.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.RemoveFromWhitelistResponse
     */
    @WebMethod(operationName = "RemoveFromWhitelist", action = "http://www.pellatec.org/ver10/credential/wsdl/RemoveFromWhitelist")
    @WebResult(name = "RemoveFromWhitelistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    RemoveFromWhitelistResponse removeFromWhitelist(
            @WebParam(partName = "parameters", name = "RemoveFromWhitelist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            RemoveFromWhitelist body
    );

    /**
     * Add one or more identifiers (credentials) to the Whitelist.
     *
     * @return returns org.pellatec.ver10.credential.wsdl.AddToWhitelistResponse
     */
    @WebMethod(operationName = "AddToWhitelist", action = "http://www.pellatec.org/ver10/credential/wsdl/AddToWhitelist")
    @WebResult(name = "AddToWhitelistResponse", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl", partName = "parameters")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    AddToWhitelistResponse addToWhitelist(
            @WebParam(partName = "parameters", name = "AddToWhitelist", targetNamespace = "http://www.pellatec.org/ver10/credential/wsdl")
            AddToWhitelist body
    );
}
