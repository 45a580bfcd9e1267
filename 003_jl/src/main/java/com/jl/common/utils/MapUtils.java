package com.jl.common.utils;

import java.util.HashMap;

/**
 * HashMap whose put returns the map, for chained column maps (deleteByMap etc.).
 */
public class MapUtils extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /**
     * The covariant return allows chaining put(a, 1).put(b, 2). Other inherited methods keep their
     * HashMap return types.
     */
    @Override
    public MapUtils put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
