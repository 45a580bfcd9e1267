/*
 * Serializable Lombok data holder with enable and expired flags, a build number, an hour count and
 * start and end timestamps.
 */
package com.jl.modules.job.entity;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class ExpiredTaskEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean enable;
    private Long build;
    private Integer hour;
    private boolean expired;
    private LocalDateTime buildDate;
    private LocalDateTime endDate;
}
