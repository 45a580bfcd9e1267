/*
 * MPEG profile constants with codes 0 to 7 and a lookup from a code back to a constant.
 */
package de.talrator.v5.re.shared;

public enum MpegProfile
{
  BASELINE(0),
  MAIN(1),
  EXTENDED(2),  
  HIGH(3),
  SP(4),
  ASP(5),
  DEFAULT(6),
  UNDEFINED(7),  
  ;

  private final int type;

  private MpegProfile(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return type;
  }

  public static boolean isExisting(int type)
  {
    for (MpegProfile t: MpegProfile.values())
    {
      if (type == t.type)
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns null for any code outside 0 to 7 instead of throwing, so callers have to check the
   * result.
   */
  public static MpegProfile valueOf(int type)
  {
    MpegProfile retType = null;

    for (MpegProfile t: MpegProfile.values())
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
    return "MpegProfile: " + getType() + ", Name: " + name();
  }
}
