/*
 * Stand-in for a field device (the cabinet controller that connects to the jl device gateway).
 * It speaks the FE hex frame protocol over TCP: registers (type 12 version, type 11 info), sends
 * data frames on request, answers every command frame with an acknowledgement (success by
 * default, failure or silence on request) and records the commands it received. It also answers
 * the UDP search probe of /sys/qddeviceall/selectDeviceAll, from another host or network
 * namespace (the program's search socket holds the port on all of its own addresses).
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.device.DeviceSimulator
 *            -Dexec.args="[host] [port] [serialNumber] [udpBindHost udpPort]"
 *        (or -Dexec.args="--udp-only <bindHost> <port> <serialNumber> <serverIp> <serverPort>": search answers only)
 */
package stubs.device;

import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.utils.ByteUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceSimulator implements Closeable {

    /** How the device answers the platform's commands. */
    public enum Reply { SUCCESS, FAILURE, NONE }

    private final String serialNumber;
    private volatile Reply reply = Reply.SUCCESS;
    /**
     * Type 11 info, one byte each: acIn, acBackIn, acOut, dcOut, warnIn, warnOut, warnPut, doors,
     * rs485, rs232, fans, gprs, gps, links, air, ups, electric. Change before register().
     */
    public int[] info = {2, 0, 4, 0, 4, 2, 2, 2, 1, 1, 2, 0, 0, 4, 1, 1, 1};
    public int version = 1;
    /** Pause after each frame sent, in ms. */
    public long sendGapMs = 50;

    private final List<String> commands = new CopyOnWriteArrayList<>();
    private final List<String> udpProbes = new CopyOnWriteArrayList<>();
    private Socket socket;
    private OutputStream out;
    private volatile boolean connected;
    private Thread reader;
    private DatagramSocket udp;
    private ScheduledExecutorService heartbeat;

    public DeviceSimulator(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    /** true: answer every command with failure (status 1); false: success. */
    public void setFail(boolean fail) {
        this.reply = fail ? Reply.FAILURE : Reply.SUCCESS;
    }

    // ------------------------------------------------------------------ TCP

    public void connect(String host, int port) throws IOException {
        socket = new Socket(host, port);
        socket.setTcpNoDelay(true);
        out = socket.getOutputStream();
        connected = true;
        reader = new Thread(this::readLoop, "device-sim-" + serialNumber);
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isConnected() {
        return connected;
    }

    /** Waits until the platform closes the connection; true if it did within the time. */
    public boolean awaitDisconnect(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (connected && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return !connected;
    }

    /** Type 12 (version, binds the serial number to the channel), then type 11 (device info). */
    public void register() throws IOException, InterruptedException {
        sendVersion();
        Thread.sleep(300);
        sendInfo();
        Thread.sleep(300);
    }

    /** Type 12: serial number (ASCII) + 2-byte version. */
    public void sendVersion() throws IOException {
        sendData("12", "00", ascii(serialNumber) + h2(version));
    }

    /** Type 12 with the device's own IPv4 address, netmask and gateway. */
    public void sendVersion(String ip, String mask, String gateway) throws IOException {
        sendData("12", "00", ascii(serialNumber) + h2(version) + ipHex(ip) + ipHex(mask) + ipHex(gateway));
    }

    /** Type 11: the counts in {@link #info}. */
    public void sendInfo() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int v : info) {
            sb.append(h1(v));
        }
        sendData("11", "00", sb.toString());
    }

    /** Sends a temperature frame every periodMs so the platform keeps the device online. */
    public void startHeartbeat(long periodMs) {
        heartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "device-sim-heartbeat");
            t.setDaemon(true);
            return t;
        });
        heartbeat.scheduleAtFixedRate(() -> {
            try {
                sendTemp(2500, 50);
            } catch (IOException e) {
                heartbeat.shutdown();
            }
        }, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    /** Every command frame received (upper-case hex with CRC), oldest first. */
    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    /** Commands of one type, e.g. "E2". */
    public List<String> getCommands(String type) {
        List<String> list = new ArrayList<>();
        for (String c : commands) {
            if (c.substring(2, 4).equalsIgnoreCase(type)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Waits for the first command of this type; null if none came within the time. */
    public String awaitCommand(String type, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            List<String> list = getCommands(type);
            if (!list.isEmpty()) {
                return list.get(0);
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void clearCommands() {
        commands.clear();
    }

    /**
     * Writes a frame given as hex without CRC; the CRC is appended. Then waits sendGapMs: the
     * gateway takes one TCP read as it comes and drops a frame split across two reads.
     */
    public void send(String hexWithoutCrc) throws IOException {
        writeHex(hexWithoutCrc + crc(hexWithoutCrc));
        try {
            Thread.sleep(sendGapMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Up frame: FE type 00 00 07 sub len payload CRC. */
    public void sendData(String type, String sub, String payloadHex) throws IOException {
        send(frame(type, sub, payloadHex));
    }

    /** Up frame without CRC: FE type 00 00 07 sub len(2 bytes) payload. */
    public static String frame(String type, String sub, String payloadHex) {
        return "FE" + type + "000007" + sub + h2(payloadHex.length() / 2) + payloadHex;
    }

    // ------------------------------------------------------------ data frames

    /** 15: temperature in 1/100 °C (signed), humidity %. */
    public void sendTemp(int tempCenti, int humidity) throws IOException {
        sendData("15", "00", h2(tempCenti & 0xFFFF) + h1(humidity) + "00");
    }

    /** 25: no parser in the platform (logged only). */
    public void sendLiangQing(String payloadHex) throws IOException {
        sendData("25", "00", payloadHex);
    }

    /** 31: switch link states, bit i = link i+1 (4 bytes, low byte first). */
    public void sendLink(int bitmap) throws IOException {
        sendData("31", "00", h1(bitmap) + h1(bitmap >> 8) + h1(bitmap >> 16) + h1(bitmap >>> 24));
    }

    /** 33: port MAC and IP (mac "AA-BB-CC-DD-EE-FF" or plain hex). */
    public void sendMacIp(int port, String mac, String ip, int type) throws IOException {
        sendData("33", "00", h1(port) + macHex(mac) + ipHex(ip) + h1(type));
    }

    /**
     * 34: switch isolation (updates existing qd_device_pbx_quarantine type 1 rows): link mask and
     * five port entries (port1, port2, then three high/low ranges).
     */
    public void sendPbxQuarantine(int linkMask, int port1, int port2, int r3High, int r3Low, int r4High, int r4Low,
                                  int r5High, int r5Low) throws IOException {
        sendData("34", "00", "00" + h1(linkMask) + h2(port1) + h2(port2) + h2(r3High) + h2(r3Low) + h2(r4High)
                + h2(r4Low) + h2(r5High) + h2(r5Low));
    }

    /** 35: port MAC. */
    public void sendMac(int port, String mac, int type) throws IOException {
        sendData("35", "00", h1(port) + macHex(mac) + h1(type));
    }

    /** 37: device isolation: model, then a 32-bit mask of the links that are on. */
    public void sendQuarantine(int model, int linkMask) throws IOException {
        sendData("37", "00", h1(model) + h4(linkMask));
    }

    /** 43: alarm input record: warnno, child warnno, switch, state. */
    public void sendWarnIn(int warnno, int child, int sw, int state) throws IOException {
        sendData("43", "00", h1(warnno) + h1(child) + h1(sw) + h1(state));
    }

    /** 46: alarm output (door contact) record: channel, switch, state. */
    public void sendWarnOut(int channel, int sw, int state) throws IOException {
        sendData("46", "00", h1(channel) + h1(sw) + h1(state));
    }

    /** 61: serial port settings (status ok). protocol 255 off, 0 TCP client, 1 TCP server. */
    public void sendRate(int mcuNumber, int baud, String ip, int port, int protocol) throws IOException {
        sendData("61", "00", h1(mcuNumber) + h4(baud) + "08010101" + ipHex(ip) + h2(port) + h1(protocol));
    }

    /** 66: GPS position (only used when the device's position mode is on); lat/lon as ddmm.mmmm x 10000 digits. */
    public void sendLatInfo(String payloadHex) throws IOException {
        sendData("66", "00", payloadHex);
    }

    /** 72: door state: setno, type, switch. */
    public void sendDoor(int setno, int type, int switchs) throws IOException {
        sendData("72", "00", h1(setno) + h1(type) + h1(switchs));
    }

    /** 80: PM1.0, PM2.5, PM10 (ug/m3). */
    public void sendHjjcParticulates(int pm1, int pm25, int pm10) throws IOException {
        sendData("80", "00", h2(pm1) + h2(pm25) + h2(pm10));
    }

    /** 81: CO2 (ppm), CO (0.1 ppm), CH4 (0.01 %), H2S (0.1 ppm). */
    public void sendHjjcGases(int co2, int co, int ch4, int h2s) throws IOException {
        sendData("81", "00", h2(co2) + h2(co) + h2(ch4) + h2(h2s));
    }

    /** 86: sensor voltage: pno, type, voltage in 0.1 V, state. */
    public void sendSensorVol(int pno, int type, int volDeci, int state) throws IOException {
        sendData("86", "00", h1(pno) + h1(type) + h2(volDeci) + h1(state) + "00");
    }

    /** 87: sensor current: pno, type, current. */
    public void sendSensorCurrent(int pno, int type, int current) throws IOException {
        sendData("87", "00", h1(pno) + h1(type) + h2(current));
    }

    /** 94: camera list, one MAC + IPv4 each. */
    public void sendIpc(String mac, String ip) throws IOException {
        sendData("94", "00", macHex(mac) + ipHex(ip));
    }

    /**
     * A0: air conditioner: number, power, cooling/heating/current/cooling-stop/heating-stop
     * temperatures (signed byte), status. Avoid 8 zero bytes in a row: that is read as a reply.
     */
    public void sendAir(int number, int power, int cooling, int heating, int current, int coolingStop,
                        int heatingStop, int status) throws IOException {
        sendData("A0", "00", h1(number) + h1(power) + h1(cooling) + h1(heating) + h1(current) + h1(coolingStop)
                + h1(heatingStop) + h1(status));
    }

    /** A1 sub 00: UPS: number, in/out voltage (V), frequency (0.1 Hz), battery (0.01 V), load %, temp (0.1 °C), status. */
    public void sendUps(int number, int inVoltage, int outVoltage, int freqDeci, int batteryCenti, int load,
                        int tempDeci, int status) throws IOException {
        sendData("A1", "00", h1(number) + h2(inVoltage) + h2(outVoltage) + h2(freqDeci) + h2(batteryCenti) + h2(load)
                + h2(tempDeci) + h1(status) + "0000");
    }

    /** A1 sub 02: second UPS version, values in 0.1 units (26 bytes). upsMode is an ASCII letter. */
    public void sendUpsTwo(int number, int inVoltageDeci, int outVoltageDeci, int status, char upsMode) throws IOException {
        sendData("A1", "02", h1(number) + h2(inVoltageDeci) + h2(outVoltageDeci) + h2(10) + h2(30) + h2(500)
                + h2(500) + h2(3600) + h2(2400) + h2(1) + h2(0) + h2(250) + h1(status) + "00" + h1(upsMode));
    }

    /** A2: electric: number, status, current (0.1 A), temperature (0.1 °C). */
    public void sendElectric(int number, int status, int electricDeci, int tempDeci) throws IOException {
        sendData("A2", "00", h1(number) + h1(status) + h2(electricDeci) + h2(tempDeci) + "0000");
    }

    /** A3: lightning protector (ZCH): number, voltage (0.1 V), current, hits, status. */
    public void sendZch(int number, int cellaDeci, int elec, int hitCount, int status) throws IOException {
        sendData("A3", "00", h1(number) + h2(cellaDeci) + h2(elec) + "0000" + h2(hitCount) + h1(status));
    }

    /** A5 sub 00: meter: number, status, voltage 0.1 V, current mA, freq 0.01 Hz, powers 0.1, factor 0.001, energy 0.01 kWh. */
    public void sendMeter(int number, int status, int voltageDeci, int elecMilli, int electricityCenti) throws IOException {
        sendData("A5", "00", h1(number) + h1(status) + h2(voltageDeci) + h2(elecMilli) + h2(5000) + h4(100) + h4(10)
                + h4(110) + h2(950) + h4(electricityCenti));
    }

    /** A5 sub 02: three-phase meter (30 bytes). */
    public void sendMeterTwo(int number, int status, int voltageDeci, int elecMilli, int electricityCenti) throws IOException {
        sendData("A5", "02", h1(number) + h1(status) + h2(voltageDeci) + h2(elecMilli) + h2(voltageDeci) + h2(elecMilli)
                + h2(voltageDeci) + h2(elecMilli) + h4(100) + h4(10) + h4(electricityCenti) + h4(0));
    }

    /** A5 sub 03: third meter version (132 bytes): number, state, phase voltages (0.1 V); other fields fixed. */
    public void sendMeterThree(int number, int state, int voltageDeci) throws IOException {
        StringBuilder sb = new StringBuilder(h1(number) + h1(state));
        for (int i = 0; i < 3; i++) {
            sb.append(h2(voltageDeci));
        }
        for (int i = 0; i < 38; i++) {
            sb.append(h2(1));
        }
        for (int i = 0; i < 12; i++) {
            sb.append(h4(1000));
        }
        sendData("A5", "03", sb.toString());
    }

    /** A7: circuit breaker (24 bytes): no, status, voltage, current 0.01 A, power, leakage, energy 0.001 kWh, limits. */
    public void sendCircuitBreaker(int no, int status, int voltage, int elecCenti, int totalMilli) throws IOException {
        sendData("A7", "00", h1(no) + h1(status) + h2(voltage) + h2(elecCenti) + h2(100) + h2(0) + h4(totalMilli)
                + h2(260) + h2(180) + h2(3200) + h2(30) + "0000");
    }

    /** A8 sub 03: breaker configuration, cached raw per breaker number. */
    public void sendCircuitBreakerConfig(int no, String restHex) throws IOException {
        sendData("A8", "03", h1(no) + restHex);
    }

    /** A9 sub 00: solar controller (29 bytes): number, comm status, voltages 0.1 V, status. */
    public void sendSolar(int number, int comStatus, int voltageDeci, int status) throws IOException {
        sendData("A9", "00", h1(number) + h1(comStatus) + h2(voltageDeci) + h2(voltageDeci) + h2(voltageDeci) + h2(10)
                + h2(5) + h2(100) + h2(50) + h1(25) + h1(status) + h2(280) + h2(260) + h2(220) + h1(1) + h1(1) + h1(0)
                + h2(3));
    }

    /** A9 sub 02: second solar version (38 bytes). */
    public void sendSolarTwo(int txStatus, int gzStatus, int batteryVoltDeci) throws IOException {
        StringBuilder sb = new StringBuilder(h1(txStatus) + h1(gzStatus));
        for (int i = 0; i < 8; i++) {
            sb.append(h2(batteryVoltDeci));
        }
        sb.append(h1(0)).append(h1(0));
        for (int i = 0; i < 9; i++) {
            sb.append(h2(1));
        }
        sendData("A9", "02", sb.toString());
    }

    /** A9 sub 03: third solar version (18 bytes): status, error code, battery voltage 0.01 V. */
    public void sendSolarThree(int status, int errorCode, int batteryCenti) throws IOException {
        sendData("A9", "03", h1(status) + h1(errorCode) + h2(batteryCenti) + h2(1) + h2(1800) + h2(2) + h2(1200)
                + h2(3) + h1(80) + h1(0) + h2(0));
    }

    /** AB: rain/light sensor: number, comm status, rainfall, light, sensitivity, deviation. */
    public void sendRain(int number, int comStatus, int rainfall, int light) throws IOException {
        sendData("AB", "00", h1(number) + h1(comStatus) + h2(rainfall) + h2(light) + h2(5) + h2(1) + "0000");
    }

    /** AC: fire: 2 smoke values, 4 temperatures (0.1), then their 6 alert values. */
    public void sendFire(int smoke1, int smoke2, int tempDeci) throws IOException {
        sendData("AC", "00", "0000" + h2(smoke1) + h2(smoke2) + h2(tempDeci) + h2(tempDeci) + h2(tempDeci) + h2(tempDeci)
                + h2(100) + h2(100) + h2(600) + h2(600) + h2(600) + h2(600));
    }

    /** AD: dehumidifier (8 bytes): status, mode, humidity 0.1 %, start/stop values and real values. */
    public void sendDehumidify(int status, int mode, int humidityDeci, int start, int stop) throws IOException {
        sendData("AD", "00", h1(status) + h1(mode) + h2(humidityDeci) + h1(start) + h1(stop) + h1(start) + h1(stop));
    }

    /** B0: energy meter: number, power (0.1), energy (0.01 kWh). */
    public void sendKwh(int number, int powerDeci, int electricityCenti) throws IOException {
        sendData("B0", "00", h1(number) + h4(powerDeci) + h4(electricityCenti));
    }

    /** E0: AC input: number, line byte, voltage (0.1 V), current. */
    public void sendAc(int acNo, int line, int cellaDeci, int elec) throws IOException {
        sendData("E0", "00", h1(acNo) + h1(line) + h2(cellaDeci) + h2(elec));
    }

    /** E6: output power: pno, state (0-2), voltage (0.1 V), current. */
    public void sendPower(int pno, int state, int cellaDeci, int elec) throws IOException {
        sendData("E6", "00", h1(pno) + h1(state) + h2(cellaDeci) + h2(elec));
    }

    /** E7: water pump (sub-type = pump type): pno, run status, switch, mode, 3 voltages, 3 currents. */
    public void sendWaterPump(int type, int pno, int runStatus, int switchStatus, int mode) throws IOException {
        sendData("E7", h1(type), h1(pno) + h1(runStatus) + h1(switchStatus) + h1(mode) + h2(220) + h2(220) + h2(220)
                + h2(1) + h2(1) + h2(1));
    }

    /** EA: output safe state: pno, state. */
    public void sendOutSet(int pno, int state) throws IOException {
        sendData("EA", "00", h1(pno) + h1(state));
    }

    /** EC: output current: pno, state, current (3 bytes). */
    public void sendCurrent(int pno, int state, int elec) throws IOException {
        sendData("EC", "00", h1(pno) + h1(state) + h3(elec));
    }

    /** ED: leakage current: pno, current (3 bytes). */
    public void sendLeakage(int pno, int elec) throws IOException {
        sendData("ED", "00", h1(pno) + h3(elec));
    }

    // ------------------------------------------------------------ replies

    private void readLoop() {
        byte[] buf = new byte[4096];
        byte[] pending = new byte[0];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                pending = concat(pending, Arrays.copyOf(buf, n));
                pending = takeFrames(pending);
            }
        } catch (IOException e) {
            // connection gone
        } finally {
            connected = false;
        }
    }

    /** Splits the bytes into command frames (by length field, checked by CRC); returns the rest. */
    private byte[] takeFrames(byte[] data) throws IOException {
        while (data.length > 0) {
            int start = 0;
            while (start < data.length && data[start] != (byte) 0xFE) {
                start++;
            }
            data = Arrays.copyOfRange(data, start, data.length);
            if (data.length < 10) {
                return data;
            }
            int size = 8 + (((data[6] & 0xFF) << 8) | (data[7] & 0xFF)) + 2;
            if (size <= data.length && crcOk(data, size)) {
                onCommand(Arrays.copyOf(data, size));
                data = Arrays.copyOfRange(data, size, data.length);
            } else if (crcOk(data, data.length) || size <= data.length) {
                // F0/F1/F2 frames carry no plain length: take the whole read
                onCommand(data);
                return new byte[0];
            } else {
                return data;
            }
        }
        return data;
    }

    private void onCommand(byte[] frame) throws IOException {
        String hex = hex(frame);
        commands.add(hex);
        System.out.println("[device " + serialNumber + "] command " + hex);
        if (reply == Reply.NONE) {
            return;
        }
        writeHex(ack(hex, reply == Reply.FAILURE) );
    }

    /**
     * Reply to a command: FE type 1S 00 07 sub len payload CRC, S = 0 ok / 1 fail. The payload
     * echoes the command's (so E2 carries the port, A0 its zero block); 33/34/35/A9/AD replies are
     * empty (a payload there is read as data). F2 (upgrade) echoes the block header bytes 5-7.
     */
    public static String ack(String command, boolean fail) {
        String type = command.substring(2, 4);
        String st = fail ? "11" : "10";
        if ("F2".equals(type)) {
            String h = "FEF2" + st + "0007" + command.substring(10, 16);
            return h + crc(h);
        }
        String sub = command.substring(10, 12);
        int len = Integer.parseInt(command.substring(12, 16), 16) * 2;
        String payload = command.substring(16, Math.min(16 + len, command.length() - 4));
        if (Arrays.asList("33", "34", "35", "A9", "AD").contains(type)) {
            payload = "";
        }
        String h = "FE" + type + st + "0007" + sub + h2(payload.length() / 2) + payload;
        return h + crc(h);
    }

    private synchronized void writeHex(String hex) throws IOException {
        if (out == null) {
            throw new IOException("not connected");
        }
        out.write(bytes(hex));
        out.flush();
    }

    // ------------------------------------------------------------ UDP search

    /**
     * Answers the platform's IPv4 search probe (FE90 00 07 00 00 ...) on bindHost:port with the
     * search answer FE90 00 00 07 00 len: serial number, 14 unused bytes, device ip, netmask,
     * gateway, device port, server ip, server port.
     */
    public void startUdpResponder(String bindHost, int port, String serverIp, int serverPort) throws SocketException {
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(bindHost, port));
        String deviceIp = bindHost;
        Thread t = new Thread(() -> {
            byte[] buf = new byte[512];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    String hex = hex(Arrays.copyOf(p.getData(), p.getLength()));
                    udpProbes.add(hex);
                    System.out.println("[device " + serialNumber + "] udp " + hex);
                    if (hex.startsWith("FE9000070000")) {
                        byte[] answer = bytes(searchAnswer(deviceIp, serverIp, serverPort));
                        udp.send(new DatagramPacket(answer, answer.length, p.getSocketAddress()));
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        }, "device-sim-udp");
        t.setDaemon(true);
        t.start();
    }

    public List<String> getUdpProbes() {
        return new ArrayList<>(udpProbes);
    }

    /** Search answer frame with CRC. */
    public String searchAnswer(String deviceIp, String serverIp, int serverPort) {
        String payload = ascii(serialNumber) + "0000000000000000000000000000" + ipHex(deviceIp) + ipHex("255.255.255.0")
                + ipHex(deviceIp.substring(0, deviceIp.lastIndexOf('.')) + ".1") + h2(8089) + ipHex(serverIp) + h2(serverPort);
        String h = "FE9000000700" + h2(payload.length() / 2) + payload;
        return h + crc(h);
    }

    // ------------------------------------------------------------ network namespace

    /**
     * The platform's search socket holds its port on every local address, so a responder on the
     * same host cannot bind it. This puts one in network namespace ns (veth hostIp <-> nsIp, /24,
     * needs root) as a separate process; search with nsIp. Stop with {@link #stopNetns}.
     */
    public static Process startUdpInNetns(String ns, String hostIp, String nsIp, int port, String serialNumber,
                                          int serverPort) throws IOException, InterruptedException {
        stopNetns(ns, null);
        String host = ns + "h";
        String peer = ns + "n";
        run("ip", "netns", "add", ns);
        run("ip", "link", "add", host, "type", "veth", "peer", "name", peer);
        run("ip", "link", "set", peer, "netns", ns);
        run("ip", "addr", "add", hostIp + "/24", "dev", host);
        run("ip", "link", "set", host, "up");
        run("ip", "netns", "exec", ns, "ip", "addr", "add", nsIp + "/24", "dev", peer);
        run("ip", "netns", "exec", ns, "ip", "link", "set", peer, "up");
        run("ip", "netns", "exec", ns, "ip", "link", "set", "lo", "up");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder("ip", "netns", "exec", ns, java, "-cp", System.getProperty("java.class.path"),
                DeviceSimulator.class.getName(), "--udp-only", nsIp, String.valueOf(port), serialNumber, hostIp,
                String.valueOf(serverPort)).inheritIO().start();
        Thread.sleep(1500);
        return p;
    }

    public static void stopNetns(String ns, Process p) throws IOException, InterruptedException {
        if (p != null) {
            p.destroy();
            p.waitFor(5, TimeUnit.SECONDS);
        }
        new ProcessBuilder("ip", "netns", "del", ns).redirectErrorStream(true).start().waitFor();
        new ProcessBuilder("ip", "link", "del", ns + "h").redirectErrorStream(true).start().waitFor();
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException(String.join(" ", cmd) + ": " + outText);
        }
    }

    @Override
    public void close() {
        if (heartbeat != null) {
            heartbeat.shutdownNow();
        }
        if (udp != null) {
            udp.close();
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing
            }
        }
        connected = false;
    }

    // ------------------------------------------------------------ hex helpers

    public static String crc(String hex) {
        return ConvertCode.getCRC3(bytes(hex));
    }

    private static boolean crcOk(byte[] data, int size) {
        if (size < 4 || size > data.length) {
            return false;
        }
        String h = hex(Arrays.copyOf(data, size));
        return crc(h.substring(0, h.length() - 4)).equals(h.substring(h.length() - 4));
    }

    static String h1(int v) {
        return String.format("%02X", v & 0xFF);
    }

    static String h2(int v) {
        return String.format("%04X", v & 0xFFFF);
    }

    static String h3(int v) {
        return String.format("%06X", v & 0xFFFFFF);
    }

    static String h4(int v) {
        return String.format("%08X", v);
    }

    static String ascii(String s) {
        return hex(s.getBytes(StandardCharsets.US_ASCII));
    }

    static String ipHex(String ip) {
        StringBuilder sb = new StringBuilder();
        for (String part : ip.split("\\.")) {
            sb.append(h1(Integer.parseInt(part)));
        }
        return sb.toString();
    }

    static String macHex(String mac) {
        return mac.replaceAll("[-:]", "").toUpperCase(Locale.ROOT);
    }

    static String hex(byte[] b) {
        return ConvertCode.bytes2HexString(b);
    }

    static byte[] bytes(String hex) {
        return ByteUtil.hexStr2bytes(hex);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    // ------------------------------------------------------------ main

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "--udp-only".equals(args[0])) {
            DeviceSimulator sim = new DeviceSimulator(args[3]);
            sim.startUdpResponder(args[1], Integer.parseInt(args[2]), args[4], Integer.parseInt(args[5]));
            System.out.println("[device " + args[3] + "] UDP search responder on " + args[1] + ":" + args[2]);
            Thread.currentThread().join();
            return;
        }
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9020;
        String sn = args.length > 2 ? args[2] : "JL000000000001";
        DeviceSimulator sim = new DeviceSimulator(sn);
        if (args.length > 4) {
            sim.startUdpResponder(args[3], Integer.parseInt(args[4]), host, port);
            System.out.println("[device " + sn + "] UDP search responder on " + args[3] + ":" + args[4]);
        }
        sim.connect(host, port);
        sim.register();
        sim.startHeartbeat(30_000);
        System.out.println("[device " + sn + "] connected to " + host + ":" + port + " and registered");
        while (sim.isConnected()) {
            Thread.sleep(1000);
        }
        System.out.println("[device " + sn + "] connection closed by the platform");
        sim.close();
    }
}
