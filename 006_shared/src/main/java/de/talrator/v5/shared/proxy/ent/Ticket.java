package de.talrator.v5.shared.proxy.ent;

/**
 * A block of ids handed out by the core: [start, start + range).
 */
public class Ticket {
    private final long start;
    private final long range;

    public Ticket(long start, long range) {
        this.start = start;
        this.range = range;
    }

    public long getStart() {
        return start;
    }

    public long getRange() {
        return range;
    }

    @Override
    public String toString() {
        return "[Ticket, Start=[" + start + "], Range=[" + range + "]]";
    }
}
