/*
 * Sends single SNMP requests and walks OID subtrees against a device's agent on UDP port 161, for
 * versions 1, 2c and 3. Each public request runs initSnmp to put a fresh session and transport in
 * the static fields. It then builds a target with createTarget and a request with getPDU, sends
 * synchronously, and closes both objects in its finally block. Because this shared state is
 * replaced and closed on every call, sendSnmp and snmpWalk are synchronized on the class. Version
 * 1 and 2c targets take their community string from SnmpTask.community.
 */
package com.jl.modules.snmp;

import com.jl.modules.job.task.SnmpTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcher;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModel;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * SNMP helper with one static Snmp session and transport; every call (one at a time) opens them
 * and closes them in its finally block.
 */
public class SnmpUtil {
    private static Logger log = LoggerFactory.getLogger(SnmpUtil.class);
    /**
     * Reassigned by each initSnmp call and closed when sendSnmp or snmpWalk returns, so outside
     * those methods these fields may refer to a closed session.
     */
    public static Snmp snmp = null;
    public static TransportMapping<?> transportMapping=null;
    /**
     * Registers v1, v2c and v3 processing, with one USM user for v3 on SHA auth and AES128
     * privacy. Every call makes a new session on a new transport bound to any free local port.
     */
    public static void initSnmp() throws IOException {
        MessageDispatcher messageDispatcher = new MessageDispatcherImpl();
        messageDispatcher.addMessageProcessingModel(new MPv1());
        messageDispatcher.addMessageProcessingModel(new MPv2c());
        OctetString localEngineID = new OctetString(MPv3.createLocalEngineID());
        USM usm = new USM(SecurityProtocols.getInstance().addDefaultProtocols(), localEngineID, 0);
        UsmUser user = new UsmUser(new OctetString("SNMPV3"),
                AuthSHA.ID,
                new OctetString("authPassword"),
                PrivAES128.ID,
                new OctetString("privPassword"));
        usm.addUser(user.getSecurityName(), user);
        messageDispatcher.addMessageProcessingModel(new MPv3(usm));
        transportMapping = new DefaultUdpTransportMapping();
        snmp = new Snmp(messageDispatcher, transportMapping);
        // listen starts the UDP transport so that replies to the synchronous sends can be
        // received.
        snmp.listen();

    }

    /**
     * Returns null for any version other than version1, version2c or version3. Version 3 targets
     * use the SHA/AES128 user at authPriv level. With 2 retries and a 3000 ms timeout, an
     * unresponsive agent holds the call for about 9 seconds.
     */
    private static Target createTarget(int version, String ip, int port) {
        Target target = null;
        if (version != SnmpConstants.version3 && version != SnmpConstants.version2c && version != SnmpConstants.version1) {
            return target;
        }
        if (version == SnmpConstants.version3) {
            target = new UserTarget();
            ((UserTarget) target).setSecurityLevel(SecurityLevel.AUTH_PRIV);
            ((UserTarget) target).setSecurityName(new OctetString("SNMPV3"));
            target.setSecurityModel(SecurityModel.SECURITY_MODEL_USM);
        } else {
            target = new CommunityTarget();
            ((CommunityTarget) target).setCommunity(new OctetString(SnmpTask.community));
            if (version == SnmpConstants.version3) {
                target.setSecurityModel(SecurityModel.SECURITY_MODEL_USM);
            }
        }
        target.setVersion(version);
        target.setAddress(GenericAddress.parse("udp:" + ip + "/" + port));
        target.setRetries(2);
        target.setTimeout(3000);
        return target;
    }
    /**
     * Returns the response PDU, or null when an IOException occurs; a timeout also yields null
     * because the event then carries no response. status is written only when pduType is PDU.SET.
     */
    public static synchronized PDU sendSnmp(int version,String oid,String ip,int pduType,int status){
        try{
            initSnmp();
            Target target = createTarget(version, ip, SnmpConstants.DEFAULT_COMMAND_RESPONDER_PORT);
            PDU pdu = getPDU(version, oid, pduType, status);
            ResponseEvent responseEvent = snmp.send(pdu, target);
            return responseEvent.getResponse();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (transportMapping!=null){
                try {
                    transportMapping.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (snmp!=null){
                try {
                    snmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * Collects the subtree with repeated GETNEXT requests, one OID each. The walk stops on a
     * timeout, an error status, an exception value such as endOfMibView, or a returned OID that no
     * longer starts with the root text or equals it. Example: for root 1.3.6.1.2.1.2.2.1.7,
     * replies 1.3.6.1.2.1.2.2.1.7.1, then ...7.2, then 1.3.6.1.2.1.2.2.1.8.1 yield two bindings.
     * The list may be empty; null means an IOException.
     */
    public static synchronized List<VariableBinding> snmpWalk(int version,String oid,String ip){
        try {
            initSnmp();
            Target target = createTarget(version, ip, SnmpConstants.DEFAULT_COMMAND_RESPONDER_PORT);
            PDU pdu = getPDU(version, oid, PDU.GETNEXT, 0);
            boolean contiusFlag = true;
            String nextOid = null;
            List<VariableBinding> result = new ArrayList<>();
            while(contiusFlag){
                ResponseEvent responseEvent = snmp.send(pdu, target);
                if (responseEvent==null || responseEvent.getResponse()==null){
                    break;
                }
                PDU response = responseEvent.getResponse();
                if (response.getErrorStatus() != PDU.noError){
                    break;
                }
                Vector<? extends VariableBinding> variableBindings = response.getVariableBindings();
                for (int j = 0; j <variableBindings.size() ; j++){
                    VariableBinding variableBinding = variableBindings.elementAt(j);
                    variableBinding.getVariable();
                    nextOid = variableBinding.getOid().toDottedString();
                    if (variableBinding.getVariable().isException() || !nextOid.startsWith(oid) || nextOid.equals(oid)){
                        contiusFlag=false;
                        break;
                    }
                }
                //已走出所查询的OID子树，结束遍历
                if (!contiusFlag){
                    break;
                }
                // The same request object is reused: its previous OID is replaced by the one just
                // returned, so the next GETNEXT continues after it.
                pdu.clear();
                pdu.add(new VariableBinding(new OID(nextOid)));
                // Each request carries one OID, so the first binding of the response is the one
                // just checked.
                result.add(response.get(0));
            }
            return result;
        } catch (IOException e) {
            return null;
        }finally {
            if (transportMapping!=null){
                try {
                    transportMapping.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (snmp!=null){
                try {
                    snmp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Same shape as getPDU, except that a SET always writes the value 1 and requests other than
     * version 3 use PDUv1.
     */
    private static PDU createPDU(int version,int type,String oid){
        PDU pdu=null;
        if (version==3){
            pdu=new ScopedPDU();
        }else {
            pdu=new PDUv1();
        }
        if (type==PDU.SET){
            pdu.add(new VariableBinding(new OID(oid),new Integer32(1)));
        }else {
            pdu.add(new VariableBinding(new OID(oid)));
        }
        pdu.setType(type);
        return pdu;
    }
    /**
     * Version 3 (SnmpConstants.version3 equals 3) needs a ScopedPDU; other versions use a plain
     * PDU. For SET, the single binding carries status as an Integer32. For any other type, status
     * is ignored and the binding holds only the OID.
     */
    public static PDU getPDU(int version,String oid,int type,int status){
        PDU pdu=null;
        if (version==3){
            pdu=new ScopedPDU();
        }else {
            pdu=new PDU();
        }
        if (PDU.SET==type){
            pdu.add(new VariableBinding(new OID(oid),new Integer32(status)));
        }else {
            pdu.add(new VariableBinding(new OID(oid)));
        }
        pdu.setType(type);
        return pdu;
    }
    /**
     * Walks port admin status over v2c on the host given as the first argument, else the
     * jldyx.snmp.host system property, else the loopback address.
     */
    public static void main(String[] args) {
        String ip = args.length > 0 ? args[0] : System.getProperty("jldyx.snmp.host", "127.0.0.1");
        List<VariableBinding> list = snmpWalk(SnmpConstants.version2c, SnmpConfig.OID_PORT_ON_OFF, ip);
        System.out.println(list.toString());
    }
}
