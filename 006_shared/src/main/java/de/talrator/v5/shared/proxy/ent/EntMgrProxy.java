package de.talrator.v5.shared.proxy.ent;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.interaction.LicenseDataObject;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.SrpcClientIntf;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.tree.Tree;
import de.talrator.v5.shared.tree.TreeNode;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Client of the core's entity manager over one SRPC connection (dispatcher service id =
 * entMgrId). Timeouts are in ms. A response with an error other than 0 throws a
 * TalraTorException with that error. Payloads (request → response):
 * <pre>
 * Ping              [TIMESTAMP now]                                  → Entity of the core
 * GetEntityByID     [Long id, Boolean withCnf]                       → Entity (error -20110: unknown)
 * GetEntitiesAsList [[Long type...], Boolean withCnf]                → [Entity...]
 * GetEntitiesAsTree [Long root, [Long type...], Boolean withCnf, Long treeType] → node
 *                   (node = [Entity, [node...]])
 * LocateEntityByID  [Long id]                                        → Location
 * GetTicket         none                                             → Ticket
 * GetLicense        none                                             → [byte[] licence XML, null = none]
 * GetToken          [byte[] key]                                     → [String token]
 * RefreshToken      [String token]                                   → [String token]
 * RegisterEntity    [Long id, Long type, String host, Integer port, Long session] → none
 * DeregisterEntity  [Long id]                                        → none
 * SetStatus         [Long id, Integer status]                        → none (error -20110: unknown)
 * Subscribe         [Long id, [Long eventType...], [Long branchId...]] → none
 * Announce          [Long eventId, Long type, Long sourceId, Long causeId, Long time, byte[] data] → none
 * </pre>
 * (Entity, Location and Ticket: their createGObject.)
 */
public class EntMgrProxy extends Basic {
    /** No connection to the entity manager. */
    public static final int ERR_NOT_CONNECTED = -20062;
    /** The socket to the entity manager cannot be created. */
    public static final int ERR_CANNOT_CONNECT = -20100;
    /** No response within the timeout. */
    public static final int ERR_TIMEOUT = -20205;

    /**
     * Key of the shutdown state; isShutdown and startShutdown must get the same value.
     */
    private static final String CLASS_NAME = "de.talrator.v5.shared.proxy.ent.EntMgrProxy";

    private final Logger logger = LogManager.getLogger(EntMgrProxy.class);
    /**
     * Volatile, and each user copies it into a local, so a concurrent closeClient cannot set it to
     * null between the check and the call.
     */
    private volatile SrpcClientIntf srpcClient = null;
    /**
     * host and port are only read by toString.
     */
    private String host = null;
    private int port = -1;

    public EntMgrProxy() {
    }

    /**
     * Connects and pings the entity manager.
     *
     * @return 0 on success, -20002 for a missing host or invalid port, -20100 if the socket cannot
     *         be created, otherwise the error of the ping
     */
    public int init(String host, int port, long entMgrId, long timeout) {
        // Port 0 is rejected as well, since a connect needs a concrete port.
        if (host == null || port <= 0 || port > 65535) {
            return -20002;
        }
        // The old connection is closed first; if the new connect fails, the proxy stays without a
        // client.
        closeClient();
        this.host = host;
        this.port = port;
        try {
            Socket socket = new Socket();
            // Socket.connect takes an int, so the long is clamped: Long.MAX_VALUE becomes
            // Integer.MAX_VALUE ms, about 24.8 days. A value of 0 waits without limit.
            socket.connect(new InetSocketAddress(host, port), (int) Math.min(timeout, Integer.MAX_VALUE));
            // No request handler factory, so requests the core sends on this connection are
            // answered with an error; openedHere sends the dispatcher header with entMgrId.
            srpcClient = SrpcFactory.getSrpc(new TCPConnectionInfo(socket), null, entMgrId, null, true);
        } catch (IOException ex) {
            logger.warn("Cannot connect to [" + host + ":" + port + "]: " + ex.getMessage());
            return ERR_CANNOT_CONNECT;
        }
        try {
            // The ping proves the manager answers; if it fails, the new connection is closed so
            // that isReady stays false.
            ping(timeout);
        } catch (TalraTorException ex) {
            closeClient();
            // The error of the ping, e.g. ERR_TIMEOUT (-20205) or the error code the manager
            // answered.
            return ex.getErrorCode();
        }
        return 0;
    }

    public boolean isReady() {
        SrpcClientIntf client = srpcClient;
        return !isShutdown() && client != null && client.isReady();
    }

    public boolean isShutdown() {
        return isShutdown(CLASS_NAME);
    }

    public void shutdown() {
        if (startShutdown(CLASS_NAME)) {
            return;
        }
        closeClient();
    }

    public Entity getEntityByID(Long entityID, Boolean withConfiguration, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        request.addChild(withConfiguration);
        // An unknown id comes back as error -20110 and throws in call before parseGObject runs.
        return Entity.parseGObject(call(Methods.ENT_FUNCTION_GET_ENTITY_BY_ID, request, timeout).getPayload());
    }

    public Entity[] getEntitiesAsList(List<Long> entityTypes, Boolean withConfiguration, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(longList(entityTypes));
        request.addChild(withConfiguration);
        // The array keeps the order of the response list.
        List<GObject> children = call(Methods.ENT_FUNCTION_GET_ENTITIES_AS_LIST, request, timeout).getPayload().getChildren();
        Entity[] entities = new Entity[children.size()];
        for (int i = 0; i < entities.length; i++) {
            entities[i] = Entity.parseGObject(children.get(i));
        }
        return entities;
    }

    public Tree<Entity> getEntitiesAsTree(long rootID, List<Long> entityTypes, boolean withConfiguration, long treeType,
            long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(rootID);
        request.addChild(longList(entityTypes));
        request.addChild(withConfiguration);
        request.addChild(treeType);
        return new Tree<>(parseTreeNode(call(Methods.ENT_FUNCTION_GET_ENTITIES_AS_TREE, request, timeout).getPayload()));
    }

    /** The wire form of a tree node: [Entity, [node...]]. */
    public static GObject createTreeNodeGObject(TreeNode<Entity> node) {
        GObject go = GObject.createList();
        go.addChild(node.getData().createGObject());
        GObject children = GObject.createList();
        for (TreeNode<Entity> child : node.getChildren()) {
            children.addChild(createTreeNodeGObject(child));
        }
        go.addChild(children);
        return go;
    }

    private static TreeNode<Entity> parseTreeNode(GObject go) {
        // Mirrors createTreeNodeGObject: child 0 is the entity, child 1 the list of child nodes,
        // which is empty for a leaf.
        TreeNode<Entity> node = new TreeNode<>(Entity.parseGObject(go.getChildAt(0)));
        for (GObject child : go.getChildAt(1).getChildren()) {
            node.addChild(parseTreeNode(child));
        }
        return node;
    }

    public Location locateEntityByID(long entityID, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        return Location.parseGObject(call(Methods.ENT_FUNCTION_LOCATE_ENTITY_BY_ID, request, timeout).getPayload());
    }

    /**
     * @return the entity of the core answering
     */
    public Entity ping(long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        // Sent as TIMESTAMP, not INT8, matching the PING parameter type.
        request.addChild(GObject.createTimestamp(System.currentTimeMillis()));
        return Entity.parseGObject(call(Methods.PING, request, timeout).getPayload());
    }

    public Ticket getTicket(long timeout) throws TalraTorException {
        // A null payload goes on the wire as the single byte TYPE_NONE.
        return Ticket.parseGObject(call(Methods.ENT_FUNCTION_GET_TICKET, null, timeout).getPayload());
    }

    /**
     * @return the licence; its value is null when the core has none (trial period)
     */
    public LicenseDataObject getLicense(long timeout) throws TalraTorException {
        GObject payload = call(Methods.ENT_FUNCTION_GET_LICENSE, null, timeout).getPayload();
        // Child 0 holds no value when the core has no licence; the object is still created.
        return new LicenseDataObject(payload.getChildAt(0).tryGetAsArrayOfByte());
    }

    /**
     * @return a new token issued for the key
     */
    public String getToken(byte[] key, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(key);
        return call(Methods.ENT_FUNCTION_GET_TOKEN, request, timeout).getPayload().getChildAt(0).getAsString();
    }

    public String refreshToken(String token, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(token);
        return call(Methods.ENT_FUNCTION_REFRESH_TOKEN, request, timeout).getPayload().getChildAt(0).getAsString();
    }

    public void registerEntity(Long entityID, Long entityType, String host, Integer port, Long sessionID, long timeout)
            throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        request.addChild(entityType);
        request.addChild(host);
        request.addChild(port);
        request.addChild(sessionID);
        call(Methods.ENT_FUNCTION_REGISTER_ENTITY, request, timeout);
    }

    public void deregisterEntity(Long entityID, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        call(Methods.ENT_FUNCTION_DEREGISTER_ENTITY, request, timeout);
    }

    /**
     * @throws TalraTorException -20110 if the entity id is unknown
     */
    public void setStatus(Long entityID, Integer status, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        request.addChild(status);
        call(Methods.ENT_FUNCTION_SET_STATUS, request, timeout);
    }

    /**
     * @return 0 on success, otherwise the error the entity manager answered
     */
    public int subscribe(long entityID, List<Long> eventTypes, List<Long> branchIDs, long timeout) throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(entityID);
        request.addChild(longList(eventTypes));
        request.addChild(longList(branchIDs));
        // Uses send, not call: an error answer is returned as its code instead of thrown, while
        // connection, timeout and interrupt failures still throw.
        return send(Methods.ENT_FUNCTION_SUBSCRIBE, request, timeout).getError();
    }

    public void announce(long eventID, long eventType, long sourceID, long causeID, long timestamp, byte[] data, long timeout)
            throws TalraTorException {
        GObject request = GObject.createList();
        request.addChild(eventID);
        request.addChild(eventType);
        request.addChild(sourceID);
        request.addChild(causeID);
        request.addChild(timestamp);
        request.addChild(data);
        call(Methods.ENT_FUNCTION_ANNOUNCE, request, timeout);
    }

    /** Sends and checks the error of the response. */
    private SrpcMessage call(Methods method, GObject payload, long timeout) throws TalraTorException {
        SrpcMessage response = send(method, payload, timeout);
        if (response.getError() != 0) {
            throw new TalraTorException(response.getError(), method.methodName() + " answered with error [" + response.getError() + "]");
        }
        return response;
    }

    private SrpcMessage send(Methods method, GObject payload, long timeout) throws TalraTorException {
        SrpcClientIntf client = srpcClient;
        // A closed or shut-down proxy fails at once with ERR_NOT_CONNECTED instead of waiting for
        // the timeout.
        if (isShutdown() || client == null || !client.isReady()) {
            throw new TalraTorException(ERR_NOT_CONNECTED, this + " is not connected");
        }
        SrpcMessage response;
        try {
            response = client.sendAsync(SrpcMessage.createRequest(method, payload)).get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException ex) {
            // A TalraTorException from the transport keeps its own error code; any other cause
            // becomes -20001.
            if (ex.getCause() instanceof TalraTorException) {
                throw (TalraTorException) ex.getCause();
            }
            throw new TalraTorException(-20001, method.methodName() + " failed: " + ex.getCause(), ex.getCause());
        } catch (TimeoutException ex) {
            throw new TalraTorException(ERR_TIMEOUT, "No response to " + method.methodName() + " within [" + timeout + " ms]");
        } catch (InterruptedException ex) {
            // Sets the interrupt flag again, since catching InterruptedException clears it and
            // callers further up would otherwise not see it.
            Thread.currentThread().interrupt();
            throw new TalraTorException(-20000, method.methodName() + " interrupted");
        }
        return response;
    }

    private static GObject longList(List<Long> values) {
        GObject list = GObject.createList();
        // A null list is sent as an empty list, so the element is never missing from the request.
        if (values != null) {
            for (Long value : values) {
                list.addChild(value);
            }
        }
        return list;
    }

    private void closeClient() {
        SrpcClientIntf client = srpcClient;
        // The field is cleared before shutdown, so concurrent callers see null rather than a
        // client that is shutting down.
        srpcClient = null;
        if (client != null) {
            client.shutdown();
        }
    }

    @Override
    public String toString() {
        // Shows "not ready" after shutdown or a failed init even though host and port are still
        // set.
        return "[EntMgrProxy, " + host + ":" + port + (isReady() ? "" : ", not ready") + "]";
    }
}
