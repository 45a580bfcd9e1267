/*
 * Starts the Netty cloud client in a background thread once the Spring context refreshes. Startup
 * is skipped when the CLOUD_CLIENT_NAME config cannot be read or parsed, is missing, or has
 * cloudClientType "2". Collaborators are injected into static fields through setters so that the
 * static run method can reach them.
 */
package com.jl.modules.netty.client;

import com.alibaba.fastjson.JSONObject;
import com.jl.modules.sys.service.SysConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class ClientStartListener implements ApplicationListener<ContextRefreshedEvent> {

    private static NettyClient nettyClient;
    @Autowired
    public void setNettyClient(NettyClient nettyClient) {
        ClientStartListener.nettyClient = nettyClient;
    }

    private static SysConfigService sysConfigService;
    @Autowired
    public void setSysConfigService(SysConfigService sysConfigService) {
        ClientStartListener.sysConfigService = sysConfigService;
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent contextRefreshedEvent) {
        run();
    }

    private static void run() {
        JSONObject jsonConfig = null;
        try {
            // Any failure in reading or parsing the config ends startup silently.
            jsonConfig = JSONObject.parseObject(sysConfigService.getValue("CLOUD_CLIENT_NAME"));
        }catch (Exception e){
            return;
        }
        if(jsonConfig==null){
            return;
        }
        if ("2".equals(jsonConfig.getString("cloudClientType"))){
            return;
        }
        // The connect runs on its own thread so the refresh event returns at once; repeated
        // refreshes are harmless because NettyClient.run returns early once set up.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                nettyClient.run();
            }
        });
        thread.start();
    }
}
