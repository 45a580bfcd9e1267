package com.jl.common.validator.group;

/**
 * 新增数据
 */
public interface AddGroup {
}
