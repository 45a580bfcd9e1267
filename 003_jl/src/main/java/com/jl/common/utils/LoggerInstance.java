/*
 * Shares one logger named CommonsLogger; the private constructor prevents instances.
 */
package com.jl.common.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerInstance {

    private LoggerInstance() {

    }

    private static Logger logger = LoggerFactory.getLogger("CommonsLogger");

    public static Logger getLogger() {
        return logger;
    }
}
