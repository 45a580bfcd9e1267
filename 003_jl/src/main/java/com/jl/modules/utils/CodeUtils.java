/*
 * Treats codes as hyphen-separated paths: the segment count is the level, and the parent is the
 * code minus its last segment.
 */
package com.jl.modules.utils;

import org.apache.commons.lang.StringUtils;

public class CodeUtils {

    public static final String CODE_SEPARATOR = "-";

    public static int getLevel(String code){
        if (StringUtils.isBlank(code)){
            return 0;
        }
        String[] codes = code.split(CODE_SEPARATOR);
        return codes.length;
    }

    /**
     * For example, "1-2-3" has level 3 and parent "1-2"; blank or single-segment codes return
     * null.
     */
    public static String getParentCode(String code){
        int level = getLevel(code);
        if(level == 0 || level == 1){
            return null;
        }
        return code.substring(0,code.lastIndexOf(CODE_SEPARATOR));
    }
}
