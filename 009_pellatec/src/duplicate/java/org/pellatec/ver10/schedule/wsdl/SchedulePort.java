/*
 * A JAX-WS service endpoint interface that declares each SOAP operation of the schedule service.
 * The operations get, create, modify and delete schedules and special day groups, and read their
 * state and info records. The web service runtime wraps each call in the request and response
 * wrapper classes named in the annotations, such as GetScheduleList and GetScheduleListResponse,
 * which ObjectFactory also creates. The create operations return the new item's Token string. The
 * list operations take a Limit and a StartReference and send back a NextStartReference and a page
 * of items through Holder out-parameters, so a caller reads the Holder values after the call. The
 * caller then passes that NextStartReference as the StartReference of the next call.
 */
package org.pellatec.ver10.schedule.wsdl;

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
 * The port name and target namespace set the port type name, and the same namespace is repeated in
 * every element, SOAP action and wrapper annotation below. Changing it here alone would leave the
 * operations and the package schema out of step. The wrapper annotations name their classes as
 * plain strings, so renaming a wrapper class also means updating the matching className value by
 * hand, because the compiler does not check those strings.
 */
@WebService(name = "SchedulePort", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
@XmlSeeAlso({
    // The JAXB context built for this port also registers every type listed in both ObjectFactory
    // classes, this package's and the pacs one. Types that appear in no method signature, such as
    // ScheduleExtension or TimePeriodExtension, can then still be marshalled and unmarshalled. A
    // new schema class has to be reachable through one of these factories, or JAXB will not know
    // it.
    org.pellatec.ver10.pacs.ObjectFactory.class,
    org.pellatec.ver10.schedule.wsdl.ObjectFactory.class
})
public interface SchedulePort {


    /**
     * 
     *        Returns schedules that are part of the configuration.
     *     
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.schedule.wsdl.Schedule>
     */
    @WebMethod(operationName = "GetSchedules", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSchedules")
    @WebResult(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetSchedules", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSchedules")
    @ResponseWrapper(localName = "GetSchedulesResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSchedulesResponse")
    public List<Schedule> getSchedules(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        List<String> token);

    /**
     * 
     *        Get the status for a schedule in the device.
     *     
     * 
     * @param token
     * @return
     *     returns org.pellatec.ver10.schedule.wsdl.ScheduleState
     */
    @WebMethod(operationName = "GetScheduleState", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleState")
    @WebResult(name = "ScheduleState", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetScheduleState", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleState")
    @ResponseWrapper(localName = "GetScheduleStateResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleStateResponse")
    public ScheduleState getScheduleState(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String token);

    /**
     * 
     *        Returns special days that are part of the configuration.
     *     
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.schedule.wsdl.SpecialDayGroup>
     */
    @WebMethod(operationName = "GetSpecialDayGroups", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroups")
    @WebResult(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetSpecialDayGroups", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroups")
    @ResponseWrapper(localName = "GetSpecialDayGroupsResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupsResponse")
    public List<SpecialDayGroup> getSpecialDayGroups(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        List<String> token);

    /**
     * 
     *        Get information for special days in the device. The information includes a number of boolean values that indicates if one of the added special days are present in the scheduling system within a time period.     
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.schedule.wsdl.SpecialDayGroupInfo>
     */
    @WebMethod(operationName = "GetSpecialDayGroupInfo", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupInfo")
    @WebResult(name = "SpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetSpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfo")
    @ResponseWrapper(localName = "GetSpecialDayGroupInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoResponse")
    public List<SpecialDayGroupInfo> getSpecialDayGroupInfo(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        List<String> token);

    /**
     * 
     *          Returns the capabilities of the schedule service.
     *     
     * 
     * @return
     *     returns org.pellatec.ver10.schedule.wsdl.ServiceCapabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetServiceCapabilitiesResponse")
    public ServiceCapabilities getServiceCapabilities();

    /**
     * 
     *          Delete a schedule from the device. 
     *     
     * 
     * @param token
     */
    @WebMethod(operationName = "DeleteSchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/DeleteSchedule")
    @RequestWrapper(localName = "DeleteSchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSchedule")
    @ResponseWrapper(localName = "DeleteScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteScheduleResponse")
    public void deleteSchedule(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String token);

    /**
     * 
     *        Returns a page of the schedules in the device, starting at the given reference.
     *     
     * 
     * @param limit
     * @param nextStartReference
     * @param startReference
     * @param schedule
     */
    @WebMethod(operationName = "GetScheduleList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleList")
    @RequestWrapper(localName = "GetScheduleList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleList")
    @ResponseWrapper(localName = "GetScheduleListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleListResponse")
    public void getScheduleList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<Schedule>> schedule);

    /**
     * 
     *      Creates a schedule in the device.
     *     
     * 
     * @param schedule
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateSchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/CreateSchedule")
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "CreateSchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSchedule")
    @ResponseWrapper(localName = "CreateScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateScheduleResponse")
    public String createSchedule(
        @WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Schedule schedule);

    /**
     * 
     *          Modifies a special day group in the device.
     *     
     * 
     * @param specialDayGroup
     */
    @WebMethod(operationName = "ModifySpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/ModifySpecialDayGroup")
    @RequestWrapper(localName = "ModifySpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySpecialDayGroup")
    @ResponseWrapper(localName = "ModifySpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySpecialDayGroupResponse")
    public void modifySpecialDayGroup(
        @WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        SpecialDayGroup specialDayGroup);

    /**
     * 
     *        Delete a special day group from the device. 
     *     
     * 
     * @param token
     */
    @WebMethod(operationName = "DeleteSpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/DeleteSpecialDayGroup")
    @RequestWrapper(localName = "DeleteSpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSpecialDayGroup")
    @ResponseWrapper(localName = "DeleteSpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSpecialDayGroupResponse")
    public void deleteSpecialDayGroup(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String token);

    /**
     * 
     *        Returns information for a number of special day groups in the device. The information includes a number of boolean values that indicates if one of the added dates are present in the scheduling system within a time period.     
     * 
     * @param limit
     * @param nextStartReference
     * @param startReference
     * @param specialDayGroupInfo
     */
    @WebMethod(operationName = "GetSpecialDayGroupInfoList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupInfoList")
    @RequestWrapper(localName = "GetSpecialDayGroupInfoList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoList")
    @ResponseWrapper(localName = "GetSpecialDayGroupInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoListResponse")
    public void getSpecialDayGroupInfoList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "SpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<SpecialDayGroupInfo>> specialDayGroupInfo);

    /**
     * 
     *      Returns special day groups that are part of the configuration.
     *     
     * 
     * @param limit
     * @param nextStartReference
     * @param startReference
     * @param specialDayGroup
     */
    @WebMethod(operationName = "GetSpecialDayGroupList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupList")
    @RequestWrapper(localName = "GetSpecialDayGroupList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupList")
    @ResponseWrapper(localName = "GetSpecialDayGroupListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupListResponse")
    public void getSpecialDayGroupList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<SpecialDayGroup>> specialDayGroup);

    /**
     * 
     *        Get information for a number of schedules in the device. The information includes a number of boolean values that indicates if a special day or the standard schedule is active within a time period.     
     * 
     * @param limit
     * @param nextStartReference
     * @param startReference
     * @param scheduleInfo
     */
    @WebMethod(operationName = "GetScheduleInfoList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleInfoList")
    @RequestWrapper(localName = "GetScheduleInfoList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoList")
    @ResponseWrapper(localName = "GetScheduleInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoListResponse")
    public void getScheduleInfoList(
        @WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Integer limit,
        @WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        String startReference,
        @WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<String> nextStartReference,
        @WebParam(name = "ScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT)
        Holder<List<ScheduleInfo>> scheduleInfo);

    /**
     * 
     *       Creates a special day group in the device.
     *     
     * 
     * @param specialDayGroup
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateSpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/CreateSpecialDayGroup")
    @WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "CreateSpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSpecialDayGroup")
    @ResponseWrapper(localName = "CreateSpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSpecialDayGroupResponse")
    public String createSpecialDayGroup(
        @WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        SpecialDayGroup specialDayGroup);

    /**
     * 
     *      Modifies a schedule in the device.
     *     
     * 
     * @param schedule
     */
    @WebMethod(operationName = "ModifySchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/ModifySchedule")
    @RequestWrapper(localName = "ModifySchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySchedule")
    @ResponseWrapper(localName = "ModifyScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifyScheduleResponse")
    public void modifySchedule(
        @WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        Schedule schedule);

    /**
     * 
     *        Returns information for schedules that are part of the configuration. The information includes a number of boolean values that indicates if a special day or the standard schedule is active within a time period.     
     * 
     * @param token
     * @return
     *     returns java.util.List<org.pellatec.ver10.schedule.wsdl.ScheduleInfo>
     */
    @WebMethod(operationName = "GetScheduleInfo", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleInfo")
    @WebResult(name = "ScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
    @RequestWrapper(localName = "GetScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfo")
    @ResponseWrapper(localName = "GetScheduleInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoResponse")
    public List<ScheduleInfo> getScheduleInfo(
        @WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
        List<String> token);

}
