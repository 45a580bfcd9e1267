/*
 * Wraps the per-camera ContentStatistic entries, written as repeated Content elements inside
 * Contents. There is no setter, so the list is created on first access and edited in place.
 */
package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "Contents")
public class Contents {

    @XmlElement(name = "Content", required = true)
    protected List<ContentStatistic> content;

    public List<ContentStatistic> getContent() {
        // Lazy creation means this getter never returns null; a document with no Content elements
        // also yields an empty list here.
        if (content == null) {
            content = new ArrayList<ContentStatistic>();
        }
        return this.content;
    }

}
