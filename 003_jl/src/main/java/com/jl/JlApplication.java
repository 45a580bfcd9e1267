package com.jl;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 设备管理平台启动类
 */
@SpringBootApplication
@MapperScan("com.jl.modules.*.dao")
@EnableScheduling
@EnableAsync
@ServletComponentScan("com.jl.common.filter")
public class JlApplication {

    /**
     * Mapper interfaces are found in every com.jl.modules.*.dao package; servlet filters are
     * scanned only under com.jl.common.filter.
     */
    public static void main(String[] args) {
        SpringApplication.run(JlApplication.class, args);
    }
}
