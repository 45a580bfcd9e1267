package de.talrator.v5.re.shared;

/**
 * Possible values of mpeg profile.
 *
 */
public enum MpegProfile
{
    BASELINE(0),
    MAIN(1),
    EXTENDED(2),
    HIGH(3),
    SP(4),
    ASP(5),
    DEFAULT(6),
    UNDEFINED(7);

    private final int type;

    /**
     * Creates a mpeg profile with given type.
     *
     * @param type Type of profile
     */
    private MpegProfile(final int type)
    {
        this.type = type;
    }

    /**
     * Returns type of mpeg profile.
     *
     * @return type of mpeg profile
     */
    public int getType()
    {
        return this.type;
    }

    /**
     * Returns mpeg profile that is associated with given type.
     *
     * @param givenType Given type of mpeg profile
     * @return mpeg profile that is associated with given type, or null if none matches
     */
    public static MpegProfile valueOf(final int givenType)
    {
        // Unknown types return null rather than throwing, so callers must check the result before
        // using it.
        MpegProfile type = null;

        // This overload takes an int, which keeps it apart from the String-based valueOf that
        // every enum gets.
        for (MpegProfile t : MpegProfile.values())
        {
            if (givenType == t.type)
            {
                type = t;
                break;
            }
        }
        return type;
    }

    @Override
    public String toString()
    {
        return "MpegProfile: " + this.getType() + ", Name: " + this.name();
    }
}
