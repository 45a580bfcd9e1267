package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.pellatec.ver10.schedule.wsdl package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pellatec.ver10.schedule.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetServiceCapabilities }
     * 
     */
    public GetServiceCapabilities createGetServiceCapabilities() {
        // Every factory method returns a fresh, empty instance with all elements null or unset;
        // callers fill in the required fields themselves.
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
     * Create an instance of {@link ServiceCapabilities }
     * 
     */
    public ServiceCapabilities createServiceCapabilities() {
        return new ServiceCapabilities();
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
        // The @XmlRegistry annotation lets JAXB find these methods by reflection, so each schema
        // type bound in this package needs a create method here or JAXB cannot build it when
        // unmarshalling.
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
        // The same SpecialDayGroup type is shared by the create, modify and list wrappers, so a
        // new instance has no token until one is set.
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
     * Create an instance of {@link ModifySpecialDayGroup }
     * 
     */
    public ModifySpecialDayGroup createModifySpecialDayGroup() {
        // The request wrapper's SpecialDayGroup starts out null, so filling it in stays the
        // caller's job.
        return new ModifySpecialDayGroup();
    }

    /**
     * Create an instance of {@link ModifySpecialDayGroupResponse }
     * 
     */
    public ModifySpecialDayGroupResponse createModifySpecialDayGroupResponse() {
        // The response wrapper has no content, so an instance of it only signals that the call
        // completed.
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
        // The extension types are only containers for additional content, so a new instance holds
        // nothing.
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

}
