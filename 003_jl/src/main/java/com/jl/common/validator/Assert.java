package com.jl.common.validator;

import com.jl.common.exception.RRException;

import org.apache.commons.lang.StringUtils;

/**
 * Argument checks that throw RRException with the given message.
 */
public abstract class Assert {

    public static void isBlank(String str, String message) {
        // Blank means null, empty, or whitespace only.
        if (StringUtils.isBlank(str)) {
            throw new RRException(message);
        }
    }
}
