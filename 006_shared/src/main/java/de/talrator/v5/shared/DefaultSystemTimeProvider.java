package de.talrator.v5.shared;

/**
 * Time source backed by the system clock.
 */
public class DefaultSystemTimeProvider {

    /**
     * Not final, so a subclass can supply a different clock to callers such as
     * Basic.createInt8UID.
     */
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
