/*
 * Holds one statistics snapshot as an XML document rooted at CameraRecordingStatistic: a version
 * string, a Zones block, a Contents block of per-camera entries, and two numbers. JAXB reads and
 * writes the fields directly and writes the child elements in the propOrder sequence, whatever
 * order the fields have.
 */
package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "version",
    "zones",
    "contents",
    "serverTimestamp",
    "granularity"
})
@XmlRootElement(name = "CameraRecordingStatistic")
public class CameraRecordingStatistic {

    @XmlElement(name = "Version", required = true, defaultValue = "1.0")
    protected String version = "1.0";
    @XmlElement(name = "Zones", required = true)
    protected Zones zones;
    @XmlElement(name = "Contents", required = true)
    protected Contents contents;
    @XmlElement(name = "ServerTimestamp")
    protected long serverTimestamp;
    @XmlElement(name = "Granularity")
    protected long granularity;

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public Zones getZones() {
        return zones;
    }

    public void setZones(Zones value) {
        this.zones = value;
    }

    public Contents getContents() {
        return contents;
    }

    public void setContents(Contents value) {
        this.contents = value;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(long value) {
        this.serverTimestamp = value;
    }

    public long getGranularity() {
        return granularity;
    }

    public void setGranularity(long value) {
        this.granularity = value;
    }

}
