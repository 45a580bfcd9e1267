/*
 * Registers the MyBatis-Plus pagination interceptor. With it, selectPage calls that pass a Page
 * get limit/offset applied to the SQL and the total count filled in.
 */
package com.jl.config;

import com.baomidou.mybatisplus.plugins.PaginationInterceptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * mybatis-plus分页插件
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
