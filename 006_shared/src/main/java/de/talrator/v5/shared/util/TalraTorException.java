package de.talrator.v5.shared.util;

/**
 * Checked exception of the framework; carries a numeric error code (negative values, e.g. -20002
 * for an invalid argument).
 */
public class TalraTorException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public TalraTorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public TalraTorException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": [" + errorCode + "] " + getMessage();
    }
}
