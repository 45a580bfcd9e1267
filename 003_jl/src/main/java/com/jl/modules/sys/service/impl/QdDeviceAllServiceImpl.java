/*
 * Runs a UDP device discovery and configuration service that keeps the device table in step with
 * what devices on the local network report. At startup receiveBroadcast binds one socket per
 * configured port and gives each socket a thread that reads frames forever. Readable IPv4 or IPv6
 * frames are written to the table, and some other frames only set Redis flags. searchDevice,
 * searchDeviceIpv6, updateDevice, updateDeviceIPv6 and updateDevicePassword send hex-encoded
 * frames out through those same sockets. Every sending method first checks that at least one
 * socket is bound and throws RRException if none is.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.sys.dao.QdDeviceAllDao;
import com.jl.modules.sys.entity.QdDeviceAllEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceAllService;
import com.jl.modules.utils.ByteUtil;
import com.jl.modules.utils.CRC16Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 所有设备表
 */
@Service("qdDeviceAllService")
public class QdDeviceAllServiceImpl extends ServiceImpl<QdDeviceAllDao, QdDeviceAllEntity> implements QdDeviceAllService {
    private static final Logger log = LoggerFactory.getLogger(QdDeviceAllServiceImpl.class);
    /**
     * Comma-separated list of UDP ports. Spaces are stripped before parsing, so "9000, 9001" gives
     * two ports.
     */
    @Value("${jldyx.selectDevPort}")
    private String selectDevPort;
    /**
     * Holds the parsed ports. It stays empty until initUDP runs, and receiveBroadcast reads its
     * length to choose which startup error to log.
     */
    private int[] udpPort = new int[0];

    /**
     * Value written to the "type" column for records built from IPv4 frames. Lookups filter on it,
     * so one serial number can have one IPv4 row and one IPv6 row.
     */
    public static final int IPV4_SEARCH_DEVICE = 1;
    /**
     * Value written to the "type" column for records built from IPv6 frames.
     */
    public static final int IPV6_SEARCH_DEVICE = 2;

    @Resource
    private QdDeviceAllDao qdDeviceAllDao;
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Static, so it is shared by every instance. It is filled only inside initUDP, before any
     * receive thread starts, and is then read by the receive threads and by every sending method.
     */
    private static final List<DatagramSocket> socketList = new LinkedList<>();

    /**
     * UDP功能初始化
     */
    private void initUDP() {
        // A blank setting leaves udpPort empty and binds nothing.
        if (StringUtils.isBlank(selectDevPort)) {
            return;
        }
        try {
            // Any port that fails to parse aborts the whole setup, so no socket is bound even if
            // the other ports are valid.
            String[] portArrays = selectDevPort.replaceAll(" ", "").split(",");
            udpPort = new int[portArrays.length];
            for (int i = 0; i < portArrays.length; i++) {
                udpPort[i] = Integer.parseInt(portArrays[i]);
            }
        } catch (Exception e) {
            log.error("【UDP服务启动失败】端口配置错误", e);
            return;
        }
        for (int port : udpPort) {
            try {
                // Each port is bound on its own. A port that is already in use is logged and
                // skipped, and the remaining ports still bind.
                DatagramSocket socket = new DatagramSocket(port);
                socketList.add(socket);
                log.info("【UDP服务启动成功】端口：" + port);
            } catch (SocketException e) {
                log.error("【UDP服务启动失败】端口：" + port, e);
            }
        }
    }

    /**
     * 开启UDP监听，接收设备上报信息
     */
    @PostConstruct
    public void receiveBroadcast() {
        // Runs once after injection, because of @PostConstruct. It must come before any sending
        // method is used, since those methods depend on socketList.
        initUDP();
        if (socketList.isEmpty()) {
            if (udpPort.length > 0) {
                log.error("【UDP服务启动失败】端口被占用" + Arrays.toString(udpPort));
            } else {
                log.error("【UDP服务启动失败】端口配置为空");
            }
            return;
        }
        // Creates one thread per socket. Each task below blocks on its socket for the life of the
        // process.
        ExecutorService executor = Executors.newFixedThreadPool(socketList.size());
        for (DatagramSocket datagramSocket : socketList) {
            executor.execute(() -> {
                // The loop has no exit. An exception from a single datagram is caught below and
                // the loop carries on reading.
                while (true) {
                    try {
                        // A fresh 80-byte buffer is used for each datagram. A longer datagram is
                        // cut to 80 bytes by DatagramSocket.receive, and bytes beyond a shorter
                        // one stay zero.
                        byte[] buf = new byte[80];
                        DatagramPacket datagramPacket = new DatagramPacket(buf, buf.length);
                        datagramSocket.receive(datagramPacket);
                        byte[] bytes = datagramPacket.getData();
                        // getData returns the whole buffer, so data is always 160 lowercase hex
                        // characters whatever length was received.
                        String data = org.apache.commons.codec.binary.Hex.encodeHexString(bytes).replace(" ", "");
                        // This compares the first 12 hex characters, that is 6 bytes, against a
                        // fixed marker.
                        if ("4A4C5F544350".equals(data.substring(0, 12).toUpperCase())) {
                            // The reply carries the UTF-8 bytes of the 12-character text itself,
                            // not the 6 bytes it spells. It goes back to the sender's address and
                            // port.
                            byte[] reBytes = "4A4C5F544350".getBytes(StandardCharsets.UTF_8);
                            DatagramPacket packet = new DatagramPacket(reBytes, reBytes.length, datagramPacket.getSocketAddress());
                            datagramSocket.send(packet);
                            continue;
                        }
                        if (data.length() > 12) {
                            // Frame type is chosen by the first 6 bytes. This prefix and the fe91
                            // and fe9a prefixes below are all parsed by assembleMessage.
                            if (data.substring(0, 12).equalsIgnoreCase("fe9000000700")) {
                                assembleMessage(data);
                            } else if (data.substring(0, 12).equalsIgnoreCase("FE9000000706")) {
                                assembleMessageByIpv6(data);
                            } else if (data.substring(0, 12).equalsIgnoreCase("fe9100000701") || data.substring(0, 12).equalsIgnoreCase("fe9a00000700")) {
                                assembleMessage(data);
                            }
                        }
                    } catch (Exception e) {
                        // Only the message is logged. The thread keeps running and the next
                        // datagram is read.
                        log.error("【接收UDP数据异常】" + e.getMessage());
                    }
                }
            });
        }
        // shutdown stops the pool from taking new tasks, but the running receive loops never end.
        // The threads therefore keep serving for the life of the process.
        executor.shutdown();
    }

    /**
     * 拼接ipv4设备信息
     */
    private void assembleMessage(String data) {
        // These defaults are what gets written if no case below fills them.
        QdDeviceAllEntity entity = null;
        String macno = "";
        String ip = "";
        String netmask = "";
        String broadcast = "";
        int port = 0;
        String serverIp = "";
        int serverPort = 0;
        // Branches on the first 8 bytes. Each known 8-byte prefix has its own serial-number width
        // and field offsets. After the serial come fixed-width fields: IP, netmask and broadcast
        // take 8 hex characters each, client port takes 4, server IP takes 8 and server port takes
        // 4.
        switch (data.substring(0, 16)) {
            case "fe90000007000030":
                // The serial takes 28 hex characters, so 14 bytes read as text. The 28 hex
                // characters from 44 to 72 are skipped.
                macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 44)));
                List<QdDeviceAllEntity> devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", macno).eq("type", IPV4_SEARCH_DEVICE));
                if (!devices.isEmpty()) {
                    entity = devices.get(0);
                }
                // Each 8-hex-character IPv4 field is turned into an address by
                // ConvertCode.getIpByHexStr.
                ip = ConvertCode.getIpByHexStr(data.substring(72, 80));
                netmask = ConvertCode.getIpByHexStr(data.substring(80, 88));
                broadcast = ConvertCode.getIpByHexStr(data.substring(88, 96));
                // Ports are 2 bytes in big-endian hex. For example "1f90" gives 8080.
                port = Integer.parseInt(data.substring(96, 100), 16);
                serverIp = ConvertCode.getIpByHexStr(data.substring(100, 108));
                serverPort = Integer.parseInt(data.substring(108, 112), 16);

                break;
            // This layout has a 17-byte serial from characters 16 to 50. Its address fields start
            // at 78.
            case "fe90000007000033":
                macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 50)));
                devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", macno).eq("type", IPV4_SEARCH_DEVICE));
                if (!devices.isEmpty()) {
                    entity = devices.get(0);
                }
                ip = ConvertCode.getIpByHexStr(data.substring(78, 86));
                netmask = ConvertCode.getIpByHexStr(data.substring(86, 94));
                broadcast = ConvertCode.getIpByHexStr(data.substring(94, 102));
                port = Integer.parseInt(data.substring(102, 106), 16);
                serverIp = ConvertCode.getIpByHexStr(data.substring(106, 114));
                serverPort = Integer.parseInt(data.substring(114, 118), 16);

                break;
            // This layout has a 4-byte serial from characters 16 to 24. Its address fields start
            // at 52.
            case "fe90000007000026":
                macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 24)));
                devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", macno).eq("type", IPV4_SEARCH_DEVICE));
                if (!devices.isEmpty()) {
                    entity = devices.get(0);
                }
                ip = ConvertCode.getIpByHexStr(data.substring(52, 60));
                netmask = ConvertCode.getIpByHexStr(data.substring(60, 68));
                broadcast = ConvertCode.getIpByHexStr(data.substring(68, 76));
                port = Integer.parseInt(data.substring(76, 80), 16);
                serverIp = ConvertCode.getIpByHexStr(data.substring(80, 88));
                serverPort = Integer.parseInt(data.substring(88, 92), 16);

                break;
            // This layout has a 12-byte serial. Its address fields start at 74.
            case "fe90000007000031":
                macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 40)));
                devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", macno).eq("type", IPV4_SEARCH_DEVICE));
                if (!devices.isEmpty()) {
                    entity = devices.get(0);
                }
                ip = ConvertCode.getIpByHexStr(data.substring(74, 82));
                netmask = ConvertCode.getIpByHexStr(data.substring(82, 90));
                broadcast = ConvertCode.getIpByHexStr(data.substring(90, 98));
                port = Integer.parseInt(data.substring(98, 102), 16);
                serverIp = ConvertCode.getIpByHexStr(data.substring(102, 110));
                serverPort = Integer.parseInt(data.substring(110, 114), 16);

                break;
            // This layout has the same 12-byte serial as the case above, but its address fields
            // start 6 hex characters earlier, at 68.
            case "fe9000000700002e":
                macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 40)));
                devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", macno).eq("type", IPV4_SEARCH_DEVICE));
                if (!devices.isEmpty()) {
                    entity = devices.get(0);
                }
                ip = ConvertCode.getIpByHexStr(data.substring(68, 76));
                netmask = ConvertCode.getIpByHexStr(data.substring(76, 84));
                broadcast = ConvertCode.getIpByHexStr(data.substring(84, 92));
                port = Integer.parseInt(data.substring(92, 96), 16);
                serverIp = ConvertCode.getIpByHexStr(data.substring(96, 104));
                serverPort = Integer.parseInt(data.substring(104, 108), 16);

                break;
            default:
                // contains searches the whole 160-character string, not only the prefix. Whichever
                // check matches first wins.
                if (data.contains("fe9100000701")) {
                    macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 40)));
                    // The Redis key is the 12-byte serial followed by ":91", with value 0.
                    // Returning here skips the table write below.
                    redisUtils.set(macno+":"+"91", 0);
                    return;
                }
                if (data.contains("fe9a00000700")) {
                    macno = new String(DatatypeConverter.parseHexBinary(data.substring(16, 40)));
                    redisUtils.set(macno+":"+"9A", 0);
                    return;
                }
                break;
        }
        // There is no existing row for this serial with type IPv4, so a new one is inserted with a
        // creation time.
        if (entity == null) {
            entity = new QdDeviceAllEntity();
            entity.setSerialNumber(macno);
            entity.setClientIp(ip);
            entity.setNetmask(netmask);
            entity.setBroadcast(broadcast);
            entity.setClientPort(port + "");
            entity.setServerIp(serverIp);
            entity.setServerPort(serverPort + "");
            entity.setType(IPV4_SEARCH_DEVICE);
            entity.setCreateTime(new Date());
            qdDeviceAllDao.insert(entity);
        } else {
            // The existing row keeps its id, type and creation time. Only the network fields
            // reported by the device are replaced.
            entity.setSerialNumber(macno);
            entity.setClientIp(ip);
            entity.setNetmask(netmask);
            entity.setBroadcast(broadcast);
            entity.setClientPort(port + "");
            entity.setServerIp(serverIp);
            entity.setServerPort(serverPort + "");
            qdDeviceAllDao.updateById(entity);
        }
    }

    /**
     * 拼接IPV6设备上传的数据
     */
    private void assembleMessageByIpv6(String data) {
        // Only the FE9000000706003E prefix is parsed. Any other IPv6 frame leaves the entity
        // empty, and the blank-serial check below then skips the write.
        String startStr = data.substring(0, 16);
        QdDeviceAllEntity entity = new QdDeviceAllEntity();
        // index moves through fixed-width fields: a 12-byte serial, three 16-byte addresses and a
        // 2-byte port. That makes 16→40→72→104→136, and the read ends at 140, inside the
        // 160-character buffer.
        int index = 16;
        if (startStr.equalsIgnoreCase("FE9000000706003E")) {
            entity.setSerialNumber(new String(DatatypeConverter.parseHexBinary(data.substring(index, index + 24))));//sn号
            index += 24;
            // The 32 hex characters are read as an IPv6 address and then shortened by
            // ConvertCode.getShortIPv6 before being stored.
            entity.setClientIp(ConvertCode.getShortIPv6(ConvertCode.getIpv6ByHexStr(data.substring(index, index + 32))));//当前ip
            index += 32;
            entity.setServerIp(ConvertCode.getShortIPv6(ConvertCode.getIpv6ByHexStr(data.substring(index, index + 32))));//服务器ip
            index += 32;
            entity.setBroadcast(ConvertCode.getShortIPv6(ConvertCode.getIpv6ByHexStr(data.substring(index, index + 32))));//广播ip
            index += 32;
            entity.setServerPort(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));//服务器端口

            // A fresh entity is used, and only the id of the first matching IPv6 row is copied
            // onto it. Netmask and client port are never set on this path.
            List<QdDeviceAllEntity> devices = this.selectList(new EntityWrapper<QdDeviceAllEntity>().eq("serial_number", entity.getSerialNumber()).eq("type", IPV6_SEARCH_DEVICE));
            if (!devices.isEmpty()) {
                entity.setDeviceId(devices.get(0).getDeviceId());
            }
        }
        if (StringUtils.isNotBlank(entity.getSerialNumber())) {
            // A device id means a row was found, so the row is updated. Otherwise a new IPv6 row
            // is inserted with a type and creation time.
            if(entity.getDeviceId() != null){
                qdDeviceAllDao.updateById(entity);
            }else{
                entity.setType(IPV6_SEARCH_DEVICE);
                entity.setCreateTime(new Date());
                qdDeviceAllDao.insert(entity);
            }
        }
    }

    /**
     * 搜索IPV4设备
     *
     * @param searchDeviceIp 指定搜索的设备网段
     */
    @Override
    public void searchDevice(String searchDeviceIp) throws DecoderException {
        if (socketList.isEmpty()) {
            throw new RRException(I18nUtil.getMessage("udp.error.3"));
        }
        // A fixed 12-byte probe frame, decoded from hex before sending.
        String data = "fe90000700000002aa55d1a8";
        String ip = "255.255.255.255";
        byte[] bytes = org.apache.commons.codec.binary.Hex.decodeHex(data.toCharArray());

        if (searchDeviceIp != null) {
            String[] ips = searchDeviceIp.split("\\.");
            if (ips.length == 4) {
                ip = searchDeviceIp;
            }
        }
        for (DatagramSocket datagramSocket : socketList) {
            try {
                // The destination port is the socket's own bound port, so each socket probes the
                // port it also listens on. Devices' answers reach the receive threads.
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName(ip), datagramSocket.getLocalPort());
                datagramSocket.send(packet);
            } catch (IOException e) {
                log.error("【发送UDP数据异常】" + e.getMessage());
            }
        }
    }

    /**
     * 搜索IPV6设备，以组播地址发送
     */
    @Override
    public void searchDeviceIpv6(String searchDeviceIp) throws DecoderException {
        if (socketList.isEmpty()) {
            throw new RRException(I18nUtil.getMessage("udp.error.3"));
        }
        String data = "FE90000700060002AA5559A8";
        // This is the well-known IPv6 link-local all-nodes multicast address.
        String ip = "FF02::1";
        byte[] bytes = org.apache.commons.codec.binary.Hex.decodeHex(data.toCharArray());
        // A send failure on one socket is logged, and the remaining sockets still send.
        for (DatagramSocket datagramSocket : socketList) {
            try {
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName(ip), datagramSocket.getLocalPort());
                datagramSocket.send(packet);
            } catch (IOException e) {
                log.error("【发送UDP数据异常】" + e.getMessage());
            }
        }
    }

    /**
     * 查询分页数据
     */
    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        Query<QdDeviceEntity> query = new Query<>(params);
        try {
            String ip = InetAddress.getLocalHost().toString().split("/")[1];
            query.put("ipAddress", ip);
            // The count and the page come from two separate queries that share the same
            // parameters.
            int total = qdDeviceAllDao.allDeviceAllCount(query);
            List<QdDeviceAllEntity> list = qdDeviceAllDao.queryPageAllDeviceAll(query);
            return new PageUtils(list, total, query.getLimit(), query.getCurrPage());
        } catch (Exception e) {
            log.error("查询设备信息失败", e);
            // Any failure, including the host lookup, yields an empty page that keeps the
            // requested limit and page number.
            return new PageUtils(new LinkedList<>(), 0, query.getLimit(), query.getCurrPage());
        }
    }

    /**
     * 修改IPV4设备信息
     *
     * @param type        是否修改密码,0：不修改  1：修改
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateDevice(QdDeviceAllEntity qdDeviceAll, String type) {
        if (socketList.isEmpty()) {
            throw new RRException(I18nUtil.getMessage("udp.error.3"));
        }
        // The Redis keys are written before the frame is built. They stay for their expiry
        // argument of 120 even if sending fails later.
        if (StringUtils.isNotBlank(qdDeviceAll.getSerialNumber())) {
            if(StringUtils.isNotBlank(qdDeviceAll.getClientIp())){
                redisUtils.set(RedisKeys.getTemporaryIpKey(qdDeviceAll.getSerialNumber()), qdDeviceAll.getClientIp(), 120L);
            }
            if(StringUtils.isNotBlank(qdDeviceAll.getBroadcast())){
                redisUtils.set(RedisKeys.getTemporaryGatewayKey(qdDeviceAll.getSerialNumber()), qdDeviceAll.getBroadcast(), 120L);
            }
        }
        // Client IP, netmask, broadcast and server IP must be dotted decimal, and the ports must
        // be numeric. Parse errors are not IOExceptions, so they escape as exceptions and do not
        // return false.
        try {
            String sn = ByteUtil.str2HexString(qdDeviceAll.getSerialNumber());
            // Each octet is converted by ConvertCode.decimal2fitHex, and the pieces are joined to
            // form the address field.
            String[] ips = qdDeviceAll.getClientIp().split("\\.");
            StringBuilder ip = new StringBuilder();
            for (String s : ips) {
                ip.append(ConvertCode.decimal2fitHex(Long.parseLong(s)));
            }
            String[] netmasks = qdDeviceAll.getNetmask().split("\\.");
            StringBuilder netmask = new StringBuilder();
            for (String s : netmasks) {
                netmask.append(ConvertCode.decimal2fitHex(Long.parseLong(s)));
            }
            String[] broadcasts = qdDeviceAll.getBroadcast().split("\\.");
            StringBuilder broadcast = new StringBuilder();
            for (String s : broadcasts) {
                broadcast.append(ConvertCode.decimal2fitHex(Long.parseLong(s)));
            }
            // Ports are padded by ConvertCode.fill to 4 hex characters, which is 2 bytes.
            String client_port = ConvertCode.fill(ConvertCode.decimal2fitHex(Long.valueOf(qdDeviceAll.getClientPort())), 4, '0');
            String[] server_ips = qdDeviceAll.getServerIp().split("\\.");
            StringBuilder server_ip = new StringBuilder();
            for (String s : server_ips) {
                server_ip.append(ConvertCode.decimal2fitHex(Long.parseLong(s)));
            }
            String server_port = ConvertCode.fill(ConvertCode.decimal2fitHex(Long.valueOf(qdDeviceAll.getServerPort())), 4, '0');
            // len is the payload size in bytes, that is its hex length divided by 2. It covers
            // only the fields after the header and length.
            int len = (sn + ip + netmask + broadcast + client_port + server_ip + server_port).length() / 2;
            String data = "FE910007000000" + ConvertCode.decimal2fitHex(len) + sn + ip + netmask + broadcast + client_port + server_ip + server_port;
            // Type "1" rebuilds the frame with a different header and a password block. The hex
            // password length comes before the cipher text, and both are counted in len.
            if ("1".equals(type)) {
                int passWortMaxChar = ConvertCode.getPassWordMaxChar(qdDeviceAll.getPassWord());
                String cipherPassWord = ConvertCode.getCipherText(qdDeviceAll.getPassWord(), passWortMaxChar, 1);
                // The password length field is the plain length plus half of
                // ConvertCode.getPassWordMaxChar's result.
                int pwLength = qdDeviceAll.getPassWord().length() + passWortMaxChar / 2;
                len = (sn + ip + netmask + broadcast + client_port + server_ip + server_port + cipherPassWord + ConvertCode.decimal2fitHex(pwLength)).length() / 2;
                data = "FE910007000100" + ConvertCode.decimal2fitHex(len) + sn + ip + netmask + broadcast + client_port + server_ip + server_port + ConvertCode.decimal2fitHex(pwLength) + cipherPassWord;
            }
            // The CRC is computed over the header, the length and the payload, and is then
            // appended. Any change to the frame must happen before this line.
            String crc = ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(data));
            data = data + crc;
            byte[] bytes = ByteUtil.hexStr2bytes(data);
            for (DatagramSocket socket : socketList) {
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("255.255.255.255"), socket.getLocalPort());
                socket.send(packet);
            }
        } catch (IOException e) {
            // A send failure returns false before the database update, so the row is left
            // unchanged.
            log.error("datagramSocket错误" + e.getMessage());
            return false;
        }
        qdDeviceAll.setUpdateTime(new Date());
        // Runs only after every socket has sent. updateAllColumnById writes all columns from the
        // given entity.
        return updateAllColumnById(qdDeviceAll);
    }

    /**
     * 修改IPV6设备信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateDeviceIPv6(QdDeviceAllEntity qdDeviceAll, String type) {
        if (socketList.isEmpty()) {
            throw new RRException(I18nUtil.getMessage("udp.error.3"));
        }
        // Only the temporary IP key is set here. There is no gateway key for IPv6.
        if (StringUtils.isNotBlank(qdDeviceAll.getSerialNumber()) && StringUtils.isNotBlank(qdDeviceAll.getClientIp())) {
            redisUtils.set(RedisKeys.getTemporaryIpKey(qdDeviceAll.getSerialNumber()), qdDeviceAll.getClientIp(), 120L);
        }
        try {
            String sn = ByteUtil.str2HexString(qdDeviceAll.getSerialNumber());
            // Each address is expanded by ConvertCode.getFullIPv6, and the colons are removed to
            // leave its hex digits.
            String clientIp = ConvertCode.getFullIPv6(qdDeviceAll.getClientIp()).replaceAll(":", "");
            String serverIp = ConvertCode.getFullIPv6(qdDeviceAll.getServerIp()).replaceAll(":", "");
            String broadcast = ConvertCode.getFullIPv6(qdDeviceAll.getBroadcast()).replaceAll(":", "");
            String serverPort = ConvertCode.fill(ConvertCode.decimal2fitHex(Long.parseLong(qdDeviceAll.getServerPort())), 4, '0');
            // The byte length is taken from the summed hex lengths, halved.
            int len = (sn.length() + clientIp.length() + serverIp.length() + broadcast.length() + serverPort.length()) / 2;
            // The frame is header, then length, then serial, client IP, server IP, broadcast and
            // server port. This is the same order assembleMessageByIpv6 reads, but without the
            // 4-byte frame prefix.
            String data = "FE910007000600" + ConvertCode.decimal2fitHex(len) + sn + clientIp + serverIp + broadcast + serverPort;
            if ("1".equals(type)) {
                int passWortMaxChar = ConvertCode.getPassWordMaxChar(qdDeviceAll.getPassWord());
                String cipherPassWord = ConvertCode.getCipherText(qdDeviceAll.getPassWord(), passWortMaxChar, 1);
                int pwLength = qdDeviceAll.getPassWord().length() + passWortMaxChar / 2;
                len = (sn.length() + clientIp.length() + serverIp.length() + broadcast.length() + serverPort.length() + cipherPassWord.length() + ConvertCode.decimal2fitHex(pwLength).length()) / 2;
                data = "FE910007000100" + ConvertCode.decimal2fitHex(len) + sn + clientIp + serverIp + broadcast + serverPort + ConvertCode.decimal2fitHex(pwLength) + cipherPassWord;
            }
            String crc = ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(data));
            data = data + crc;
            byte[] bytes = ByteUtil.hexStr2bytes(data);
            // 报文含密码时不输出内容
            log.info("ipv6修改设备下发报文：{}", "1".equals(type) ? "******" : data);
            for (DatagramSocket socket : socketList) {
                // Sent to the IPv6 all-nodes multicast group on each socket's own port.
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("FF02::1"), socket.getLocalPort());
                socket.send(packet);
            }
        } catch (IOException e) {
            log.error("datagramSocket错误" + e.getMessage());
            return false;
        }
        // As in updateDevice, the row is written only after every send succeeds.
        qdDeviceAll.setUpdateTime(new Date());
        return updateAllColumnById(qdDeviceAll);
    }

    /**
     * 修改设备配置密码
     */
    @Override
    public boolean updateDevicePassword(String deviceNo, String password, String newPassword) {
        if (socketList.isEmpty()) {
            throw new RRException(I18nUtil.getMessage("udp.error.3"));
        }
        //SN
        String sn = ByteUtil.str2HexString(deviceNo);

        //原密码
        int psMaxChar = ConvertCode.getPassWordMaxChar(password);
        // The old password is enciphered with mode 2 and the new one with mode 1. Each is preceded
        // in the frame by its own hex length field.
        String cipherPassWord = ConvertCode.getCipherText(password, psMaxChar, 2);
        int pwLength = password.length() + psMaxChar / 2;

        //新密码
        int newPsMaxChar = ConvertCode.getPassWordMaxChar(newPassword);
        String newCipherPassWord = ConvertCode.getCipherText(newPassword, newPsMaxChar, 1);
        int newPwLength = newPassword.length() + newPsMaxChar / 2;

        // len counts the serial, both length fields and both cipher texts, in bytes.
        int len = ((sn.length() + ConvertCode.decimal2fitHex(pwLength).length() + cipherPassWord.length() + ConvertCode.decimal2fitHex(newPwLength).length() + newCipherPassWord.length()) / 2);
        // This header is 6 bytes, one byte shorter than the 7-byte headers used by updateDevice.
        String data = "fe9a00070000" + ConvertCode.decimal2fitHex(len) + sn + ConvertCode.decimal2fitHex(pwLength) + cipherPassWord + ConvertCode.decimal2fitHex(newPwLength) + newCipherPassWord;
        // The CRC covers the whole frame built so far and is appended last.
        data = data + ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(data));
        try {
            byte[] bytes = ByteUtil.hexStr2bytes(data);
            // A failure on any socket stops the loop and returns false. Sockets earlier in the
            // list have already sent.
            for(DatagramSocket socket : socketList){
                DatagramPacket packet = new DatagramPacket(bytes, bytes.length, InetAddress.getByName("255.255.255.255"), socket.getLocalPort());
                socket.send(packet);
            }
        } catch (IOException e) {
            log.error("datagramSocket错误" + e.getMessage());
            return false;
        }
        // The database is not changed. The receive loop records frames with prefix fe9a00000700
        // under the serial's ":9A" Redis key, and this method never reads that key.
        return true;
    }


}
