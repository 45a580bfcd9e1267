/*
 * Exposes REST endpoints for the table of discovered terminals: paged listing, lookup by id, and
 * logged insert, update and batch delete, each passed straight to QdTerminalAllService. It can
 * also start a network device search whose result URLs go to the service, and change a stored
 * terminal's IP address with device credentials after a ping and input checks. It can also build a
 * player path from the stream URL the service returns for an IP and credentials.
 */
package com.jl.modules.sys.controller;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.IPUtils;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.onvif.discovery.DeviceDiscovery;
import com.jl.modules.sys.entity.QdTerminalAllEntity;
import com.jl.modules.sys.service.QdTerminalAllService;
import com.jl.modules.utils.Ping;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 终端查询表
 */
@Api(tags = "终端搜索接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdTerminalAll")
public class QdTerminalAllController {
    /**
     * Injected through the Lombok-generated constructor; every endpoint here delegates its data
     * work to this service.
     */
    private final QdTerminalAllService qdTerminalAllService;

    /**
     * 列表
     */
    @GetMapping("/list")
    public R list(CommonPageDTO dto) {
        // Paging and filter fields come from query parameters bound into the DTO, not from a
        // request body.
        PageUtils page = qdTerminalAllService.queryPage(dto);

        return R.ok().put("page", page);
    }


    /**
     * 信息
     */
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdTerminalAllEntity qdTerminalAllEntity = qdTerminalAllService.selectById(id);

        return R.ok().put("terminalAll", qdTerminalAllEntity);
    }

    /**
     * 保存
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL_SEARCH,actionType = LogActionType.INSERT)
    @PostMapping("/save")
    public R save(@RequestBody QdTerminalAllEntity qdTerminalAllEntity) {
        qdTerminalAllService.insert(qdTerminalAllEntity);

        return R.ok();
    }

    /**
     * 修改
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL_SEARCH,actionType = LogActionType.UPDATE)
    @PostMapping("/update")
    public R update(@RequestBody QdTerminalAllEntity qdTerminalAllEntity) {
        qdTerminalAllService.updateById(qdTerminalAllEntity);

        return R.ok();
    }

    /**
     * 删除
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL_SEARCH,actionType = LogActionType.DELETE)
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        // The body is a JSON array of ids, for example [3, 7]; all of them are removed in one
        // batch call.
        qdTerminalAllService.deleteBatchIds(Arrays.asList(ids));

        return R.ok();
    }

    /**
     * 启动IPC搜索
     */
    @PostMapping("searchIpc")
    public R searchIpc(@RequestBody Integer[] types) {
        // Only the second element selects the search mode and the first is not read, so [0, 100]
        // runs an ONVIF search and [0, 101] searches everything; arrays shorter than two, or other
        // codes, return success without searching.
        if (types.length > 1) {
            // Discovery is narrowed with two regular expressions, one requiring the scheme to be
            // exactly http and one requiring "onvif" somewhere in the URL.
            if (100==types[1]) {
                // onvif
                qdTerminalAllService.getOnvIfUrl(DeviceDiscovery.discoverWsDevicesAsUrls("^http$", ".*onvif.*"));
            }
            // The unfiltered discovery call passes every found device URL to the same service
            // method.
            if (101==types[1]) {
                // 全部
                qdTerminalAllService.getOnvIfUrl(DeviceDiscovery.discoverWsDevicesAsUrls());
            }
        }

        return R.ok();
    }
    /**
     * 更新终端ip
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL_SEARCH,actionType = LogActionType.CONFIGURE)
    @PostMapping("/updateTerminalIp")
    public R updateTerminalIp(@RequestBody Map<String, Object> map) {

        // The record is looked up by the "terminalAllId" value converted to a string; when no
        // record matches, the later steps are skipped and success is returned without changes.
        QdTerminalAllEntity allEntity = qdTerminalAllService.selectById(map.get("terminalAllId").toString());

        // The stored address must answer the ping before the new IP or the credentials are even
        // checked, so an offline device always gets the "terminalAll.5" error.
        if(allEntity != null && !Ping.ping(allEntity.getIpAddress(), 1, 500)) return R.error(I18nUtil.getMessage("terminalAll.5"));

        if(allEntity != null){
            String newIP = map.get("terminalAllIp") == null?null: map.get("terminalAllIp").toString();
            // The null check above lets a missing "terminalAllIp" reach the IP validation instead
            // of failing on toString.
            if(!IPUtils.isValidIPAddress(newIP)){
                return R.error(I18nUtil.getMessage("terminalAll.6"));
            }
            String name = map.get("name") == null?null: map.get("name").toString();
            String password = map.get("password") == null?null: map.get("password").toString();
            // Blank user name or password, such as "   ", is rejected with the same message as a
            // missing one.
            if(name == null || name.trim().isEmpty() || password == null || password.trim().isEmpty()){
                return R.error(I18nUtil.getMessage("terminalAll.7"));
            }

            try {
                // Any exception from the service update becomes the "terminalAll.8" error instead
                // of propagating, and the stack trace is printed.
                qdTerminalAllService.updateTerminalIp(allEntity, newIP, name, password);
            } catch (Exception e) {
                e.printStackTrace();
                return R.error(I18nUtil.getMessage("terminalAll.8"));
            }
        }

        return R.ok();
    }

    @PostMapping("/getRtmpUrl")
    public R getRtmpUrl(@RequestBody Map<String, Object> map) {
        String name = map.get("name") == null?null: map.get("name").toString();
        String password = map.get("password") == null?null: map.get("password").toString();
        String ip = map.get("ip") == null?null: map.get("ip").toString();
        // Only the credentials are checked here; "ip" is passed on even when it is null.
        if(name == null || name.trim().isEmpty() || password == null || password.trim().isEmpty()){
            return R.error(I18nUtil.getMessage("terminalAll.7"));
        }
        String rtmpUrl = qdTerminalAllService.getRtmpUrl(ip, name, password);
        rtmpUrl = "/flv/hls/stream?url=" + rtmpUrl;
        return R.ok().put("url", rtmpUrl);
    }

}
