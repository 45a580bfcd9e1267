package de.talrator.v5.re.shared;

import de.talrator.v5.shared.SSLConstantsIntf;
import de.talrator.v5.shared.proxy.ent.Entity;
import de.talrator.v5.shared.util.ConfigurationException;

import java.io.ByteArrayInputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class EntityCnf implements SSLConstantsIntf {

  private static final String CLASS_NAME = "de.talrator.v5.re.shared.EntityCnf";
  
  protected Logger logger = null;

  Document xmlCnf = null;
  private ConfigurationElement root = null;
  private Entity entity = null;

  /**
   * Constructor.
   */
  public EntityCnf() {
    logger = LogManager.getLogger(getClass().getName());
  }

  /**
   * Init entity.
   *
   * @param entity the entity to set
   * @return 0 on success, -21001 if entity is null or -21002 if parsing configuration fails.
   */
  public int init(Entity entity) {
    this.entity = entity;

    // The entity is stored before the null check, so getEntity reflects the last call even on
    // failure.
    if (entity == null) {
      return -21001;
    }

    try {
      ByteArrayInputStream bais = new ByteArrayInputStream(this.entity.getConfiguration());
      SAXBuilder builder = new SAXBuilder();
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      xmlCnf = builder.build(bais);
      // root is assigned only on success; after a failure it keeps any earlier value.
      root = new ConfigurationElement(xmlCnf.getRootElement());
      return 0;
    } catch (Exception ex) {
      logger.error("Parsing configuration failed", ex);
    }

    return -21002;
  }

  /**
   * Get entity.
   *
   * @return the entity
   */
  public Entity getEntity() {
    return entity;
  }

  /**
   * Get entity ID.
   *
   * @return the entityID
   */
  public long getEntityID() {
    // Throws a NullPointerException if init was never called successfully.
    return getEntity().getEntityID();
  }

  /**
   * Get configuration.
   *
   * @return the configuration
   */
  public byte[] getConfiguration() {
    return getEntity().getConfiguration();
  }

  /**
   * Get configuration root element.
   *
   * @return the configuration root element
   */
  public ConfigurationElement getRoot() {
    return root;
  }

  public boolean isEnabled() throws ConfigurationException {
    return entity.isEnabled();
  }

  /**
   * The toString method.
   *
   * @return The string format this object
   */
  @Override
  public String toString() {

    String sThis = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());
    return "["
        + sThis.substring(sThis.lastIndexOf('.') + 1)
        + ", "
        + entity
        + "]";
  }
}
