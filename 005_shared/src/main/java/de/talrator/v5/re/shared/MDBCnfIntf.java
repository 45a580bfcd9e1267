/*
 * Declares recording configuration queries: whether recording is enabled overall or for a channel,
 * a channel's frame rate, and a setter for a temporary alarm frame rate.
 */
package de.talrator.v5.re.shared;

import de.talrator.v5.shared.util.ConfigurationException;

public interface MDBCnfIntf
{
  boolean isRecordingEnabled() throws ConfigurationException;

  boolean isRecordingEnabled(String channelId) throws ConfigurationException;

  int getFramerate(String channelId) throws ConfigurationException;

  void setTemporaryAlarmFramerate(int framerate);
}
