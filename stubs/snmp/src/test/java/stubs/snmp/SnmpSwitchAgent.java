/*
 * Stand-in for the SNMP agent of a managed PoE switch (the switches named in a device's link_ip).
 * It answers SNMP v1/v2c GET, GETNEXT and SET on UDP <host>:<port> (the jl manager always asks
 * port 161) for its community, from its own port state: ifTable columns ifIndex, ifDescr, ifSpeed,
 * ifAdminStatus (writable), ifOperStatus and ifInOctets under 1.3.6.1.2.1.2.2.1, the PoE port table
 * under 1.3.6.1.4.1.12284.5.2.1.1 (2 PoE capable, 3 PoE admin enable (writable), 4 detection
 * status, 5 power in mW), and the snmpEngine group after them. A port is up when it is enabled and
 * its cable is plugged; an up port receives traffic (its ifInOctets grows with every request
 * served); a PoE port delivers power while PoE is enabled and the port is up.
 *
 * Start (root, for port 161): mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=stubs.snmp.SnmpSwitchAgent -Dexec.args="127.0.0.1 161 public 8"
 *   arguments: [host] [port] [community] [number of ports; the last one is an uplink without PoE]
 */
package stubs.snmp;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSwitchAgent implements CommandResponder, Closeable {

    static final String IF_TABLE = "1.3.6.1.2.1.2.2.1.";
    static final String PSE_TABLE = "1.3.6.1.4.1.12284.5.2.1.1.";
    static final String SNMP_ENGINE = "1.3.6.1.6.3.10.2.1.";
    static final OID ADMIN_STATUS = new OID(IF_TABLE + "7");
    static final OID POE_ADMIN = new OID(PSE_TABLE + "3");
    static final long TRAFFIC_PER_REQUEST = 1500;

    /** One switch port. */
    public static class Port {
        final int index;
        final String name;
        final boolean poeCapable;
        final int poeDrawMilliWatts;
        volatile int adminStatus = 1;
        volatile int poeAdmin = 1;
        volatile boolean cable = true;
        long inOctets;

        Port(int index, boolean poeCapable) {
            this.index = index;
            this.name = "ge" + index;
            this.poeCapable = poeCapable;
            this.poeDrawMilliWatts = 3000 + 200 * index;
        }

        public int adminStatus() { return adminStatus; }
        public int poeAdmin() { return poeAdmin; }
        public int operStatus() { return adminStatus == 1 && cable ? 1 : 2; }
        boolean delivering() { return poeCapable && poeAdmin == 1 && operStatus() == 1; }
    }

    private final List<Port> ports = new ArrayList<>();
    private final OctetString community;
    private final Snmp snmp;
    private final long started = System.currentTimeMillis();

    private SnmpSwitchAgent(String host, int port, String community, int portCount) throws IOException {
        for (int i = 1; i <= portCount; i++) {
            ports.add(new Port(i, i < portCount));
        }
        this.community = new OctetString(community);
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        dispatcher.addMessageProcessingModel(new MPv2c());
        snmp = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName(host), port)));
        snmp.addCommandResponder(this);
        snmp.listen();
    }

    public static SnmpSwitchAgent start(String host, int port, String community, int portCount) throws IOException {
        return new SnmpSwitchAgent(host, port, community, portCount);
    }

    public synchronized Port port(int index) {
        return ports.get(index - 1);
    }

    /** Unplugs or plugs the cable of a port (the link goes down or up). */
    public synchronized void cable(int index, boolean plugged) {
        port(index).cable = plugged;
    }

    /** The agent's objects as they stand now, in OID order. */
    private Map<OID, Variable> mib() {
        TreeMap<OID, Variable> mib = new TreeMap<>();
        for (Port p : ports) {
            mib.put(new OID(IF_TABLE + "1." + p.index), new Integer32(p.index));
            mib.put(new OID(IF_TABLE + "2." + p.index), new OctetString(p.name));
            mib.put(new OID(IF_TABLE + "5." + p.index), new Gauge32(1000000000L));
            mib.put(new OID(IF_TABLE + "7." + p.index), new Integer32(p.adminStatus));
            mib.put(new OID(IF_TABLE + "8." + p.index), new Integer32(p.operStatus()));
            mib.put(new OID(IF_TABLE + "10." + p.index), new Counter32(p.inOctets & 0xFFFFFFFFL));
            if (p.poeCapable) {
                mib.put(new OID(PSE_TABLE + "2." + p.index), new Integer32(1));
                mib.put(new OID(PSE_TABLE + "3." + p.index), new Integer32(p.poeAdmin));
                // detection status as in RFC 3621: 1 disabled, 2 searching, 3 delivering power
                mib.put(new OID(PSE_TABLE + "4." + p.index), new Integer32(p.poeAdmin != 1 ? 1 : p.delivering() ? 3 : 2));
                mib.put(new OID(PSE_TABLE + "5." + p.index), new Integer32(p.delivering() ? p.poeDrawMilliWatts : 0));
            }
        }
        mib.put(new OID(SNMP_ENGINE + "1.0"), new OctetString("jl-switch-stand-in"));
        mib.put(new OID(SNMP_ENGINE + "2.0"), new Integer32(1));
        mib.put(new OID(SNMP_ENGINE + "3.0"), new Integer32((int) ((System.currentTimeMillis() - started) / 1000)));
        return mib;
    }

    @Override
    public synchronized void processPdu(CommandResponderEvent event) {
        PDU request = event.getPDU();
        if (request == null || !community.equals(new OctetString(event.getSecurityName()))) {
            return;
        }
        boolean v1 = event.getMessageProcessingModel() == MPv1.ID;
        for (Port p : ports) {
            if (p.operStatus() == 1) {
                p.inOctets += TRAFFIC_PER_REQUEST;
            }
        }
        PDU response = (PDU) request.clone();
        response.setType(PDU.RESPONSE);
        response.setErrorStatus(0);
        response.setErrorIndex(0);
        Map<OID, Variable> mib = mib();
        for (int i = 0; i < response.size() && response.getErrorStatus() == 0; i++) {
            VariableBinding vb = response.get(i);
            int error;
            if (request.getType() == PDU.GET) {
                Variable value = mib.get(vb.getOid());
                error = value == null && v1 ? PDU.noSuchName : 0;
                vb.setVariable(value != null ? value : Null.noSuchObject);
            } else if (request.getType() == PDU.GETNEXT) {
                OID next = ((TreeMap<OID, Variable>) mib).higherKey(vb.getOid());
                error = next == null && v1 ? PDU.noSuchName : 0;
                if (next != null) {
                    vb.setOid(next);
                    vb.setVariable(mib.get(next));
                } else {
                    vb.setVariable(Null.endOfMibView);
                }
            } else if (request.getType() == PDU.SET) {
                error = checkSet(vb, mib, v1);
            } else {
                return;
            }
            if (error != 0) {
                response.setErrorStatus(error);
                response.setErrorIndex(i + 1);
            }
        }
        if (request.getType() == PDU.SET && response.getErrorStatus() == 0) {
            for (VariableBinding vb : request.getVariableBindings()) {
                Port p = port(vb.getOid().last());
                if (vb.getOid().startsWith(ADMIN_STATUS)) {
                    p.adminStatus = vb.getVariable().toInt();
                } else {
                    p.poeAdmin = vb.getVariable().toInt();
                }
                System.out.println("SET " + vb);
            }
        }
        if (response.getErrorStatus() != 0) {
            response.setVariableBindings(request.getVariableBindings());
        }
        event.setProcessed(true);
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            System.err.println("SNMP response not sent: " + e);
        }
    }

    /** Only ifAdminStatus and PoE admin enable of an existing port are writable, with 1 or 2. */
    private static int checkSet(VariableBinding vb, Map<OID, Variable> mib, boolean v1) {
        OID oid = vb.getOid();
        boolean writable = mib.containsKey(oid) && (oid.startsWith(ADMIN_STATUS) || oid.startsWith(POE_ADMIN));
        if (!writable) {
            return v1 ? PDU.noSuchName : PDU.notWritable;
        }
        if (!(vb.getVariable() instanceof Integer32)) {
            return v1 ? PDU.badValue : PDU.wrongType;
        }
        int value = vb.getVariable().toInt();
        return value == 1 || value == 2 ? 0 : v1 ? PDU.badValue : PDU.wrongValue;
    }

    @Override
    public void close() throws IOException {
        snmp.close();
    }

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : SnmpConstants.DEFAULT_COMMAND_RESPONDER_PORT;
        String community = args.length > 2 ? args[2] : "public";
        int count = args.length > 3 ? Integer.parseInt(args[3]) : 8;
        start(host, port, community, count);
        System.out.println("SNMP switch stand-in on udp:" + host + "/" + port + ", community " + community + ", " + count + " ports");
        Thread.currentThread().join();
    }
}
