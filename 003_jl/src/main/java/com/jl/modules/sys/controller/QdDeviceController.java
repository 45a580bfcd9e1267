/*
 * Serves the device REST endpoints: paged lists, commands to single devices or batches, Excel
 * export and import, cascading deletes, dashboard figures, firmware upgrade and open-config
 * upload. Device commands go through QdDeviceService's netty methods, and each handler first
 * checks the stored status, where null or 2 counts as offline. Device state changed by a command
 * is mirrored into the Redis entry under RedisKeys.getDeviceKey(serialNumber), which most handlers
 * overwrite only when that key already exists. Lists, exports and maps are limited to the device
 * ids returned by sysDeviceGroupRelevanceService.queryDevice. Upgrade progress is passed through
 * the Redis keys "upgrade_url" and "upgrade_code" followed by the serial number.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exportEntitys.QdDeviceExportEntity;
import com.jl.common.utils.Constant;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.common.utils.RegexUtils;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.job.task.DeviceRateTask;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.FixedAssetsService;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceAirService;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceCircuitBreakerService;
import com.jl.modules.sys.service.QdDeviceDehumidifyService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceElectricService;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceHjjcService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceKwhService;
import com.jl.modules.sys.service.QdDeviceLeakageService;
import com.jl.modules.sys.service.QdDeviceMacService;
import com.jl.modules.sys.service.QdDeviceMeterService;
import com.jl.modules.sys.service.QdDeviceMeterThreeService;
import com.jl.modules.sys.service.QdDeviceMeterTwoService;
import com.jl.modules.sys.service.QdDeviceOpticalPowerService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceOutSetService;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.sys.service.QdDevicePbxQuarantineService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceRainService;
import com.jl.modules.sys.service.QdDeviceRateService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceSmokeService;
import com.jl.modules.sys.service.QdDeviceSoakService;
import com.jl.modules.sys.service.QdDeviceSolarEnergyService;
import com.jl.modules.sys.service.QdDeviceSolarEnergyTwoService;
import com.jl.modules.sys.service.QdDeviceThunderService;
import com.jl.modules.sys.service.QdDeviceUpsService;
import com.jl.modules.sys.service.QdDeviceWaterPumpService;
import com.jl.modules.sys.service.QdDeviceZchService;
import com.jl.modules.sys.service.QdEcHistoryService;
import com.jl.modules.sys.service.QdRegionService;
import com.jl.modules.sys.service.QdTerminalService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.BasicOpenConfigUtil;
import com.jl.modules.utils.ByteUtil;
import com.jl.modules.utils.GetAlarmI18nData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.scheduling.annotation.Async;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 设备接口
 */
@Slf4j
@AllArgsConstructor
@Api(tags = "设备接口")
@RestController
@RequestMapping("sys/qddevice")
public class QdDeviceController {

	/**
	 * Every dependency is final and injected through the Lombok all-args constructor. Many of the
	 * per-type services below appear here only in delete, where each one removes that device
	 * type's rows for the deleted serial number.
	 */
	private final QdDeviceService qdDeviceService;
	private final QdDevicePbxService qdDevicePbxService;
	private final QdDeviceOutService qdDeviceOutService;
	private final QdDeviceIpService qdDeviceIpService;
	private final QdDeviceFanService qdDeviceFanService;
	private final QdDeviceAlertOutService qdDeviceAlertOutService;
	private final QdDeviceAlertLinkageService qdDeviceAlertLinkageService;
	private final QdDeviceAlertInService qdDeviceAlertInService;
	private final QdDeviceAcService qdDeviceAcService;
	private final QdDeviceDoorService qdDeviceDoorService;
	private final QdAlertService qdAlertService;
	private final QdWorkOrderService qdWorkOrderService;
	private final QdDeviceZchService qdDeviceZchService;
	private final QdDeviceCameraService qdDeviceCameraService;
	private final QdDeviceUpsService qdDeviceUpsService;
	private final QdDeviceElectricService qdDeviceElectricService;
	private final QdDeviceOpticalPowerService qdDeviceOpticalPowerService;
	/**
	 * Holds the cached copy of each device under RedisKeys.getDeviceKey(serialNumber), plus the
	 * per-serial list, history, open-config and upgrade keys that handlers here read, write or
	 * delete.
	 */
	private final RedisUtils redisUtils;
	/**
	 * Used only by upgrade, to send a raw command to a device by serial number without waiting for
	 * a reply.
	 */
	private final NettyUtils nettyUtils;
	private final QdRegionService qdRegionService;
	private final QdEcHistoryService qdEcHistoryService;
	private final QdDeviceMacService qdDeviceMacService;
	private final QdDeviceHjjcService qdDeviceHjjcService;
	private final QdDeviceAirService qdDeviceAirService;
	private final QdDevicePbxQuarantineService qdDevicePbxQuarantineService;
	private final QdDeviceOutSetService qdDeviceOutSetService;
	private final QdDeviceLeakageService qdDeviceLeakageService;
	private final QdDeviceSoakService qdDeviceSoakService;
	private final QdDeviceThunderService qdDeviceThunderService;
	private final QdDeviceSmokeService qdDeviceSmokeService;
	private final QdDeviceRateService qdDeviceRateService;
	private final QdDeviceMeterService qdDeviceMeterService;
	private final QdDeviceCircuitBreakerService qdDeviceCircuitBreakerService;
	private final QdDeviceRainService qdDeviceRainService;
	private final QdDeviceSolarEnergyService qdDeviceSolarEnergyService;
	private final FixedAssetsService fixedAssetsService;
	private final QdDeviceMeterTwoService qdDeviceMeterTwoService;
	private final QdDeviceWaterPumpService qdDeviceWaterPumpService;
	private final QdDevicePbxManagedService qdDevicePbxManagedService;
	private final QdTerminalService qdTerminalService;
	/**
	 * Used only by getHomeThreeDate, which passes the full alert list through formAlert before the
	 * alerts are grouped.
	 */
	private final GetAlarmI18nData getAlarmI18nData;
	private final QdDeviceKwhService qdDeviceKwhService;
	private final QdDeviceMeterThreeService qdDeviceMeterThreeService;
	private final QdDeviceDehumidifyService qdDeviceDehumidifyService;
	private final QdDeviceSolarEnergyTwoService qdDeviceSolarEnergyTwoService;

	/**
	 * queryDevice supplies the relevance rows whose device ids limit the batch shield, the export
	 * and the map queries. delete also removes a device's rows by serial number.
	 */
	private final SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;
	/**
	 * Called directly, bypassing the service, only for the id and serial-number listing.
	 */
	private final QdDeviceDao qdDeviceDao;


	/**
	 * 获取设备列表
	 */
	@ApiOperation(value = "获取设备列表", notes = "获取设备分页列表数据")
	@GetMapping("/list")
	public R list(@RequestParam Map<String, Object> params){
		// The query-string map goes unchanged to queryPage, which reads the paging and filter
		// keys.
		PageUtils page = qdDeviceService.queryPage(params);
		return R.ok().put("page", page);
	}
	/**
	 * 获取筛选后的设备列表
	 */
	@ApiOperation(value = "获取筛选后的设备告警列表", notes = "获取筛选后的设备告警分页列表数据")
	@PostMapping("/queryList")
	public R queryList(@RequestBody Map<String, Object> params){
		// Uses the same queryPage as list, but the parameters arrive in a JSON body rather than
		// the query string.
		PageUtils page = qdDeviceService.queryPage(params);
		return R.ok().put("page", page);
	}

	/**
	 * 获取所有设备的id和SN
	 */
	@ApiOperation(value = "获取所有设备的id和SN", notes = "获取所有设备的id和SN")
	@GetMapping("/getAllDeviceIdAndSN")
	public R getAllDeviceIdAndSN(){
		// Returns the DAO result as a plain list with no paging.
		List<QdDeviceEntity> allDeviceIdAndSN = qdDeviceDao.getAllDeviceIdAndSN();
		return R.ok().put("list",allDeviceIdAndSN);
	}

	/**
	 * 设置GPRS上报服务IP端口
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.GPRS_CONFIG)
	@ApiOperation(value = "设置GPRS上报服务器IP端口", notes = "根据设备id设置GPRS上报服务器IP端口")
	@GetMapping("/setGprsAddress/{deviceId}/{address}")
	public R setGprsAddress(@PathVariable("deviceId") Long deviceId , @PathVariable("address")String address){
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		// This online check appears in every handler that sends a command: status null or 2
		// returns device.not.online before anything is sent.
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}else{
			String[] strs = address.split(":");
			if(strs.length != 2){
				return R.error(I18nUtil.getMessage("param.format.error"));
			}
			// Each dotted part and the port go through ByteUtil.decimal2fitHex and are joined into
			// one hex string, IP first, then port. A non-numeric part makes Long.parseLong throw
			// NumberFormatException, which this method does not catch.
			String[] ips = strs[0].split("\\.");
			String ip = "";
			for(String s:ips){
				ip += ByteUtil.decimal2fitHex(Long.parseLong(s));
			}
			String port = ByteUtil.decimal2fitHex(Long.parseLong(strs[1]));
			// The entity changes only after the device command reports success. The new address is
			// not written to the database here; it goes only into the Redis copy, and only when
			// that key already exists, so a missing cache entry is not created.
			if(qdDeviceService.nettySetGprsAddress(deviceEntity.getSerialNumber(),ip + port)){
				deviceEntity.setGprsAddress(address);
				if(redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))){
					redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()),deviceEntity);
				}
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("server.address.failed"));
			}
		}
	}

	/**
	 * 操作GPRS开关
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.GPRS_SWITCH)
	@ApiOperation(value = "操作GPRS开关", notes = "根据设备id操作GPRS开关（1、开 2、关）")
	@GetMapping("/updateGPRS/{deviceId}/{type}")
	public R updateGPRS(@PathVariable("deviceId") Long deviceId , @PathVariable("type")Integer type){
		// Same pattern as setGprsAddress: online check, command, then gprsType set on the Redis
		// copy only, with no database write.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}else{
			if(qdDeviceService.nettySetGprs(deviceEntity.getSerialNumber(),type)){
				deviceEntity.setGprsType(type);
				if(redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))){
					redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()),deviceEntity);
				}
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("all.error"));
			}
		}
	}

	/**
	 * 操作GPS开关
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.GPS_SWITCH)
	@ApiOperation(value = "操作GPS开关", notes = "根据设备id操作GPS开关（1、开 2、关）")
	@GetMapping("/updateGPS/{deviceId}/{type}")
	public R updateGPS(@PathVariable("deviceId") Long deviceId , @PathVariable("type")Integer type){
		// Same pattern again for GPS: the type reaches the Redis copy only after nettySetGps
		// returns true, and the database row stays unchanged.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}else{
			if(qdDeviceService.nettySetGps(deviceEntity.getSerialNumber(),type)){
				deviceEntity.setGpsType(type);
				if(redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))){
					redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()),deviceEntity);
				}
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("all.error"));
			}
		}
	}

	/**
	 * 批量操作设备布防撤防
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.SHIELD  )
	@ApiOperation(value = "批量操作设备布防撤防", notes = "根据id批量操作设备布防撤防（1、布防 2、撤防）")
	@PostMapping("/oneKeyShield/{type}")
	@Transactional
	public R oneKeyShield(@RequestBody Long [] deviceIds , @PathVariable("type")Integer type){
		// An empty id array selects every device in the relevance list; a non-empty one selects
		// exactly those ids. In both branches offline devices and devices whose command fails are
		// skipped without error, so only successes reach entities.
		List<QdDeviceEntity> entities = new ArrayList<>();
		if(deviceIds.length == 0){
			// 获取关联设备
			List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
			List<QdDeviceEntity> list = qdDeviceService.selectList(WrapperUtils.applyDeviceIdFilter(new EntityWrapper<>(),userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList())));
			for(QdDeviceEntity device:list){
				if(device.getStatus() == null || device.getStatus() == 2){
					continue;
				}
				// isShield is set on the entity only after updateShield returns true, so the batch
				// update below saves just the new state of devices that accepted the command.
				if(qdDeviceService.updateShield(device,type)){
					// 操作成功，更改状态
					device.setIsShield(type);
					entities.add(device);
				}
			}
		}else{
			for(Long deviceId : deviceIds){
				QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
				if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
					continue;
				}
				if(qdDeviceService.updateShield(deviceEntity,type)){
					// 操作成功，更改状态
					deviceEntity.setIsShield(type);
					entities.add(deviceEntity);
				}
			}
		}
		// The response is the same whether any device changed or not; this return only skips an
		// empty batch update and the Redis loop.
		if(entities.isEmpty()){
			return R.ok().put("str","success!");
		}
		// The database batch update runs before the Redis refresh, and the refresh touches only
		// keys that already exist.
		qdDeviceService.updateBatchById(entities);
		for(QdDeviceEntity entity:entities){
			if(redisUtils.hasKey(RedisKeys.getDeviceKey(entity.getSerialNumber()))){
				redisUtils.set(RedisKeys.getDeviceKey(entity.getSerialNumber()),entity);
			}
		}
		return R.ok().put("str","success!");
	}

	/**
	 * 操作单个设备布防撤防
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE, actionType = LogActionType.SHIELD)
	@ApiOperation(value = "操作单个设备布防撤防", notes = "根据id操作单个设备布防撤防（1、布防 2、撤防）")
	@GetMapping("/updateShield/{deviceId}/{type}")
	public R updateShield(@PathVariable("deviceId") Long deviceId , @PathVariable("type")Integer type){
		// Unlike the GPRS, GPS and lamp switches, this handler saves the new shield state with
		// updateById and does not touch Redis.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}else{
			if(qdDeviceService.updateShield(deviceEntity,type)){
				deviceEntity.setIsShield(type);
				qdDeviceService.updateById(deviceEntity);
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("all.error"));
			}
		}
	}

	/**
	 * 设备重启或恢复出厂设置
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.RESTART)
	@ApiOperation(value = "设备重启或恢复出厂设置", notes = "根据设备id重启或恢复出厂设置（3、重启  0、恢复出厂设置）")
	@GetMapping("/restartDevice/{deviceId}/{type}")
	public R restartDevice(@PathVariable("deviceId") Long deviceId , @PathVariable("type")Integer type){
		// Any online check, the command and the response all come from the service; the controller
		// adds nothing.
		return qdDeviceService.restartDevice(deviceId,type);
	}

	/**
	 * 导出设备配置文件
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.EXPORT_CONFIG)
	@ApiOperation(value = "导出设备配置文件", notes = "根据设备id导出设备配置文件")
	@GetMapping("/exportFile/{deviceId}")
	public R exportFile(@PathVariable("deviceId") String deviceId){
		// deviceId arrives as a String and is passed to selectById unchanged.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}
		if(qdDeviceService.nettyExportFile(deviceEntity.getSerialNumber())){
			// The path in the response is always empty; it only tells the caller that
			// nettyExportFile returned true.
			return R.ok().put("path","");
		}else{
			return R.error(I18nUtil.getMessage("all.error"));
		}
	}

	/**
	 * 导出设备列表
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.EXPORT)
	@ApiOperation(value = "导出设备列表", notes = "导出设备分页列表数据")
	@GetMapping("/deviceExport")
	public void deviceExport1(HttpServletResponse response) {
		// Export rows cover the devices in the relevance list, filtered through
		// WrapperUtils.applyDeviceIdFilter, the same way as the all-devices branch of
		// oneKeyShield.
		List<SysDeviceGroupRelevanceEntity> userDeviceList =sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
		List<QdDeviceEntity> deviceList =
				qdDeviceService.selectList(WrapperUtils.applyDeviceIdFilter(new EntityWrapper<>(),
				userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList())));
		List<QdDeviceExportEntity> exportList = new LinkedList<>();
		String fileName = I18nUtil.getMessage("export.device") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
		deviceList.forEach(e -> {
			// Runs one IP query per device, and only the first IP row is exported. Its broadcast
			// value fills the gateway column, the same mapping import uses in reverse. A device
			// with no IP row gets empty strings.
			List<QdDeviceIpEntity> ipList = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", e.getDeviceId()));
			String ipAddress = "";
			String subnetMask = "";
			String gateway = "";
			String port = "";
			if (!ipList.isEmpty()) {
				QdDeviceIpEntity ipEntity = ipList.get(0);
				ipAddress = ipEntity.getIp();
				subnetMask = ipEntity.getNetmask();
				gateway = ipEntity.getBroadcast();
				port = ipEntity.getPort();
			}
			String levelOne = "";
			String levelTwo = "";
			String levelThree = "";
			if(e.getRegionId() != null){
				// Region names for the three levels come from the map keys level_one to
				// level_three. Missing keys and a null map leave them as empty strings.
				Map<String, String> regionName = qdRegionService.queryAllNameByRegionId(e.getRegionId());
				if(regionName != null){
					levelOne = regionName.getOrDefault("level_one","");
					levelTwo = regionName.getOrDefault("level_two","");
					levelThree = regionName.getOrDefault("level_three","");
				}
			}
			// State is "online" only when status is 1 and offline otherwise. Arm status is "Y"
			// only when isShield is 1. The column order comes from the builder fields matched to
			// EXCEL_FIELDS.
			exportList.add(QdDeviceExportEntity.builder()
					.serialNumber(e.getSerialNumber())
					.ipAddress(ipAddress)
					.subnetMask(subnetMask)
					.gateway(gateway)
					.port(port)
					.state(e.getStatus() == 1 ? I18nUtil.getMessage("online") : I18nUtil.getMessage("offline"))
					.brand(e.getBrand())
					.supplier(e.getSupplier())
					.groupOne(levelOne)
					.groupTwo(levelTwo)
					.groupThree(levelThree)
					.locationMode(e.isPositionMode() ? "Y" : "N")
					.installLocationOne(e.getProvince())
					.installLocationTwo(e.getCity())
					.installLocationThree(e.getArea())
					.detailsAddress(e.getAddress())
					.longitude(e.getLon())
					.latitude(e.getLat())
					.temperature(String.valueOf(e.getTemp()))
					.humidity(e.getHumidity())
					.version(e.getVersions())
					.armStatus(e.getIsShield() == 1 ? "Y":"N")
					.build());
		});
		// The headers and field list are the same ones downloadTemplate writes and import counts
		// against, so an exported sheet can be edited and imported again.
		ExportExcelUtils.export(response, exportList, fileName, QdDeviceExportEntity.getExcelHeaders(), QdDeviceExportEntity.EXCEL_FIELDS);
	}

	/**
	 * Import runs in two phases. First every row is validated and staged, with problems collected
	 * per serial number. If any validation set is non-empty, nothing is sent or saved. Otherwise
	 * IP and arm changes are pushed to devices, and then all staged rows are written to the
	 * database and to Redis. Failed device pushes are listed in the success message.
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.IMPORT)
	@ApiOperation(value = "导入设备列表", notes = "导入设备分页列表数据")
	@PostMapping("/deviceImport")
	public R deviceImport(@RequestParam Map<String,Object> map)throws IOException {
		// The "url" parameter is appended to the working directory and passed to resolveInWorkDir,
		// which returns null when the canonical path lies outside that directory; such a request
		// fails as the.import.failed.
		File f = resolveInWorkDir(System.getProperty("user.dir") + map.get("url"));
		if (f == null) {
			return R.error(I18nUtil.getMessage("the.import.failed"));
		}
		MultipartFile file = ExcelRead.getMultipartFile(f);
		// 获取上传文件名
		String name = file.getOriginalFilename();
		// 获取文件大小
		long size = file.getSize();
		// && binds tighter than ||, so this reads name == null || (name is empty && size == 0). An
		// empty name with a non-zero size therefore goes on to the extension check.
		if (name == null || ("").equals(name) && size == 0) {
			return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
		}else {
			//截取文件名后缀
			String type1 = name.substring(name.lastIndexOf("."));
			//判断是否是EXCEL文件
			if(!type1.contains(".xls")){
				return R.error(I18nUtil.getMessage("the.import.failed"));
			}
			ExcelRead excelRead = new ExcelRead();
			List<ArrayList<String>> list = excelRead.readExcel(file);
			if (list == null) {
				return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
			}
			// Rows with fewer cells than EXCEL_FIELDS are dropped without any error message before
			// parsing.
			list = list.stream().filter(x -> x.size() >= QdDeviceExportEntity.EXCEL_FIELDS.length).collect(Collectors.toList());
			// Errors are kept in sets keyed by serial number, so a serial that fails on several
			// rows is reported once.
			Set<String> errorSn = new HashSet<>();
			Set<String> errorIp = new HashSet<>();
			Set<String> errorRegion = new HashSet<>();
			Set<String> errorLonAndLat = new HashSet<>();
			Set<String> failIp = new HashSet<>();
			Set<String> failArm = new HashSet<>();
			List<QdDeviceEntity> updateList = new LinkedList<>();
			List<QdDeviceIpEntity> updateIpList = new LinkedList<>();
			List<QdDeviceEntity> updateArmList = new LinkedList<>();
			StringBuilder errorMsg = new StringBuilder();
			// A return inside this lambda ends only the current row. Rows that return early never
			// reach updateList, so the entity fields already set on them are discarded.
			list.forEach(e -> {
				QdDeviceExportEntity row = new QdDeviceExportEntity(e);
				try {
					QdDeviceEntity qdDeviceEntity = qdDeviceService.getDeviceBySN(row.getSerialNumber());
					if (qdDeviceEntity == null) {
						errorSn.add(row.getSerialNumber());
						return;
					}
					// The IP, mask and gateway must all pass RegexUtils. The port is not validated
					// here and is only compared below.
					if (RegexUtils.isNotIP(row.getIpAddress()) || RegexUtils.isNotIP(row.getSubnetMask()) || RegexUtils.isNotIP(row.getGateway())) {
						errorIp.add(row.getSerialNumber());
						return;
					}
					boolean ipFlag = false;
					// A device with no stored IP row is reported under the IP error set even when
					// the sheet's addresses are valid.
					QdDeviceIpEntity qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("device_id",qdDeviceEntity.getDeviceId()));
					if(qdDeviceIpEntity == null){
						errorIp.add(row.getSerialNumber());
						return;
					}
					// Each stored field is compared with the sheet, and the IP record is queued
					// only if at least one differs. Any exception in a row, including one from a
					// null stored field, is caught below and reported under the serial-number
					// error set.
					if(!qdDeviceIpEntity.getIp().equals(row.getIpAddress())){
						ipFlag = true;
						qdDeviceIpEntity.setIp(row.getIpAddress());
					}
					if(!qdDeviceIpEntity.getNetmask().equals(row.getSubnetMask())){
						ipFlag = true;
						qdDeviceIpEntity.setNetmask(row.getSubnetMask());
					}
					if(!qdDeviceIpEntity.getBroadcast().equals(row.getGateway())){
						ipFlag = true;
						qdDeviceIpEntity.setBroadcast(row.getGateway());
					}
					if(!qdDeviceIpEntity.getPort().equals(row.getPort())){
						ipFlag = true;
						qdDeviceIpEntity.setPort(row.getPort());
					}
					if(ipFlag){
						updateIpList.add(qdDeviceIpEntity);
					}
					// A stored non-blank brand is replaced by any differing cell, even a blank
					// one, which clears it. A stored blank brand is replaced only by a non-blank
					// cell. Supplier follows the same rule.
					if(StringUtils.isNotBlank(qdDeviceEntity.getBrand())){
						if(!qdDeviceEntity.getBrand().equals(row.getBrand())){
							qdDeviceEntity.setBrand(row.getBrand());
						}
					}else{
						if(StringUtils.isNotBlank(row.getBrand())){
							qdDeviceEntity.setBrand(row.getBrand());
						}
					}
					if(StringUtils.isNotBlank(qdDeviceEntity.getSupplier())){
						if(!qdDeviceEntity.getSupplier().equals(row.getSupplier())){
							qdDeviceEntity.setSupplier(row.getSupplier());
						}
					}else{
						if(StringUtils.isNotBlank(row.getSupplier())){
							qdDeviceEntity.setSupplier(row.getSupplier());
						}
					}
					// The deepest non-blank group wins. For example, one "A", two "B" and three ""
					// resolve to "B", which must match a region_name exactly or the row goes to
					// errorRegion.
					String regionName = StringUtils.isNotBlank(row.getGroupThree()) ? row.getGroupThree():StringUtils.isNotBlank(row.getGroupTwo()) ? row.getGroupTwo() :
							StringUtils.isNotBlank(row.getGroupOne()) ? row.getGroupOne() : "";
					if(StringUtils.isNotBlank(regionName)){
						QdRegionEntity regionEntity = qdRegionService.selectOne(new EntityWrapper<QdRegionEntity>().eq("region_name",regionName));
						if(regionEntity == null){
							errorRegion.add(row.getSerialNumber());
							return;
						}
						if(qdDeviceEntity.getRegionId() == null){
							qdDeviceEntity.setRegionId(regionEntity.getRegionId());
						}else if(!qdDeviceEntity.getRegionId().equals(regionEntity.getRegionId())){
							qdDeviceEntity.setRegionId(regionEntity.getRegionId());
						}
					}else{
						// When all three group cells are blank, the device's region is cleared.
						qdDeviceEntity.setRegionId(null);
					}
					if(StringUtils.isNotBlank(row.getLocationMode())){
						// "Y" in any case sets position mode on, and any other non-blank value
						// sets it off. A blank cell leaves the stored mode unchanged.
						boolean positionMode = row.getLocationMode().equalsIgnoreCase("Y") ? true:false;
						qdDeviceEntity.setPositionMode(positionMode);
					}
					// The install location columns always overwrite the stored values, blanks
					// included.
					qdDeviceEntity.setProvince(row.getInstallLocationOne());
					qdDeviceEntity.setCity(row.getInstallLocationTwo());
					qdDeviceEntity.setArea(row.getInstallLocationThree());
					// A blank longitude or latitude is accepted and stored as given. A non-blank
					// one must pass RegexUtils.isNotNumber, or the row is rejected.
					if((StringUtils.isNotBlank(row.getLongitude()) && RegexUtils.isNotNumber(row.getLongitude())) || (StringUtils.isNotBlank(row.getLatitude()) && RegexUtils.isNotNumber(row.getLatitude()))){
						errorLonAndLat.add(row.getSerialNumber());
						return;
					}
					qdDeviceEntity.setLon(row.getLongitude());
					qdDeviceEntity.setLat(row.getLatitude());

					// "Y" maps to 1 and anything else to 2. Only online devices (status 1) whose
					// current shield differs are queued for a device command; for other devices
					// isShield is left as stored.
					Integer isBf = row.getArmStatus().equalsIgnoreCase("Y") ? 1 : 2;
					if(qdDeviceEntity.getStatus() != null && qdDeviceEntity.getStatus() == 1 && !isBf.equals(qdDeviceEntity.getIsShield())){
						qdDeviceEntity.setIsShield(isBf);
						updateArmList.add(qdDeviceEntity);
					}
					// Every row that passes all checks is queued for a full update, whether or not
					// anything changed.
					updateList.add(qdDeviceEntity);
				}catch (Exception exception){
					errorSn.add(row.getSerialNumber());
				}
			});
			// Any validation error returns here, before any device command or database write, so a
			// sheet is applied either in full or not at all at this stage.
			if(errorSn.size() != 0 || errorIp.size() != 0 || errorRegion.size() != 0 || errorLonAndLat.size() != 0){
				errorMsg.append(I18nUtil.getMessage("import.failed"));
				if(errorSn.size() > 0){
					errorMsg.append(I18nUtil.getMessage("import.device.error.4"));
				}
				errorSn.forEach(e -> {
					errorMsg.append(e).append(",");
				});
				errorMsg.append("\n");
				if(errorIp.size() > 0){
					errorMsg.append(I18nUtil.getMessage("import.device.error.5"));
					errorIp.forEach(e -> {
						errorMsg.append(e).append(",");
					});
				}
				errorMsg.append("\n");
				if(errorRegion.size() > 0){
					errorMsg.append(I18nUtil.getMessage("import.device.error.6"));
					errorRegion.forEach(e -> {
						errorMsg.append(e).append(",");
					});
				}
				errorMsg.append("\n");
				if(errorLonAndLat.size() > 0){
					errorMsg.append(I18nUtil.getMessage("import.device.error.7"));
					errorLonAndLat.forEach(e -> {
						errorMsg.append(e).append(",");
					});
				}
				return R.error(errorMsg.toString());
			}
			// 批量更新Ip
			updateIpList.forEach(e -> {
				// Whatever nettyUpdateIpAddress itself persists, this method does not save
				// updateIpList. A failure only adds the serial to failIp and does not stop the
				// device updates below.
				if(!qdDeviceIpService.nettyUpdateIpAddress(e)){
					failIp.add(e.getSerialNumber());
				}
			});
			// 批量更新布撤防
			updateArmList.forEach(e -> {
				// These are the same objects held in updateList with isShield already changed, so
				// the database receives the new arm state even when this command fails; the
				// failure is only reported.
				if(!qdDeviceService.updateShield(e,e.getIsShield())){
					failArm.add(e.getSerialNumber());
				}
			});
			// 更新设备
			if(!updateList.isEmpty()){
				updateList.forEach(device->{
					// updateAllColumnById writes every column from the entity, and the Redis copy
					// is refreshed only when its key already exists.
					qdDeviceService.updateAllColumnById(device);
					if(redisUtils.hasKey(RedisKeys.getDeviceKey(device.getSerialNumber()))){
						redisUtils.set(RedisKeys.getDeviceKey(device.getSerialNumber()),device);
					}
				});
			}
			// Failed pushes are appended after the validation messages, and the response below is
			// still R.ok.
			if(failIp.size() > 0){
				errorMsg.append(I18nUtil.getMessage("import.device.error.1"));
				failIp.forEach(e -> {
					errorMsg.append(e).append(",");
				});
			}
			if(failArm.size() > 0){
				errorMsg.append(I18nUtil.getMessage("import.device.error.2"));
				failArm.forEach(e -> {
					errorMsg.append(e).append(",");
				});
			}
			return R.ok(I18nUtil.getMessage("import.success") + "，" + I18nUtil.getMessage("import.device.error.3")+"\n"+errorMsg);
		}
	}

	/**
	 * 导出空模板
	 */
	@ApiOperation(value = "下载空模板", notes = "下载空模板")
	@GetMapping("/downloadTemplate")
	public void downloadTemplate(HttpServletResponse response) {
		// Writes a sheet with only the headers, so a filled-in template has the column count that
		// import requires.
		ExportExcelUtils.export(response, new ArrayList<>(), I18nUtil.getMessage("export.device"), QdDeviceExportEntity.getExcelHeaders(), QdDeviceExportEntity.EXCEL_FIELDS);
	}

	/**
	 * 导入
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.IMPORT_CONFIG)
	@ApiOperation(value = "导入", notes = "导入")
	@PostMapping("/leadFile")
	public R leadFile(@RequestParam Map<String,Object> map){
		// deviceId is turned into a string by concatenation, so a missing parameter becomes the
		// text "null". The url sent to the device is always the empty string declared below; the
		// map supplies only deviceId.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(map.get("deviceId")+"");
		String url = "";
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		} else {
			if(qdDeviceService.nettyLeadFile(deviceEntity.getSerialNumber(),url)){
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("the.import.failed"));
			}
		}
	}

	/**
	 * 设备统计
	 */
	@ApiOperation(value = "设备统计", notes = "设备统计")
	@PostMapping("/statistics")
	public R statistics(@RequestParam Map<String, Object> params){
		// The form parameters go unchanged to deviceStatistics, which builds the grouped counts.
		List<Map<String, Object>> list = qdDeviceService.deviceStatistics(params);
		return R.ok().put("data", list);
	}

	/**
	 * 首页地图 设备统计
	 */
	@ApiOperation(value = "首页地图 设备统计", notes = "首页地图 设备统计")
	@GetMapping("/statisticsmap")
	public R statisticsmap(){
		Map<String, Object> params = new HashMap<>();
		// The same statistics call with an empty map, so no filter applies.
		List<Map<String, Object>> list = qdDeviceService.deviceStatistics(params);
		return R.ok().put("data", list);
	}

	/**
	 * 首页地图 获取所有设备地址经纬度
	 */
	@ApiOperation(value = "首页地图 获取所有设备地址经纬度", notes = "首页地图 获取所有设备地址经纬度")
	@GetMapping("/getDeviceAll")
	public R getDeviceAll(){
		// 获取关联设备
		List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
		// Returns only devices in the relevance list whose lon and lat are both non-null and
		// non-empty. Here the ids are applied with a plain in clause rather than
		// WrapperUtils.applyDeviceIdFilter.
		List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper()
				.in("device_id", userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList()))
				.ne("lon","").ne("lat","").isNotNull("lon").isNotNull("lat"));
		return R.ok().put("data", list);
	}

	/**
	 * 获取设备信息
	 */
	@ApiOperation(value = "获取设备信息", notes = "根据设备id获取设备信息")
	@GetMapping("/info/{deviceId}")
	@RequiresPermissions("sys:qddevice:info")
	public R info(@PathVariable("deviceId") Long deviceId){
		QdDeviceEntity qdDevice = qdDeviceService.selectById(deviceId);
		// The Redis copy, which holds state written by the command handlers, is preferred. The
		// database row is returned only when the Redis lookup yields no object.
		QdDeviceEntity redisDevice = JSON.parseObject(redisUtils.get(RedisKeys.getDeviceKey(qdDevice.getSerialNumber())), QdDeviceEntity.class);
		if (redisDevice != null) {
			return R.ok().put("qdDevice", redisDevice);
		}
		return R.ok().put("qdDevice", qdDevice);
	}

	/**
	 * 修改设备信息
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.CONFIGURE)
	@ApiOperation(value = "修改设备信息", notes = "修改设备信息")
	@PostMapping("/update")
	@RequiresPermissions("sys:qddevice:update")
	public R update(@RequestBody QdDeviceEntity qdDevice){
		// 温度
		QdDeviceEntity entity = qdDeviceService.selectById(qdDevice.getDeviceId());
		// A threshold pair is pushed to the device only when both min and max are supplied and at
		// least one differs from the stored row. Each block passes its own fixed code as the
		// fourth argument to nettySendDeviceTemp.
		if(qdDevice.getTempMax() != null && qdDevice.getTempMin() != null && (!qdDevice.getTempMax().equals(entity.getTempMax()) || !qdDevice.getTempMin().equals(entity.getTempMin()))){
			if(!qdDeviceService.nettySendDeviceTemp(qdDevice.getSerialNumber(),qdDevice.getTempMin(),qdDevice.getTempMax(),3,1)){
				// A failed push returns before the database write, but a pair pushed by an earlier
				// block has already reached the device.
				return R.error(I18nUtil.getMessage("update.device.alert2"));
			}
		}
		// 湿度
		if(qdDevice.getHumidityMax() != null && qdDevice.getHumidityMin() != null && (!qdDevice.getHumidityMax().equals(entity.getHumidityMax()) || !qdDevice.getHumidityMin().equals(entity.getHumidityMin()))){
			if(!qdDeviceService.nettySendDeviceTemp(qdDevice.getSerialNumber(),qdDevice.getHumidityMin(),qdDevice.getHumidityMax(),6,1)){
				return R.error(I18nUtil.getMessage("update.device.alert3"));
			}
		}
		// 声光报警
		if(qdDevice.getLightMax() != null && qdDevice.getLightMin() != null && (!qdDevice.getLightMax().equals(entity.getLightMax()) || !qdDevice.getLightMin().equals(entity.getLightMin()))){
			// Multiplying by 1.0 turns the light limits into doubles for nettySendDeviceTemp.
			if(!qdDeviceService.nettySendDeviceTemp(qdDevice.getSerialNumber(),qdDevice.getLightMin()*1.0,qdDevice.getLightMax()*1.0,4,1)){
				return R.error(I18nUtil.getMessage("update.device.alert4"));
			}
		}
		// All columns are written from the request body, so a field the client leaves out becomes
		// null in the row.
		qdDeviceService.updateAllColumnById(qdDevice);
		//清掉设备对应的交换机的缓存
		if(qdDevice.getLinkIp() == null || qdDevice.getLinkIp().trim().isEmpty()){
			qdDevicePbxManagedService.delete(new EntityWrapper().eq("device_id",qdDevice.getDeviceId()));
			qdDeviceOpticalPowerService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			redisUtils.delete(RedisKeys.getManagedSwitchListKey(qdDevice.getSerialNumber()));
		}
		// Unlike the command handlers, update writes the Redis copy whether or not the key already
		// existed.
		redisUtils.set(RedisKeys.getDeviceKey(qdDevice.getSerialNumber()),qdDevice);
		return R.ok();
	}

	/**
	 * 删除设备信息
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.DELETE)
	@ApiOperation(value = "删除设备信息", notes = "根据id批量删除设备的所有信息")
	@PostMapping("/delete")
	@RequiresPermissions("sys:qddevice:delete")
	@Transactional
	public R delete(@RequestBody Long[] deviceIds){
		// For each id, the cache keys go first, then the rows in every per-device table keyed by
		// serial number (alerts and work orders use device_sn). The device rows and asset bindings
		// follow after the loop, and @Transactional covers these database deletes.
		for(Long id : deviceIds){
			QdDeviceEntity entity = qdDeviceService.selectById(id);
			// Called on this instance rather than through the Spring proxy, so @Async does not
			// apply and the keys are deleted in the request thread.
			deleteRedisKeys(entity);
			qdDevicePbxService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceOutService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceIpService.delete(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number",entity.getSerialNumber()));
			qdDeviceFanService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceAlertOutService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceAlertLinkageService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceAlertInService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceAcService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceDoorService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdAlertService.delete(new EntityWrapper<QdAlertEntity>().eq("device_sn",entity.getSerialNumber()));
			qdWorkOrderService.delete(new EntityWrapper().eq("device_sn",entity.getSerialNumber()));
			qdDeviceZchService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceCameraService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceUpsService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceElectricService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceOpticalPowerService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdEcHistoryService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceMacService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceHjjcService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceAirService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDevicePbxQuarantineService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceOutSetService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceLeakageService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceSoakService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceThunderService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceSmokeService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceRateService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceMeterService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceCircuitBreakerService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceRainService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceSolarEnergyService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceMeterTwoService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceWaterPumpService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDevicePbxManagedService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceKwhService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceMeterThreeService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceDehumidifyService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			qdDeviceSolarEnergyTwoService.delete(new EntityWrapper().eq("serial_number",entity.getSerialNumber()));
			sysDeviceGroupRelevanceService.delete(new EntityWrapper<SysDeviceGroupRelevanceEntity>().eq("serial_number",entity.getSerialNumber()));
		}
		// Device rows are deleted in one batch only after every related table has been cleared,
		// and the fixed-asset binding is released afterwards.
		qdDeviceService.deleteBatchIds(Arrays.asList(deviceIds));
		fixedAssetsService.unbindDevice(Arrays.asList(deviceIds));
		return R.ok();
	}

	/**
	 * Removes every cache key derived from the serial number, including history keys for types 1,
	 * 2 and 3 and the open-config key that addOpenConfig writes.
	 */
	@Async
	public void deleteRedisKeys(QdDeviceEntity entity){
		redisUtils.delete(RedisKeys.getDeviceKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceIpKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceAcListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceOutListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceFanListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceDoorListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceSwitchListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceLeakageListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceCircuitBreakerListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceZchListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceUpsListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceAirListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceMeterListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceMeterTwoListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceElectricListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getLiangQingListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceSensorVolListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getDeviceSensorCurrentListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getManagedSwitchListKey(entity.getSerialNumber()));
		redisUtils.delete(RedisKeys.getHistoryKey(entity.getSerialNumber(),1));
		redisUtils.delete(RedisKeys.getHistoryKey(entity.getSerialNumber(),2));
		redisUtils.delete(RedisKeys.getHistoryKey(entity.getSerialNumber(),3));
		redisUtils.delete(RedisKeys.getDeviceOpenConfigKey(entity.getSerialNumber()));
	}

	/**
	 * 操作设备警灯开关
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE_LAMP , actionType = LogActionType.SWITCH_STATUS)
	@ApiOperation(value = "操作设备警灯开关", notes = "根据设备id操作设备警灯开关（1、开启 2、关闭 0、自动）")
	@PostMapping("/updateLamp/{deviceId}/{type}")
	public R updateLamp(@PathVariable("deviceId") Long deviceId , @PathVariable("type")Integer type){
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
			return R.error(I18nUtil.getMessage("device.not.online"));
		}else{
			// Same pattern as the GPRS switch: alarmLamp is set on the Redis copy only after the
			// command succeeds, and the database row is not saved.
			if(qdDeviceService.nettySetAlarmLamp(deviceEntity.getSerialNumber(),type)){
				deviceEntity.setAlarmLamp(type);
				if(redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))){
					redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()),deviceEntity);
				}
				return R.ok();
			}else{
				return R.error(I18nUtil.getMessage("all.error"));
			}
		}
	}

	/**
	 * 获取设备警灯开关
	 */
	@ApiOperation(value = "获取设备警灯开关", notes = "根据设备id获取设备警灯开关")
	@GetMapping("/queryLamp/{deviceId}")
	public R queryLamp(@PathVariable("deviceId") Long deviceId){
		// Reads the database row, while updateLamp records its change only in the Redis copy.
		QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
		Integer alarmLamp = deviceEntity.getAlarmLamp();
		return R.ok().put("alarmLamp",alarmLamp);
	}
	/**
	 * 设备升级
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE, actionType = LogActionType.UPGRADE)
	@ApiOperation(value = "设备升级", notes = "设备升级")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "deviceIds", value = "设备id", required = true),
		@ApiImplicitParam(name = "url", value = "url", required = true)
    })
	@PostMapping("/upgrade")
	public R upgrade(@RequestBody Map<String, Object> map){
		//升级的设备的id
		JSONArray jsonArray = JSON.parseArray(map.get("deviceIds").toString());
		// The loop returns an error at the first offline or uninitialized device. Devices earlier
		// in the array have already received the command, and later ones are not processed. Each
		// id is parsed with Integer.parseInt.
		if (!jsonArray.isEmpty()){
			for (Object o : jsonArray) {
				QdDeviceEntity deviceEntity = qdDeviceService.selectById(Integer.parseInt(o+""));
				QdDeviceIpEntity deviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number",deviceEntity.getSerialNumber()));
				if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
					return R.error(I18nUtil.getMessage("device.not.online"));
				}else{
					if(deviceIpEntity == null){
						return R.error(I18nUtil.getMessage("device.not.initialized"));
					}else {
						// 缓存升级URL并下发升级指令
						redisUtils.set("upgrade_url"+deviceEntity.getSerialNumber(),map.get("url"));
						// A fixed command string is sent and no reply is awaited; the outcome is
						// read later through selectVersionsType.
						nettyUtils.sendCommandAndIgnore("FEF2000700FFFF00",deviceEntity.getSerialNumber());
					}
				}
			}
		}
		return R.ok();
	}

	/**
	 * 进度条查询升级状态
	 */
	@ApiOperation(value = "进度条查询升级状态", notes = "根据设备id查询升级状态")
	@ApiImplicitParam(name = "deviceIds", value = "设备id", required = true)
	@PostMapping("/selectVersionsType")
	public R selectVersionsType(@RequestParam Map<String, Object> map) {
		// deviceIds is JSON array text passed as a form parameter.
		JSONArray deviceIds = JSON.parseArray(map.get("deviceIds").toString());
		if (deviceIds == null || deviceIds.isEmpty()){
			return R.error("参数不能为空!");
		}
		List<Map<String, Object>> list = new ArrayList<>();
		Map<String,Object> m ;
		for (int i = 0; i < deviceIds.size(); i++) {
			m = new HashMap<>();
			m.put("deviceId",deviceIds.get(i));
			QdDeviceEntity entity = qdDeviceService.selectById(new Long(deviceIds.get(i).toString()));
			if (entity == null) {
				// A single unknown id ends the request with an error, and no partial list is
				// returned.
				return R.error("设备ID:" + deviceIds.get(i) + "错误,设备不存在!");
			}
			// "T" maps to type 1, and the key is deleted so success is reported only once. "F"
			// maps to 2 and "I" to 3; both keys are left in place. Anything else, including a
			// missing key, maps to 4.
			if("T".equals(redisUtils.get("upgrade_code"+entity.getSerialNumber()))){
				redisUtils.delete("upgrade_code"+entity.getSerialNumber());
				m.put("type",1);
			}
			else if ("F".equals(redisUtils.get("upgrade_code"+entity.getSerialNumber()))){
				m.put("type",2);
			}else if ("I".equals(redisUtils.get("upgrade_code"+entity.getSerialNumber()))){
				m.put("type",3);
			}else {
				m.put("type",4);
			}
			list.add(m);
		}
		return R.ok().put("data", list);
	}

	/**
	 * 查询设备总数，在线数，未处理的告警数，今日告警数，告警工单数
	 */
	@ApiOperation(value = "大屏数据", notes = "大屏数据")
	@GetMapping("/getHomeTwoDate")
	public R getHomeTwoDate() {
		List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper());
		// The counts are doubles so that the rate divisions below are done in floating point.
		double deviceCount = list.size();
		double deviceOnCount = 0;
		double deviceOffCount = 0;

		List<QdTerminalEntity> terminalList = qdTerminalService.selectList(new EntityWrapper());
		double terminalCount = terminalList.size();
		double terminalOnCount = 0;
		double terminalOffCount = 0;

		List<Map<String,Object>> mapDeviceList = new ArrayList<>();
		Map<String, Object> data = new HashMap<>();
		for (QdDeviceEntity entity : list) {
			// Status 1 counts as online and every other value as offline, both for devices and for
			// terminals.
			if (entity.getStatus() == 1) {
				deviceOnCount++;
			} else {
				deviceOffCount++;
			}
			// Every device is counted before this check, but only those with coordinates go on to
			// the per-device alert query and the map list.
			if(entity.getLat() == null || entity.getLon() == null){
				continue;
			}
			Map<String,Object> map = new HashMap<>();
			double alertNotCount = 0;
			double alertOnCount = 0;
			List<QdAlertEntity> deviceAlertList = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id",entity.getDeviceId()));
			for(QdAlertEntity alertEntity : deviceAlertList){
				if (alertEntity.getStatus() == 1) {
					alertNotCount++;
				} else {
					alertOnCount++;
				}
			}
			// With no alerts, 0.0 / 0 is NaN, and (int) NaN is 0, so the rate shows as "0%". With
			// 3 open alerts out of 4, the result is 75.0, shown as "75%".
			double alertNotRate = alertNotCount / deviceAlertList.size() * 100;
			double alertOnRate = alertOnCount / deviceAlertList.size() * 100;
			// lat is not re-checked here, but a blank lon still keeps the device off the map.
			if(entity.getLon() != null && !entity.getLon().trim().isEmpty()){
				map.put("name",entity.getSerialNumber());
				map.put("alertNotCount",alertNotCount);
				map.put("alertOnCount",alertOnCount);
				map.put("alertNotRate", (int) alertNotRate + "%");
				map.put("alertOnRate",(int) alertOnRate + "%");
				map.put("lng",entity.getLon());
				map.put("lat",entity.getLat());
				mapDeviceList.add(map);
			}
		}

		for (QdTerminalEntity terminalEntity : terminalList) {
			if (terminalEntity.getStatus() == 1) {
				terminalOnCount++;
			} else {
				terminalOffCount++;
			}
		}
		// Three online devices out of four gives 75.0, stored as 75. With no devices the result is
		// NaN, which the cast turns into 0.
		double deviceRate = deviceOnCount / deviceCount * 100;
		double terminalRate = terminalOnCount / terminalCount * 100;
		List<QdAlertEntity> alertToDayList = qdAlertService.selectTuDay();
		int alertToDayCount = alertToDayList.size();
		// Untreated alerts and open orders are both counted as rows with status 1.
		int untreatedAlertCount = qdAlertService.selectCount(new EntityWrapper<QdAlertEntity>().eq("status", 1));
		int orderCount = qdWorkOrderService.selectCount(new EntityWrapper().eq("status", 1));

		List<Map<String, Object>> dayTopList = qdAlertService.selectTopDay();
		List<Map<String, Object>> mTopList = qdAlertService.selectTopMoon();
		List<Map<String, Object>> alertDeviceTop = qdAlertService.selectTopDevice();

		data.put("deviceCount", deviceCount);
		data.put("deviceOnCount", deviceOnCount);
		data.put("deviceOffCount", deviceOffCount);
		data.put("deviceRate", (int)deviceRate);
		data.put("terminalCount", terminalCount);
		data.put("terminalOnCount", terminalOnCount);
		data.put("terminalOffCount", terminalOffCount);
		data.put("terminalRate", (int)terminalRate);
		data.put("alertToDayCount",alertToDayCount);
		data.put("untreatedAlertCount",untreatedAlertCount);
		data.put("orderCount",orderCount);
		data.put("dayTopList", dayTopList);
		data.put("mTopList", mTopList);
		data.put("alertDeviceTop", alertDeviceTop);
		data.put("mapDeviceList",mapDeviceList);

		return R.ok().put("data", data);
	}

	/**
	 * 查询设备与终端在线数、告警列表、设备地图数据、告警类型统计及工单数据
	 */
	@ApiOperation(value = "大屏数据", notes = "大屏数据")
	@GetMapping("/getHomeThreeDate")
	public R getHomeThreeDate() {
		//设备&终端
		List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper());
		double deviceCount = list.size();
		double deviceOnCount = 0;
		List<QdTerminalEntity> terminalList = qdTerminalService.selectList(new EntityWrapper());
		double terminalCount = terminalList.size();
		double terminalOnCount = 0;
		Map<String, Object> data = new HashMap<>();
		for (QdDeviceEntity entity : list) {
			// Only online totals are kept here; no offline counts are computed.
			if (entity.getStatus() == 1) {
				deviceOnCount++;
			}
		}
		for (QdTerminalEntity terminalEntity : terminalList) {
			if (terminalEntity.getStatus() == 1) {
				terminalOnCount++;
			}
		}
		//告警
		List<QdAlertEntity> alertList = qdAlertService.selectList(new EntityWrapper<>());
		// The alerts are passed through formAlert before counting, and its returned list replaces
		// the original.
		alertList = getAlarmI18nData.formAlert(alertList);
		List<QdAlertEntity> deviceAlertList = new ArrayList<>();
		List<QdAlertEntity> terminalAlertList = new ArrayList<>();
		QdDeviceIpEntity qdDeviceIpEntity;
		int alertOfCount = 0;
		for (QdAlertEntity alertEntity : alertList) {
			if (alertEntity.getType() == 1) {
				alertOfCount += 1;
			}
			// Cache-aside lookup of each alert's device IP: on a miss the IP row is read from the
			// database and cached if found; on a hit the cached copy is used.
			if (!redisUtils.hasKey(RedisKeys.getDeviceIpKey(alertEntity.getDeviceSn()))) {
				qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number", alertEntity.getDeviceSn()));
				if (qdDeviceIpEntity != null) {
					redisUtils.set(RedisKeys.getDeviceIpKey(alertEntity.getDeviceSn()), qdDeviceIpEntity);
				}
			} else {
				qdDeviceIpEntity = redisUtils.get(RedisKeys.getDeviceIpKey(alertEntity.getDeviceSn()), QdDeviceIpEntity.class);
			}
			if (qdDeviceIpEntity != null) {
				alertEntity.setIp(qdDeviceIpEntity.getIp());
			}
			// Alerts with alertType 5 all go to the terminal list. All others go to the device
			// list, capped at the first 200 in the order the query returned them.
			if(alertEntity.getAlertType() == 5){
				terminalAlertList.add(alertEntity);
			}else {
				if (deviceAlertList.size() < 200)
					deviceAlertList.add(alertEntity);
			}
		}
		//设备地图
		List<Map<String,Object>> mapDeviceList = new ArrayList<>();
		for (QdDeviceEntity entity : list) {
			// Only lon is checked here. Devices without it are left off the map but still counted
			// in the totals above.
			if(entity.getLon() == null || entity.getLon().trim().isEmpty()){
				continue;
			}
			Map<String,Object> map = new HashMap<>();
			double alertNotCount = 0;
			double alertOnCount = 0;
			List<QdAlertEntity> deviceAlert = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id",entity.getDeviceId()));
			for(QdAlertEntity alertEntity : deviceAlert){
				if (alertEntity.getStatus() == 1) {
					alertNotCount++;
				} else {
					alertOnCount++;
				}
			}
			// The same NaN rule applies: a device with no alerts shows "0%" for both rates.
			double alertNotRate = alertNotCount / deviceAlert.size() * 100;
			double alertOnRate = alertOnCount / deviceAlert.size() * 100;
			map.put("name",entity.getSerialNumber());
			map.put("deviceId",entity.getDeviceId());
			map.put("alertNotCount",alertNotCount);
			map.put("alertOnCount",alertOnCount);
			map.put("alertNotRate", (int) alertNotRate + "%");
			map.put("alertOnRate",(int) alertOnRate + "%");
			map.put("lng",entity.getLon());
			map.put("lat",entity.getLat());
			mapDeviceList.add(map);
		}
		//饼图
		List<Map<String, Object>> alertType = qdAlertService.alertStatistics(null);
		// Copies each entry's "count" into "value", so the pie data carries both keys.
		for(Map<String,Object> map : alertType){
			map.put("value",map.get("count"));
		}

		data.put("deviceCount", deviceCount);
		data.put("deviceOnCount", deviceOnCount);
		data.put("terminalCount", terminalCount);
		data.put("terminalOnCount", terminalOnCount);
		data.put("deviceAlertList",deviceAlertList);
		data.put("terminalAlertList",terminalAlertList);
		data.put("alertType",alertType);
		data.put("alertCount",alertList.size());
		data.put("alertOfCount",alertOfCount);
		data.put("mapDeviceList",mapDeviceList);
		// Uses the static value kept by DeviceRateTask rather than computing a rate here.
		data.put("deviceRate", DeviceRateTask.deviceRate);
		data.put("orderMap", qdWorkOrderService.getOrderDataHome());
		return R.ok().put("data", data);
	}

	/**
	 * 查询设备总数、在线及布防统计，告警总数及未处理告警数，近7天告警统计
	 */
	@ApiOperation(value = "大屏数据", notes = "大屏数据")
	@GetMapping("/getHomeDate")
	public R getHomeDate() {
		List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper());
		Integer deviceCount = list.size();
		int deviceOnCount = 0;
		int deviceOffCount = 0;
		int deviceDefenceCount = 0;
		int deviceNoDefenceCount = 0;
		// selectCountByDevice supplies deviceAlertCount; how it counts is decided in the service.
		Integer deviceAlertCount = qdAlertService.selectCountByDevice();
		List<QdAlertEntity> alertEntities = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().orderBy("create_time"));
		// Only status-1 alerts are returned in full, oldest first; the unfiltered list is used
		// only for counting.
		List<QdAlertEntity> aletList = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("status", 1).orderBy("create_time"));
		Integer alertCount = alertEntities.size();
		List<Map<String, Object>> maps = qdDeviceService.selectListMap();
		int handleCount = 0;

		for (QdDeviceEntity entity : list) {
			if (entity.getStatus() == 1) {
				deviceOnCount++;
			} else {
				deviceOffCount++;
			}
			// Shield 1 counts as armed and any other value as disarmed.
			if (entity.getIsShield() == 1) {
				deviceDefenceCount++;
			} else {
				deviceNoDefenceCount++;
			}
		}
		for (QdAlertEntity entity : alertEntities) {
			if (entity.getStatus() == 1) {
				handleCount++;
			}
		}
		List<Map<String, Object>> mapList = qdDeviceService.deviceStatistics(new HashMap<>());
		Map<String, Object> map = qdDeviceService.selectOnlineRate();
		List<Map<String, Object>> list1 = new ArrayList<>();
		// Makes seven calls, selectByDate(0) to selectByDate(6), and keeps one map per day offset
		// in that order.
		for (int i = 0; i < 7; i++) {
			Map<String, Object> m = qdAlertService.selectByDate(i);
			list1.add(m);
		}
		Map<String, Object> data = new HashMap<>();
		data.put("deviceCount", deviceCount);
		data.put("deviceOnCount", deviceOnCount);
		data.put("deviceOffCount", deviceOffCount);
		data.put("deviceDefenceCount", deviceDefenceCount);
		data.put("deviceNoDefenceCount", deviceNoDefenceCount);
		data.put("deviceAlertCount", deviceAlertCount);
		data.put("alertCount", alertCount);
		data.put("handleCount", handleCount);
		data.put("dataMap", map);
		data.put("dataList", list1);
		data.put("alertEntities", aletList);
		data.put("map",maps);
		data.put("count",mapList);
		return R.ok().put("data", data);
	}

	/**
	 * 设备开局
	 */
	@Log(moduleType = LogModuleType.DEVICE , title = LogTitleType.DEVICE , actionType = LogActionType.OPEN_CONFIG)
	@ApiOperation(value = "设备开局", notes = "设备开局")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "deviceIds", value = "设备id", required = true),
			@ApiImplicitParam(name = "url", value = "url", required = true)
	})
	@PostMapping("/addOpenConfig")
	public R addOpenConfig(@RequestBody Map<String, Object> map){
		//开局的设备的id
		JSONArray jsonArray = JSON.parseArray(map.get("deviceIds").toString());

		//开局的文件的路径
		String filePath = System.getProperty("user.dir") + map.get("url");
		// The uploaded file must lie inside the working directory. An IOException while resolving
		// the path and a path outside it both return failure before anything is read.
		File openFile;
		try {
			openFile = resolveInWorkDir(filePath);
		} catch (IOException e) {
			return R.error(I18nUtil.getMessage("failure") + e.getMessage());
		}
		if (openFile == null) {
			return R.error(I18nUtil.getMessage("failure"));
		}
		String config;
		try {
			// The FileReader is opened and closed but never read; the content is read character by
			// character as UTF-8 through the InputStreamReader.
			FileReader fileReader = new FileReader(openFile);
			// 获取文件内容
			Reader reader = new InputStreamReader(new FileInputStream(openFile), "utf-8");
			int ch = 0;
			StringBuilder sb = new StringBuilder();
			while ((ch = reader.read()) != -1) {
				sb.append((char) ch);
			}
			config = sb.toString();
			fileReader.close();
			reader.close();
		} catch (IOException e) {
			// The finally block deletes the resolved file whether or not the read succeeded, so
			// each uploaded file can be used only once.
			return R.error(I18nUtil.getMessage("failure") + e.getMessage());
		} finally {
			//清除文件
			openFile.delete();
		}
		// Each listed device gets the config text in its row, its Redis device key and its
		// open-config key. Ids are collected so the alert-output names are set up once for all
		// devices.
		List<Long> ids = new ArrayList<>();
		for (Object o : jsonArray) {
			QdDeviceEntity entity = qdDeviceService.selectById(o.toString());
			entity.setOpenConfig(config);
			qdDeviceService.updateById(entity);
			redisUtils.set(RedisKeys.getDeviceKey(entity.getSerialNumber()),entity);
			redisUtils.set(RedisKeys.getDeviceOpenConfigKey(entity.getSerialNumber()),config);
			ids.add(entity.getDeviceId());
		}
		//初始化输出别名
		if (!qdDeviceAlertOutService.initAlertOutNameByConfig(ids,config)){
			// If this step fails, the configs above have already been saved and cached, but the
			// response is still an error.
			return R.error(I18nUtil.getMessage("failure"));
		}
		return R.ok();
	}

	/**
	 * Both paths are made canonical, and Path.startsWith compares whole name elements. With
	 * user.dir "/srv/app", the url "/../etc/x" resolves to "/srv/etc/x" and returns null;
	 * "/srv/app2/x" also returns null because "app2" is not "app".
	 */
	private static File resolveInWorkDir(String path) throws IOException {
		File base = new File(System.getProperty("user.dir")).getCanonicalFile();
		File file = new File(path).getCanonicalFile();
		return file.toPath().startsWith(base.toPath()) ? file : null;
	}

	/**
	 * 获取设备开局配置
	 */
	@ApiOperation(value = "获取设备开局配置", notes = "获取设备开局配置")
	@GetMapping("/getOpenConfig/{deviceId}")
	public R getOpenConfig(@PathVariable Long deviceId){
		// A device with no stored config gets the default from BasicOpenConfigUtil.getBasicAll
		// instead of an empty result.
		JSONObject openConfig = qdDeviceService.getOpenConfigByID(deviceId);
		if (openConfig == null) {
			return R.ok().put("openConfig", BasicOpenConfigUtil.getBasicAll());
		} else {
			return R.ok().put("openConfig", openConfig);
		}
	}

}
