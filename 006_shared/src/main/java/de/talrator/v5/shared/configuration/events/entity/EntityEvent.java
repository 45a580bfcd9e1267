/*
 * Binds the EntityEvent root element to the entity type of the changed, set or deleted entity.
 */
package de.talrator.v5.shared.configuration.events.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Data of an entity changed/set/deleted event: &lt;EntityType&gt;.
 */
@XmlRootElement(name = "EntityEvent")
@XmlAccessorType(XmlAccessType.FIELD)
public class EntityEvent {
    @XmlElement(name = "EntityType")
    private long entityType;

    /**
     * Returns 0 when EntityType is absent, as the primitive field keeps its default.
     */
    public long getEntityType() {
        return entityType;
    }
}
