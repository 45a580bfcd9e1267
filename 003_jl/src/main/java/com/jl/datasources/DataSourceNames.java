/*
 * String names for two data sources, first and second.
 */
package com.jl.datasources;

public interface DataSourceNames {
    String FIRST = "first";
    String SECOND = "second";
}
