package org.pellatec.ver10.deviceio.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Capabilities complex type of the device IO service: the number of each kind
 * of port, sent as attributes. An attribute the device leaves out reads as null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capabilities")
public class Capabilities {

    @XmlAttribute(name = "AudioSources")
    protected Integer audioSources;
    @XmlAttribute(name = "RelayOutputs")
    protected Integer relayOutputs;
    @XmlAttribute(name = "SerialPorts")
    protected Integer serialPorts;
    @XmlAttribute(name = "DigitalInputs")
    protected Integer digitalInputs;

    public Integer getAudioSources() {
        return audioSources;
    }

    public void setAudioSources(Integer value) {
        this.audioSources = value;
    }

    public Integer getRelayOutputs() {
        return relayOutputs;
    }

    public void setRelayOutputs(Integer value) {
        this.relayOutputs = value;
    }

    public Integer getSerialPorts() {
        return serialPorts;
    }

    public void setSerialPorts(Integer value) {
        this.serialPorts = value;
    }

    public Integer getDigitalInputs() {
        return digitalInputs;
    }

    public void setDigitalInputs(Integer value) {
        this.digitalInputs = value;
    }

}
