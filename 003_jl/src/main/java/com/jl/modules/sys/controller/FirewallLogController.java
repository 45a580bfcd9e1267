/*
 * Exposes read and delete endpoints over the firewall log records, passing each request straight
 * to FirewallLogService and wrapping the result in an R response. Listing and single-record lookup
 * are read-only; deletion is by id batch, or wholesale through clearAll.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.FirewallLogEntity;
import com.jl.modules.sys.service.FirewallLogService;

import java.util.Arrays;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 防火墙日志
 */
@RestController
@RequestMapping("sys/firewallLog")
public class FirewallLogController {

    private static final Logger log = LoggerFactory.getLogger(FirewallLogController.class);

    @Autowired
    private FirewallLogService firewallLogService;

    /**
     * 列表
     */
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params){
        // The raw query parameters go unchanged to the service, which builds the page from them;
        // the page is returned under the key "page".
        PageUtils page = firewallLogService.queryPage(params);

        return R.ok().put("page", page);
    }


    /**
     * 信息
     */
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        // MyBatis-Plus selectById returns null when no row has this id, so the response can carry
        // a null firewallLogEntity.
        FirewallLogEntity firewallLogEntity = firewallLogService.selectById(id);

        return R.ok().put("firewallLogEntity", firewallLogEntity);
    }


    /**
     * 删除
     */
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids){
        // The posted JSON array of ids is wrapped as a list and removed in one batch call.
        firewallLogService.deleteBatchIds(Arrays.asList(ids));

        return R.ok();
    }

    /**
     * With no method given, this mapping accepts any HTTP method.
     */
    @RequestMapping("/clearAll")
    public R clearAll(){
        // An EntityWrapper with no conditions adds no WHERE clause, so every firewall log row is
        // deleted.
        firewallLogService.delete(new EntityWrapper<>());
        return R.ok();
    }
}
