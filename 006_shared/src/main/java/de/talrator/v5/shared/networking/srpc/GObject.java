package de.talrator.v5.shared.networking.srpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Typed value tree carried as SRPC payload: a list of children or a single value of one of the
 * SrpcDataType types. A null value keeps the type it was added with (e.g. a null Long is an INT8
 * node holding null).
 */
public final class GObject {
    private final byte type;
    private final Object value;

    /**
     * Package-private: outside this package, nodes come only from the factories and addChild,
     * which fix the type for each Java type.
     */
    GObject(byte type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static GObject createList() {
        // Each list gets its own new ArrayList, so children added to one list never show up in
        // another.
        return new GObject(SrpcDataType.LIST, new ArrayList<GObject>());
    }

    public static GObject create(long value) {
        return new GObject(SrpcDataType.INT8, value);
    }

    public static GObject create(Long value) {
        // A null Long still gives an INT8 node, so the type is kept and getAsLong returns null.
        return new GObject(SrpcDataType.INT8, value);
    }

    /** A point in time in ms since 1970 (type TIMESTAMP), e.g. the parameter of a PING. */
    public static GObject createTimestamp(long value) {
        return new GObject(SrpcDataType.TIMESTAMP, value);
    }

    public static GObject create(String value) {
        return new GObject(SrpcDataType.STRING, value);
    }

    public static GObject create(byte[] value) {
        return new GObject(SrpcDataType.ARRAY_OF_BYTE, value);
    }

    // ---------------------------------------------------------------------------------------------
    // Lists
    // ---------------------------------------------------------------------------------------------

    public GObject addChild(GObject child) {
        // Throws IllegalStateException when this node is not a list. Returns this so calls can be
        // chained.
        list().add(child);
        return this;
    }

    public GObject addChild(Integer value) {
        // Integers become INT4 nodes and longs INT8 nodes; getAsLong reads both.
        return addChild(new GObject(SrpcDataType.INT4, value));
    }

    public GObject addChild(int value) {
        return addChild(Integer.valueOf(value));
    }

    public GObject addChild(Long value) {
        return addChild(new GObject(SrpcDataType.INT8, value));
    }

    public GObject addChild(long value) {
        return addChild(Long.valueOf(value));
    }

    public GObject addChild(String value) {
        return addChild(new GObject(SrpcDataType.STRING, value));
    }

    public GObject addChild(Boolean value) {
        return addChild(new GObject(SrpcDataType.BOOLEAN, value));
    }

    public GObject addChild(boolean value) {
        return addChild(Boolean.valueOf(value));
    }

    public GObject addChild(byte[] value) {
        return addChild(new GObject(SrpcDataType.ARRAY_OF_BYTE, value));
    }

    public GObject getChildAt(int index) {
        // Throws IndexOutOfBoundsException from the list when index is not below size().
        return list().get(index);
    }

    /**
     * @return the children of a list (read only); a single value has none
     */
    public List<GObject> getChildren() {
        // A read-only view: it still reflects children added later.
        return type == SrpcDataType.LIST ? Collections.unmodifiableList(list()) : Collections.<GObject>emptyList();
    }

    /**
     * @return the number of children; 0 for a single value
     */
    public int size() {
        return type == SrpcDataType.LIST ? list().size() : 0;
    }

    // ---------------------------------------------------------------------------------------------
    // Values
    // ---------------------------------------------------------------------------------------------

    public byte getType() {
        return type;
    }

    public boolean isType(byte type) {
        return this.type == type;
    }

    /** The raw value of a single node (for the wire codec). */
    Object getValue() {
        return value;
    }

    /**
     * @return the value of an INT8, TIMESTAMP or INT4 node (may be null)
     * @throws IllegalStateException for other types
     */
    public Long getAsLong() {
        if (!isInteger()) {
            throw wrongType("Long");
        }
        // Number covers both the Integer of an INT4 node and the Long of an INT8 or TIMESTAMP
        // node.
        return value == null ? null : ((Number) value).longValue();
    }

    /**
     * @return the value of an INT4 node, or of an INT8/TIMESTAMP node within the int range (may
     *         be null)
     * @throws IllegalStateException for other types
     * @throws ArithmeticException   for a long outside the int range
     */
    public Integer getAsInt() {
        if (!isInteger()) {
            throw wrongType("Integer");
        }
        // 2147483647 passes; 3000000000 throws ArithmeticException from Math.toIntExact.
        return value == null ? null : Math.toIntExact(((Number) value).longValue());
    }

    public Boolean getAsBoolean() {
        if (type != SrpcDataType.BOOLEAN) {
            throw wrongType("Boolean");
        }
        return (Boolean) value;
    }

    public String getAsString() {
        if (type != SrpcDataType.STRING) {
            throw wrongType("String");
        }
        return (String) value;
    }

    public byte[] getAsArrayOfByte() {
        if (type != SrpcDataType.ARRAY_OF_BYTE) {
            throw wrongType("byte[]");
        }
        return (byte[]) value;
    }

    /** As getAsLong, but null for a node of another type. */
    public Long tryGetAsLong() {
        return isInteger() ? getAsLong() : null;
    }

    /** As getAsInt, but null for a node of another type or a long outside the int range. */
    public Integer tryGetAsInt() {
        if (!isInteger() || value == null) {
            return null;
        }
        long longValue = ((Number) value).longValue();
        // The cast round trip keeps only values that fit. For example, 2147483648 casts to
        // -2147483648, which differs, so the result is null.
        return longValue == (int) longValue ? Integer.valueOf((int) longValue) : null;
    }

    public Boolean tryGetAsBoolean() {
        return type == SrpcDataType.BOOLEAN ? (Boolean) value : null;
    }

    public String tryGetAsString() {
        return type == SrpcDataType.STRING ? (String) value : null;
    }

    public byte[] tryGetAsArrayOfByte() {
        return type == SrpcDataType.ARRAY_OF_BYTE ? (byte[]) value : null;
    }

    // ---------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private List<GObject> list() {
        if (type != SrpcDataType.LIST) {
            throw wrongType("List");
        }
        return (List<GObject>) value;
    }

    private boolean isInteger() {
        return type == SrpcDataType.INT8 || type == SrpcDataType.INT4 || type == SrpcDataType.TIMESTAMP;
    }

    private IllegalStateException wrongType(String wanted) {
        return new IllegalStateException("GObject of type [" + type + "] is no " + wanted);
    }

    @Override
    public String toString() {
        if (type == SrpcDataType.LIST) {
            // Printed through ArrayList.toString, which calls toString on each child.
            return list().toString();
        }
        if (type == SrpcDataType.ARRAY_OF_BYTE) {
            // Byte arrays print only their length, e.g. byte[16].
            return value == null ? "null" : "byte[" + ((byte[]) value).length + "]";
        }
        if (type == SrpcDataType.STRING && value != null) {
            // Only non-null strings are quoted; a null string prints as null.
            return "\"" + value + "\"";
        }
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GObject)) {
            return false;
        }
        GObject that = (GObject) other;
        if (type != that.type) {
            return false;
        }
        // Byte arrays compare by content, not identity. Lists compare through ArrayList.equals,
        // child by child.
        if (value instanceof byte[] && that.value instanceof byte[]) {
            return Arrays.equals((byte[]) value, (byte[]) that.value);
        }
        return value == null ? that.value == null : value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: arrays hash by content, so equal nodes hash alike.
        return 31 * type + (value instanceof byte[] ? Arrays.hashCode((byte[]) value) : java.util.Objects.hashCode(value));
    }
}
