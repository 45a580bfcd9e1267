/*
 * Numeric identifiers for video and access-control media kinds, with a lookup from a number back
 * to a constant.
 */
package de.talrator.v5.re.shared;

public enum MediaID
{
  VIDEO_SERVER_DIGITAL(0x080),
  VIDEO_SOURCE_DIGITAL(0x081),
  VIDEO_SOURCE_PTZ(0x083),
  VIDEO_SOURCE_ZOOM(0x082),
  ACCESS_CONTROL_POINTS(0x2749),
  ACCESS_CONTROL_STATE_LOCKED(0x274C),
  ACCESS_CONTROL_STATE_UNLOCKED(0x274D),
  ACCESS_CONTROL_STATE_FORCED_OPEN(0x274E),
  /**
   * Four constants share 0x274E, so valueOf(0x274E) always returns the first one declared,
   * ACCESS_CONTROL_STATE_FORCED_OPEN.
   */
  ACCESS_CONTROL_STATE_OPEN_TOO_LONG(0x274E),
  ACCESS_CONTROL_STATE_ALARMED(0x274E),
  ACCESS_CONTROL_STATE_TAMPERED(0x274E),
  ACCESS_CONTROL_STATE_UNKNOWN(0x274F);

  private final int type;

  private MediaID(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return type;
  }

  public static boolean isExisting(int type)
  {
    for (MediaID t: MediaID.values())
    {
      if (type == t.type)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns null for an unknown number instead of throwing. It overloads the built-in
   * valueOf(String) rather than replacing it.
   */
  public static MediaID valueOf(int type)
  {
    MediaID retType = null;

    for (MediaID t: MediaID.values())
    {
      if (type == t.type)
      {
        retType = t;
        break;
      }
    }
    return retType;
  }

  @Override
  public String toString()
  {
    return "MediaID: " + getType() + ", Name: " + name();
  }
}
