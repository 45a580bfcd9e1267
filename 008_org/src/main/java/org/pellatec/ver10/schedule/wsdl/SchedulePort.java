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
 * ONVIF Schedule Service
 * 
 * This can be used by clients to configure a schedule
 * within an ONVIF device. A schedule is defined as a set of
 * regular, recurring timeslots (depending on the capabilities
 * of the device itself) combined with special days specified
 * as the exception to the regular rules. Both time slots and
 * special days can be disabled or enabled on a case-by-case
 * basis. Schedules specified here can be communicated to
 * other WS endpoints supporting an ONVIF schedule interface.
 * 
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", name = "SchedulePort")
@XmlSeeAlso({ org.pellatec.ver10.pacs.ObjectFactory.class, ObjectFactory.class })
public interface SchedulePort {

	/**
	 * Request all ScheduleInfo items from the Service.
	 * 
	 * @param startReference
	 * @param limit
	 * @param nextStartReference
	 * @param scheduleInfo
	 */
	@WebMethod(operationName = "GetScheduleInfoList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleInfoList")
	@RequestWrapper(localName = "GetScheduleInfoList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoList")
	@ResponseWrapper(localName = "GetScheduleInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoListResponse")
	public void getScheduleInfoList(@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "ScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<List<ScheduleInfo>> scheduleInfo);

	/**
	 * Request all Schedule items from the device.
	 * 
	 * @param startReference
	 * @param limit
	 * @param nextStartReference
	 * @param schedule
	 */
	@WebMethod(operationName = "GetScheduleList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleList")
	@RequestWrapper(localName = "GetScheduleList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleList")
	@ResponseWrapper(localName = "GetScheduleListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleListResponse")
	public void getScheduleList(@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<List<Schedule>> schedule);

	/**
	 * Delete a schedule.
	 * 
	 * @param token
	 */
	@WebMethod(operationName = "DeleteSchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/DeleteSchedule")
	@RequestWrapper(localName = "DeleteSchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSchedule")
	@ResponseWrapper(localName = "DeleteScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteScheduleResponse")
	public void deleteSchedule(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String token);

	/**
	 * Request all SpecialDayGroup items from the device.
	 * 
	 * @param startReference
	 * @param limit
	 * @param nextStartReference
	 * @param specialDayGroup
	 */
	@WebMethod(operationName = "GetSpecialDayGroupList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupList")
	@RequestWrapper(localName = "GetSpecialDayGroupList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupList")
	@ResponseWrapper(localName = "GetSpecialDayGroupListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupListResponse")
	public void getSpecialDayGroupList(@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<List<SpecialDayGroup>> specialDayGroup);

	/**
	 * Request a list of schedules configured for a device
	 * 
	 * @param token
	 * @return returns List<Schedule>
	 */
	@WebMethod(operationName = "GetSchedules", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSchedules")
	@RequestWrapper(localName = "GetSchedules", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSchedules")
	@ResponseWrapper(localName = "GetSchedulesResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSchedulesResponse")
	@WebResult(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public List<Schedule> getSchedules(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") List<String> token);

	/**
	 * Modify existing schedule
	 * 
	 * @param schedule
	 */
	@WebMethod(operationName = "ModifySchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/ModifySchedule")
	@RequestWrapper(localName = "ModifySchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySchedule")
	@ResponseWrapper(localName = "ModifyScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifyScheduleResponse")
	public void modifySchedule(@WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Schedule schedule);

	/**
	 * Modify an existing SpecialDayGroup.
	 * 
	 * @param specialDayGroup
	 */
	@WebMethod(operationName = "ModifySpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/ModifySpecialDayGroup")
	@RequestWrapper(localName = "ModifySpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySpecialDayGroup")
	@ResponseWrapper(localName = "ModifySpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.ModifySpecialDayGroupResponse")
	public void modifySpecialDayGroup(@WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") SpecialDayGroup specialDayGroup);

	/**
	 * Set a SpecialDayGroup.
	 * 
	 * @param specialDayGroup
	 */
	@WebMethod(operationName = "SetSpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/SetSpecialDayGroup")
	@RequestWrapper(localName = "SetSpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.SetSpecialDayGroup")
	@ResponseWrapper(localName = "SetSpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.SetSpecialDayGroupResponse")
	public void setSpecialDayGroup(@WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") SpecialDayGroup specialDayGroup);

	/**
	 * Create new schedule on the device if schedules are supported
	 * 
	 * @param schedule
	 * @return returns String
	 */
	@WebMethod(operationName = "CreateSchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/CreateSchedule")
	@RequestWrapper(localName = "CreateSchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSchedule")
	@ResponseWrapper(localName = "CreateScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateScheduleResponse")
	@WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public String createSchedule(@WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Schedule schedule);

	/**
	 * Get state of specific schedule.
	 * 
	 * @param token
	 * @return returns ScheduleState
	 */
	@WebMethod(operationName = "GetScheduleState", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleState")
	@RequestWrapper(localName = "GetScheduleState", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleState")
	@ResponseWrapper(localName = "GetScheduleStateResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleStateResponse")
	@WebResult(name = "ScheduleState", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public ScheduleState getScheduleState(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String token);

	/**
	 * Set a schedule.
	 * 
	 * @param schedule
	 */
	@WebMethod(operationName = "SetSchedule", action = "http://www.pellatec.org/ver10/schedule/wsdl/SetSchedule")
	@RequestWrapper(localName = "SetSchedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.SetSchedule")
	@ResponseWrapper(localName = "SetScheduleResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.SetScheduleResponse")
	public void setSchedule(@WebParam(name = "Schedule", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Schedule schedule);

	/**
	 * Request SpecialDayGroup info list from the device.
	 * 
	 * @param token
	 * @return returns List<SpecialDayGroupInfo>
	 */
	@WebMethod(operationName = "GetSpecialDayGroupInfo", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupInfo")
	@RequestWrapper(localName = "GetSpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfo")
	@ResponseWrapper(localName = "GetSpecialDayGroupInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoResponse")
	@WebResult(name = "SpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public List<SpecialDayGroupInfo> getSpecialDayGroupInfo(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") List<String> token);

	/**
	 * Request a list of SpecialDayGroups configured for a Device.
	 * 
	 * @param token
	 * @return returns List<SpecialDayGroup>
	 */
	@WebMethod(operationName = "GetSpecialDayGroups", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroups")
	@RequestWrapper(localName = "GetSpecialDayGroups", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroups")
	@ResponseWrapper(localName = "GetSpecialDayGroupsResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupsResponse")
	@WebResult(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public List<SpecialDayGroup> getSpecialDayGroups(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") List<String> token);

	/**
	 * Request ScheduleInfo list from the device.
	 * 
	 * @param token
	 * @return returns List<ScheduleInfo>
	 */
	@WebMethod(operationName = "GetScheduleInfo", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetScheduleInfo")
	@RequestWrapper(localName = "GetScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfo")
	@ResponseWrapper(localName = "GetScheduleInfoResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetScheduleInfoResponse")
	@WebResult(name = "ScheduleInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public List<ScheduleInfo> getScheduleInfo(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") List<String> token);

	/**
	 * Create a new SpecialDayGroup.
	 * 
	 * @param specialDayGroup
	 * @return returns String
	 */
	@WebMethod(operationName = "CreateSpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/CreateSpecialDayGroup")
	@RequestWrapper(localName = "CreateSpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSpecialDayGroup")
	@ResponseWrapper(localName = "CreateSpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.CreateSpecialDayGroupResponse")
	@WebResult(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public String createSpecialDayGroup(@WebParam(name = "SpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") SpecialDayGroup specialDayGroup);

	/**
	 * Get the device capabilities for this service
	 * 
	 * @return returns org.pellatec.ver10.schedule.wsdl.ServiceCapabilities
	 */
	@WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetServiceCapabilities")
	@RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetServiceCapabilities")
	@ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetServiceCapabilitiesResponse")
	@WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl")
	public ServiceCapabilities getServiceCapabilities();

	/**
	 * Delete a SpecialDayGroup.
	 * 
	 * @param token
	 */
	@WebMethod(operationName = "DeleteSpecialDayGroup", action = "http://www.pellatec.org/ver10/schedule/wsdl/DeleteSpecialDayGroup")
	@RequestWrapper(localName = "DeleteSpecialDayGroup", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSpecialDayGroup")
	@ResponseWrapper(localName = "DeleteSpecialDayGroupResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.DeleteSpecialDayGroupResponse")
	public void deleteSpecialDayGroup(@WebParam(name = "Token", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String token);

	/**
	 * Request all SpecialDayGroupInfo items from the device.
	 * 
	 * @param startReference
	 * @param limit
	 * @param nextStartReference
	 * @param specialDayGroupInfo
	 */
	@WebMethod(operationName = "GetSpecialDayGroupInfoList", action = "http://www.pellatec.org/ver10/schedule/wsdl/GetSpecialDayGroupInfoList")
	@RequestWrapper(localName = "GetSpecialDayGroupInfoList", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoList")
	@ResponseWrapper(localName = "GetSpecialDayGroupInfoListResponse", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", className = "org.pellatec.ver10.schedule.wsdl.GetSpecialDayGroupInfoListResponse")
	public void getSpecialDayGroupInfoList(@WebParam(name = "Limit", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") Integer limit,
			@WebParam(name = "StartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl") String startReference,
			@WebParam(name = "NextStartReference", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<String> nextStartReference,
			@WebParam(name = "SpecialDayGroupInfo", targetNamespace = "http://www.pellatec.org/ver10/schedule/wsdl", mode = WebParam.Mode.OUT) Holder<List<SpecialDayGroupInfo>> specialDayGroupInfo);

}
