/*
 * Acts as the registry JAXB consults to instantiate each class of this access-control package when
 * unmarshalling, and that callers can use to build messages. Every create method except the last
 * returns a new instance from the no-argument constructor, so no state is shared between calls or
 * with the factory. Most request classes sit next to their matching Response class. The last
 * method wraps a ServiceCapabilities value in a JAXBElement under the Capabilities element name,
 * because ServiceCapabilities carries no root-element annotation of its own and could not be
 * marshalled as a top-level element otherwise.
 */
package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
	/**
	 * This qualified name pairs the service namespace with the local name Capabilities; it must
	 * match the namespace and name in the XmlElementDecl annotation below, or marshalled output
	 * would not unmarshal back to the same method.
	 */
	private static final QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/accesscontrol/wsdl", "Capabilities");

	/**
	 * ServiceCapabilities comes first, then the GetServiceCapabilities request and its response;
	 * each call yields an independent empty object the caller may mutate freely.
	 */
	public ServiceCapabilities createServiceCapabilities() {
		return new ServiceCapabilities();
	}

	public GetServiceCapabilities createGetServiceCapabilities() {
		return new GetServiceCapabilities();
	}

	public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
		return new GetServiceCapabilitiesResponse();
	}

	/**
	 * The access point methods here and below pair each request with its Response class: info
	 * lists, single info, lists, bulk get, then create, set, modify and delete.
	 */
	public GetAccessPointInfoList createGetAccessPointInfoList() {
		return new GetAccessPointInfoList();
	}

	public GetAccessPointInfoListResponse createGetAccessPointInfoListResponse() {
		return new GetAccessPointInfoListResponse();
	}

	public AccessPointInfo createAccessPointInfo() {
		return new AccessPointInfo();
	}

	public GetAccessPointInfo createGetAccessPointInfo() {
		return new GetAccessPointInfo();
	}

	public GetAccessPointInfoResponse createGetAccessPointInfoResponse() {
		return new GetAccessPointInfoResponse();
	}

	public GetAccessPointList createGetAccessPointList() {
		return new GetAccessPointList();
	}

	public GetAccessPointListResponse createGetAccessPointListResponse() {
		return new GetAccessPointListResponse();
	}

	public AccessPoint createAccessPoint() {
		return new AccessPoint();
	}

	public GetAccessPoints createGetAccessPoints() {
		return new GetAccessPoints();
	}

	public GetAccessPointsResponse createGetAccessPointsResponse() {
		return new GetAccessPointsResponse();
	}

	public CreateAccessPoint createCreateAccessPoint() {
		return new CreateAccessPoint();
	}

	public CreateAccessPointResponse createCreateAccessPointResponse() {
		return new CreateAccessPointResponse();
	}

	public SetAccessPoint createSetAccessPoint() {
		return new SetAccessPoint();
	}

	public SetAccessPointResponse createSetAccessPointResponse() {
		return new SetAccessPointResponse();
	}

	public ModifyAccessPoint createModifyAccessPoint() {
		return new ModifyAccessPoint();
	}

	public ModifyAccessPointResponse createModifyAccessPointResponse() {
		return new ModifyAccessPointResponse();
	}

	public DeleteAccessPoint createDeleteAccessPoint() {
		return new DeleteAccessPoint();
	}

	public DeleteAccessPointResponse createDeleteAccessPointResponse() {
		return new DeleteAccessPointResponse();
	}

	/**
	 * These two pairs attach an authentication profile to an access point and remove it.
	 */
	public SetAccessPointAuthenticationProfile createSetAccessPointAuthenticationProfile() {
		return new SetAccessPointAuthenticationProfile();
	}

	public SetAccessPointAuthenticationProfileResponse createSetAccessPointAuthenticationProfileResponse() {
		return new SetAccessPointAuthenticationProfileResponse();
	}

	public DeleteAccessPointAuthenticationProfile createDeleteAccessPointAuthenticationProfile() {
		return new DeleteAccessPointAuthenticationProfile();
	}

	public DeleteAccessPointAuthenticationProfileResponse createDeleteAccessPointAuthenticationProfileResponse() {
		return new DeleteAccessPointAuthenticationProfileResponse();
	}

	/**
	 * Area methods follow the same order as the access point group above: info list, info, list,
	 * bulk get, create, set, modify, delete.
	 */
	public GetAreaInfoList createGetAreaInfoList() {
		return new GetAreaInfoList();
	}

	public GetAreaInfoListResponse createGetAreaInfoListResponse() {
		return new GetAreaInfoListResponse();
	}

	public AreaInfo createAreaInfo() {
		return new AreaInfo();
	}

	public GetAreaInfo createGetAreaInfo() {
		return new GetAreaInfo();
	}

	public GetAreaInfoResponse createGetAreaInfoResponse() {
		return new GetAreaInfoResponse();
	}

	public GetAreaList createGetAreaList() {
		return new GetAreaList();
	}

	public GetAreaListResponse createGetAreaListResponse() {
		return new GetAreaListResponse();
	}

	public Area createArea() {
		return new Area();
	}

	public GetAreas createGetAreas() {
		return new GetAreas();
	}

	public GetAreasResponse createGetAreasResponse() {
		return new GetAreasResponse();
	}

	public CreateArea createCreateArea() {
		return new CreateArea();
	}

	public CreateAreaResponse createCreateAreaResponse() {
		return new CreateAreaResponse();
	}

	public SetArea createSetArea() {
		return new SetArea();
	}

	public SetAreaResponse createSetAreaResponse() {
		return new SetAreaResponse();
	}

	public ModifyArea createModifyArea() {
		return new ModifyArea();
	}

	public ModifyAreaResponse createModifyAreaResponse() {
		return new ModifyAreaResponse();
	}

	public DeleteArea createDeleteArea() {
		return new DeleteArea();
	}

	public DeleteAreaResponse createDeleteAreaResponse() {
		return new DeleteAreaResponse();
	}

	/**
	 * The state query, enable and disable requests, and their responses come next, followed by the
	 * external authorization and feedback pairs.
	 */
	public GetAccessPointState createGetAccessPointState() {
		return new GetAccessPointState();
	}

	public GetAccessPointStateResponse createGetAccessPointStateResponse() {
		return new GetAccessPointStateResponse();
	}

	public AccessPointState createAccessPointState() {
		return new AccessPointState();
	}

	public EnableAccessPoint createEnableAccessPoint() {
		return new EnableAccessPoint();
	}

	public EnableAccessPointResponse createEnableAccessPointResponse() {
		return new EnableAccessPointResponse();
	}

	public DisableAccessPoint createDisableAccessPoint() {
		return new DisableAccessPoint();
	}

	public DisableAccessPointResponse createDisableAccessPointResponse() {
		return new DisableAccessPointResponse();
	}

	public ExternalAuthorization createExternalAuthorization() {
		return new ExternalAuthorization();
	}

	public ExternalAuthorizationResponse createExternalAuthorizationResponse() {
		return new ExternalAuthorizationResponse();
	}

	public Feedback createFeedback() {
		return new Feedback();
	}

	public FeedbackResponse createFeedbackResponse() {
		return new FeedbackResponse();
	}

	/**
	 * From here to createCapabilities the methods return types that have no paired Response class
	 * in this factory.
	 */
	public AccessPointInfoBase createAccessPointInfoBase() {
		return new AccessPointInfoBase();
	}

	public AccessPointExtension createAccessPointExtension() {
		return new AccessPointExtension();
	}

	public AccessPointCapabilities createAccessPointCapabilities() {
		return new AccessPointCapabilities();
	}

	public SupportedSecurityLevelsExtension createSupportedSecurityLevelsExtension() {
		return new SupportedSecurityLevelsExtension();
	}

	public AreaInfoBase createAreaInfoBase() {
		return new AreaInfoBase();
	}

	public AreaExtension createAreaExtension() {
		return new AreaExtension();
	}

	/**
	 * The annotation ties this method to the Capabilities element, so JAXB can unmarshal that
	 * element into ServiceCapabilities and marshal the value back under the same name.
	 */
	@XmlElementDecl(namespace = "http://www.pellatec.org/ver10/accesscontrol/wsdl", name = "Capabilities")
	public JAXBElement<ServiceCapabilities> createCapabilities(ServiceCapabilities value) {
		// The declared type is fixed to ServiceCapabilities.class; JAXBElement treats the null
		// scope as the global scope, so the element is not limited to one parent type.
		return new JAXBElement<ServiceCapabilities>(_Capabilities_QNAME, ServiceCapabilities.class, null, value);
	}
}
