/*
 * Carries cropping settings for a video source: an enabled flag, a rectangle given as an int
 * array, and flags for 4:3 and 16:9 aspect ratios. The public constructor sets every field. The
 * package-private no-argument constructor leaves the object disabled, with a null rectangle and
 * both flags false.
 */
package de.talrator.v5.re.shared;

import java.util.Arrays;

public class CnfVideoSourceCropping
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.CnfVideoSourceCropping";

    private boolean   enabled = false;
    private int[]     rectangle = null;
    private boolean   use16to9 = false;
    private boolean   use4to3 = false;

    public CnfVideoSourceCropping(
            final boolean   enabled,
            final int[]     rectangle,
            final boolean   use4to3,
            final boolean   use16to9)
    {
        this.enabled = enabled;
        // The array is stored by reference, so later changes by the caller show through
        // getRectangle.
        this.rectangle = rectangle;
        this.use4to3 = use4to3;
        this.use16to9 = use16to9;
    }

    CnfVideoSourceCropping()
    {
        // For building (no)object
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public int[] getRectangle()
    {
        return rectangle;
    }

    public boolean isUsing4to3()
    {
        return use4to3;
    }

    public boolean isUsing16to9()
    {
        return use16to9;
    }

    @Override
    public String toString()
    {
        var sThis = CnfVideoSourceCropping.class.getName() + "@" + Integer.toHexString( hashCode() );
        return "[" + sThis.substring      ( sThis.lastIndexOf( '.' ) + 1 ) +
                                      ", Enabled=[" + enabled + "]" +
                                      ", Rectangle=["   + Arrays.toString( rectangle ) + "]" +
                                      ", Using4to3=["  + use4to3 + "]" +
                                      ", Using16to9=[" + use16to9 + "]]";
    }
}
