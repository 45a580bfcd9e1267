package de.talrator.v5.re.shared.license;

import de.talrator.v5.shared.util.TalraTorException;

/**
 * Reads licensed features and module counts. Callers must treat TalraTorException as a failure to
 * reach or read the license.
 */
public interface LicenseRepository {
  void updateLicense() throws TalraTorException;

  boolean isFeatureActivated(LicenseTags feature) throws TalraTorException;

  long getModuleCount(LicenseTags module) throws TalraTorException;
}
