/*
 * Tells JAXB how to create each bound type in the action-engine schema package, and declares one
 * element that wraps ActionEngineCapabilities as the top-level Capabilities element. A JAXBContext
 * built for this package or class reads the @XmlRegistry class to learn its element declarations
 * and how to make each type. Application code may also call these methods in place of
 * constructors. The only state is the constant element name, so the methods can be called in any
 * order, and each call returns a fresh, empty object.
 */
package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/actionengine/wsdl", "Capabilities");

    /**
     * Every create method except createCapabilities just calls a no-argument constructor and
     * caches nothing, so each caller owns the object it gets and must fill in its fields before
     * marshalling.
     */
    public GetSupportedActions createGetSupportedActions() {
        return new GetSupportedActions();
    }

    public GetSupportedActionsResponse createGetSupportedActionsResponse() {
        return new GetSupportedActionsResponse();
    }

    public SupportedActions createSupportedActions() {
        return new SupportedActions();
    }

    public GetActions createGetActions() {
        return new GetActions();
    }

    public GetActionsResponse createGetActionsResponse() {
        return new GetActionsResponse();
    }

    /**
     * Action and ActionConfiguration are the items carried by the create, get and modify request
     * and response wrappers declared around them.
     */
    public Action createAction() {
        return new Action();
    }

    public CreateActions createCreateActions() {
        return new CreateActions();
    }

    public ActionConfiguration createActionConfiguration() {
        return new ActionConfiguration();
    }

    public CreateActionsResponse createCreateActionsResponse() {
        return new CreateActionsResponse();
    }

    public DeleteActions createDeleteActions() {
        return new DeleteActions();
    }

    public DeleteActionsResponse createDeleteActionsResponse() {
        return new DeleteActionsResponse();
    }

    public ModifyActions createModifyActions() {
        return new ModifyActions();
    }

    public ModifyActionsResponse createModifyActionsResponse() {
        return new ModifyActionsResponse();
    }

    public GetServiceCapabilities createGetServiceCapabilities() {
        return new GetServiceCapabilities();
    }

    public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
        return new GetServiceCapabilitiesResponse();
    }

    public ActionEngineCapabilities createActionEngineCapabilities() {
        return new ActionEngineCapabilities();
    }

    public GetActionTriggers createGetActionTriggers() {
        return new GetActionTriggers();
    }

    public GetActionTriggersResponse createGetActionTriggersResponse() {
        return new GetActionTriggersResponse();
    }

    public ActionTrigger createActionTrigger() {
        return new ActionTrigger();
    }

    public CreateActionTriggers createCreateActionTriggers() {
        return new CreateActionTriggers();
    }

    public ActionTriggerConfiguration createActionTriggerConfiguration() {
        return new ActionTriggerConfiguration();
    }

    public CreateActionTriggersResponse createCreateActionTriggersResponse() {
        return new CreateActionTriggersResponse();
    }

    public ModifyActionTriggers createModifyActionTriggers() {
        return new ModifyActionTriggers();
    }

    public ModifyActionTriggersResponse createModifyActionTriggersResponse() {
        return new ModifyActionTriggersResponse();
    }

    public DeleteActionTriggers createDeleteActionTriggers() {
        return new DeleteActionTriggers();
    }

    public DeleteActionTriggersResponse createDeleteActionTriggersResponse() {
        return new DeleteActionTriggersResponse();
    }

    public ActionConfigDescription createActionConfigDescription() {
        return new ActionConfigDescription();
    }

    public SupportedActionsExtension createSupportedActionsExtension() {
        return new SupportedActionsExtension();
    }

    public ActionEngineCapabilitiesExtension createActionEngineCapabilitiesExtension() {
        return new ActionEngineCapabilitiesExtension();
    }

    public ActionTypeLimits createActionTypeLimits() {
        return new ActionTypeLimits();
    }

    public ActionTriggerConfigurationExtension createActionTriggerConfigurationExtension() {
        return new ActionTriggerConfigurationExtension();
    }

    public OnvifAction createOnvifAction() {
        return new OnvifAction();
    }

    /**
     * From here through EMailBodyTextConfiguration are the building blocks for email settings.
     * SMTPConfig holds a HostAddress child, and UserCredentials holds a UserCredentialsExtension,
     * as their classes below show.
     */
    public EMailServerConfiguration createEMailServerConfiguration() {
        return new EMailServerConfiguration();
    }

    public SMTPConfig createSMTPConfig() {
        return new SMTPConfig();
    }

    public POPConfig createPOPConfig() {
        return new POPConfig();
    }

    public HostAddress createHostAddress() {
        return new HostAddress();
    }

    public UserCredentials createUserCredentials() {
        return new UserCredentials();
    }

    public UserCredentialsExtension createUserCredentialsExtension() {
        return new UserCredentialsExtension();
    }

    public AuthenticationConfig createAuthenticationConfig() {
        return new AuthenticationConfig();
    }

    public EMailReceiverConfiguration createEMailReceiverConfiguration() {
        return new EMailReceiverConfiguration();
    }

    public EMailReceiverConfigurationExtension createEMailReceiverConfigurationExtension() {
        return new EMailReceiverConfigurationExtension();
    }

    public EMailAttachmentConfiguration createEMailAttachmentConfiguration() {
        return new EMailAttachmentConfiguration();
    }

    public EMailAttachmentConfigurationExtension createEMailAttachmentConfigurationExtension() {
        return new EMailAttachmentConfigurationExtension();
    }

    public EMailBodyTextConfiguration createEMailBodyTextConfiguration() {
        return new EMailBodyTextConfiguration();
    }

    public MediaSource createMediaSource() {
        return new MediaSource();
    }

    /**
     * HTTP destination building blocks start here. PostBodyConfiguration, shown below, is one of
     * them and controls what a POST request carries.
     */
    public HttpHostConfigurations createHttpHostConfigurations() {
        return new HttpHostConfigurations();
    }

    public HttpHostConfigurationsExtension createHttpHostConfigurationsExtension() {
        return new HttpHostConfigurationsExtension();
    }

    public HttpDestinationConfiguration createHttpDestinationConfiguration() {
        return new HttpDestinationConfiguration();
    }

    public HttpDestinationConfigurationExtension createHttpDestinationConfigurationExtension() {
        return new HttpDestinationConfigurationExtension();
    }

    public HttpAuthenticationConfiguration createHttpAuthenticationConfiguration() {
        return new HttpAuthenticationConfiguration();
    }

    public HttpAuthenticationConfigurationExtension createHttpAuthenticationConfigurationExtension() {
        return new HttpAuthenticationConfigurationExtension();
    }

    public HttpHostAddress createHttpHostAddress() {
        return new HttpHostAddress();
    }

    public PostContentConfiguration createPostContentConfiguration() {
        return new PostContentConfiguration();
    }

    public PostBodyConfiguration createPostBodyConfiguration() {
        return new PostBodyConfiguration();
    }

    /**
     * FTP destination building blocks follow, including file-name and upload-content settings.
     */
    public FtpHostConfigurations createFtpHostConfigurations() {
        return new FtpHostConfigurations();
    }

    public FtpHostConfigurationsExtension createFtpHostConfigurationsExtension() {
        return new FtpHostConfigurationsExtension();
    }

    public FtpDestinationConfiguration createFtpDestinationConfiguration() {
        return new FtpDestinationConfiguration();
    }

    public FtpDestinationConfigurationExtension createFtpDestinationConfigurationExtension() {
        return new FtpDestinationConfigurationExtension();
    }

    public FtpAuthenticationConfiguration createFtpAuthenticationConfiguration() {
        return new FtpAuthenticationConfiguration();
    }

    public FtpAuthenticationConfigurationExtension createFtpAuthenticationConfigurationExtension() {
        return new FtpAuthenticationConfigurationExtension();
    }

    public FtpHostAddress createFtpHostAddress() {
        return new FtpHostAddress();
    }

    public FtpContent createFtpContent() {
        return new FtpContent();
    }

    public FtpFileNameConfigurations createFtpFileNameConfigurations() {
        return new FtpFileNameConfigurations();
    }

    public FtpContentConfiguration createFtpContentConfiguration() {
        return new FtpContentConfiguration();
    }

    public FtpContentConfigurationUploadImages createFtpContentConfigurationUploadImages() {
        return new FtpContentConfigurationUploadImages();
    }

    public FtpContentConfigurationUploadFile createFtpContentConfigurationUploadFile() {
        return new FtpContentConfigurationUploadFile();
    }

    /**
     * The SMS provider, sender and message types are grouped together.
     */
    public SMSProviderConfiguration createSMSProviderConfiguration() {
        return new SMSProviderConfiguration();
    }

    public SMSSenderConfiguration createSMSSenderConfiguration() {
        return new SMSSenderConfiguration();
    }

    public SMSMessage createSMSMessage() {
        return new SMSMessage();
    }

    /**
     * The recording-related configuration types close the list.
     */
    public TriggeredRecordingConfiguration createTriggeredRecordingConfiguration() {
        return new TriggeredRecordingConfiguration();
    }

    public RecordingActionConfiguration createRecordingActionConfiguration() {
        return new RecordingActionConfiguration();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActionEngineCapabilities }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link ActionEngineCapabilities }{@code >}}
     */
    @XmlElementDecl(namespace = "http://www.pellatec.org/ver10/actionengine/wsdl", name = "Capabilities")
    public JAXBElement<ActionEngineCapabilities> createCapabilities(ActionEngineCapabilities value) {
        // The wrapper supplies the Capabilities element name, which ActionEngineCapabilities alone
        // lacks as a plain type, so the value can be marshalled as a root element. The null scope
        // marks the declaration as global rather than local to another type.
        return new JAXBElement<ActionEngineCapabilities>(_Capabilities_QNAME, ActionEngineCapabilities.class, null, value);
    }

}
