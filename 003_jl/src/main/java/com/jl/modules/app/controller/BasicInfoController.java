/*
 * Returns the about record with the fixed id 1 under "data". No request input is read, so every
 * caller gets the same row.
 */
package com.jl.modules.app.controller;

import com.jl.common.utils.R;
import com.jl.modules.sys.entity.QdAboutEntity;
import com.jl.modules.sys.service.QdAboutService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/about")
@AllArgsConstructor
public class BasicInfoController {
    private final QdAboutService qdAboutService;
    @GetMapping("/getAboutInfo")
    public R getAboutInfo(){
        QdAboutEntity about = qdAboutService.selectById(1);
        return R.ok().put("data",about);
    }
}
