package org.pellatec.ver10.recording.wsdl;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import org.pellatec.ver10.schema.GetRecordingJobsResponseItem;
import org.pellatec.ver10.schema.GetRecordingsResponseItem;
import org.pellatec.ver10.schema.RecordingConfiguration;
import org.pellatec.ver10.schema.RecordingJobConfiguration;
import org.pellatec.ver10.schema.RecordingJobStateInformation;
import org.pellatec.ver10.schema.SearchScope;
import org.pellatec.ver10.schema.StorageReferencePath;
import org.pellatec.ver10.schema.TrackConfiguration;

/**
 * The targetNamespace and name together form the qualified name of the port type, and they must
 * match the service description that clients and servers bind to. Every action string below is
 * this namespace followed by a slash and the operation name; for example, DeleteTrack is sent with
 * the action .../recording/wsdl/DeleteTrack. Any request or response element in another namespace
 * would no longer match the operation. Changing the namespace therefore means changing every
 * operation's targetNamespace and action, as well as the wrapper classes, in the same step.
 */
@WebService(targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", name = "RecordingPort")
@XmlSeeAlso({
    // Each ObjectFactory listed here is added to the JAXB context that the runtime builds for this
    // interface. As a result, classes from those packages can be marshalled and unmarshalled even
    // when no method signature refers to them. This covers the XOP and xmlmime types used for
    // binary content, the SOAP envelope types, the notification and base-fault types, and the
    // schema types of this service. If one of these packages is dropped from the list, elements
    // whose classes are reachable only through that factory are not known to the context. Those
    // elements may then fail to bind, or arrive as untyped content instead of their generated
    // classes.
    org.w3._2005._05.xmlmime.ObjectFactory.class,
    org.w3._2004._08.xop.include.ObjectFactory.class,
    org.pellatec.ver10.schema.ObjectFactory.class,
    org.oasis_open.docs.wsn.t_1.ObjectFactory.class,
    org.pellatec.ver10.recording.wsdl.ObjectFactory.class,
    org.oasis_open.docs.wsrf.bf_2.ObjectFactory.class,
    org.oasis_open.docs.wsn.b_2.ObjectFactory.class,
    org.w3._2003._05.soap_envelope.ObjectFactory.class
})
public interface RecordingPort {


    /**
     * 
     * @param parameters
     * @return
     *     returns org.pellatec.ver10.recording.wsdl.GetExportRecordedDataStateResponse
     */
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebMethod(operationName = "GetExportRecordedDataState", action = "http://www.pellatec.org/ver10/recording/wsdl/GetExportRecordedDataState")
    @WebResult(name = "GetExportRecordedDataStateResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", partName = "parameters")
    public GetExportRecordedDataStateResponse getExportRecordedDataState(
        @WebParam(name = "GetExportRecordedDataState", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", partName = "parameters")
        GetExportRecordedDataState parameters);

    /**
     * 
     * @param jobToken
     * @return
     *     returns org.pellatec.ver10.schema.RecordingJobStateInformation
     */
    @WebMethod(operationName = "GetRecordingJobState", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordingJobState")
    @WebResult(name = "State", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordingJobState", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobState")
    @ResponseWrapper(localName = "GetRecordingJobStateResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobStateResponse")
    public RecordingJobStateInformation getRecordingJobState(
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String jobToken);

    /**
     * 
     * @param parameters
     * @return
     *     returns org.pellatec.ver10.recording.wsdl.StopExportRecordedDataResponse
     */
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebMethod(operationName = "StopExportRecordedData", action = "http://www.pellatec.org/ver10/recording/wsdl/StopExportRecordedData")
    @WebResult(name = "StopExportRecordedDataResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", partName = "parameters")
    public StopExportRecordedDataResponse stopExportRecordedData(
        @WebParam(name = "StopExportRecordedData", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", partName = "parameters")
        StopExportRecordedData parameters);

    /**
     * 
     * @param trackToken
     * @param recordingToken
     */
    @WebMethod(operationName = "DeleteTrack", action = "http://www.pellatec.org/ver10/recording/wsdl/DeleteTrack")
    @RequestWrapper(localName = "DeleteTrack", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteTrack")
    @ResponseWrapper(localName = "DeleteTrackResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteTrackResponse")
    public void deleteTrack(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken,
        @WebParam(name = "TrackToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String trackToken);

    /**
     * 
     * @param recordingConfiguration
     * @param recordingToken
     */
    @WebMethod(operationName = "SetRecordingConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/SetRecordingConfiguration")
    @RequestWrapper(localName = "SetRecordingConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingConfiguration")
    @ResponseWrapper(localName = "SetRecordingConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingConfigurationResponse")
    public void setRecordingConfiguration(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken,
        @WebParam(name = "RecordingConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        RecordingConfiguration recordingConfiguration);

    /**
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.schema.GetRecordingJobsResponseItem>
     */
    @WebMethod(operationName = "GetRecordingJobs", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordingJobs")
    @WebResult(name = "JobItem", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordingJobs", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobs")
    @ResponseWrapper(localName = "GetRecordingJobsResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobsResponse")
    public List<GetRecordingJobsResponseItem> getRecordingJobs();

    /**
     * 
     * @param recordingToken
     * @return
     *     returns org.pellatec.ver10.schema.RecordingConfiguration
     */
    @WebMethod(operationName = "GetRecordingConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordingConfiguration")
    @WebResult(name = "RecordingConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordingConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingConfiguration")
    @ResponseWrapper(localName = "GetRecordingConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingConfigurationResponse")
    public RecordingConfiguration getRecordingConfiguration(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken);

    /**
     * 
     * @param jobConfiguration
     * @param jobToken
     */
    @WebMethod(operationName = "CreateRecordingJob", action = "http://www.pellatec.org/ver10/recording/wsdl/CreateRecordingJob")
    @RequestWrapper(localName = "CreateRecordingJob", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateRecordingJob")
    @ResponseWrapper(localName = "CreateRecordingJobResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateRecordingJobResponse")
    public void createRecordingJob(
        @WebParam(name = "JobConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<RecordingJobConfiguration> jobConfiguration,
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> jobToken);

    /**
     * 
     * @param recordingToken
     * @param trackToken
     * @param trackConfiguration
     */
    @WebMethod(operationName = "SetTrackConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/SetTrackConfiguration")
    @RequestWrapper(localName = "SetTrackConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetTrackConfiguration")
    @ResponseWrapper(localName = "SetTrackConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetTrackConfigurationResponse")
    public void setTrackConfiguration(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken,
        @WebParam(name = "TrackToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String trackToken,
        @WebParam(name = "TrackConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        TrackConfiguration trackConfiguration);

    /**
     * 
     * @param jobToken
     * @param jobConfiguration
     */
    @WebMethod(operationName = "SetRecordingJobConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/SetRecordingJobConfiguration")
    @RequestWrapper(localName = "SetRecordingJobConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingJobConfiguration")
    @ResponseWrapper(localName = "SetRecordingJobConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingJobConfigurationResponse")
    public void setRecordingJobConfiguration(
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String jobToken,
        @WebParam(name = "JobConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.INOUT)
        javax.xml.ws.Holder<RecordingJobConfiguration> jobConfiguration);

    /**
     * 
     * @param recordingToken
     * @return
     *     returns org.pellatec.ver10.recording.wsdl.RecordingOptions
     */
    @WebMethod(operationName = "GetRecordingOptions", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordingOptions")
    @WebResult(name = "Options", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordingOptions", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingOptions")
    @ResponseWrapper(localName = "GetRecordingOptionsResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingOptionsResponse")
    public RecordingOptions getRecordingOptions(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken);

    /**
     * 
     * @param operationToken
     * @param fileNames
     * @param extension
     * @param searchScope
     * @param endPoint
     * @param fileFormat
     * @param storageDestination
     * @param startPoint
     */
    @WebMethod(operationName = "ExportRecordedData", action = "http://www.pellatec.org/ver10/recording/wsdl/ExportRecordedData")
    @RequestWrapper(localName = "ExportRecordedData", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.ExportRecordedData")
    @ResponseWrapper(localName = "ExportRecordedDataResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.ExportRecordedDataResponse")
    public void exportRecordedData(
        @WebParam(name = "StartPoint", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        javax.xml.datatype.XMLGregorianCalendar startPoint,
        @WebParam(name = "EndPoint", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        javax.xml.datatype.XMLGregorianCalendar endPoint,
        @WebParam(name = "SearchScope", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        SearchScope searchScope,
        @WebParam(name = "FileFormat", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String fileFormat,
        @WebParam(name = "StorageDestination", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        StorageReferencePath storageDestination,
        @WebParam(name = "OperationToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.lang.String> operationToken,
        @WebParam(name = "FileNames", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<java.util.List<java.lang.String>> fileNames,
        @WebParam(name = "Extension", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", mode = WebParam.Mode.OUT)
        javax.xml.ws.Holder<ExportRecordedDataResponse.Extension> extension);

    /**
     * 
     * @param jobToken
     * @return
     *     returns org.pellatec.ver10.schema.RecordingJobConfiguration
     */
    @WebMethod(operationName = "GetRecordingJobConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordingJobConfiguration")
    @WebResult(name = "JobConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordingJobConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobConfiguration")
    @ResponseWrapper(localName = "GetRecordingJobConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingJobConfigurationResponse")
    public RecordingJobConfiguration getRecordingJobConfiguration(
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String jobToken);

    /**
     * 
     * @param recordingToken
     * @param trackConfiguration
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateTrack", action = "http://www.pellatec.org/ver10/recording/wsdl/CreateTrack")
    @WebResult(name = "TrackToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "CreateTrack", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateTrack")
    @ResponseWrapper(localName = "CreateTrackResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateTrackResponse")
    public String createTrack(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken,
        @WebParam(name = "TrackConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        TrackConfiguration trackConfiguration);

    /**
     * 
     * @param jobToken
     * @param mode
     */
    @WebMethod(operationName = "SetRecordingJobMode", action = "http://www.pellatec.org/ver10/recording/wsdl/SetRecordingJobMode")
    @RequestWrapper(localName = "SetRecordingJobMode", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingJobMode")
    @ResponseWrapper(localName = "SetRecordingJobModeResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.SetRecordingJobModeResponse")
    public void setRecordingJobMode(
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String jobToken,
        @WebParam(name = "Mode", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        String mode);

    /**
     * 
     * @param jobToken
     */
    @WebMethod(operationName = "DeleteRecordingJob", action = "http://www.pellatec.org/ver10/recording/wsdl/DeleteRecordingJob")
    @RequestWrapper(localName = "DeleteRecordingJob", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteRecordingJob")
    @ResponseWrapper(localName = "DeleteRecordingJobResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteRecordingJobResponse")
    public void deleteRecordingJob(
        @WebParam(name = "JobToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String jobToken);

    /**
     * 
     * @return
     *     returns java.util.List<org.pellatec.ver10.schema.GetRecordingsResponseItem>
     */
    @WebMethod(operationName = "GetRecordings", action = "http://www.pellatec.org/ver10/recording/wsdl/GetRecordings")
    @WebResult(name = "RecordingItem", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetRecordings", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordings")
    @ResponseWrapper(localName = "GetRecordingsResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetRecordingsResponse")
    public List<GetRecordingsResponseItem> getRecordings();

    /**
     * 
     * @param recordingConfiguration
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "CreateRecording", action = "http://www.pellatec.org/ver10/recording/wsdl/CreateRecording")
    @WebResult(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "CreateRecording", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateRecording")
    @ResponseWrapper(localName = "CreateRecordingResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.CreateRecordingResponse")
    public String createRecording(
        @WebParam(name = "RecordingConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        RecordingConfiguration recordingConfiguration);

    /**
     * 
     * @param recordingToken
     * @param trackToken
     * @return
     *     returns org.pellatec.ver10.schema.TrackConfiguration
     */
    @WebMethod(operationName = "GetTrackConfiguration", action = "http://www.pellatec.org/ver10/recording/wsdl/GetTrackConfiguration")
    @WebResult(name = "TrackConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetTrackConfiguration", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetTrackConfiguration")
    @ResponseWrapper(localName = "GetTrackConfigurationResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetTrackConfigurationResponse")
    public TrackConfiguration getTrackConfiguration(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken,
        @WebParam(name = "TrackToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String trackToken);

    /**
     * 
     * @param recordingToken
     */
    @WebMethod(operationName = "DeleteRecording", action = "http://www.pellatec.org/ver10/recording/wsdl/DeleteRecording")
    @RequestWrapper(localName = "DeleteRecording", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteRecording")
    @ResponseWrapper(localName = "DeleteRecordingResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.DeleteRecordingResponse")
    public void deleteRecording(
        @WebParam(name = "RecordingToken", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
        java.lang.String recordingToken);

    /**
     * 
     * @return
     *     returns org.pellatec.ver10.recording.wsdl.Capabilities
     */
    @WebMethod(operationName = "GetServiceCapabilities", action = "http://www.pellatec.org/ver10/recording/wsdl/GetServiceCapabilities")
    @WebResult(name = "Capabilities", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl")
    @RequestWrapper(localName = "GetServiceCapabilities", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetServiceCapabilities")
    @ResponseWrapper(localName = "GetServiceCapabilitiesResponse", targetNamespace = "http://www.pellatec.org/ver10/recording/wsdl", className = "org.pellatec.ver10.recording.wsdl.GetServiceCapabilitiesResponse")
    public Capabilities getServiceCapabilities();

}
