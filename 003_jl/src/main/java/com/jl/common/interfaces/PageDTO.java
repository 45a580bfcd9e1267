/*
 * Read-only access to a requested page number and page size.
 */
package com.jl.common.interfaces;

public interface PageDTO {

    Integer getPage();

    Integer getLimit();
}
