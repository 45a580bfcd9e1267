package de.talrator.v5.re.shared;

/**
 * Callbacks run on the SetStatusAgent scheduler thread.
 */
public interface SetStatusAgentListener {
    /** Fired when status setting of a certain entity was submitted successfully. */
    void setStatusSuccessfull(long entID, int status);
    
    /** Fired if EntMgr does not know the id of the entity the core tries to set a status for. */
    void setStatusIdUnknown(long entID);
}
