package de.talrator.v5.re.shared;

/**
 * Possible values of media id.
 *
 */
public enum MediaID
{
    VIDEO_SERVER_DIGITAL(128),
    VIDEO_SOURCE_DIGITAL(129),
    VIDEO_SOURCE_ZOOM(130),
    VIDEO_SOURCE_PTZ(131),
    /**
     * These values are not unique; several states share 10062. Code that looks up by type will
     * only ever find the first constant with a matching value.
     */
    ACCESS_CONTROL_POINTS(10057),
    ACCESS_CONTROL_STATE_LOCKED(10060),
    ACCESS_CONTROL_STATE_UNLOCKED(10061),
    ACCESS_CONTROL_STATE_FORCED_OPEN(10062),
    ACCESS_CONTROL_STATE_OPEN_TOO_LONG(10062),
    ACCESS_CONTROL_STATE_ALARMED(10062),
    ACCESS_CONTROL_STATE_TAMPERED(10062),
    ACCESS_CONTROL_STATE_UNKNOWN(10063);

    private final int type;

    /**
     * Creates a media id with given type.
     *
     * @param type Type of id
     */
    private MediaID(final int type)
    {
        this.type = type;
    }

    /**
     * Returns type of media id.
     *
     * @return type of media id
     */
    public int getType()
    {
        return this.type;
    }

    @Override
    public String toString()
    {
        return "MediaID: " + this.getType() + ", Name: " + this.name();
    }
}
