/*
 * Loads the license from the core service through the proxy, decodes its bytes as UTF-8 XML into a
 * LicenseKey, and answers feature and module queries from it by reflection. A query finds the
 * field of Features or Modules whose XmlElement name equals the tag's string, then reads that
 * field from the license's feature or module object. When no license payload exists, licenseKey
 * stays null: every feature counts as active and every module count as Long.MAX_VALUE. The
 * constructor calls updateLicense once, and later calls replace the key under the write lock.
 */
package de.talrator.v5.re.shared.license;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.configuration.key.Features;
import de.talrator.v5.shared.configuration.key.LicenseKey;
import de.talrator.v5.shared.configuration.key.Modules;
import de.talrator.v5.shared.interaction.LicenseDataObject;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlElement;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.xml.sax.SAXException;

public final class LicenseRepositoryImpl implements LicenseRepository {
  private final Logger logger = LogManager.getLogger(LicenseRepositoryImpl.class);
  /**
   * 30 seconds converted to milliseconds (30000), passed to proxy.getLicense on every update.
   */
  private final long timeout = TimeUnit.SECONDS.toMillis(30);

  private final EntMgrProxy proxy;
  /**
   * Null means trial period; replaced on each successful updateLicense.
   */
  private LicenseKey licenseKey;
  private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

  public LicenseRepositoryImpl(EntMgrProxy proxy) throws TalraTorException {
    this.proxy = proxy;
    if (proxy == null) {
      throw new IllegalArgumentException("Parameter proxy is null");
    }
    // The license is loaded during construction, so a failed fetch or parse propagates and no
    // instance is created.
    updateLicense();
  }

  @Override
  public void updateLicense() throws TalraTorException {
    // The write lock covers fetch and assignment; the finally block releases it on every path,
    // including the rethrows.
    readWriteLock.writeLock().lock();
    try {
      // If the fetch throws, this assignment never runs, so the previously loaded key stays in
      // place.
      licenseKey = getLicenseFromCoreService();
      // A missing payload is logged as the trial case, not as an error.
      String message = licenseKey == null ? "No license - Trial period" : "successful";
      logger.info("Getting license from CoreService: " + message);
    } catch (TalraTorException exception) {
      logger.error("Error getting license from CoreService: " + exception.getMessage());
      throw exception;
    } catch (SAXException | JAXBException | UnsupportedEncodingException exception) {
      logger.error("Error getting license from CoreService: " + exception.getMessage());
      // Parsing and encoding failures are wrapped as error -21000, so callers only handle
      // TalraTorException.
      throw new TalraTorException(-21000, "Cannot deserialize license information", exception);
    } finally {
      readWriteLock.writeLock().unlock();
    }
  }

  @Override
  public boolean isFeatureActivated(LicenseTags licenseTag) throws TalraTorException {

    if (licenseTag == null) {
      throw new IllegalArgumentException("Parameter licenseTag is null");
    }

    // Checked before any reflection, so in trial even a tag with no matching field returns true
    // instead of throwing.
    if (isTrialPeriod()) {
      return true;
    }
    Field foundField = getFieldForLicenseTag(Features.class, licenseTag);
    try {
      // Reads the found field from the license's features object; setAccessible in
      // getFieldForLicenseTag allows private fields.
      Object value = foundField.get(licenseKey.getLicenseInfo().getFeatures());
      // A null field value means the element was absent from the license XML, reported as -21060.
      if (value == null) {
        throw new TalraTorException(
            -21060, "Feature " + licenseTag.getLicenseTag() + " not availavle in license.");
      }
      // The cast unboxes a Boolean; a field of another type would throw ClassCastException, which
      // this catch does not handle.
      return (boolean) value;
    } catch (IllegalArgumentException | IllegalAccessException exception) {
      throw new TalraTorException(
          -21000, "Cannot get value of feature " + licenseTag.getLicenseTag() + ": " + exception.getMessage(),
          exception);
    }
  }

  @Override
  public long getModuleCount(LicenseTags licenseTag) throws TalraTorException {

    if (licenseTag == null) {
      throw new IllegalArgumentException("Parameter licenseTag is null");
    }

    if (isTrialPeriod()) {
      // Long.MAX_VALUE stands for an unlimited count while no license is set.
      return Long.MAX_VALUE;
    }

    Field foundField = getFieldForLicenseTag(Modules.class, licenseTag);
    try {
      Object value = foundField.get(licenseKey.getLicenseInfo().getModules());
      if (value == null) {
        throw new TalraTorException(
            -21060, "Module " + licenseTag.getLicenseTag() + " not availavle in license");
      }
      // The cast requires the field value to be a Long.
      return (long) value;
    } catch (IllegalArgumentException | IllegalAccessException exception) {
      throw new TalraTorException(
          -21000, "Cannot get value of module " + licenseTag.getLicenseTag() + ": " + exception.getMessage(),
          exception);
    }
  }

  /**
   * Throws an unchecked RuntimeException when no field of clazz carries a matching XmlElement
   * name. A tag unknown to the license classes therefore escapes the TalraTorException contract.
   */
  private <T> Field getFieldForLicenseTag(Class<T> clazz, LicenseTags licenseTag) {
    // getDeclaredFields sees only fields declared by clazz itself, not inherited ones.
    List<Field> fields = Arrays.asList(clazz.getDeclaredFields());
    // Matching is exact and case-sensitive on the tag string, e.g. LicenseTags.ActiveDirectory
    // finds the field annotated with name "AD"; the first match wins.
    Optional<Field> foundField = fields.stream().filter(f -> f.getAnnotation(XmlElement.class) != null)
        .filter(f -> f.getAnnotation(XmlElement.class).name().equals(licenseTag.getLicenseTag())).findFirst();
    if (!foundField.isPresent()) {
      throw new RuntimeException("Field for licenseTag " + licenseTag.getLicenseTag() + " not availavle");
    }
    foundField.get().setAccessible(true);
    return foundField.get();
  }

  private LicenseKey getLicenseFromCoreService() throws TalraTorException, SAXException, JAXBException, UnsupportedEncodingException {
    LicenseDataObject license = proxy.getLicense(timeout);
    // No payload yields null, which callers treat as trial period.
    if (license.getValue() == null) {
      return null;
    }
    // The payload object is cast to byte[] and decoded as UTF-8 before XML unmarshalling.
    String licenseAsString = new String((byte[]) license.getValue(), "UTF-8");
    return Basic.unmarshalXML(LicenseKey.class, licenseAsString, false);
  }

  /**
   * In trial period all features are assumed active and the maximum module count is reached.
   * 
   * @return true, if we are in trial period (no license set)
   */
  private boolean isTrialPeriod() {
    return licenseKey == null;
  }

}
