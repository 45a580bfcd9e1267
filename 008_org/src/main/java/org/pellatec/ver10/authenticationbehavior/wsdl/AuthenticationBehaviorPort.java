package org.pellatec.ver10.authenticationbehavior.wsdl;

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
 * PACS authentication behaviour configuration service.
 * 
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", name = "AuthenticationBehaviorPort")
@XmlSeeAlso({ ObjectFactory.class, org.pellatec.ver10.pacs.ObjectFactory.class })
public interface AuthenticationBehaviorPort {

	/**
	 * This operation requests a list of AuthenticationProfiles. The tt:Name,
	 *            tt:SecurityLevelToken and tt:Entity element must only be filled
	 *            in if binding to SecurityLevel is configured for this
	 *            AuthenticationProfile.
	 * @param nextStartReference
	 * @param authenticationProfile
	 */
	@WebMethod(operationName = "GetAuthenticationProfileList", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetAuthenticationProfileList")
	@RequestWrapper(localName = "GetAuthenticationProfileList", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileList")
	@ResponseWrapper(localName = "GetAuthenticationProfileListResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileListResponse")
	public void getAuthenticationProfileList(
			@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "AuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<List<AuthenticationProfile>> authenticationProfile);

	/**
	 * This operation requests a list of all existing
	 *            AuthenticationProfiles. If the request contains a reference
	 *            Token to an already existing AuthenticationProfile, the
	 *            operation will return information on the corresponding
	 *            AuthenticationProfiles. The tt:Name, tt:SecurityLevelToken and
	 *            tt:Entity element must only be filled in if a cross-reference
	 *            to a security level is configured for this authentication
	 *            profile.
	 * @param token
	 * @return
	 *     returns List<AuthenticationProfile>
	 */
	@WebMethod(operationName = "GetAuthenticationProfiles", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetAuthenticationProfiles")
	@WebResult(name = "AuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "GetAuthenticationProfiles", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfiles")
	@ResponseWrapper(localName = "GetAuthenticationProfilesResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfilesResponse")
	public List<AuthenticationProfile> getAuthenticationProfiles(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") List<String> token);

	/**
	 * This operation requests a list of SecurityLevels. The tt:Name and
	 *            tt:Entity element must only be filled in if binding to
	 *            AuthenticationProfile is configured for this SecurityLevel.
	 * @param nextStartReference
	 * @param securityLevel
	 */
	@WebMethod(operationName = "GetSecurityLevelList", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetSecurityLevelList")
	@RequestWrapper(localName = "GetSecurityLevelList", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelList")
	@ResponseWrapper(localName = "GetSecurityLevelListResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelListResponse")
	public void getSecurityLevelList(
			@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "SecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<List<SecurityLevel>> securityLevel);

	/**
	 * This operation deletes an AuthenticationProfile.
	 * @param token
	 */
	@WebMethod(operationName = "DeleteAuthenticationProfile", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/DeleteAuthenticationProfile")
	@RequestWrapper(localName = "DeleteAuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.DeleteAuthenticationProfile")
	@ResponseWrapper(localName = "DeleteAuthenticationProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.DeleteAuthenticationProfileResponse")
	public void deleteAuthenticationProfile(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String token);

	/**
	 * This operation sets a new configuration for an already existing
	 *            SecurityLevel.
	 * @param securityLevel
	 */
	@WebMethod(operationName = "SetSecurityLevel", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/SetSecurityLevel")
	@RequestWrapper(localName = "SetSecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.SetSecurityLevel")
	@ResponseWrapper(localName = "SetSecurityLevelResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.SetSecurityLevelResponse")
	public void setSecurityLevel(
			@WebParam(name = "SecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") SecurityLevel securityLevel);

	/**
	 * This operation modifies an existing SecurityLevel.
	 * @param securityLevel
	 */
	@WebMethod(operationName = "ModifySecurityLevel", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/ModifySecurityLevel")
	@RequestWrapper(localName = "ModifySecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.ModifySecurityLevel")
	@ResponseWrapper(localName = "ModifySecurityLevelResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.ModifySecurityLevelResponse")
	public void modifySecurityLevel(
			@WebParam(name = "SecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") SecurityLevel securityLevel);

	/**
	 * This operation requests the references to the configuration
	 *            information for the given AuthenticationProfiles. The
	 *            tt:Name and tt:Entity element must only be filled in if
	 *            binding to SecurityLevel is configured for this
	 *            AuthenticationProfile.
	 * @param token
	 * @return
	 *     returns List<AuthenticationProfileInfo>
	 */
	@WebMethod(operationName = "GetAuthenticationProfileInfo", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetAuthenticationProfileInfo")
	@WebResult(name = "AuthenticationProfileInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "GetAuthenticationProfileInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileInfo")
	@ResponseWrapper(localName = "GetAuthenticationProfileInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileInfoResponse")
	public List<AuthenticationProfileInfo> getAuthenticationProfileInfo(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") List<String> token);

	/**
	 * This operation modifies an already existing AuthenticationProfile.
	 * @param authenticationProfile
	 */
	@WebMethod(operationName = "ModifyAuthenticationProfile", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/ModifyAuthenticationProfile")
	@RequestWrapper(localName = "ModifyAuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.ModifyAuthenticationProfile")
	@ResponseWrapper(localName = "ModifyAuthenticationProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.ModifyAuthenticationProfileResponse")
	public void modifyAuthenticationProfile(
			@WebParam(name = "AuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") AuthenticationProfile authenticationProfile);

	/**
	 * This operation adds a new SecurityLevel. The ONVIF Client should
	 *            add a configured EntityReference to the SecurityLevel. The
	 *            Access Control Service has to create the token.
	 * @param securityLevel
	 * @return
	 *     returns String
	 */
	@WebMethod(operationName = "CreateSecurityLevel", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/CreateSecurityLevel")
	@WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "CreateSecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.CreateSecurityLevel")
	@ResponseWrapper(localName = "CreateSecurityLevelResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.CreateSecurityLevelResponse")
	public String createSecurityLevel(
			@WebParam(name = "SecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") SecurityLevel securityLevel);

	/**
	 * This operation returns the capabilities of the authentication
	 *            behavior configuration service for the resource.
	 * @return
	 *     returns ServiceCapabilities
	 */
	@WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetServiceCapabilities")
	@WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetServiceCapabilities")
	@ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetServiceCapabilitiesResponse")
	public ServiceCapabilities getServiceCapabilities();

	/**
	 * This operation requests information on the given SecurityLevels.
	 * @param token
	 * @return
	 *     returns List<SecurityLevelInfo>
	 */
	@WebMethod(operationName = "GetSecurityLevelInfo", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetSecurityLevelInfo")
	@WebResult(name = "SecurityLevelInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "GetSecurityLevelInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelInfo")
	@ResponseWrapper(localName = "GetSecurityLevelInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelInfoResponse")
	public List<SecurityLevelInfo> getSecurityLevelInfo(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") List<String> token);

	/**
	 * This operation requests information on all existing
	 *            AuthenticationProfiles. The tt:Name, tt:SecurityLevelToken and
	 *            tt:Entity element must only be filled in if
	 *            AuthenticationProfile is bound to a SecurityLevel.
	 * @param nextStartReference
	 * @param authenticationProfileInfo
	 */
	@WebMethod(operationName = "GetAuthenticationProfileInfoList", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetAuthenticationProfileInfoList")
	@RequestWrapper(localName = "GetAuthenticationProfileInfoList", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileInfoList")
	@ResponseWrapper(localName = "GetAuthenticationProfileInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetAuthenticationProfileInfoListResponse")
	public void getAuthenticationProfileInfoList(
			@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "AuthenticationProfileInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<List<AuthenticationProfileInfo>> authenticationProfileInfo);

	/**
	 * This operation adds a new AuthenticationProfile. The ONVIF Client
	 *            should add a configured EntityReference to the
	 *            AuthenticationProfile. If a new schedule is added together
	 *            with the AuthenticationProfile, the new schedule has to be
	 *            created first, by using the CreateSchedule operation of the
	 *            schedule service, before the AuthenticationProfile is created.
	 *            A cross-reference to a security level can be added if
	 *            binding between AuthenticationProfile and SecurityLevel is
	 *            supported. Security levels can be added by using the
	 *            CreateSecurityLevel operation. The Access Control Service has
	 *            to create the tokens.
	 * @param authenticationProfile
	 * @return
	 *     returns String
	 */
	@WebMethod(operationName = "CreateAuthenticationProfile", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/CreateAuthenticationProfile")
	@WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "CreateAuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.CreateAuthenticationProfile")
	@ResponseWrapper(localName = "CreateAuthenticationProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.CreateAuthenticationProfileResponse")
	public String createAuthenticationProfile(
			@WebParam(name = "AuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") AuthenticationProfile authenticationProfile);

	/**
	 * This operation requests the references to the configuration
	 *            information for all existing SecurityLevels. The tt:Name and
	 *            tt:Entity element must only be filled in if binding to
	 *            AuthenticationProfile is configured for this SecurityLevel.
	 * @param nextStartReference
	 * @param securityLevelInfo
	 */
	@WebMethod(operationName = "GetSecurityLevelInfoList", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetSecurityLevelInfoList")
	@RequestWrapper(localName = "GetSecurityLevelInfoList", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelInfoList")
	@ResponseWrapper(localName = "GetSecurityLevelInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelInfoListResponse")
	public void getSecurityLevelInfoList(
			@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "SecurityLevelInfo", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", mode = WebParam.Mode.OUT) Holder<List<SecurityLevelInfo>> securityLevelInfo);

	/**
	 * This operation deletes a SecurityLevel.
	 * @param token
	 */
	@WebMethod(operationName = "DeleteSecurityLevel", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/DeleteSecurityLevel")
	@RequestWrapper(localName = "DeleteSecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.DeleteSecurityLevel")
	@ResponseWrapper(localName = "DeleteSecurityLevelResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.DeleteSecurityLevelResponse")
	public void deleteSecurityLevel(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") String token);

	/**
	 * This operation sets a new configuration for an already existing
	 *            AuthenticationProfile. If binding between a SecurityLevel and
	 *            a AuthenticationProfile is supported, a new configuration can
	 *            also contain a cross-reference to a SecurityLevel token.
	 * @param authenticationProfile
	 */
	@WebMethod(operationName = "SetAuthenticationProfile", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/SetAuthenticationProfile")
	@RequestWrapper(localName = "SetAuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.SetAuthenticationProfile")
	@ResponseWrapper(localName = "SetAuthenticationProfileResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.SetAuthenticationProfileResponse")
	public void setAuthenticationProfile(
			@WebParam(name = "AuthenticationProfile", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") AuthenticationProfile authenticationProfile);

	/**
	 * This operation requests the configuration information for the given SecurityLevels.
	 * @param token
	 * @return
	 *     returns List<SecurityLevel>
	 */
	@WebMethod(operationName = "GetSecurityLevels", action = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl/GetSecurityLevels")
	@WebResult(name = "SecurityLevel", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl")
	@RequestWrapper(localName = "GetSecurityLevels", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevels")
	@ResponseWrapper(localName = "GetSecurityLevelsResponse", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", className = "org.pellatec.ver10.authenticationbehavior.wsdl.GetSecurityLevelsResponse")
	public List<SecurityLevel> getSecurityLevels(
			@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl") List<String> token);

}
