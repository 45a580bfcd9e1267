/*
 * Checks that ContentFrame and MediaFrame come back intact after being serialized and read back.
 * For a ContentFrame it covers a single frame and a packed frame built by adding parts, each part
 * with its own start time. For the packed frame it checks unpacking, the lookup of the next part,
 * cloning and serialization. For a MediaFrame it covers video fields with two payload chunks, and
 * the audio sample rate.
 */
package de.talrator.v5.re.shared;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FrameRoundTripTest {
    /**
     * A fixed epoch time in milliseconds, so every timestamp in the checks is a known number.
     */
    private static final long T0 = 1_700_000_000_000L;

    @Test
    void contentFrameIsWrittenAndReadBack() throws Exception {
        ContentFrame single = new ContentFrame(3, 0, T0, T0, new byte[] { 1, 2, 3 });
        ContentFrame back = ContentFrame.deserialize(single.serialize());
        assertEquals(3, back.getMediatype());
        assertEquals(T0, back.getStartTimestamp());
        assertArrayEquals(new byte[] { 1, 2, 3 }, back.getData());

        ContentFrame packed = new ContentFrame(3, 0, T0, T0, new byte[] { 1, 2, 3 });
        // Each added part keeps its own start time, here T0 + 40 and then T0 + 80. After the first
        // call the frame reports itself as packed.
        packed.addFramePart(new byte[] { 4, 5 }, T0 + 40);
        packed.addFramePart(new byte[] { 6 }, T0 + 80);
        assertTrue(packed.isPacked());
        assertTrue(packed.isFrameValid());
        // The end timestamp follows the start of the last part added, not the end of the first
        // frame.
        assertEquals(T0 + 80, packed.getEndTimestamp());
        List<ContentFrame> parts = packed.getUnpackedContentFrames();
        // Three parts: the original data {1, 2, 3} plus the two added parts.
        assertEquals(3, parts.size());
        assertEquals(T0 + 40, parts.get(1).getStartTimestamp());
        assertArrayEquals(new byte[] { 4, 5 }, parts.get(1).getData());
        // T0 + 41 lies just after the second part's start (T0 + 40), so the test expects the third
        // part {6}, which starts at T0 + 80.
        assertArrayEquals(new byte[] { 6 }, packed.getNextUnpackedContentFrame(T0 + 41).getData());
        // The clone must carry the whole packed byte form, not only the first part.
        assertArrayEquals(packed.getData(), ((ContentFrame) packed.clone()).getData());
        assertArrayEquals(packed.getData(), ContentFrame.deserialize(packed.serialize()).getData());
    }

    @Test
    void mediaFrameIsWrittenAndReadBack() throws Exception {
        MediaFrame video = new MediaFrame();
        video.setImageWidth(1920);
        video.setImageHeight(1080);
        video.setCodec(Codec.H264);
        video.setPayload(new byte[] { 7, 8, 9 });
        // A second setPayload adds a chunk instead of replacing the first one. That is why two
        // payloads are expected after the read-back.
        video.setPayload(new byte[] { 10 });

        // getData yields the serialized form that deserialize reads.
        MediaFrame back = MediaFrame.deserialize(video.getData());
        assertEquals(1920, back.getImageWidth());
        assertEquals(1080, back.getImageHeight());
        assertEquals(Codec.H264, back.getCodec());
        assertEquals(2, back.getPayload().size());
        assertTrue(Arrays.equals(new byte[] { 7, 8, 9 }, back.getPayload().get(0)));
        assertTrue(Arrays.equals(new byte[] { 10 }, back.getPayload().get(1)));
        assertEquals(video.getLength(), back.getLength());

        MediaFrame audio = new MediaFrame();
        audio.setBitrate(64);
        audio.setSampleRate(8000);
        audio.setCodec(Codec.G711A);
        audio.setPayload(new byte[] { 11 });
        // The value set with setSampleRate is read back through getAudioSampleRate.
        assertEquals(8000, MediaFrame.deserialize(audio.getData()).getAudioSampleRate());
    }
}
