package com.jl.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Department data filter: for non-admin users the aspect puts a "sql_filter" condition into the
 * Map argument of the annotated method.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DataFilter {
    /**
     * Include the sub-departments of the user's department.
     */
    boolean subDept() default false;

    /**
     * Also let the user see their own rows.
     */
    boolean user() default true;
}
