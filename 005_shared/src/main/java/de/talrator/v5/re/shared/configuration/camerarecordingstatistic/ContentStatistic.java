/*
 * Describes the recording state of one camera as a Content element. It holds identity and device
 * details, recording status figures, and three TrackStatistic children for the standard, alarm and
 * pre-alarm tracks. Instances sit in the list of Contents, and JAXB maps them field by field in
 * the propOrder sequence. The getters and setters pass values through with no checks or copies.
 */
package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cameraSourceID",
    "cameraName",
    "cameraManufacturer",
    "cameraModel",
    "cameraModelName",
    "cameraFirmware",
    "cameraIP",
    "statusOfRecording",
    "packetLossRatio",
    "amountOfSequences",
    "standardTrack",
    "alarmTrack",
    "preAlarmTrack"
})
@XmlRootElement(name = "Content")
public class ContentStatistic {

    @XmlElement(name = "CameraSourceID")
    protected long cameraSourceID;
    @XmlElement(name = "CameraName")
    protected String cameraName;
    @XmlElement(name = "CameraManufacturer")
    protected String cameraManufacturer;
    @XmlElement(name = "CameraModel")
    protected Long cameraModel;
    @XmlElement(name = "CameraModelName")
    protected String cameraModelName;
    @XmlElement(name = "CameraFirmware")
    protected String cameraFirmware;
    @XmlElement(name = "CameraIP")
    protected String cameraIP;
    @XmlElement(name = "StatusOfRecording")
    protected Integer statusOfRecording;
    @XmlElement(name = "PacketLossRatio")
    protected Long packetLossRatio;
    @XmlElement(name = "AmountOfSequences")
    protected long amountOfSequences;
    @XmlElement(name = "StandardTrack", required = true)
    protected TrackStatistic standardTrack;
    @XmlElement(name = "AlarmTrack", required = true)
    protected TrackStatistic alarmTrack;
    @XmlElement(name = "PreAlarmTrack", required = true)
    protected TrackStatistic preAlarmTrack;

    public long getCameraSourceID() {
        return cameraSourceID;
    }

    public void setCameraSourceID(long value) {
        this.cameraSourceID = value;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String value) {
        this.cameraName = value;
    }

    public String getCameraManufacturer() {
        return cameraManufacturer;
    }

    public void setCameraManufacturer(String value) {
        this.cameraManufacturer = value;
    }

    // Returns null rather than 0 when CameraModel was missing, so unboxing the result into a long
    // without a null check throws NullPointerException.
    public Long getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(Long value) {
        this.cameraModel = value;
    }

    public String getCameraModelName() {
        return cameraModelName;
    }

    public void setCameraModelName(String value) {
        this.cameraModelName = value;
    }

    public String getCameraFirmware() {
        return cameraFirmware;
    }

    public void setCameraFirmware(String value) {
        this.cameraFirmware = value;
    }

    public String getCameraIP() {
        return cameraIP;
    }

    public void setCameraIP(String value) {
        this.cameraIP = value;
    }

    // Same null rule as getCameraModel: a missing StatusOfRecording gives null, and assigning it
    // to an int throws on unboxing.
    public Integer getStatusOfRecording() {
        return statusOfRecording;
    }

    public void setStatusOfRecording(Integer value) {
        this.statusOfRecording = value;
    }

    public Long getPacketLossRatio() {
        return packetLossRatio;
    }

    public void setPacketLossRatio(Long value) {
        this.packetLossRatio = value;
    }

    public long getAmountOfSequences() {
        return amountOfSequences;
    }

    public void setAmountOfSequences(long value) {
        this.amountOfSequences = value;
    }

    public TrackStatistic getStandardTrack() {
        return standardTrack;
    }

    // Stores the reference as given, so later changes to that TrackStatistic object show up
    // through this ContentStatistic as well.
    public void setStandardTrack(TrackStatistic value) {
        this.standardTrack = value;
    }

    public TrackStatistic getAlarmTrack() {
        return alarmTrack;
    }

    public void setAlarmTrack(TrackStatistic value) {
        this.alarmTrack = value;
    }

    public TrackStatistic getPreAlarmTrack() {
        return preAlarmTrack;
    }

    public void setPreAlarmTrack(TrackStatistic value) {
        this.preAlarmTrack = value;
    }

}
