/*
 * Immutable flag telling whether virtual cameras are enabled, with a toString that prints the
 * flag.
 */
package de.talrator.v5.re.shared;

public class CnfDeviceVirtualCameras
{
    private static final String CLASS_NAME = "de.talrator.v5.re.shared.CnfDeviceVirtualCameras";

    private final boolean enabled;

    public CnfDeviceVirtualCameras(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public String toString()
    {
        var sThis = CnfDeviceVirtualCameras.class.getName() + "@" + Integer.toHexString( hashCode() );
        // The package is stripped from the class name, e.g. "[CnfDeviceVirtualCameras@1f,
        // Enabled=[true]]".
        return "[" + sThis.substring( sThis.lastIndexOf( '.' ) + 1 ) + ", Enabled=[" + enabled + "]]";
    }
}
