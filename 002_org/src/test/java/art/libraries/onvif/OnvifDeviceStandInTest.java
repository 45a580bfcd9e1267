package art.libraries.onvif;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.xml.ws.soap.SOAPFaultException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.pellatec.ver10.schema.PTZVector;

import stubs.onvif.OnvifDeviceStandIn;

/**
 * The ONVIF library against the device stand-in on 127.0.0.1: the vendor PTZ mappings, PTZ status,
 * Test1 and wrong credentials.
 */
class OnvifDeviceStandInTest {

    static final String HOST = "127.0.0.1";
    static final String USER = "service";
    static final String PASSWORD = "PASSWORD";
    static final float EPS = 1e-6f;

    static OnvifDeviceStandIn standIn;

    @BeforeAll
    static void start() throws Exception {
        standIn = OnvifDeviceStandIn.start(0, 0, USER, PASSWORD);
    }

    @AfterAll
    static void stop() {
        standIn.stop();
    }

    static void assertPosition(float pan, float tilt, float zoom) {
        assertEquals(pan, standIn.getPan(), EPS, "pan");
        assertEquals(tilt, standIn.getTilt(), EPS, "tilt");
        assertEquals(zoom, standIn.getZoom(), EPS, "zoom");
    }

    static void assertMove(String operation, float speed) {
        assertEquals(operation, standIn.getLastPtzOperation());
        // the first media profile
        assertEquals("MediaProfile000", standIn.getLastPtzToken());
        assertArrayEquals(new float[] {speed, speed, speed}, standIn.getLastSpeed(), EPS);
    }

    @Nested
    class Bosch {
        @Test
        void absoluteMove() throws Exception {
            OnvifDevice d = new OnvifDeviceBosch(HOST, standIn.getPort(), USER, PASSWORD);
            assertTrue(d.absoluteMove(90, 45, 50, 0));
            assertPosition(0.25f, 0.5f, 0.5f);
            // velocity 0 becomes full speed
            assertMove("AbsoluteMove", 1f);
        }

        @Test
        void relativeMove() throws Exception {
            OnvifDevice d = new OnvifDeviceBosch(HOST, standIn.getPort(), USER, PASSWORD);
            standIn.setPosition(0.25f, 0.5f, 0.5f); // 90°, 45°, zoom 50 of 100
            assertTrue(d.relativeMove(280, 5, 3, 50));
            // 90+280 wraps to 10; zoom 50+3 = 53 is sent as 53/100
            assertPosition(10 / 360f, 50 / 90f, 53 / 100f);
            assertMove("AbsoluteMove", 0.5f);
        }
    }

    @Nested
    class Hqvision {
        @Test
        void absoluteMove() throws Exception {
            OnvifDevice d = new OnvifDeviceHQVISION(HOST, standIn.getPort(), USER, PASSWORD);
            assertTrue(d.absoluteMove(270, 45, 50, 40));
            // 181..360 maps to -1..0
            assertPosition(-0.5f, 0.5f, 0.5f);
            assertMove("AbsoluteMove", 0.4f);
        }

        @Test
        void relativeMove() throws Exception {
            OnvifDevice d = new OnvifDeviceHQVISION(HOST, standIn.getPort(), USER, PASSWORD);
            standIn.setPosition(-0.5f, 0.5f, 0.5f);
            assertTrue(d.relativeMove(10, 5, 3, 50));
            // the signed pan -0.5 is read back as 270°, so 280 is sent as -80/180; zoom 50+3 = 53
            assertPosition(-80 / 180f, 50 / 90f, 53 / 100f);
            assertMove("AbsoluteMove", 0.5f);
        }
    }

    @Nested
    class Unicon {
        @Test
        void absoluteMove() throws Exception {
            OnvifDevice d = new OnvifDeviceUnicon(HOST, standIn.getPort(), USER, PASSWORD);
            assertTrue(d.absoluteMove(90, 45, 50, 0));
            assertPosition(0.25f, 0.5f, 0.5f);
            // velocity 0 is sent as it is
            assertMove("AbsoluteMove", 0f);
        }

        @Test
        void relativeMove() throws Exception {
            OnvifDevice d = new OnvifDeviceUnicon(HOST, standIn.getPort(), USER, PASSWORD);
            standIn.setPosition(0.25f, 0.5f, 0.5f);
            assertTrue(d.relativeMove(100, 50, 20, 60));
            // tilt 95 stops at 90, zoom 50+20 = 70 is sent as 70/100
            assertPosition(190 / 360f, 90 / 90f, 70 / 100f);
            assertMove("AbsoluteMove", 0.6f);
        }
    }

    @Test
    void baseRelativeMoveSendsTranslation() throws Exception {
        OnvifDevice d = new OnvifDevice(HOST, standIn.getPort(), USER, PASSWORD);
        standIn.setPosition(0.25f, 0.5f, 0.5f);
        assertTrue(d.relativeMove(36, 9, 10, 20));
        assertPosition(0.25f + 0.1f, 0.5f + 0.1f, 0.5f + 0.1f);
        assertMove("RelativeMove", 0.2f);
    }

    @Test
    void ptzStatus() throws Exception {
        OnvifDevice d = new OnvifDevice(HOST, standIn.getPort(), USER, PASSWORD);
        standIn.setPosition(-0.3f, 0.2f, 0.7f);
        PTZVector position = d.getPTZStatus().getPosition();
        assertEquals(-0.3f, position.getPanTilt().getX(), EPS);
        assertEquals(0.2f, position.getPanTilt().getY(), EPS);
        assertEquals(0.7f, position.getZoom().getX(), EPS);
    }

    @Test
    void test1PrintsCapabilities() throws Exception {
        String out = runTest1(PASSWORD)[0];
        assertEquals("AudioSources:" + OnvifDeviceStandIn.AUDIO_SOURCES + System.lineSeparator()
                + "DigitalInputs:" + OnvifDeviceStandIn.DIGITAL_INPUTS + System.lineSeparator()
                + "RelayOutputs:" + OnvifDeviceStandIn.RELAY_OUTPUTS + System.lineSeparator()
                + "SerialPorts:" + OnvifDeviceStandIn.SERIAL_PORTS + System.lineSeparator(), out);
    }

    @Test
    void wrongCredentialsAreRefused() throws Exception {
        int failures = standIn.getAuthFailures();
        SOAPFaultException e = assertThrows(SOAPFaultException.class,
                () -> new OnvifDeviceBosch(HOST, standIn.getPort(), USER, "wrong"));
        assertEquals("NotAuthorized", e.getFault().getFaultSubcodes().next().getLocalPart());
        assertEquals(failures + 1, standIn.getAuthFailures());

        // Test1 catches the failure and prints its stack trace instead of capabilities
        String[] outErr = runTest1("wrong");
        assertEquals("", outErr[0]);
        assertTrue(outErr[1].contains("Sender not authorized"), outErr[1]);
    }

    // stdout and stderr of Test1 (default package, so called by name) against the stand-in
    static String[] runTest1(String password) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
        System.setOut(new PrintStream(o, true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(e, true, StandardCharsets.UTF_8));
        try {
            Class.forName("Test1").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[] {HOST, String.valueOf(standIn.getPort()), USER, password});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String[] {o.toString(StandardCharsets.UTF_8), e.toString(StandardCharsets.UTF_8)};
    }
}
