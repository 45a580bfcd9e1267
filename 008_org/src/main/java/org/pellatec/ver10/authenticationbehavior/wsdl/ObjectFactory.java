package org.pellatec.ver10.authenticationbehavior.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.pellatec.ver10.authenticationbehavior.wsdl package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/authenticationbehavior/wsdl", "Capabilities");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pellatec.ver10.authenticationbehavior.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ServiceCapabilities }
     * 
     */
    public ServiceCapabilities createServiceCapabilities() {
        // ServiceCapabilities has no constructor that sets its required long attributes, so they
        // start at 0 until the setters are called.
        return new ServiceCapabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilities }
     * 
     */
    public GetServiceCapabilities createGetServiceCapabilities() {
        // Each request and response class has a factory method here; JAXB finds the classes of the
        // package through this registry, so a new class needs its own method added.
        return new GetServiceCapabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilitiesResponse }
     * 
     */
    public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
        return new GetServiceCapabilitiesResponse();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileInfo }
     * 
     */
    public GetAuthenticationProfileInfo createGetAuthenticationProfileInfo() {
        return new GetAuthenticationProfileInfo();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileInfoResponse }
     * 
     */
    public GetAuthenticationProfileInfoResponse createGetAuthenticationProfileInfoResponse() {
        return new GetAuthenticationProfileInfoResponse();
    }

    /**
     * Create an instance of {@link AuthenticationProfileInfo }
     * 
     */
    public AuthenticationProfileInfo createAuthenticationProfileInfo() {
        return new AuthenticationProfileInfo();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileInfoList }
     * 
     */
    public GetAuthenticationProfileInfoList createGetAuthenticationProfileInfoList() {
        return new GetAuthenticationProfileInfoList();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileInfoListResponse }
     * 
     */
    public GetAuthenticationProfileInfoListResponse createGetAuthenticationProfileInfoListResponse() {
        return new GetAuthenticationProfileInfoListResponse();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfiles }
     * 
     */
    public GetAuthenticationProfiles createGetAuthenticationProfiles() {
        return new GetAuthenticationProfiles();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfilesResponse }
     * 
     */
    public GetAuthenticationProfilesResponse createGetAuthenticationProfilesResponse() {
        return new GetAuthenticationProfilesResponse();
    }

    /**
     * Create an instance of {@link AuthenticationProfile }
     * 
     */
    public AuthenticationProfile createAuthenticationProfile() {
        // The factory methods always return a new, empty instance and share no state, so one
        // ObjectFactory may be reused freely.
        return new AuthenticationProfile();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileList }
     * 
     */
    public GetAuthenticationProfileList createGetAuthenticationProfileList() {
        return new GetAuthenticationProfileList();
    }

    /**
     * Create an instance of {@link GetAuthenticationProfileListResponse }
     * 
     */
    public GetAuthenticationProfileListResponse createGetAuthenticationProfileListResponse() {
        return new GetAuthenticationProfileListResponse();
    }

    /**
     * Create an instance of {@link CreateAuthenticationProfile }
     * 
     */
    public CreateAuthenticationProfile createCreateAuthenticationProfile() {
        return new CreateAuthenticationProfile();
    }

    /**
     * Create an instance of {@link CreateAuthenticationProfileResponse }
     * 
     */
    public CreateAuthenticationProfileResponse createCreateAuthenticationProfileResponse() {
        return new CreateAuthenticationProfileResponse();
    }

    /**
     * Create an instance of {@link SetAuthenticationProfile }
     * 
     */
    public SetAuthenticationProfile createSetAuthenticationProfile() {
        return new SetAuthenticationProfile();
    }

    /**
     * Create an instance of {@link SetAuthenticationProfileResponse }
     * 
     */
    public SetAuthenticationProfileResponse createSetAuthenticationProfileResponse() {
        return new SetAuthenticationProfileResponse();
    }

    /**
     * Create an instance of {@link ModifyAuthenticationProfile }
     * 
     */
    public ModifyAuthenticationProfile createModifyAuthenticationProfile() {
        return new ModifyAuthenticationProfile();
    }

    /**
     * Create an instance of {@link ModifyAuthenticationProfileResponse }
     * 
     */
    public ModifyAuthenticationProfileResponse createModifyAuthenticationProfileResponse() {
        return new ModifyAuthenticationProfileResponse();
    }

    /**
     * Create an instance of {@link DeleteAuthenticationProfile }
     * 
     */
    public DeleteAuthenticationProfile createDeleteAuthenticationProfile() {
        return new DeleteAuthenticationProfile();
    }

    /**
     * Create an instance of {@link DeleteAuthenticationProfileResponse }
     * 
     */
    public DeleteAuthenticationProfileResponse createDeleteAuthenticationProfileResponse() {
        return new DeleteAuthenticationProfileResponse();
    }

    /**
     * Create an instance of {@link GetSecurityLevelInfo }
     * 
     */
    public GetSecurityLevelInfo createGetSecurityLevelInfo() {
        return new GetSecurityLevelInfo();
    }

    /**
     * Create an instance of {@link GetSecurityLevelInfoResponse }
     * 
     */
    public GetSecurityLevelInfoResponse createGetSecurityLevelInfoResponse() {
        return new GetSecurityLevelInfoResponse();
    }

    /**
     * Create an instance of {@link SecurityLevelInfo }
     * 
     */
    public SecurityLevelInfo createSecurityLevelInfo() {
        return new SecurityLevelInfo();
    }

    /**
     * Create an instance of {@link GetSecurityLevelInfoList }
     * 
     */
    public GetSecurityLevelInfoList createGetSecurityLevelInfoList() {
        return new GetSecurityLevelInfoList();
    }

    /**
     * Create an instance of {@link GetSecurityLevelInfoListResponse }
     * 
     */
    public GetSecurityLevelInfoListResponse createGetSecurityLevelInfoListResponse() {
        return new GetSecurityLevelInfoListResponse();
    }

    /**
     * Create an instance of {@link GetSecurityLevels }
     * 
     */
    public GetSecurityLevels createGetSecurityLevels() {
        return new GetSecurityLevels();
    }

    /**
     * Create an instance of {@link GetSecurityLevelsResponse }
     * 
     */
    public GetSecurityLevelsResponse createGetSecurityLevelsResponse() {
        return new GetSecurityLevelsResponse();
    }

    /**
     * Create an instance of {@link SecurityLevel }
     * 
     */
    public SecurityLevel createSecurityLevel() {
        return new SecurityLevel();
    }

    /**
     * Create an instance of {@link GetSecurityLevelList }
     * 
     */
    public GetSecurityLevelList createGetSecurityLevelList() {
        return new GetSecurityLevelList();
    }

    /**
     * Create an instance of {@link GetSecurityLevelListResponse }
     * 
     */
    public GetSecurityLevelListResponse createGetSecurityLevelListResponse() {
        return new GetSecurityLevelListResponse();
    }

    /**
     * Create an instance of {@link CreateSecurityLevel }
     * 
     */
    public CreateSecurityLevel createCreateSecurityLevel() {
        return new CreateSecurityLevel();
    }

    /**
     * Create an instance of {@link CreateSecurityLevelResponse }
     * 
     */
    public CreateSecurityLevelResponse createCreateSecurityLevelResponse() {
        return new CreateSecurityLevelResponse();
    }

    /**
     * Create an instance of {@link SetSecurityLevel }
     * 
     */
    public SetSecurityLevel createSetSecurityLevel() {
        return new SetSecurityLevel();
    }

    /**
     * Create an instance of {@link SetSecurityLevelResponse }
     * 
     */
    public SetSecurityLevelResponse createSetSecurityLevelResponse() {
        return new SetSecurityLevelResponse();
    }

    /**
     * Create an instance of {@link ModifySecurityLevel }
     * 
     */
    public ModifySecurityLevel createModifySecurityLevel() {
        return new ModifySecurityLevel();
    }

    /**
     * Create an instance of {@link ModifySecurityLevelResponse }
     * 
     */
    public ModifySecurityLevelResponse createModifySecurityLevelResponse() {
        return new ModifySecurityLevelResponse();
    }

    /**
     * Create an instance of {@link DeleteSecurityLevel }
     * 
     */
    public DeleteSecurityLevel createDeleteSecurityLevel() {
        return new DeleteSecurityLevel();
    }

    /**
     * Create an instance of {@link DeleteSecurityLevelResponse }
     * 
     */
    public DeleteSecurityLevelResponse createDeleteSecurityLevelResponse() {
        return new DeleteSecurityLevelResponse();
    }

    /**
     * Create an instance of {@link AuthenticationProfileExtension }
     * 
     */
    public AuthenticationProfileExtension createAuthenticationProfileExtension() {
        return new AuthenticationProfileExtension();
    }

    /**
     * Create an instance of {@link AuthenticationPolicy }
     * 
     */
    public AuthenticationPolicy createAuthenticationPolicy() {
        return new AuthenticationPolicy();
    }

    /**
     * Create an instance of {@link AuthenticationPolicyExtension }
     * 
     */
    public AuthenticationPolicyExtension createAuthenticationPolicyExtension() {
        return new AuthenticationPolicyExtension();
    }

    /**
     * Create an instance of {@link SecurityLevelConstraint }
     * 
     */
    public SecurityLevelConstraint createSecurityLevelConstraint() {
        return new SecurityLevelConstraint();
    }

    /**
     * Create an instance of {@link SecurityLevelConstraintExtension }
     * 
     */
    public SecurityLevelConstraintExtension createSecurityLevelConstraintExtension() {
        return new SecurityLevelConstraintExtension();
    }

    /**
     * Create an instance of {@link RecognitionMethod }
     * 
     */
    public RecognitionMethod createRecognitionMethod() {
        return new RecognitionMethod();
    }

    /**
     * Create an instance of {@link RecognitionMethodExtension }
     * 
     */
    public RecognitionMethodExtension createRecognitionMethodExtension() {
        return new RecognitionMethodExtension();
    }

    /**
     * Create an instance of {@link RecognitionGroup }
     * 
     */
    public RecognitionGroup createRecognitionGroup() {
        return new RecognitionGroup();
    }

    /**
     * Create an instance of {@link RecognitionGroupExtension }
     * 
     */
    public RecognitionGroupExtension createRecognitionGroupExtension() {
        return new RecognitionGroupExtension();
    }

    /**
     * Create an instance of {@link SecurityLevelExtension }
     * 
     */
    public SecurityLevelExtension createSecurityLevelExtension() {
        return new SecurityLevelExtension();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCapabilities }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.pellatec.org/ver10/authenticationbehavior/wsdl", name = "Capabilities")
    public JAXBElement<ServiceCapabilities> createCapabilities(ServiceCapabilities value) {
        // The scope argument is null, so this declaration is global: a Capabilities element may
        // appear at the top level of a document, not only inside one particular type.
        return new JAXBElement<ServiceCapabilities>(_Capabilities_QNAME, ServiceCapabilities.class, null, value);
    }

}
