/*
 * Registry that JAXB reads, through @XmlRegistry, to learn which classes belong to this package's
 * credential message schema, and that callers may also use to build those objects in code. Each
 * create method only calls the matching no-argument constructor, so every call yields a fresh,
 * independent instance with default field values, and nothing is shared or cached between calls.
 * The methods come roughly in request and response pairs, followed by the value and extension
 * types those messages carry. No call depends on any other having been made first.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Kept public and without arguments so the registry can be instantiated reflectively; there is
     * no state to set up.
     */
    public ObjectFactory() {
    }

    public GetServiceCapabilities createGetServiceCapabilities() {
        return new GetServiceCapabilities();
    }

    public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
        return new GetServiceCapabilitiesResponse();
    }

    /**
     * Value types that are not root messages are registered here alongside the request and
     * response wrappers, so a context built from this package can bind them too.
     */
    public ServiceCapabilities createServiceCapabilities() {
        return new ServiceCapabilities();
    }

    /**
     * Factory methods apply no schema checks; a required element left unset stays null in whatever
     * object they return.
     */
    public GetSupportedFormatTypes createGetSupportedFormatTypes() {
        return new GetSupportedFormatTypes();
    }

    public GetSupportedFormatTypesResponse createGetSupportedFormatTypesResponse() {
        return new GetSupportedFormatTypesResponse();
    }

    public CredentialIdentifierFormatTypeInfo createCredentialIdentifierFormatTypeInfo() {
        return new CredentialIdentifierFormatTypeInfo();
    }

    public GetCredentialInfo createGetCredentialInfo() {
        return new GetCredentialInfo();
    }

    public GetCredentialInfoResponse createGetCredentialInfoResponse() {
        return new GetCredentialInfoResponse();
    }

    public CredentialInfo createCredentialInfo() {
        return new CredentialInfo();
    }

    public GetCredentialInfoList createGetCredentialInfoList() {
        return new GetCredentialInfoList();
    }

    public GetCredentialInfoListResponse createGetCredentialInfoListResponse() {
        return new GetCredentialInfoListResponse();
    }

    public GetCredentials createGetCredentials() {
        return new GetCredentials();
    }

    public GetCredentialsResponse createGetCredentialsResponse() {
        return new GetCredentialsResponse();
    }

    public Credential createCredential() {
        return new Credential();
    }

    public GetCredentialList createGetCredentialList() {
        return new GetCredentialList();
    }

    public GetCredentialListResponse createGetCredentialListResponse() {
        return new GetCredentialListResponse();
    }

    public CreateCredential createCreateCredential() {
        return new CreateCredential();
    }

    public CredentialState createCredentialState() {
        return new CredentialState();
    }

    public CreateCredentialResponse createCreateCredentialResponse() {
        return new CreateCredentialResponse();
    }

    public ModifyCredential createModifyCredential() {
        return new ModifyCredential();
    }

    public ModifyCredentialResponse createModifyCredentialResponse() {
        return new ModifyCredentialResponse();
    }

    public DeleteCredential createDeleteCredential() {
        return new DeleteCredential();
    }

    public DeleteCredentialResponse createDeleteCredentialResponse() {
        return new DeleteCredentialResponse();
    }

    public GetCredentialState createGetCredentialState() {
        return new GetCredentialState();
    }

    public GetCredentialStateResponse createGetCredentialStateResponse() {
        return new GetCredentialStateResponse();
    }

    public EnableCredential createEnableCredential() {
        return new EnableCredential();
    }

    public EnableCredentialResponse createEnableCredentialResponse() {
        return new EnableCredentialResponse();
    }

    public DisableCredential createDisableCredential() {
        return new DisableCredential();
    }

    public DisableCredentialResponse createDisableCredentialResponse() {
        return new DisableCredentialResponse();
    }

    /**
     * The returned request has a null CredentialToken even though that element is declared
     * required, so set it before marshalling because nothing here fills it in.
     */
    public ResetAntipassbackViolation createResetAntipassbackViolation() {
        return new ResetAntipassbackViolation();
    }

    /**
     * The response class declares no fields, so this instance marshals to a bare element and there
     * is nothing further to populate.
     */
    public ResetAntipassbackViolationResponse createResetAntipassbackViolationResponse() {
        return new ResetAntipassbackViolationResponse();
    }

    public GetCredentialIdentifiers createGetCredentialIdentifiers() {
        return new GetCredentialIdentifiers();
    }

    public GetCredentialIdentifiersResponse createGetCredentialIdentifiersResponse() {
        return new GetCredentialIdentifiersResponse();
    }

    public CredentialIdentifier createCredentialIdentifier() {
        return new CredentialIdentifier();
    }

    public SetCredentialIdentifier createSetCredentialIdentifier() {
        return new SetCredentialIdentifier();
    }

    /**
     * SetCredentialIdentifierResponse likewise has no fields, so the new object is ready to
     * marshal as soon as it is created.
     */
    public SetCredentialIdentifierResponse createSetCredentialIdentifierResponse() {
        return new SetCredentialIdentifierResponse();
    }

    public DeleteCredentialIdentifier createDeleteCredentialIdentifier() {
        return new DeleteCredentialIdentifier();
    }

    public DeleteCredentialIdentifierResponse createDeleteCredentialIdentifierResponse() {
        return new DeleteCredentialIdentifierResponse();
    }

    public GetCredentialAccessProfiles createGetCredentialAccessProfiles() {
        return new GetCredentialAccessProfiles();
    }

    public GetCredentialAccessProfilesResponse createGetCredentialAccessProfilesResponse() {
        return new GetCredentialAccessProfilesResponse();
    }

    public CredentialAccessProfile createCredentialAccessProfile() {
        return new CredentialAccessProfile();
    }

    public SetCredentialAccessProfiles createSetCredentialAccessProfiles() {
        return new SetCredentialAccessProfiles();
    }

    /**
     * SetCredentialAccessProfilesResponse is empty too, so the returned object needs no setup
     * before it is marshalled.
     */
    public SetCredentialAccessProfilesResponse createSetCredentialAccessProfilesResponse() {
        return new SetCredentialAccessProfilesResponse();
    }

    public DeleteCredentialAccessProfiles createDeleteCredentialAccessProfiles() {
        return new DeleteCredentialAccessProfiles();
    }

    public DeleteCredentialAccessProfilesResponse createDeleteCredentialAccessProfilesResponse() {
        return new DeleteCredentialAccessProfilesResponse();
    }

    /**
     * Both lists of the returned extension start out null and are created by their getters on
     * first use; add entries through those getters, since the class offers no setters.
     */
    public ServiceCapabilitiesExtension createServiceCapabilitiesExtension() {
        return new ServiceCapabilitiesExtension();
    }

    public CredentialExtension createCredentialExtension() {
        return new CredentialExtension();
    }

    /**
     * Like every other type here, these come back as new objects with nothing pre-filled, so
     * changing one call's result never affects an earlier one.
     */
    public CredentialIdentifierType createCredentialIdentifierType() {
        return new CredentialIdentifierType();
    }

    public CredentialStateExtension createCredentialStateExtension() {
        return new CredentialStateExtension();
    }

    public AntipassbackState createAntipassbackState() {
        return new AntipassbackState();
    }

    public CredentialIdentifierFormatTypeInfoExtension createCredentialIdentifierFormatTypeInfoExtension() {
        return new CredentialIdentifierFormatTypeInfoExtension();
    }
}
