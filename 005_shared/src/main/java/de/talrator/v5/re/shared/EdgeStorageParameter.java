package de.talrator.v5.re.shared;

import java.util.ArrayList;
import java.util.List;

/**
 * The edge storage parameter class.
 */
public class EdgeStorageParameter {

  private static final String CLASS_NAME = "de.talrator.v5.re.shared.EdgeStorageParameter";

  private boolean isEnabled = false;
  private int track = 0;
  private int playbackSpeed = 1;
  /**
   * Entries keep the order in which they were added; duplicates and nulls are not filtered.
   */
  private final List<SynchronizationTime> synchronizationTime = new ArrayList<>();
  private EdgeStorageMode edgeStorageMode;
  private boolean checkOnDeviceStart = false;
  private boolean activateTrigger = false;
  private boolean useOptionalTimeRange = false;
  /**
   * -1 stands for no range set.
   */
  private long optionalTimeRange = -1;


  /**
   * Check if edge storage is enabled.
   *
   * @return True or false.
   */
  public boolean isEnabled() {
    return this.isEnabled;
  }

  /**
   * Set flag to enable or disable edge storage.
   *
   * @param isEnabled True or false.
   */
  public void setIsEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  /**
   * Returns the configured track for edge storage.
   *
   * @return The track.
   */
  public long getTrack() {
    // Returned as long although it is stored as an int.
    return this.track;
  }

  /**
   * Sets the track for edge storage.
   *
   * @param track The track.
   */
  public void setTrack(int track) {
    this.track = track;
  }

  /**
   * Set edge storage mode.
   *
   * @param edgeStorageMode as {@link EdgeStorageMode}.
   */
  public void setEdgeStorageMode(EdgeStorageMode edgeStorageMode) {
    this.edgeStorageMode = edgeStorageMode;
  }

  /**
   * Get edge storage mode.
   *
   * @return The edge storage mode as {@link EdgeStorageMode}.
   */
  public EdgeStorageMode getEdgeStorageMode() {
    return this.edgeStorageMode;
  }

  /**
   * Get synchronize times for edge storage.
   *
   * @return The synchronize times.
   */
  public SynchronizationTime[] getSynchronizationTimes() {
    // Returns a new array each call, so changing it does not touch the stored list.
    return this.synchronizationTime.toArray(new SynchronizationTime[synchronizationTime.size()]);
  }

  /**
   * Add synchronization time for edge storage.
   *
   * @param synchronizationTime The synchronization time to add.
   */
  public void addSynchronizationTime(SynchronizationTime synchronizationTime) {
    this.synchronizationTime.add(synchronizationTime);
  }

  /**
   * Get check on device start.
   *
   * @return <b>true</b> if system has to verify available edge storage after starting.
   */
  public boolean isCheckOnDeviceStart() {
    return checkOnDeviceStart;
  }

  /**
   * Set check on device start.
   *
   * @param checkOnDeviceStart <b>true</b> if system has to verify available edge storage after starting.
   */
  public void setCheckOnDeviceStart(boolean checkOnDeviceStart) {
    this.checkOnDeviceStart = checkOnDeviceStart;
  }

  /**
   * Get activate trigger.
   *
   * @return <b>true</b> if a trigger for a synchronization shall be activate.
   */
  public boolean isActivateTrigger() {
    return activateTrigger;
  }

  /**
   * Set activate trigger.
   *
   * @param activateTrigger <b>true</b> if a trigger for a synchronization shall be activate.
   */
  public void setActivateTrigger(boolean activateTrigger) {
    this.activateTrigger = activateTrigger;
  }

  /**
   * Get useOptionalTimeRange.
   *
   * @return True if OptionalTimeRange is required.
   */
  public boolean isUseOptionalTimeRange() {
    return useOptionalTimeRange;
  }

  /**
   * Set useOptionalTimeRange.
   *
   * @param useOptionalTimeRange True if OptionalTimeRange is required.
   */
  public void setUseOptionalTimeRange(boolean useOptionalTimeRange) {
    this.useOptionalTimeRange = useOptionalTimeRange;
  }

  /**
   * Get OptionalTimeRange.
   *
   * @return The OptionalTimeRange.
   */
  public long getOptionalTimeRange() {
    return optionalTimeRange;
  }

  /**
   * Set OptionalTimeRange.
   *
   * @param optionalTimeRange The OptionalTimeRange.
   */
  public void setOptionalTimeRange(long optionalTimeRange) {
    this.optionalTimeRange = optionalTimeRange;
  }

  /**
   * Get playbackSpeed.
   *
   * @return The playbackSpeed.
   */
  public int getPlaybackSpeed() {
    return this.playbackSpeed;
  }

  /**
   * Set playbackSpeed.
   *
   * @param playbackSpeed The playbackSpeed.
   */
  public void setPlaybackSpeed(int playbackSpeed) {
    this.playbackSpeed = playbackSpeed;
  }

  /**
   * The toString method.
   *
   * @return The output string.
   */
  @Override
  public String toString() {

    // Only the simple class name and the identity hash are printed, not the package.
    String ret = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());
    StringBuilder syncTimes = new StringBuilder("");
    synchronizationTime.stream().forEach(sT -> syncTimes.append(sT.toString()).append("\r\n"));
    return "EdgeStorageParameters: ["
        + ret.substring(ret.lastIndexOf('.') + 1)
        + "\r\n Enabled=[" + this.isEnabled
        + "]\r\n Mode=[" + (this.edgeStorageMode != null ? this.edgeStorageMode.name() : "null")
        + "]\r\n Track=[" + track
        + "]\r\n Synchronization times: \r\n" + syncTimes.toString()
        + "\r\n CheckOnDeviceStart=[" + this.checkOnDeviceStart
        + "]\r\n ActivateTrigger=[" + this.activateTrigger
        + "]\r\n UseOptionalTimeRange=[" + this.useOptionalTimeRange
        + "]\r\n OptionalTimeRange=[" + this.optionalTimeRange
        + "]]";
  }


}
