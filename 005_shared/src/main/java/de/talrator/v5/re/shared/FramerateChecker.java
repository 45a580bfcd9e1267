package de.talrator.v5.re.shared;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FramerateChecker {

  private static final String CLASS_NAME = "de.talrator.v5.re.shared.FramerateChecker";

  private final Logger logger;

  private long milliFPS = 0;
  /**
   * Ring buffer of the last 128 frame times; lastTimestamp counts all stored frames and is reduced
   * modulo the length.
   */
  private final long[] timestamps = new long[128];
  private int lastTimestamp = -1;

  /**
   * Constructor.
   */
  public FramerateChecker() {
    logger = LogManager.getLogger(getClass().getName());
  }

  /**
   * Initialize the checker.
   *
   * @param milliFPS the frame rate
   * @return the error code
   */
  public int init(long milliFPS) {
    this.milliFPS = milliFPS;
    if (milliFPS < 0) {
      return -21001;
    }

    return 0;
  }

  /**
   * Set frame rate.
   *
   * @param milliFPS the frame rate
   */
  public void setFramerate(long milliFPS) {
    if (this.milliFPS != milliFPS) {
      // A changed rate discards the history, so the next frame restarts measurement.
      lastTimestamp = -1;
    }

    this.milliFPS = milliFPS;
  }

  /**
   * Check for correct frame rate.
   *
   * @param timestamp the time stamp
   * @return true if correct frame rate, otherwise false
   */
  public boolean checkForFramerate(long timestamp) {
    if (lastTimestamp < 0) {
      timestamps[++lastTimestamp] = timestamp;
      return true;

    }

    // Only checked once the buffer has wrapped; for example a 1000000 ms gap at 25000 milliFPS
    // gives 1, below 2500, and resets.
    if (milliFPS > 0 && lastTimestamp > timestamps.length) {
      long distance = 1L + timestamp - timestamps[lastTimestamp % timestamps.length];
      // 1000000 divided by milliseconds gives milliFPS; adding 1 avoids division by zero for equal
      // timestamps.
      long actualMilliFPS = 1000000L / distance;
      if (actualMilliFPS * 10L < milliFPS) {
        //measured rate below a tenth of the defined frame rate: jitter or massive network problem, discard history of timestamps!
        if (logger.isDebugEnabled()) {
          logger.info("Big jitter, so discarding history of " + this + " ...");
        }
        lastTimestamp = -1;
        return false;
      }
    }

    if (milliFPS > 0 && lastTimestamp >= 0) {
      long distance = 1L + timestamp - timestamps[lastTimestamp % timestamps.length];
      long actualFramerate = 1000000L / distance;

      // For example, at 25000 milliFPS a frame only 10 ms after the previous one measures about
      // 90909 and is rejected.
      if (actualFramerate > 2 * milliFPS) {
        //rate between the last two frames must not exceed the double of the defined frame rate!
        return false;
      }
    }

    long actualFramerate;
    if (lastTimestamp < timestamps.length) {
      actualFramerate = (lastTimestamp * 1000000L) / (1L + timestamp - timestamps[0]);
    } else {
      // Average over the full window from the oldest stored frame.
      actualFramerate = (timestamps.length * 1000000L) / (1L + timestamp - timestamps[(lastTimestamp + 1) % timestamps.length]);
    }

    // The average may exceed the target rate by at most 10 percent, e.g. 27500 for 25000.
    if (milliFPS > 0 && actualFramerate > (11 * milliFPS) / 10) {
      //more than 10 percent above the defined frame rate!
      return false;
    }

    // Rejected frames are not stored, so they do not affect later measurements.
    timestamps[++lastTimestamp % timestamps.length] = timestamp;
    return true;
  }

  /**
   * The toString method.
   *
   * @return The output string.
   */
  @Override
  public String toString() {

    String sThis = CLASS_NAME + "@" + Integer.toHexString(this.hashCode());
    return "["
        + sThis.substring(sThis.lastIndexOf('.') + 1)
        + ", MilliFPS=["
        + milliFPS
        + "]]";
  }
}
