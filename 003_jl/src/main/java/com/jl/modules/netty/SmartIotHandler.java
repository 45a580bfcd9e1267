/*
 * Handles Netty TCP connections from devices whose messages arrive as hex text. A fixed probe
 * string is echoed back; other input must start with FE, and is then split into frames that are
 * routed by their two-character type code to MessageAnalysis, either on the event loop or on a
 * shared static thread pool. Channels are kept in NettyServer's map keyed by channel id: they are
 * added on connect or on first read, and removed on the offline path. Disconnects and exceptions
 * first save pump run time. Then they, like any user event, drop the Redis links between client
 * id, mac number and IP, raise a link alert and close the channel, but only when the device can be
 * resolved. Spring injects the services once into static fields that all instances share.
 */
package com.jl.modules.netty;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.job.task.ExpiredTask;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceService;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SmartIotHandler extends SimpleChannelInboundHandler<Object> {
	/**
	 * These are static and filled by the instance setters below, so every handler instance,
	 * including one created with new outside Spring, uses the beans given to the Spring-managed
	 * instance. They stay null until that bean is initialised.
	 */
	private static QdDeviceService qdDeviceService;
	private static QdAlertService qdAlertService;
	private static RedisUtils redisUtils;
	private static MessageAnalysis messageAnalysis;

	private static ExpiredTask expiredTask;

	@Autowired
	public void setMessageAnalysis(MessageAnalysis messageAnalysis) {
		SmartIotHandler.messageAnalysis = messageAnalysis;
	}

	@Autowired
	public void setChatService(QdDeviceService qdDeviceService) {
		SmartIotHandler.qdDeviceService = qdDeviceService;
	}

	@Autowired
	public void setAlertService(QdAlertService qdAlertService) {
		SmartIotHandler.qdAlertService = qdAlertService;
	}

	@Autowired
	public void setRedisUtils(RedisUtils redisUtils) {
		SmartIotHandler.redisUtils = redisUtils;
	}

	@Autowired
	public void setExpiredTask(ExpiredTask expiredTask) {
		SmartIotHandler.expiredTask = expiredTask;
	}

	public SmartIotHandler() {
		super();

	}


	private final static Logger log = LoggerFactory.getLogger(SmartIotHandler.class);

	/**
	 * One pool serves all handler instances and all channels. It wraps newFixedThreadPool's
	 * executor so submit returns a ListenableFuture, which channelRead ignores.
	 */
	final static ListeningExecutorService service = MoreExecutors.listeningDecorator(newFixedThreadPool());

	protected static ExecutorService newFixedThreadPool() {
		// The threads are non-daemon, so tasks still running keep the JVM alive.
		ThreadFactory threadFactory = new ThreadFactoryBuilder()
				.setNameFormat("netty-business-%d").setDaemon(false).build();

		// The pool is not fixed. It keeps 100 core threads, then queues up to 100 tasks, and only
		// when the queue is full does it grow toward 500 threads, with idle extras ending after
		// 100 ms. When 500 threads are busy and 100 tasks are queued, submit throws
		// RejectedExecutionException under the default abort policy.
		ExecutorService executorService = new ThreadPoolExecutor(100, 500, 100L, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(100), threadFactory);
		return executorService;
	}


	@Override
	public void channelRead(ChannelHandlerContext ctx, Object iot) {
		// This fixed probe string is echoed back unchanged and logged as a checking-tool response.
		// It is neither registered as a client nor parsed as a frame.
		if ("4A4C5F544350".equals(iot.toString())) {
			ctx.writeAndFlush(Unpooled.copiedBuffer(iot.toString(), CharsetUtil.UTF_8));
			log.info("检测工具响应:" + iot.toString());
			return;
		}
		// Registers the channel under its Netty channel id if channelActive has not already done
		// so; setDeviceOffline removes this entry.
		String clientId = ctx.pipeline().channel().id().toString();
		Channel channel = NettyServer.getMap().get(clientId);
		if (channel == null) {
			NettyServer.getMap().put(clientId, ctx.channel());
		}
		String data = iot.toString();
		// Chars 0–1 must be the FE header and chars 2–3 give the type code. Anything shorter than
		// 4 chars, or with another header, is dropped without a log.
		if (data.length() < 4) {
			return;
		}
		String head = data.substring(0, 2);
		if (!"FE".equals(head)) {
			return;
		}
		String type = data.substring(2, 4);
		// these message types are parsed on the business thread pool, the rest on the I/O thread
		if (type.equals("11") || type.equals("43") || type.equals("46") || type.equals("31") || type.equals("E0")||type.equals("E6")||type.equals("35")||type.equals("33")) {
			// Pooled parsing runs off the event loop, so frames of these types may finish after,
			// or alongside, strings read later on the same channel. Only the first frame's type
			// decides where the whole string is parsed.
			service.submit(() -> dataAnalysis(ctx, data));
		} else {
		    dataAnalysis(ctx, data);
		}
	}
	
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object msg) { 
    	// Every user event, whatever its type, is handled as a lost device, without saving pump
    	// run time.
    	setDeviceOffline(ctx);
    }
	
	@Override
	protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
		log.info("1111111111111111111111-0------" + msg.toString());
	}
	
	@Override
	public void channelActive(ChannelHandlerContext ctx) {
		InetSocketAddress insocket = (InetSocketAddress) ctx.channel().remoteAddress();
		String clientId = ctx.pipeline().channel().id().toString();
		// Puts the channel into NettyServer's map keyed by channel id, replacing any entry with
		// that id.
		NettyServer.getMap().put(clientId, ctx.channel());
 	}

 	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause)
	{
		// Runs before setDeviceOffline, while this client's Redis mappings still exist.
		messageAnalysis.saveWaterPumpRunTime(ctx);	
		log.error("netty发生异常："+cause.getMessage());
        cause.printStackTrace();
 		setDeviceOffline(ctx);
	}
 
	@Override
 	public void channelInactive(ChannelHandlerContext ctx) {
		// This is also reached after setDeviceOffline's own ctx.close(). By then the
		// clientId-to-mac key is deleted, so the second setDeviceOffline only removes the map
		// entry again and returns.
		messageAnalysis.saveWaterPumpRunTime(ctx);	
 		setDeviceOffline(ctx);
 	}
    
    /**
     * Resolves the device through the Redis key clientId→mac number and then the device service.
     * The map entry is always removed, but Redis cleanup, the alert and close happen only when
     * both lookups succeed, so an unresolved client's channel is not closed here.
     */
    private void setDeviceOffline(ChannelHandlerContext ctx) {
		InetSocketAddress inSocket = (InetSocketAddress) ctx.channel().remoteAddress();
		String clientIP = inSocket.getAddress().getHostAddress();
		String clientId = ctx.pipeline().channel().id().toString();
		String macno = redisUtils.get(RedisKeys.getDeviceMacNoByClientId(clientId));
		NettyServer.getMap().remove(clientId);
		if(macno == null) {
			return;
		}
		QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(macno);
		if(deviceEntity == null) {
			return;
		}
		// Deletes all three index keys: clientId→mac, mac→clientId and IP→clientId.
		redisUtils.delete(RedisKeys.getDeviceMacNoByClientId(clientId));
		redisUtils.delete(RedisKeys.getClientIdByMacNo(macno));
		redisUtils.delete(RedisKeys.getClientIdByIP(clientIP));
		// Only a device whose stored status is 1 raises the fiber-link alert. Its Redis cache
		// entry is refreshed with the loaded entity only if that key already exists, so no new
		// entry is created.
		if (deviceEntity.getStatus() == 1) {
			qdAlertService.deviceFiberLinkFail(deviceEntity);
			if (redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))) {
				redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()), deviceEntity);
			
			}			
		}
		ctx.close();
    }
    
	/**
	 * Walks a string that may hold several concatenated frames and dispatches each one. Each frame
	 * has the head and type in chars 0–3, a status digit at char 5, and the payload length in
	 * bytes at chars 12–15. That is followed by 2·len payload chars and 4 trailing chars, making
	 * 20+len chars in all. Nothing runs once expiredTask reports expired.
	 */
	private void dataAnalysis(ChannelHandlerContext ctx, String data) {
		if (expiredTask.isExpired()) {
			return;
		}
		StringBuffer newData = new StringBuffer(data);
		// A leftover shorter than 9 chars ends the loop without a log, while one of 9 to 15 chars
		// is logged as too short.
		while (newData.length() >= 9) {
			String currentData;
			int index = 4;
			if (newData.length() < 16) {
				log.info("-------数据长度不够不解析!---------------报文=" + newData);
				return;
			}
			int status;
			int len;
			try {
				// status is the single hex digit at index 5, so 'A' gives 10. len turns the byte
				// count into hex chars: a length field of 0003 gives len 6 and a 26-char frame. A
				// non-hex digit abandons this frame and every later one.
				status = Integer.parseInt(newData.substring(index + 1, index + 2), 16);
				len = Integer.parseInt(newData.substring(12, 16), 16) * 2;
			} catch (NumberFormatException e) {
				log.info("-------数据格式错误不解析!---------------报文=" + newData);
				return;
			}
			String type = newData.substring(2, 4);
			// Together, these two checks require a complete frame for every type except F2. F0 and
			// F1 pass the first check but are stopped by the second. A partial frame is logged and
			// dropped, not kept for the next read.
			if ((!"F0".equals(type)) && (!"F1".equals(type)) && (!"F2".equals(type)) && (newData.length() < len + 20)) {
				log.info("-------数据长度不够不解析!---------------报文=" + newData);
				return;
			}
			if ((!"F2".equals(type)) && (newData.length() < len + 20)) {
				log.info("-------数据长度不够不解析!---------------报文=" + newData);
				return;
			}

			// F2 gets the whole string passed to this method, including any frames before it, and
			// parsing stops once it has been dispatched.
			if ("F2".equals(type)) {
				currentData = data;
			} else {
				currentData = newData.substring(0, 20 + len);
			}
			// Types with only a break, and any type not listed, are consumed without action, and
			// parsing moves on to the next frame.
			switch (type) {
				case "10":
					messageAnalysis.addRedisKey(ctx, currentData, status, "10");
					break;
				case "11":
					messageAnalysis.deviceInfo(ctx, currentData);
					break;
				case "12": // 设备型号版本
					messageAnalysis.deviceVersions(ctx, currentData);
					break;
				case "13":
					messageAnalysis.addRedisKey(ctx, currentData, status, "13");
					break;
				case "15":
					messageAnalysis.deviceTemp(ctx, currentData);  // 温度
					break;
				case "16":
					messageAnalysis.addRedisKey(ctx, currentData, status, "16");
					break;
				case "17":
					messageAnalysis.addRedisKey(ctx, currentData, status, "17");
					break;
				case "25":
					messageAnalysis.deviceLiangQing(ctx, currentData);
					break;
				case "30":
					messageAnalysis.addRedisKey(ctx, currentData, status, "30");
					break;
				case "31":
					messageAnalysis.deviceLink(ctx, currentData);
					break;
				case "32":
					messageAnalysis.addRedisKey(ctx, currentData, status, "32");
					break;
				case "33":
					messageAnalysis.deviceMacIp(ctx, currentData);  // 设备IP和Mac
					break;
				case "34":
					messageAnalysis.pbxQuarantine(ctx, currentData);
					break;
				case "35": // 设备Mac
					messageAnalysis.deviceMac(ctx, currentData);
					break;
				case "36":
					messageAnalysis.addRedisKey(ctx, currentData, status, "36");
					break;
				case "37":
					messageAnalysis.deviceQuarantine(ctx, currentData);
					break;
				case "40":
					messageAnalysis.addRedisKey(ctx, currentData, status, "40");
					break;
				case "41":
					messageAnalysis.addRedisKey(ctx, currentData, status, "41");
					break;
				case "42":
					messageAnalysis.addRedisKey(ctx, currentData, status, "42");
					break;
				case "43":
					messageAnalysis.deviceWarnIn(ctx, currentData);
					break;
				case "44":
					messageAnalysis.addRedisKey(ctx, currentData, status, "44");
					break;
				case "45":
					messageAnalysis.addRedisKey(ctx, currentData, status, "45");
					break;
				case "46":
					messageAnalysis.deviceWarnOut(ctx, currentData);
					break;
				case "47":
					messageAnalysis.addRedisKey(ctx, currentData, status, "47");
					break;
				case "4A":
					messageAnalysis.addRedisKey(ctx, currentData, status, "4A");
					break;
				case "4F":
					messageAnalysis.addRedisKey(ctx, currentData, status, "4F");
					break;
				case "60":
					messageAnalysis.addRedisKey(ctx, currentData, status, "60");
					break;
				case "61":
					if(status == 1){
						break;
					}
					messageAnalysis.deviceSelectRate(ctx,currentData);
					break;
				case "62":
					messageAnalysis.addRedisKey(ctx, currentData, status, "62");
					break;
				case "63":
					messageAnalysis.addRedisKey(ctx, currentData, status, "63");
					break;
				case "65":
					messageAnalysis.addRedisKey(ctx, currentData, status, "65");
					break;
				case "66":
					messageAnalysis.deviceLATInfo(ctx, currentData);
					break;
				case "70":
					messageAnalysis.addRedisKey(ctx, currentData, status, "70");
					break;
				case "72":
					messageAnalysis.deviceDoor(ctx, currentData);
					break;
				case "73":
					messageAnalysis.addRedisKey(ctx, currentData, status, "73");
					break;
				case "80":
					messageAnalysis.deviceHjjc(ctx, currentData);
					break;
				case "81":
					messageAnalysis.deviceHjjc(ctx, currentData);
					break;

				case "86":
					messageAnalysis.deviceSensorVol(ctx, currentData);
					break;
				case "87":
					messageAnalysis.deviceSensorCurrent(ctx, currentData);
					break;

				case "93":
					messageAnalysis.addRedisKey(ctx, currentData, status, "93");
					break;
				case "94":
					messageAnalysis.deviceIPC(ctx, currentData);
					break;
				case "95":
					log.info(currentData);
					break;
				case "96":
					messageAnalysis.addRedisKey(ctx, currentData, status, "96");
					break;
				case "A0":
					// An A0 frame with sixteen zeros after its first char is recorded using the
					// whole original string. Its status is 1 if char 5 is '1' and 0 otherwise, so
					// a status digit of 'F' gives 0, not 15. The return then drops any later
					// frames; other A0 frames go to deviceAir.
					if(currentData.indexOf("0000000000000000")>0){
						if(currentData.charAt(5)=='1'){
							messageAnalysis.addRedisKey(ctx, data, 1, "A0");
						}else{
							messageAnalysis.addRedisKey(ctx, data, 0, "A0");
						}
						return;
					}else{
						messageAnalysis.deviceAir(ctx, currentData);
						break;
					}
				case "A1":
					messageAnalysis.deviceUps(ctx, currentData);
					break;
				case "A2":
					messageAnalysis.deviceElectric(ctx, currentData);
					break;
				case "A3":
					messageAnalysis.deviceZch(ctx, currentData);
					break;
				case "A4":
					messageAnalysis.addRedisKey(ctx, currentData, status, "A4");
					break;
				case "A5":
					messageAnalysis.deviceMeter(ctx, currentData);
					break;
				case "A6":
					messageAnalysis.addRedisKey(ctx, currentData, status, "A6");
					break;
				case "A7":
					
					messageAnalysis.deviceCircuitBreaker(ctx, currentData);
					break;
				case "A8":
					//控制配置处理
					if(currentData.length()>=20 && "03".equals(currentData.substring(10,12))){
						messageAnalysis.deviceCircuitBreakerConfig(ctx, currentData);
					}
					messageAnalysis.addRedisKey(ctx, currentData, status, "A8");
					break;
				case "A9":	//光伏
					// Frame length is 20+len, so a length above 20 means a payload is present.
					// Exactly 20 means len is 0, and such a frame is only recorded; AD below uses
					// the same split.
					if(currentData.length()>20){
						messageAnalysis.deviceSolar(ctx, currentData);
					}else if(currentData.length()==20){
						messageAnalysis.addRedisKey(ctx, currentData, status, "A9");
					}
					break;
				case "AB":
					messageAnalysis.deviceRain(ctx, currentData);
					break;
				case "AC":
					messageAnalysis.deviceFire(ctx, currentData);
					break;
				case "AD":	//除湿机
					if(currentData.length()>20){
						messageAnalysis.deviceDehumidify(ctx, currentData);
					}else if(currentData.length()==20){
						messageAnalysis.addRedisKey(ctx, currentData, status, "AD");
					}
					break;
				case "B0":	//电表
					messageAnalysis.deviceKwh(ctx, currentData);
					break;
				case "B1":
					messageAnalysis.addRedisKey(ctx, currentData, status, "B1");
					break;
				case "E0": // 空调控制
					messageAnalysis.deviceAc(ctx, currentData);
					break;
				case "E1":
					messageAnalysis.addRedisKey(ctx, currentData, status, "E1");
					break;
				case "E2":
					messageAnalysis.addRedisKey(ctx, currentData, status, "E2");
					break;
				case "E3":
					messageAnalysis.addRedisKey(ctx, currentData, status, "E3");
					break;
				case "E4":
					messageAnalysis.addRedisKey(ctx, currentData, status, "E4");
					break;
				case "E5":
					messageAnalysis.addRedisKey(ctx, currentData, status, "E5");
					break;
				case "E6":
					
					messageAnalysis.devicePower(ctx, currentData);
					break;
				case "E7":
					messageAnalysis.deviceWaterPump(ctx, currentData);
					break;
				case "EA":
					messageAnalysis.deviceOutSet(ctx, currentData);
					break;
				case "EB":
					messageAnalysis.addRedisKey(ctx, currentData, status, "EB");
					break;
				case "EC":
					messageAnalysis.deviceCurrent(ctx, currentData);	//设备电流
					break;
				case "ED":
					messageAnalysis.deviceLeakage(ctx, currentData);	//设备漏电流
					break;
				case "F0":
					messageAnalysis.addRedisKey(ctx, currentData, status, "F0");
					break;
				case "F1":
					messageAnalysis.addRedisKey(ctx, currentData, status, "F1");
					break;
				case "F2":
					messageAnalysis.upgrade(ctx, currentData, status, "F2");
					break;
				case "18":
					break;
				case "19":
					messageAnalysis.addRedisKey(ctx, currentData, status, "19");
					break;
				case "48":
                    break;
				case "49":
					break;
				case "4B":
					break;
				case "4C":
					break;
				case "64":
					break;
				case "71":
					break;
				case "90":
					break;
				case "91":
					break;
			}
			// 分包处理
			if (type.equals("F2")) {
				return;
			}
			// Keeps everything after the current frame, starting at index 20+len (16 header chars,
			// the payload and 4 trailing chars), for example 26 when len is 6. Later frames are
			// not rechecked for the FE header.
			String lastData = newData.substring(16 + len + 4, newData.length());
			newData.delete(0, newData.length());
			newData.append(lastData);
		}
	}
}
