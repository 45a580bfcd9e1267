/*
 * Holds an optional maximum duration.
 */
package de.talrator.v5.re.shared;

public class CnfVideoSourceFtpExport
{
    private Long      maximumDuration = null;

    public CnfVideoSourceFtpExport(final long maximumDuration)
    {
        // Zero or negative durations become null; for example, 0 gives null and 30 gives 30.
        this.maximumDuration = maximumDuration > 0 ? maximumDuration:null;
    }

    // For building (no)object
    CnfVideoSourceFtpExport()
    {
        // nothing
    }


    public Long getMaximumDuration()
    {
        return maximumDuration;
    }
}
