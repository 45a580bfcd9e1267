/*
 * Holds one capture mode of a device: frame size, two resolution strings and a maximum framerate.
 * It is built either from a bare enabled/disabled flag, which leaves width, height and framerate
 * at -1 and both strings empty, or from full values, which always marks it enabled. After
 * construction the values are only read through getters.
 */
package de.talrator.v5.re.shared;

public class CnfDeviceCaptureMode
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.CnfDeviceCaptureMode";

    private boolean enabled = false;
    /**
     * -1 marks width, height and framerate as unset when the flag-only constructor is used.
     */
    private int  width = -1;
    private int  height = -1;
    private String resolution = "";
    private String displayResolution = "";
    private int  maxFramerate = -1;

    public CnfDeviceCaptureMode(final boolean bEnabled)
    {
        enabled = bEnabled;
    }

    public CnfDeviceCaptureMode(
            final int width,
            final int height,
            final String resolution,
            final String displayResolution,
            final int maxFramerate)
    {
        // A fully specified mode is enabled no matter what values are passed.
        enabled = true;
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.displayResolution = displayResolution;
        this.maxFramerate = maxFramerate;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public String getResolution()
    {
        return resolution;
    }

    public String getDisplayResolution()
    {
        return displayResolution;
    }

    public int getMaxFramerate()
    {
        return maxFramerate;
    }

    @Override
    public String toString()
    {
        var sThis = CnfDeviceCaptureMode.class.getName() + "@" + Integer.toHexString( hashCode() );
        // Prints only the size and the two resolution strings, e.g. a 1920x1080 mode shows
        // Width=[1920], Height=[1080].
        return "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) +
                                      ", Width=[" + width + "], Height=[" + height + "]" +
                                      ", Resolution=[" + resolution + "]" +
                                      ", DisplayResolution=[" + displayResolution + "]]";
    }

}
