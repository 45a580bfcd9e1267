/*
 * Converts one entity record between a list GObject and Java fields. parseGObject reads the seven
 * children by position and createGObject adds them in the same order, so the two methods must
 * change together. Every field except status is fixed at construction. Status is volatile and has
 * no getter; setStatus replaces it, and toString reads it.
 */
package de.talrator.v5.shared.proxy.ent;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * An entity of the core: id, type, parents in the logical and physical tree, enabled flag,
 * status and its configuration (XML). On the wire: [Long id, Long type, Long logicalParent,
 * Long physicalParent, Boolean enabled, Integer status, byte[] configuration].
 */
public class Entity {
    private final Long entityID;
    private final Long entityType;
    private final Long logicalParent;
    private final Long physicalParent;
    private final boolean enabled;
    /**
     * The array is stored and returned as given, with no copy, so changes made by a caller through
     * getConfiguration show up here too.
     */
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

    public static Entity parseGObject(GObject go) {
        // The child positions read here must stay in step with the add order in createGObject.
        // Each getAs call fixes the type expected at that position.
        return new Entity(go.getChildAt(0).getAsLong(), go.getChildAt(1).getAsLong(), go.getChildAt(2).getAsLong(),
                go.getChildAt(3).getAsLong(), go.getChildAt(4).getAsBoolean(), go.getChildAt(5).getAsInt(),
                go.getChildAt(6).getAsArrayOfByte());
    }

    public GObject createGObject() {
        GObject go = GObject.createList();
        go.addChild(entityID);
        go.addChild(entityType);
        go.addChild(logicalParent);
        go.addChild(physicalParent);
        go.addChild(enabled);
        // Status is read once at this point, so a setStatus running at the same moment may land
        // either before or after it.
        go.addChild(status);
        go.addChild(configuration);
        return go;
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
        // The configuration bytes are left out of the text.
        return "[Entity, ID=[" + entityID + "], Type=[" + entityType + "], LogicalParent=[" + logicalParent
                + "], PhysicalParent=[" + physicalParent + "], Enabled=[" + enabled + "], Status=[" + status + "]]";
    }
}
