package de.talrator.v5.shared;

/**
 * Service kinds by entity type, with the name used in start/stop messages. Entity types without
 * an own constant map to SERVICE.
 */
public enum ServiceTypes {
    /**
     * CORE_SERVICE is the only entity type with its own constant. SERVICE's -1 matches no real
     * type and serves only as the fallback.
     */
    CORE_SERVICE(206L, "Core Service"),
    SERVICE(-1L, "Service");

    private final long entityType;
    private final String name;

    ServiceTypes(long entityType, String name) {
        this.entityType = entityType;
        this.name = name;
    }

    /**
     * Linear search over the constants. An unknown entity type returns SERVICE, never null.
     */
    public static ServiceTypes valueOf(long entityType) {
        for (ServiceTypes type : values()) {
            if (type.entityType == entityType) {
                return type;
            }
        }
        return SERVICE;
    }

    public String NAME() {
        return name;
    }
}
