/*
 * Carries the reply to a recorded data export: an operation token, the exported file names and an
 * optional extension. The root and child elements are all qualified with the recording namespace
 * named in their annotations, and JAXB writes them in that order.
 */
package org.pellatec.ver10.recording.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the ExportRecordedDataResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "operationToken", "fileNames", "extension"
})
@XmlRootElement(name = "ExportRecordedDataResponse", namespace = "http://www.pellatec.org/ver10/recording/wsdl")
public class ExportRecordedDataResponse {

    @XmlElement(name = "OperationToken", namespace = "http://www.pellatec.org/ver10/recording/wsdl")
    protected String operationToken;
    // Repeated element with one FileNames element per entry; an empty list writes none.
    @XmlElement(name = "FileNames", namespace = "http://www.pellatec.org/ver10/recording/wsdl")
    protected List<String> fileNames;
    // The nested Extension type binds no fields, so any content inside it is not kept on the Java
    // side.
    @XmlElement(name = "Extension", namespace = "http://www.pellatec.org/ver10/recording/wsdl")
    protected Extension extension;

    public String getOperationToken() {
        return operationToken;
    }

    public void setOperationToken(String value) {
        this.operationToken = value;
    }

    // Creates the list on the first call when none was read and returns the live list, so names
    // are added to the result.
    public List<String> getFileNames() {
        if (fileNames == null) {
            fileNames = new ArrayList<String>();
        }
        return this.fileNames;
    }

    public Extension getExtension() {
        return extension;
    }

    public void setExtension(Extension value) {
        this.extension = value;
    }

    /**
     * Java class for the anonymous Extension content; no members are used.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Extension {

    }

}
