package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.pellatec.ver10.schedule.wsdl package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/schedule/wsdl",
			"Capabilities");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: org.pellatec.ver10.schedule.wsdl
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ServiceCapabilities }
	 * 
	 */
	public ServiceCapabilities createServiceCapabilities() {
		// A bare ServiceCapabilities carries no element name of its own. To marshal it as a
		// standalone Capabilities element, wrap it with createCapabilities. Every factory method
		// here returns a new instance on each call, and nothing is cached or shared.
		return new ServiceCapabilities();
	}

	/**
	 * Create an instance of {@link GetServiceCapabilities }
	 * 
	 */
	public GetServiceCapabilities createGetServiceCapabilities() {
		// SchedulePort refers to this class and to GetServiceCapabilitiesResponse by fully
		// qualified name, inside the className strings of @RequestWrapper and @ResponseWrapper.
		// Renaming or moving either class means editing those strings too, because the compiler
		// does not check them. The same holds for every request and response pair created below.
		return new GetServiceCapabilities();
	}

	/**
	 * Create an instance of {@link GetServiceCapabilitiesResponse }
	 * 
	 */
	public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
		// SchedulePort.getServiceCapabilities returns the Capabilities content directly through
		// @WebResult. This wrapper is therefore used for binding the reply, and callers of the
		// port do not handle it.
		return new GetServiceCapabilitiesResponse();
	}

	/**
	 * Create an instance of {@link GetScheduleState }
	 * 
	 */
	public GetScheduleState createGetScheduleState() {
		return new GetScheduleState();
	}

	/**
	 * Create an instance of {@link GetScheduleStateResponse }
	 * 
	 */
	public GetScheduleStateResponse createGetScheduleStateResponse() {
		return new GetScheduleStateResponse();
	}

	/**
	 * Create an instance of {@link ScheduleState }
	 * 
	 */
	public ScheduleState createScheduleState() {
		return new ScheduleState();
	}

	/**
	 * Create an instance of {@link GetScheduleInfo }
	 * 
	 */
	public GetScheduleInfo createGetScheduleInfo() {
		return new GetScheduleInfo();
	}

	/**
	 * Create an instance of {@link GetScheduleInfoResponse }
	 * 
	 */
	public GetScheduleInfoResponse createGetScheduleInfoResponse() {
		return new GetScheduleInfoResponse();
	}

	/**
	 * Create an instance of {@link ScheduleInfo }
	 * 
	 */
	public ScheduleInfo createScheduleInfo() {
		return new ScheduleInfo();
	}

	/**
	 * Create an instance of {@link GetScheduleInfoList }
	 * 
	 */
	public GetScheduleInfoList createGetScheduleInfoList() {
		// Paged list requests match the Limit and StartReference parameters of
		// SchedulePort.getScheduleInfoList. The port hands the next page's reference back through
		// a Holder out parameter rather than as a return value.
		return new GetScheduleInfoList();
	}

	/**
	 * Create an instance of {@link GetScheduleInfoListResponse }
	 * 
	 */
	public GetScheduleInfoListResponse createGetScheduleInfoListResponse() {
		return new GetScheduleInfoListResponse();
	}

	/**
	 * Create an instance of {@link GetSchedules }
	 * 
	 */
	public GetSchedules createGetSchedules() {
		return new GetSchedules();
	}

	/**
	 * Create an instance of {@link GetSchedulesResponse }
	 * 
	 */
	public GetSchedulesResponse createGetSchedulesResponse() {
		return new GetSchedulesResponse();
	}

	/**
	 * Create an instance of {@link Schedule }
	 * 
	 */
	public Schedule createSchedule() {
		return new Schedule();
	}

	/**
	 * Create an instance of {@link GetScheduleList }
	 * 
	 */
	public GetScheduleList createGetScheduleList() {
		return new GetScheduleList();
	}

	/**
	 * Create an instance of {@link GetScheduleListResponse }
	 * 
	 */
	public GetScheduleListResponse createGetScheduleListResponse() {
		return new GetScheduleListResponse();
	}

	/**
	 * Create an instance of {@link CreateSchedule }
	 * 
	 */
	public CreateSchedule createCreateSchedule() {
		return new CreateSchedule();
	}

	/**
	 * Create an instance of {@link CreateScheduleResponse }
	 * 
	 */
	public CreateScheduleResponse createCreateScheduleResponse() {
		return new CreateScheduleResponse();
	}

	/**
	 * Create an instance of {@link SetSchedule }
	 * 
	 */
	public SetSchedule createSetSchedule() {
		return new SetSchedule();
	}

	/**
	 * Create an instance of {@link SetScheduleResponse }
	 * 
	 */
	public SetScheduleResponse createSetScheduleResponse() {
		return new SetScheduleResponse();
	}

	/**
	 * Create an instance of {@link ModifySchedule }
	 * 
	 */
	public ModifySchedule createModifySchedule() {
		return new ModifySchedule();
	}

	/**
	 * Create an instance of {@link ModifyScheduleResponse }
	 * 
	 */
	public ModifyScheduleResponse createModifyScheduleResponse() {
		return new ModifyScheduleResponse();
	}

	/**
	 * Create an instance of {@link DeleteSchedule }
	 * 
	 */
	public DeleteSchedule createDeleteSchedule() {
		return new DeleteSchedule();
	}

	/**
	 * Create an instance of {@link DeleteScheduleResponse }
	 * 
	 */
	public DeleteScheduleResponse createDeleteScheduleResponse() {
		return new DeleteScheduleResponse();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupInfo }
	 * 
	 */
	public GetSpecialDayGroupInfo createGetSpecialDayGroupInfo() {
		return new GetSpecialDayGroupInfo();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupInfoResponse }
	 * 
	 */
	public GetSpecialDayGroupInfoResponse createGetSpecialDayGroupInfoResponse() {
		return new GetSpecialDayGroupInfoResponse();
	}

	/**
	 * Create an instance of {@link SpecialDayGroupInfo }
	 * 
	 */
	public SpecialDayGroupInfo createSpecialDayGroupInfo() {
		return new SpecialDayGroupInfo();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupInfoList }
	 * 
	 */
	public GetSpecialDayGroupInfoList createGetSpecialDayGroupInfoList() {
		return new GetSpecialDayGroupInfoList();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupInfoListResponse }
	 * 
	 */
	public GetSpecialDayGroupInfoListResponse createGetSpecialDayGroupInfoListResponse() {
		return new GetSpecialDayGroupInfoListResponse();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroups }
	 * 
	 */
	public GetSpecialDayGroups createGetSpecialDayGroups() {
		return new GetSpecialDayGroups();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupsResponse }
	 * 
	 */
	public GetSpecialDayGroupsResponse createGetSpecialDayGroupsResponse() {
		return new GetSpecialDayGroupsResponse();
	}

	/**
	 * Create an instance of {@link SpecialDayGroup }
	 * 
	 */
	public SpecialDayGroup createSpecialDayGroup() {
		return new SpecialDayGroup();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupList }
	 * 
	 */
	public GetSpecialDayGroupList createGetSpecialDayGroupList() {
		return new GetSpecialDayGroupList();
	}

	/**
	 * Create an instance of {@link GetSpecialDayGroupListResponse }
	 * 
	 */
	public GetSpecialDayGroupListResponse createGetSpecialDayGroupListResponse() {
		return new GetSpecialDayGroupListResponse();
	}

	/**
	 * Create an instance of {@link CreateSpecialDayGroup }
	 * 
	 */
	public CreateSpecialDayGroup createCreateSpecialDayGroup() {
		return new CreateSpecialDayGroup();
	}

	/**
	 * Create an instance of {@link CreateSpecialDayGroupResponse }
	 * 
	 */
	public CreateSpecialDayGroupResponse createCreateSpecialDayGroupResponse() {
		return new CreateSpecialDayGroupResponse();
	}

	/**
	 * Create an instance of {@link SetSpecialDayGroup }
	 * 
	 */
	public SetSpecialDayGroup createSetSpecialDayGroup() {
		return new SetSpecialDayGroup();
	}

	/**
	 * Create an instance of {@link SetSpecialDayGroupResponse }
	 * 
	 */
	public SetSpecialDayGroupResponse createSetSpecialDayGroupResponse() {
		return new SetSpecialDayGroupResponse();
	}

	/**
	 * Create an instance of {@link ModifySpecialDayGroup }
	 * 
	 */
	public ModifySpecialDayGroup createModifySpecialDayGroup() {
		return new ModifySpecialDayGroup();
	}

	/**
	 * Create an instance of {@link ModifySpecialDayGroupResponse }
	 * 
	 */
	public ModifySpecialDayGroupResponse createModifySpecialDayGroupResponse() {
		return new ModifySpecialDayGroupResponse();
	}

	/**
	 * Create an instance of {@link DeleteSpecialDayGroup }
	 * 
	 */
	public DeleteSpecialDayGroup createDeleteSpecialDayGroup() {
		return new DeleteSpecialDayGroup();
	}

	/**
	 * Create an instance of {@link DeleteSpecialDayGroupResponse }
	 * 
	 */
	public DeleteSpecialDayGroupResponse createDeleteSpecialDayGroupResponse() {
		return new DeleteSpecialDayGroupResponse();
	}

	/**
	 * Create an instance of {@link ScheduleExtension }
	 * 
	 */
	public ScheduleExtension createScheduleExtension() {
		// Extension types such as this one are created separately from the types they extend.
		// Building a Schedule does not create its extension.
		return new ScheduleExtension();
	}

	/**
	 * Create an instance of {@link SpecialDaysSchedule }
	 * 
	 */
	public SpecialDaysSchedule createSpecialDaysSchedule() {
		return new SpecialDaysSchedule();
	}

	/**
	 * Create an instance of {@link SpecialDaysScheduleExtension }
	 * 
	 */
	public SpecialDaysScheduleExtension createSpecialDaysScheduleExtension() {
		return new SpecialDaysScheduleExtension();
	}

	/**
	 * Create an instance of {@link ScheduleStateExtension }
	 * 
	 */
	public ScheduleStateExtension createScheduleStateExtension() {
		return new ScheduleStateExtension();
	}

	/**
	 * Create an instance of {@link TimePeriod }
	 * 
	 */
	public TimePeriod createTimePeriod() {
		return new TimePeriod();
	}

	/**
	 * Create an instance of {@link TimePeriodExtension }
	 * 
	 */
	public TimePeriodExtension createTimePeriodExtension() {
		return new TimePeriodExtension();
	}

	/**
	 * Create an instance of {@link SpecialDayGroupExtension }
	 * 
	 */
	public SpecialDayGroupExtension createSpecialDayGroupExtension() {
		return new SpecialDayGroupExtension();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ServiceCapabilities }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.pellatec.org/ver10/schedule/wsdl", name = "Capabilities")
	public JAXBElement<ServiceCapabilities> createCapabilities(ServiceCapabilities value) {
		// The scope argument is null, so JAXB treats Capabilities as a global element rather than
		// one local to an enclosing type. The declared type is ServiceCapabilities.class, so the
		// element's content is bound as that type. Each call builds a new wrapper around the value
		// it is given.
		return new JAXBElement<ServiceCapabilities>(_Capabilities_QNAME, ServiceCapabilities.class, null, value);
	}

}
