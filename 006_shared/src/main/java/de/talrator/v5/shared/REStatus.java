package de.talrator.v5.shared;

/**
 * Status of a runtime environment, reported as the error field of a GetStatus response.
 */
public enum REStatus {
    INVALID(-1);

    private final int status;

    REStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the explicit number, not the ordinal.
     */
    public int getStatus() {
        return status;
    }
}
