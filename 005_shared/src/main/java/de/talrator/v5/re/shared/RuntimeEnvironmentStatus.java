package de.talrator.v5.re.shared;

import de.talrator.v5.shared.REStatus;

/**
 * Container for generic status data of a runtime environment.
 */
public class RuntimeEnvironmentStatus
{
    
    /**
     * Stays at the INVALID status until setStatus is called.
     */
    private int status = REStatus.INVALID.getStatus();
    
    // ====================================================================================================================
    // Public methods.
    // ====================================================================================================================
    
    /**
     * @return Returns the status.
     */
    public int getStatus()
    {
        return status;
    }
    
    
    /**
     * @param status The status to set.
     */
    public void setStatus(int status)
    {
        this.status = status;
    }
    
}
