/*
 * Builds a CameraRecordingStatistic with one content entry and turns it into XML with
 * Basic.marshalXML. It checks the root element and the escaping of the camera name, then reads the
 * text back with Basic.unmarshalXML and compares each field set. It also checks the version, which
 * is never set.
 */
package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talrator.v5.re.shared.configuration.camerarecordingstatistic.CameraRecordingStatistic;
import de.talrator.v5.re.shared.configuration.camerarecordingstatistic.ContentStatistic;
import de.talrator.v5.re.shared.configuration.camerarecordingstatistic.Contents;
import de.talrator.v5.shared.Basic;

import org.junit.jupiter.api.Test;

class JaxbDocumentTest {

    @Test
    void cameraRecordingStatisticIsMarshalledAndReadBack() throws Exception {
        ContentStatistic content = new ContentStatistic();
        content.setCameraSourceID(815L);
        // The angle brackets make sure the name is escaped in the XML and restored on reading.
        content.setCameraName("Gate <north>");
        content.setStatusOfRecording(1);
        Contents contents = new Contents();
        contents.getContent().add(content);
        CameraRecordingStatistic statistic = new CameraRecordingStatistic();
        statistic.setContents(contents);
        statistic.setServerTimestamp(1_700_000_000_000L);
        statistic.setGranularity(60_000L);

        String xml = Basic.marshalXML(statistic);
        // The whole XML is the failure message, so a failed check shows the document.
        assertTrue(xml.contains("<CameraRecordingStatistic>"), xml);
        assertTrue(xml.contains("<CameraName>Gate &lt;north&gt;</CameraName>"), xml);

        CameraRecordingStatistic back = Basic.unmarshalXML(CameraRecordingStatistic.class, xml);
        // No version was set, yet "1.0" comes back, so the marshalled document carries it without
        // a setter call.
        assertEquals("1.0", back.getVersion());
        assertEquals(1_700_000_000_000L, back.getServerTimestamp());
        assertEquals(60_000L, back.getGranularity());
        assertEquals(1, back.getContents().getContent().size());
        ContentStatistic contentBack = back.getContents().getContent().get(0);
        assertEquals(815L, contentBack.getCameraSourceID());
        assertEquals("Gate <north>", contentBack.getCameraName());
        assertEquals(Integer.valueOf(1), contentBack.getStatusOfRecording());
    }
}
