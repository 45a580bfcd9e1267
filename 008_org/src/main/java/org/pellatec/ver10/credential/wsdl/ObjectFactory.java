package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the org.pellatec.ver10.credential.wsdl package.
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

    /**
     * The namespace and local name must match the XmlElementDecl on createCapabilities; if they
     * differ, marshalled and declared element names no longer agree.
     */
    private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/credential/wsdl", "Capabilities");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pellatec.ver10.credential.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ServiceCapabilities }
     * 
     */
    public ServiceCapabilities createServiceCapabilities() {
        // Each create method returns a fresh, empty instance; JAXB finds this class through
        // XmlRegistry, and the classes listed here become known to a context built on this
        // package.
        return new ServiceCapabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilities }
     * 
     */
    public GetServiceCapabilities createGetServiceCapabilities() {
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
     * Create an instance of {@link GetSupportedFormatTypes }
     * 
     */
    public GetSupportedFormatTypes createGetSupportedFormatTypes() {
        return new GetSupportedFormatTypes();
    }

    /**
     * Create an instance of {@link GetSupportedFormatTypesResponse }
     * 
     */
    public GetSupportedFormatTypesResponse createGetSupportedFormatTypesResponse() {
        return new GetSupportedFormatTypesResponse();
    }

    /**
     * Create an instance of {@link CredentialIdentifierFormatTypeInfo }
     * 
     */
    public CredentialIdentifierFormatTypeInfo createCredentialIdentifierFormatTypeInfo() {
        return new CredentialIdentifierFormatTypeInfo();
    }

    /**
     * Create an instance of {@link GetCredentialInfo }
     * 
     */
    public GetCredentialInfo createGetCredentialInfo() {
        return new GetCredentialInfo();
    }

    /**
     * Create an instance of {@link GetCredentialInfoResponse }
     * 
     */
    public GetCredentialInfoResponse createGetCredentialInfoResponse() {
        return new GetCredentialInfoResponse();
    }

    /**
     * Create an instance of {@link CredentialInfo }
     * 
     */
    public CredentialInfo createCredentialInfo() {
        return new CredentialInfo();
    }

    /**
     * Create an instance of {@link GetCredentialInfoList }
     * 
     */
    public GetCredentialInfoList createGetCredentialInfoList() {
        return new GetCredentialInfoList();
    }

    /**
     * Create an instance of {@link GetCredentialInfoListResponse }
     * 
     */
    public GetCredentialInfoListResponse createGetCredentialInfoListResponse() {
        return new GetCredentialInfoListResponse();
    }

    /**
     * Create an instance of {@link GetCredentials }
     * 
     */
    public GetCredentials createGetCredentials() {
        return new GetCredentials();
    }

    /**
     * Create an instance of {@link GetCredentialsResponse }
     * 
     */
    public GetCredentialsResponse createGetCredentialsResponse() {
        return new GetCredentialsResponse();
    }

    /**
     * Create an instance of {@link Credential }
     * 
     */
    public Credential createCredential() {
        return new Credential();
    }

    /**
     * Create an instance of {@link GetCredentialList }
     * 
     */
    public GetCredentialList createGetCredentialList() {
        return new GetCredentialList();
    }

    /**
     * Create an instance of {@link GetCredentialListResponse }
     * 
     */
    public GetCredentialListResponse createGetCredentialListResponse() {
        return new GetCredentialListResponse();
    }

    /**
     * Create an instance of {@link CreateCredential }
     * 
     */
    public CreateCredential createCreateCredential() {
        return new CreateCredential();
    }

    /**
     * Create an instance of {@link CredentialState }
     * 
     */
    public CredentialState createCredentialState() {
        return new CredentialState();
    }

    /**
     * Create an instance of {@link CreateCredentialResponse }
     * 
     */
    public CreateCredentialResponse createCreateCredentialResponse() {
        return new CreateCredentialResponse();
    }

    /**
     * Create an instance of {@link ModifyCredential }
     * 
     */
    public ModifyCredential createModifyCredential() {
        return new ModifyCredential();
    }

    /**
     * Create an instance of {@link ModifyCredentialResponse }
     * 
     */
    public ModifyCredentialResponse createModifyCredentialResponse() {
        return new ModifyCredentialResponse();
    }

    /**
     * Create an instance of {@link SetCredential }
     * 
     */
    public SetCredential createSetCredential() {
        return new SetCredential();
    }

    /**
     * Create an instance of {@link CredentialData }
     * 
     */
    public CredentialData createCredentialData() {
        return new CredentialData();
    }

    /**
     * Create an instance of {@link SetCredentialResponse }
     * 
     */
    public SetCredentialResponse createSetCredentialResponse() {
        return new SetCredentialResponse();
    }

    /**
     * Create an instance of {@link DeleteCredential }
     * 
     */
    public DeleteCredential createDeleteCredential() {
        return new DeleteCredential();
    }

    /**
     * Create an instance of {@link DeleteCredentialResponse }
     * 
     */
    public DeleteCredentialResponse createDeleteCredentialResponse() {
        return new DeleteCredentialResponse();
    }

    /**
     * Create an instance of {@link GetCredentialState }
     * 
     */
    public GetCredentialState createGetCredentialState() {
        return new GetCredentialState();
    }

    /**
     * Create an instance of {@link GetCredentialStateResponse }
     * 
     */
    public GetCredentialStateResponse createGetCredentialStateResponse() {
        return new GetCredentialStateResponse();
    }

    /**
     * Create an instance of {@link EnableCredential }
     * 
     */
    public EnableCredential createEnableCredential() {
        return new EnableCredential();
    }

    /**
     * Create an instance of {@link EnableCredentialResponse }
     * 
     */
    public EnableCredentialResponse createEnableCredentialResponse() {
        return new EnableCredentialResponse();
    }

    /**
     * Create an instance of {@link DisableCredential }
     * 
     */
    public DisableCredential createDisableCredential() {
        return new DisableCredential();
    }

    /**
     * Create an instance of {@link DisableCredentialResponse }
     * 
     */
    public DisableCredentialResponse createDisableCredentialResponse() {
        return new DisableCredentialResponse();
    }

    /**
     * Create an instance of {@link ResetAntipassbackViolation }
     * 
     */
    public ResetAntipassbackViolation createResetAntipassbackViolation() {
        return new ResetAntipassbackViolation();
    }

    /**
     * Create an instance of {@link ResetAntipassbackViolationResponse }
     * 
     */
    public ResetAntipassbackViolationResponse createResetAntipassbackViolationResponse() {
        return new ResetAntipassbackViolationResponse();
    }

    /**
     * Create an instance of {@link GetCredentialIdentifiers }
     * 
     */
    public GetCredentialIdentifiers createGetCredentialIdentifiers() {
        return new GetCredentialIdentifiers();
    }

    /**
     * Create an instance of {@link GetCredentialIdentifiersResponse }
     * 
     */
    public GetCredentialIdentifiersResponse createGetCredentialIdentifiersResponse() {
        return new GetCredentialIdentifiersResponse();
    }

    /**
     * Create an instance of {@link CredentialIdentifier }
     * 
     */
    public CredentialIdentifier createCredentialIdentifier() {
        return new CredentialIdentifier();
    }

    /**
     * Create an instance of {@link SetCredentialIdentifier }
     * 
     */
    public SetCredentialIdentifier createSetCredentialIdentifier() {
        return new SetCredentialIdentifier();
    }

    /**
     * Create an instance of {@link SetCredentialIdentifierResponse }
     * 
     */
    public SetCredentialIdentifierResponse createSetCredentialIdentifierResponse() {
        return new SetCredentialIdentifierResponse();
    }

    /**
     * Create an instance of {@link DeleteCredentialIdentifier }
     * 
     */
    public DeleteCredentialIdentifier createDeleteCredentialIdentifier() {
        return new DeleteCredentialIdentifier();
    }

    /**
     * Create an instance of {@link DeleteCredentialIdentifierResponse }
     * 
     */
    public DeleteCredentialIdentifierResponse createDeleteCredentialIdentifierResponse() {
        return new DeleteCredentialIdentifierResponse();
    }

    /**
     * Create an instance of {@link GetCredentialAccessProfiles }
     * 
     */
    public GetCredentialAccessProfiles createGetCredentialAccessProfiles() {
        return new GetCredentialAccessProfiles();
    }

    /**
     * Create an instance of {@link GetCredentialAccessProfilesResponse }
     * 
     */
    public GetCredentialAccessProfilesResponse createGetCredentialAccessProfilesResponse() {
        return new GetCredentialAccessProfilesResponse();
    }

    /**
     * Create an instance of {@link CredentialAccessProfile }
     * 
     */
    public CredentialAccessProfile createCredentialAccessProfile() {
        return new CredentialAccessProfile();
    }

    /**
     * Create an instance of {@link SetCredentialAccessProfiles }
     * 
     */
    public SetCredentialAccessProfiles createSetCredentialAccessProfiles() {
        return new SetCredentialAccessProfiles();
    }

    /**
     * Create an instance of {@link SetCredentialAccessProfilesResponse }
     * 
     */
    public SetCredentialAccessProfilesResponse createSetCredentialAccessProfilesResponse() {
        return new SetCredentialAccessProfilesResponse();
    }

    /**
     * Create an instance of {@link DeleteCredentialAccessProfiles }
     * 
     */
    public DeleteCredentialAccessProfiles createDeleteCredentialAccessProfiles() {
        return new DeleteCredentialAccessProfiles();
    }

    /**
     * Create an instance of {@link DeleteCredentialAccessProfilesResponse }
     * 
     */
    public DeleteCredentialAccessProfilesResponse createDeleteCredentialAccessProfilesResponse() {
        return new DeleteCredentialAccessProfilesResponse();
    }

    /**
     * Create an instance of {@link GetWhitelist }
     * 
     */
    public GetWhitelist createGetWhitelist() {
        // GetWhitelist and GetBlacklist share the same shape but are separate classes, so each
        // needs its own factory method and root element.
        return new GetWhitelist();
    }

    /**
     * Create an instance of {@link GetWhitelistResponse }
     * 
     */
    public GetWhitelistResponse createGetWhitelistResponse() {
        return new GetWhitelistResponse();
    }

    /**
     * Create an instance of {@link CredentialIdentifierItem }
     * 
     */
    public CredentialIdentifierItem createCredentialIdentifierItem() {
        // CredentialIdentifierItem is the item type used in both whitelist and blacklist requests
        // and responses.
        return new CredentialIdentifierItem();
    }

    /**
     * Create an instance of {@link AddToWhitelist }
     * 
     */
    public AddToWhitelist createAddToWhitelist() {
        return new AddToWhitelist();
    }

    /**
     * Create an instance of {@link AddToWhitelistResponse }
     * 
     */
    public AddToWhitelistResponse createAddToWhitelistResponse() {
        return new AddToWhitelistResponse();
    }

    /**
     * Create an instance of {@link RemoveFromWhitelist }
     * 
     */
    public RemoveFromWhitelist createRemoveFromWhitelist() {
        return new RemoveFromWhitelist();
    }

    /**
     * Create an instance of {@link RemoveFromWhitelistResponse }
     * 
     */
    public RemoveFromWhitelistResponse createRemoveFromWhitelistResponse() {
        return new RemoveFromWhitelistResponse();
    }

    /**
     * Create an instance of {@link DeleteWhitelist }
     * 
     */
    public DeleteWhitelist createDeleteWhitelist() {
        // DeleteWhitelist, DeleteBlacklist and the response types have no content, so the
        // instances made here marshal as empty elements.
        return new DeleteWhitelist();
    }

    /**
     * Create an instance of {@link DeleteWhitelistResponse }
     * 
     */
    public DeleteWhitelistResponse createDeleteWhitelistResponse() {
        return new DeleteWhitelistResponse();
    }

    /**
     * Create an instance of {@link GetBlacklist }
     * 
     */
    public GetBlacklist createGetBlacklist() {
        return new GetBlacklist();
    }

    /**
     * Create an instance of {@link GetBlacklistResponse }
     * 
     */
    public GetBlacklistResponse createGetBlacklistResponse() {
        return new GetBlacklistResponse();
    }

    /**
     * Create an instance of {@link AddToBlacklist }
     * 
     */
    public AddToBlacklist createAddToBlacklist() {
        return new AddToBlacklist();
    }

    /**
     * Create an instance of {@link AddToBlacklistResponse }
     * 
     */
    public AddToBlacklistResponse createAddToBlacklistResponse() {
        return new AddToBlacklistResponse();
    }

    /**
     * Create an instance of {@link RemoveFromBlacklist }
     * 
     */
    public RemoveFromBlacklist createRemoveFromBlacklist() {
        return new RemoveFromBlacklist();
    }

    /**
     * Create an instance of {@link RemoveFromBlacklistResponse }
     * 
     */
    public RemoveFromBlacklistResponse createRemoveFromBlacklistResponse() {
        return new RemoveFromBlacklistResponse();
    }

    /**
     * Create an instance of {@link DeleteBlacklist }
     * 
     */
    public DeleteBlacklist createDeleteBlacklist() {
        return new DeleteBlacklist();
    }

    /**
     * Create an instance of {@link DeleteBlacklistResponse }
     * 
     */
    public DeleteBlacklistResponse createDeleteBlacklistResponse() {
        return new DeleteBlacklistResponse();
    }

    /**
     * Create an instance of {@link ServiceCapabilitiesExtension }
     * 
     */
    public ServiceCapabilitiesExtension createServiceCapabilitiesExtension() {
        // Extension types are created here too, so lax any-content can bind them to classes rather
        // than leave them as DOM elements.
        return new ServiceCapabilitiesExtension();
    }

    /**
     * Create an instance of {@link CredentialExtension }
     * 
     */
    public CredentialExtension createCredentialExtension() {
        return new CredentialExtension();
    }

    /**
     * Create an instance of {@link CredentialIdentifierType }
     * 
     */
    public CredentialIdentifierType createCredentialIdentifierType() {
        return new CredentialIdentifierType();
    }

    /**
     * Create an instance of {@link CredentialStateExtension }
     * 
     */
    public CredentialStateExtension createCredentialStateExtension() {
        return new CredentialStateExtension();
    }

    /**
     * Create an instance of {@link AntipassbackState }
     * 
     */
    public AntipassbackState createAntipassbackState() {
        return new AntipassbackState();
    }

    /**
     * Create an instance of {@link CredentialIdentifierFormatTypeInfoExtension }
     * 
     */
    public CredentialIdentifierFormatTypeInfoExtension createCredentialIdentifierFormatTypeInfoExtension() {
        return new CredentialIdentifierFormatTypeInfoExtension();
    }

    /**
     * Create an instance of {@link CredentialDataExtension }
     * 
     */
    public CredentialDataExtension createCredentialDataExtension() {
        return new CredentialDataExtension();
    }

    /**
     * Create an instance of {@link FaultResponse }
     * 
     */
    public FaultResponse createFaultResponse() {
        // FaultResponse has a factory method like the request and response types, so JAXB can bind
        // it too.
        return new FaultResponse();
    }

    /**
     * Create an instance of {@link FaultResponseExtension }
     * 
     */
    public FaultResponseExtension createFaultResponseExtension() {
        return new FaultResponseExtension();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServiceCapabilities }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.pellatec.org/ver10/credential/wsdl", name = "Capabilities")
    public JAXBElement<ServiceCapabilities> createCapabilities(ServiceCapabilities value) {
        // The scope argument is null, so this is a global element declaration; the value is
        // wrapped without copying, and a null value gives an element with no content.
        return new JAXBElement<ServiceCapabilities>(_Capabilities_QNAME, ServiceCapabilities.class, null, value);
    }

}
