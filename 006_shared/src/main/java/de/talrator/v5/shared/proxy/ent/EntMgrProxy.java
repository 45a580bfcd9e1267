package de.talrator.v5.shared.proxy.ent;

import de.talrator.v5.shared.interaction.LicenseDataObject;
import de.talrator.v5.shared.tree.Tree;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.List;

/**
 * Client of the core's entity manager. Signature only: the core-service client is not
 * implemented yet. Timeouts are in ms.
 */
public class EntMgrProxy {

    public EntMgrProxy() {
    }

    /**
     * @return 0 on success, otherwise an error code
     */
    public int init(String host, int port, long entMgrId, long timeout) {
        return 0;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isShutdown() {
        return false;
    }

    public void shutdown() {
    }

    public Entity getEntityByID(Long entityID, Boolean withConfiguration, long timeout) throws TalraTorException {
        return null;
    }

    public Entity[] getEntitiesAsList(List<Long> entityTypes, Boolean withConfiguration, long timeout) throws TalraTorException {
        return null;
    }

    public Tree<Entity> getEntitiesAsTree(long rootID, List<Long> entityTypes, boolean withConfiguration, long treeType,
            long timeout) throws TalraTorException {
        return null;
    }

    public Location locateEntityByID(long entityID, long timeout) throws TalraTorException {
        return null;
    }

    /**
     * @return the entity of the core answering
     */
    public Entity ping(long timeout) throws TalraTorException {
        return null;
    }

    public Ticket getTicket(long timeout) throws TalraTorException {
        return null;
    }

    public LicenseDataObject getLicense(long timeout) throws TalraTorException {
        return null;
    }

    public String refreshToken(String token, long timeout) throws TalraTorException {
        return null;
    }

    public void registerEntity(Long entityID, Long entityType, String host, Integer port, Long sessionID, long timeout)
            throws TalraTorException {
    }

    public void deregisterEntity(Long entityID, long timeout) throws TalraTorException {
    }

    /**
     * @throws TalraTorException -20110 if the entity id is unknown
     */
    public void setStatus(Long entityID, Integer status, long timeout) throws TalraTorException {
    }

    /**
     * @return 0 on success, otherwise an error code
     */
    public int subscribe(long entityID, List<Long> eventTypes, List<Long> branchIDs, long timeout) throws TalraTorException {
        return 0;
    }

    public void announce(long eventID, long eventType, long sourceID, long causeID, long timestamp, byte[] data, long timeout)
            throws TalraTorException {
    }
}
