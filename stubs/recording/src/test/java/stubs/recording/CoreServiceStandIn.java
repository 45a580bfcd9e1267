/*
 * Stand-in for the core service's entity manager (entity id 2, default port 60000), the host that
 * runtime environments (RECore, EntMgrProxy, Crypto) talk to over SRPC. It keeps its own entities:
 * the logical tree root 1 (a branch, type 3012), itself (2, type 206), the event configuration 4
 * (start/stop events of the runtime environment types) and the work-center calendar 1051
 * (type 55); a runtime environment that registers becomes an entity below the root. It hands out
 * ticket blocks and tokens, records the announced events and the entity status it is told, keeps
 * subscriptions and sends every subscriber the events of its types (Notify to the host and port
 * the subscriber registered). It has no licence: GetLicense answers "none", which the code treats
 * as its trial period; it never makes a licence key.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *            -Dexec.mainClass=stubs.recording.CoreServiceStandIn -Dexec.args="[port]"   (default 60000)
 */
package stubs.recording;

import de.talrator.v5.shared.EventType;
import de.talrator.v5.shared.net.SRPCDispatcher;
import de.talrator.v5.shared.net.SRPCDispatcherListener;
import de.talrator.v5.shared.net.srpc.ReqNotify;
import de.talrator.v5.shared.net.srpc.TCPConnectionInfo;
import de.talrator.v5.shared.networking.srpc.GObject;
import de.talrator.v5.shared.networking.srpc.Methods;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.networking.srpc.RequestHandlerCallback;
import de.talrator.v5.shared.networking.srpc.SrpcClientIntf;
import de.talrator.v5.shared.networking.srpc.SrpcFactory;
import de.talrator.v5.shared.networking.srpc.SrpcMessage;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.proxy.ent.Location;
import de.talrator.v5.shared.proxy.ent.Ticket;
import de.talrator.v5.shared.tree.TreeNode;
import de.talrator.v5.shared.util.NamedThreadFactory;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class CoreServiceStandIn implements Closeable {

    public static final long CORE_ID = 2L;
    public static final long ROOT_ID = 1L;
    public static final long EVENT_CONFIGURATION_ID = 4L;
    public static final long CALENDAR_ID = 1051L;
    public static final long TYPE_BRANCH = 3012L;
    public static final long TYPE_CORE_SERVICE = 206L;
    public static final long TYPE_CALENDAR = 55L;
    /** Runtime environment types whose start and stop events entity 4 switches on. */
    public static final List<Long> RE_TYPES = List.of(201L, 105L, 104L, 115L);
    public static final long TICKET_RANGE = 1000L;
    public static final int ERR_ENTITY_UNKNOWN = -20110;
    public static final int ERR_TOKEN_UNKNOWN = -20111;
    public static final int ERR_METHOD_NOT_SERVED = -21012;

    /** An event announced by a runtime environment or raised here. */
    public static final class Event {
        public final long id, type, sourceId, causeId, time;
        public final byte[] data;

        Event(long id, long type, long sourceId, long causeId, long time, byte[] data) {
            this.id = id;
            this.type = type;
            this.sourceId = sourceId;
            this.causeId = causeId;
            this.time = time;
            this.data = data;
        }

        public String dataAsString() {
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return "Event[id=" + id + ", type=" + type + ", source=" + sourceId + ", cause=" + causeId + ", data="
                    + (data == null ? "-" : dataAsString()) + "]";
        }
    }

    private static final class Subscription {
        final List<Long> types, branches;

        Subscription(List<Long> types, List<Long> branches) {
            this.types = types;
            this.branches = branches;
        }
    }

    private final SRPCDispatcher dispatcher = new SRPCDispatcher();
    private final Map<Long, Entity> entities = new ConcurrentHashMap<>();
    private final Map<Long, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<Long, Location> locations = new ConcurrentHashMap<>();
    private final Map<Long, Subscription> subscriptions = new ConcurrentHashMap<>();
    private final Map<Long, SrpcClientIntf> notifyClients = new ConcurrentHashMap<>();
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextTicket = new AtomicLong(1_000_000L);
    private final AtomicLong ownEventIds = new AtomicLong(-1L);
    private final AtomicInteger licenceRequests = new AtomicInteger();
    private final ExecutorService notifier = Executors.newSingleThreadExecutor(new NamedThreadFactory("CoreNotify"));
    private volatile PrintStream out = null;

    /**
     * @param port port to listen on (0: a free one, see {@link #getPort()})
     */
    public CoreServiceStandIn(int port) throws Exception {
        addEntity(new Entity(ROOT_ID, TYPE_BRANCH, 0L, 0L, true, 0, null));
        addEntity(new Entity(CORE_ID, TYPE_CORE_SERVICE, ROOT_ID, ROOT_ID, true, 1, null));
        addEntity(new Entity(EVENT_CONFIGURATION_ID, 4L, ROOT_ID, CORE_ID, true, 1, eventConfiguration()));
        addEntity(new Entity(CALENDAR_ID, TYPE_CALENDAR, ROOT_ID, CORE_ID, true, 1,
                "<WorkCenterCalendar><Holidays><Holiday>2025-12-25</Holiday><Holiday>2026-01-01</Holiday></Holidays></WorkCenterCalendar>"
                        .getBytes(StandardCharsets.UTF_8)));
        dispatcher.init(port);
        locations.put(CORE_ID, new Location("127.0.0.1", dispatcher.getPort()));
        dispatcher.registerListener(new SRPCDispatcherListener() {
            @Override
            public int handleRequest(Socket socket) {
                return handleRequest(socket, new NetworkDispatcherHeader(0, CORE_ID));
            }

            @Override
            public int handleRequest(Socket socket, NetworkDispatcherHeader header) {
                try {
                    SrpcFactory.getSrpc(new TCPConnectionInfo(socket), request -> CoreServiceStandIn.this::handle,
                            header.getServiceID(), null, false);
                    return 0;
                } catch (IOException ex) {
                    return EntMgrProxy.ERR_CANNOT_CONNECT;
                }
            }
        }, CORE_ID);
    }

    /** Event configuration (entity 4): start and stop events for the runtime environment types. */
    private static byte[] eventConfiguration() {
        String affected = RE_TYPES.stream().map(type -> "<long>" + type + "</long>").collect(Collectors.joining());
        StringBuilder xml = new StringBuilder("<Eventing><EventNotification><EventNotifications>");
        for (EventType type : List.of(EventType.GENERAL_EVENTTYPE_RE_START, EventType.GENERAL_EVENTTYPE_RE_STOP)) {
            xml.append("<EventNotificationDetail><EventType>").append(type.getType()).append("</EventType><AffectedEntityTypes>")
                    .append(affected).append("</AffectedEntityTypes></EventNotificationDetail>");
        }
        return xml.append("</EventNotifications></EventNotification></Eventing>").toString().getBytes(StandardCharsets.UTF_8);
    }

    public int getPort() {
        return dispatcher.getPort();
    }

    public void addEntity(Entity entity) {
        entities.put(entity.getEntityID(), entity);
    }

    public List<Event> events() {
        return new ArrayList<>(events);
    }

    public List<Event> events(EventType type) {
        return events.stream().filter(event -> event.type == type.getType()).collect(Collectors.toList());
    }

    /** @return the status last set for the entity, or null */
    public Integer status(long entityId) {
        return statuses.get(entityId);
    }

    /** @return where the entity registered, or null */
    public Location location(long entityId) {
        return locations.get(entityId);
    }

    public int licenceRequests() {
        return licenceRequests.get();
    }

    public boolean isTokenIssued(String token) {
        return tokens.contains(token);
    }

    /** Raises an event here (e.g. a licence change) and sends it to its subscribers. */
    public void publish(EventType type, long sourceId, byte[] data) {
        record(new Event(ownEventIds.getAndDecrement(), type.getType(), sourceId, -1L, System.currentTimeMillis(), data));
    }

    private void handle(SrpcMessage request, RequestHandlerCallback callback) {
        SrpcMessage response;
        try {
            response = SrpcMessage.createResponse(request, answer(request.getMethod(), request.getPayload()));
        } catch (TalraTorException ex) {
            response = SrpcMessage.createResponse(request, null);
            response.setError(ex.getErrorCode());
        }
        callback.onRequestHandled(request, response);
    }

    private GObject answer(Methods method, GObject p) throws TalraTorException {
        switch (method) {
        case PING:
            return entity(CORE_ID, true).createGObject();
        case ENT_FUNCTION_GET_ENTITY_BY_ID:
            return entity(p.getChildAt(0).getAsLong(), Boolean.TRUE.equals(p.getChildAt(1).tryGetAsBoolean())).createGObject();
        case ENT_FUNCTION_GET_ENTITIES_AS_LIST: {
            List<Long> types = longs(p.getChildAt(0));
            boolean withCnf = Boolean.TRUE.equals(p.getChildAt(1).tryGetAsBoolean());
            GObject list = GObject.createList();
            for (Entity entity : sorted()) {
                if (types.isEmpty() || types.contains(entity.getEntityType())) {
                    list.addChild(entity(entity.getEntityID(), withCnf).createGObject());
                }
            }
            return list;
        }
        case ENT_FUNCTION_GET_ENTITIES_AS_TREE: {
            long root = p.getChildAt(0).getAsLong() == 0L ? ROOT_ID : p.getChildAt(0).getAsLong();
            return EntMgrProxy.createTreeNodeGObject(tree(root, longs(p.getChildAt(1)), p.getChildAt(2).getAsBoolean()));
        }
        case ENT_FUNCTION_LOCATE_ENTITY_BY_ID: {
            Location location = locations.get(p.getChildAt(0).getAsLong());
            if (location == null) {
                throw new TalraTorException(ERR_ENTITY_UNKNOWN, "Entity not registered");
            }
            return location.createGObject();
        }
        case ENT_FUNCTION_GET_TICKET:
            return new Ticket(nextTicket.getAndAdd(TICKET_RANGE), TICKET_RANGE).createGObject();
        case ENT_FUNCTION_GET_LICENSE:
            licenceRequests.incrementAndGet();
            // no licence here: the code runs in its trial period
            return GObject.createList().addChild((byte[]) null);
        case ENT_FUNCTION_GET_TOKEN:
            if (p.getChildAt(0).tryGetAsArrayOfByte() == null) {
                throw new TalraTorException(-20002, "No key");
            }
            return GObject.createList().addChild(newToken());
        case ENT_FUNCTION_REFRESH_TOKEN:
            if (!tokens.remove(p.getChildAt(0).getAsString())) {
                throw new TalraTorException(ERR_TOKEN_UNKNOWN, "Token unknown");
            }
            return GObject.createList().addChild(newToken());
        case ENT_FUNCTION_REGISTER_ENTITY: {
            long id = p.getChildAt(0).getAsLong();
            entities.computeIfAbsent(id, key -> new Entity(key, p.getChildAt(1).getAsLong(), ROOT_ID, CORE_ID, true, 0, null));
            locations.put(id, new Location(p.getChildAt(2).getAsString(), p.getChildAt(3).getAsInt()));
            print("registered " + id + " at " + locations.get(id));
            return null;
        }
        case ENT_FUNCTION_DEREGISTER_ENTITY: {
            long id = p.getChildAt(0).getAsLong();
            locations.remove(id);
            subscriptions.remove(id);
            SrpcClientIntf client = notifyClients.remove(id);
            if (client != null) {
                client.shutdown();
            }
            print("deregistered " + id);
            return null;
        }
        case ENT_FUNCTION_SET_STATUS: {
            long id = p.getChildAt(0).getAsLong();
            int status = p.getChildAt(1).getAsInt();
            entity(id, false);
            entities.get(id).setStatus(status);
            statuses.put(id, status);
            print("status of " + id + " = " + status);
            publish(EventType.ENT_EVENTTYPE_STATUS_CHANGED, id, ("<Status>" + status + "</Status>").getBytes(StandardCharsets.UTF_8));
            return null;
        }
        case ENT_FUNCTION_SUBSCRIBE:
            subscriptions.put(p.getChildAt(0).getAsLong(), new Subscription(longs(p.getChildAt(1)), longs(p.getChildAt(2))));
            return null;
        case ENT_FUNCTION_ANNOUNCE:
            record(new Event(p.getChildAt(0).getAsLong(), p.getChildAt(1).getAsLong(), p.getChildAt(2).getAsLong(),
                    p.getChildAt(3).getAsLong(), p.getChildAt(4).getAsLong(), p.getChildAt(5).tryGetAsArrayOfByte()));
            return null;
        default:
            throw new TalraTorException(ERR_METHOD_NOT_SERVED, method.methodName() + " is not served here");
        }
    }

    private Entity entity(long id, boolean withConfiguration) throws TalraTorException {
        Entity entity = entities.get(id);
        if (entity == null) {
            throw new TalraTorException(ERR_ENTITY_UNKNOWN, "Entity [" + id + "] unknown");
        }
        return new Entity(entity.getEntityID(), entity.getEntityType(), entity.getLogicalParent(), entity.getPhysicalParent(),
                entity.isEnabled(), statuses.getOrDefault(id, 0), withConfiguration ? entity.getConfiguration() : null);
    }

    private List<Entity> sorted() {
        return entities.values().stream().sorted((a, b) -> Long.compare(a.getEntityID(), b.getEntityID())).collect(Collectors.toList());
    }

    /** The logical tree below root; branches are kept so that the entities of the types keep their place. */
    private TreeNode<Entity> tree(long root, List<Long> types, boolean withConfiguration) throws TalraTorException {
        TreeNode<Entity> node = new TreeNode<>(entity(root, withConfiguration));
        for (Entity child : sorted()) {
            if (child.getEntityID() != root && child.getLogicalParent() != null && child.getLogicalParent() == root
                    && (types.isEmpty() || types.contains(child.getEntityType()) || child.getEntityType() == TYPE_BRANCH)) {
                node.addChild(tree(child.getEntityID(), types, withConfiguration));
            }
        }
        return node;
    }

    private String newToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    private void record(Event event) {
        events.add(event);
        print(event.toString());
        subscriptions.forEach((subscriber, subscription) -> {
            if (subscription.types.contains(event.type) && inBranches(event.sourceId, subscription.branches)) {
                notifier.execute(() -> deliver(subscriber, event));
            }
        });
    }

    private boolean inBranches(long entityId, List<Long> branches) {
        Long id = entityId;
        for (int depth = 0; id != null && depth < 32; depth++) {
            if (branches.contains(id)) {
                return true;
            }
            Entity entity = entities.get(id);
            id = entity == null ? null : entity.getLogicalParent();
        }
        return false;
    }

    /** Sends the event to the subscriber (Notify on the host and port it registered). */
    private void deliver(long subscriber, Event event) {
        try {
            SrpcClientIntf client = notifyClients.get(subscriber);
            if (client == null || !client.isReady()) {
                Location location = locations.get(subscriber);
                if (location == null) {
                    return;
                }
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(location.getHost(), location.getPort()), 5000);
                client = SrpcFactory.getSrpc(new TCPConnectionInfo(socket), null, subscriber, null, true);
                notifyClients.put(subscriber, client);
            }
            SrpcMessage response = client.sendAsync(SrpcMessage.createRequest(Methods.ENT_FUNCTION_NOTIFY,
                    new ReqNotify(event.type, event.sourceId, event.data).createGObject())).get(10, TimeUnit.SECONDS);
            if (response.getError() != 0) {
                print("notify of " + subscriber + " answered error " + response.getError());
            }
        } catch (Exception ex) {
            print("notify of " + subscriber + " failed: " + ex);
        }
    }

    private static List<Long> longs(GObject list) {
        return list.getChildren().stream().map(GObject::getAsLong).collect(Collectors.toList());
    }

    private void print(String line) {
        PrintStream stream = out;
        if (stream != null) {
            stream.println("[core] " + line);
        }
    }

    @Override
    public void close() {
        dispatcher.shutdown();
        notifier.shutdownNow();
        notifyClients.values().forEach(SrpcClientIntf::shutdown);
    }

    public static void main(String[] args) throws Exception {
        CoreServiceStandIn core = new CoreServiceStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 60000);
        core.out = System.out;
        System.out.println("Core service stand-in (entity manager " + CORE_ID + ") listening on port " + core.getPort());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            core.close();
            stopped.countDown();
        }));
        stopped.await();
    }
}
