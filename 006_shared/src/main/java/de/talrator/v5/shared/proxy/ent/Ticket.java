package de.talrator.v5.shared.proxy.ent;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * A block of ids handed out by the core: [start, start + range). On the wire: [Long start,
 * Long range].
 */
public class Ticket {
    private final long start;
    private final long range;

    public Ticket(long start, long range) {
        this.start = start;
        this.range = range;
    }

    public static Ticket parseGObject(GObject go) {
        return new Ticket(go.getChildAt(0).getAsLong(), go.getChildAt(1).getAsLong());
    }

    public GObject createGObject() {
        GObject go = GObject.createList();
        go.addChild(start);
        go.addChild(range);
        return go;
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
