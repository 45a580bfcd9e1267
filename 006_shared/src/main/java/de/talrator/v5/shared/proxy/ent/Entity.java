package de.talrator.v5.shared.proxy.ent;

/**
 * An entity of the core: id, type, parents in the logical and physical tree, enabled flag,
 * status and its configuration (XML).
 */
public class Entity {
    private final Long entityID;
    private final Long entityType;
    private final Long logicalParent;
    private final Long physicalParent;
    private final boolean enabled;
    private final byte[] configuration;
    private volatile int status;

    public Entity(Long entityID, Long entityType, Long logicalParent, Long physicalParent, boolean enabled, int status,
            byte[] configuration) {
        this.entityID = entityID;
        this.entityType = entityType;
        this.logicalParent = logicalParent;
        this.physicalParent = physicalParent;
        this.enabled = enabled;
        this.status = status;
        this.configuration = configuration;
    }

    public Long getEntityID() {
        return entityID;
    }

    public Long getEntityType() {
        return entityType;
    }

    public Long getLogicalParent() {
        return logicalParent;
    }

    public Long getPhysicalParent() {
        return physicalParent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public byte[] getConfiguration() {
        return configuration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "[Entity, ID=[" + entityID + "], Type=[" + entityType + "], LogicalParent=[" + logicalParent
                + "], PhysicalParent=[" + physicalParent + "], Enabled=[" + enabled + "], Status=[" + status + "]]";
    }
}
