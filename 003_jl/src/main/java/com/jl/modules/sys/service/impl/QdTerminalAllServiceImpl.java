/*
 * Keeps a table of terminals found through ONVIF discovery and acts on devices through the ONVIF
 * client. getOnvIfUrl replaces the whole table with one row per discovered service URL, taking the
 * host and terminal type from the URL and the other details from the scope text stored against it,
 * which getDeviceInfo parses. updateTerminalIp sends a new static IPv4 address to a device and
 * records it only after that call returns, and getRtmpUrl asks the media helper for a stream
 * address.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.onvif.soap.OnvifDevice;
import com.jl.modules.onvif.utils.MediaUtils;
import com.jl.modules.sys.dao.QdTerminalAllDao;
import com.jl.modules.sys.entity.QdTerminalAllEntity;
import com.jl.modules.sys.service.QdTerminalAllService;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPException;

import org.pellatec.ver10.schema.IPv4NetworkInterfaceSetConfiguration;
import org.pellatec.ver10.schema.NetworkInterface;
import org.pellatec.ver10.schema.NetworkInterfaceSetConfiguration;
import org.pellatec.ver10.schema.PrefixedIPv4Address;
import org.springframework.stereotype.Service;

@Service("qdTerminalAllService")
public class QdTerminalAllServiceImpl extends ServiceImpl<QdTerminalAllDao, QdTerminalAllEntity> implements QdTerminalAllService {

    @Override
    public PageUtils queryPage(CommonPageDTO dto) {
        // No filter is applied; all rows are paged.
        Page<QdTerminalAllEntity> page = this.selectPage(
                new Query<QdTerminalAllEntity>(dto).getPage(),
                new EntityWrapper<>()
        );
        return new PageUtils(page);
    }

    @Override
    public void getOnvIfUrl(Map<URL, Object> map) {
        // The table is cleared only when something was found, so an empty discovery leaves the
        // earlier rows in place.
        if (map.size() > 0) {
            baseMapper.delete(new EntityWrapper<>());
        }

        for (URL url : map.keySet()) {
            String[] strings = url.toString().split("/");
            String[] ips = strings[2].split(":");
            strings[2] = ips[0];
            QdTerminalAllEntity entity = new QdTerminalAllEntity();
            entity = getDeviceInfo(map.get(url).toString(), entity);
            entity.setIpAddress(strings[2]);
            // Only a first path segment of exactly onvif marks the terminal as IPC; anything else
            // is PC.
            entity.setTerminalType(strings[3].equals("onvif") ? "IPC" : "PC");
            entity.setOnvifUrl(url.toString());
            entity.setCreateTime(new Date());
            baseMapper.insert(entity);
        }
    }

    // Reads device details from the last path segment of each space-separated scope entry
    public QdTerminalAllEntity getDeviceInfo(String str, QdTerminalAllEntity entity) {
        // Matching is by case-sensitive substring. A manufacturer entry always sets type, while a
        // name entry only fills type when it is still empty, so a manufacturer wins in either
        // order; hardware sets both name and model.
        String[] urls = str.split(" ");
        for (String url : urls) {
            String[] keys = url.split("/");
            if (url.contains("manufacturer")) {
                entity.setType(keys[keys.length - 1]);
            }
            if (url.contains("name") && (entity.getType() == null || entity.getType().trim().isEmpty())) {
                entity.setType(keys[keys.length - 1]);
            }
            if (url.contains("hardware")) {
                entity.setName(keys[keys.length - 1]);
                entity.setModel(keys[keys.length - 1]);
            }
            if (url.contains("MAC")) {
                entity.setMacAddress(keys[keys.length - 1]);
            }
        }
        return entity;
    }

    @Override
    public void updateTerminalIp(QdTerminalAllEntity entity, String newIP, String name, String password) throws MalformedURLException, SOAPException, ConnectException {

        OnvifDevice onvifDevice = new OnvifDevice(new URL(entity.getOnvifUrl()), name, password);
        if (onvifDevice == null) {
            throw new MalformedURLException();
        }
        // Only the first interface's token is used; a device reporting no interfaces makes get(0)
        // throw.
        List<NetworkInterface> list = onvifDevice.getDevice().getNetworkInterfaces();

        PrefixedIPv4Address ipv4Address = new PrefixedIPv4Address();
        ipv4Address.setAddress(newIP);
        // The prefix length is always 8, whatever address is passed.
        ipv4Address.setPrefixLength(8);

        IPv4NetworkInterfaceSetConfiguration iPv4NetworkInterfaceSetConfiguration = new IPv4NetworkInterfaceSetConfiguration();
        iPv4NetworkInterfaceSetConfiguration.setEnabled(true);
        iPv4NetworkInterfaceSetConfiguration.setManual(ipv4Address);
        // DHCP is turned off so the manual address takes effect.
        iPv4NetworkInterfaceSetConfiguration.setDHCP(false);

        NetworkInterfaceSetConfiguration newConfig = new NetworkInterfaceSetConfiguration();
        newConfig.setEnabled(true);
        newConfig.setIPv4(iPv4NetworkInterfaceSetConfiguration);
        onvifDevice.getDevice().setNetworkInterfaces(list.get(0).getToken(), newConfig);

        // The stored address changes only if the device call above returned without throwing.
        entity.setIpAddress(newIP);
        baseMapper.updateById(entity);

    }

    @Override
    public String getRtmpUrl(String ip, String name, String password) {
        // The profile name and the argument 2 are passed through to MediaUtils as they stand; the
        // result is whatever getRtspUrl returns.
        OnvifDevice device = MediaUtils.getOnvifCredentials(ip, name, password, "MediaProfile002");
        return MediaUtils.getRtspUrl(device, 2);
    }
}
