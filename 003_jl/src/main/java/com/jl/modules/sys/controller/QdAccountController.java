/*
 * REST endpoints under sys/qdaccount manage maintenance-staff accounts: paged listing, lookup,
 * registration, login, password change, full update, batch delete, batch status toggle, and Excel
 * export and import. Every handler delegates persistence to QdAccountService through MyBatis-Plus
 * wrappers and wraps its outcome in R, returning an error R early when a check fails. Passwords
 * are stored as MD5 hashes, so each write hashes plain text and each check hashes the submitted
 * value before comparing. Export and import share the QdAccountExportEntity column layout, so a
 * file written by export can be read back by import.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exportEntitys.QdAccountExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.PhoneCodeVer;
import com.jl.common.utils.R;
import com.jl.modules.config.service.QdAlertPersonService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.service.QdAccountService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 维护人员接口
 *
 */
@Api(tags = "维护人员接口")
@RestController
@RequestMapping("sys/qdaccount")
public class QdAccountController {
    /**
     * Account persistence used by every endpoint here; the controller keeps no state of its own
     * between requests.
     */
    @Autowired
    private QdAccountService qdAccountService;
    /**
     * Used only by delete, to clear alert-person records for the removed account ids.
     */
    @Autowired
    private QdAlertPersonService qdAlertPersonService;


    /**
     * 所有维护人员列表
     */
    @ApiOperation(value = "获取维护人员列表", notes = "获取维护人员分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        // The raw request parameters go straight to queryPage, which does the filtering and
        // paging.
        PageUtils page = qdAccountService.queryPage(params);

        return R.ok().put("page", page);
    }

    /**
     * 维护人员信息
     */
    @ApiOperation(value = "获取维护人员信息", notes = "根据id获取维护人员信息")
    @GetMapping("/info/{id}")
    @RequiresPermissions("sys:account:info")
    public R info(@PathVariable("id") Long id) {
        // Yields a null qdAccount entry in the response when no row has this id.
        QdAccountEntity qdAccount = this.qdAccountService.selectById(id);

        return R.ok().put("qdAccount", qdAccount);
    }

    /**
     * 维护人员注册
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.INSERT)
    @ApiOperation(value = "维护人员注册", notes = "维护人员注册")
    @PostMapping("/save")
    @RequiresPermissions("sys:account:save")
    public R save(@RequestBody QdAccountEntity qdAccount) {
        //账户是否合法
        if (!PhoneCodeVer.isPhone(qdAccount.getAccount())) {
            return R.error(I18nUtil.getMessage("wrong.format.of.mobile.login.account"));
        }

        // 电话号码是否合法
        if (!PhoneCodeVer.isPhone(qdAccount.getPhone())) {
            return R.error(I18nUtil.getMessage("wrong.format.of.mobile.phone.number"));
        }

        //根据账户名查询人员是否存在
        QdAccountEntity qd = qdAccountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", qdAccount.getAccount()));
        if (qd != null) {
            return R.error(I18nUtil.getMessage("the.mobile.phone.account.already.exists"));
        }
        qdAccount.setEmail(qdAccount.getEmail());
        //加密
        qdAccount.setPassword(MD5.MD5Encode(qdAccount.getPassword()));
        // Only the creation time is set here; updateTime is left for update and the batch
        // endpoints to fill.
        qdAccount.setCreateTime(new Date());
        qdAccountService.insert(qdAccount);

        return R.ok();
    }

    /**
     * 维护人员登录
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.LOGIN, operatorType = LogOperatorType.MOBILE)
    @ApiOperation(value = "维护人员登录", notes = "维护人员登录")
    @PostMapping("/login")
    public R login(@RequestBody QdAccountEntity qdAccount) {
        // A null or empty account name fails before any query is run.
        if (qdAccount.getAccount() == null || qdAccount.getAccount().isEmpty()) {
            return R.error("用户名错误");
        }
        //查询
        QdAccountEntity account = qdAccountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", qdAccount.getAccount()));
        if (account == null) {
            return R.error("未找到用户");
        }
        // The stored value is a hash, so the submitted plain password is hashed and compared with
        // it; equal hashes mean a match.
        if (!MD5.MD5Encode(qdAccount.getPassword()).equals(account.getPassword())) {
            return R.error("密码错误");
        }
        // Clears the hash on the loaded entity before it is sent back, so userInfo never carries
        // the password.
        account.setPassword(null);
        return R.ok("登陆成功").put("userInfo", account);
    }

    /**
     * 修改维护人员密码（运维app用）
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.PASSWORD_UPDATE, operatorType = LogOperatorType.MOBILE)
    @ApiOperation(value = "修改维护人员密码（运维app用）", notes = "修改维护人员密码（运维app用）")
    @PostMapping("/updatePassword")
    public R updatePassword(@RequestBody JSONObject json) {
        String oldPassword = json.getString("oldPassword");
        String newPassword = json.getString("newPassword");
        // The account id is read as a string and passed as is to selectById.
        String accountId = json.getString("accountId");
        //查询
        QdAccountEntity qdAccountEntity = qdAccountService.selectById(accountId);
        if (qdAccountEntity == null) {
            return R.error(501, "用户不存在，请重新登录！");
        }
        // Error codes 501, 502 and 503 let the app tell a missing user, a wrong old password and a
        // failed write apart.
        if (!MD5.MD5Encode(oldPassword).equals(qdAccountEntity.getPassword())) {
            return R.error(502, "输入的密码有误！");
        }
        qdAccountEntity.setPassword(MD5.MD5Encode(newPassword));
        // updateById reports whether the row was written, which picks between the success and the
        // 503 reply.
        if (qdAccountService.updateById(qdAccountEntity)) {
            return R.ok("修改成功！");
        } else {
            return R.error(503, "修改失败，请重试！");
        }
    }

    /**
     * 修改维护人员信息
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改维护人员信息", notes = "修改维护人员信息")
    @PostMapping("/update")
    @RequiresPermissions("sys:account:update")
    public R update(@RequestBody QdAccountEntity qdAccount) {
//        账户是否合法
        if (!PhoneCodeVer.isPhone(qdAccount.getAccount())) {
            return R.error(I18nUtil.getMessage("wrong.format.of.mobile.login.account"));
        }
//        电话号码是否合法
        if (!PhoneCodeVer.isPhone(qdAccount.getPhone())) {
            return R.error(I18nUtil.getMessage("wrong.format.of.mobile.phone.number"));
        }
        QdAccountEntity ac = qdAccountService.selectById(qdAccount.getId());
        if (ac == null) {
            return R.error();
        }
        // The login account cannot be changed through this endpoint; a different value from the
        // stored one is rejected.
        if (!ac.getAccount().equals(qdAccount.getAccount())) {
            return R.error(I18nUtil.getMessage("account.list.1"));
        }
        // A password equal to the stored hash is taken as unchanged and kept; any other value is
        // treated as a new plain password and hashed, so the client must echo the stored hash to
        // leave it alone.
        if (!qdAccount.getPassword().equals(ac.getPassword())) {
            qdAccount.setPassword(MD5.MD5Encode(qdAccount.getPassword()));
        }
        qdAccount.setUpdateTime(new Date());
        // Every column is written, including ones left null in the request, so the client has to
        // send the whole record.
        this.qdAccountService.updateAllColumnById(qdAccount);//全部更新
        return R.ok();
    }

    /**
     * 删除维护人员信息
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除维护人员信息", notes = "根据id批量删除维护人员信息")
    @PostMapping("/delete")
    @RequiresPermissions("sys:account:delete")
    public R delete(@RequestBody Long[] ids) {

        this.qdAccountService.deleteBatchIds(Arrays.asList(ids));
        // Runs after the account rows are removed, passing the same ids and the constant 2 to
        // deleteByUser.
        this.qdAlertPersonService.deleteByUser(ids, 2);

        return R.ok();
    }

    /**
     * 切换维护人员状态
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "切换维护人员状态", notes = "根据id批量切换维护人员状态")
    @PostMapping("/switchAccountStatus")
    @RequiresPermissions("sys:account:update")
    public R switchAccountStatus(@RequestBody Long[] ids) {
        List<QdAccountEntity> accounts = qdAccountService.selectBatchIds(Arrays.asList(ids));
        List<QdAccountEntity> updateList = new ArrayList<>();
        Date now = new Date();
        for (QdAccountEntity account : accounts) {
            // Status 2 becomes 1 and any other value becomes 2, so a row at 1 goes to 2 and a row
            // at 2 goes back to 1.
            account.setStatus(account.getStatus() == 2 ? 1 : 2);
            account.setUpdateTime(now);
            updateList.add(account);
        }
        // Empty only when none of the given ids matched a row, since every loaded row is added to
        // the list.
        if (updateList.isEmpty()) {
            return R.error(I18nUtil.getMessage("work.order.3"));
        }
        if (qdAccountService.updateBatchById(updateList)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 导出维护人员信息
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出维护人员信息", notes = "导出维护人员信息")
    @GetMapping("/export")
    public void export(@RequestParam Map<String, Object> params, HttpServletResponse response) throws Exception {
        // Any client-supplied limit is replaced with 100000 before the same paged query that list
        // uses, so one page can hold the whole export.
        params.put("limit", 100000);
        PageUtils page = qdAccountService.queryPage(params);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<QdAccountExportEntity> exportList = new ArrayList<QdAccountExportEntity>();
        page.getList().forEach(e -> {
            // queryPage returns an untyped list; its elements are cast back to the entity.
            QdAccountEntity account = (QdAccountEntity) e;
            QdAccountExportEntity export = QdAccountExportEntity.builder()
                    .account(account.getAccount())
                    .name(account.getName())
                    .phone(account.getPhone())
                    .email(account.getEmail())
                    .status(account.getStatus() == 1 ? "Y" : "N")
                    .build();
            exportList.add(export);
        });
        String fileName = I18nUtil.getMessage("export.account") + DateUtils.format(new Date(),"yyyyMMddHHmmsss");
        // Headers and field order come from QdAccountExportEntity, the same layout importAccount
        // reads back.
        ExportExcelUtils.export(response, exportList, fileName, QdAccountExportEntity.getExcelHeaders(), QdAccountExportEntity.EXCEL_FIELDS_ACCOUNT);
    }

    /**
     * 导入维护人员信息
     */
    @Log(title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入维护人员信息", notes = "导入维护人员信息")
    @PostMapping("/importAccount")
    public R importAccount(@RequestBody Map<String, Object> map) throws IOException {
        File base = new File(System.getProperty("user.dir")).getCanonicalFile();
        // The url from the body is appended to the working directory and made canonical, which
        // resolves any ".." segments before the check below.
        File file = new File(System.getProperty("user.dir") + map.get("url")).getCanonicalFile();
        // The resolved file must lie under the working directory; for example a url of
        // "/../other.xls" resolves to the parent folder and fails this prefix check.
        if (!file.toPath().startsWith(base.toPath())) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }

        MultipartFile multipartFile = ExcelRead.getMultipartFile(file);
        String name = multipartFile.getOriginalFilename();
        long size = multipartFile.getSize();
        if (name == null || ("").equals(name) && size == 0) {
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }
        // Takes the text from the last dot onward and tests it for ".xls", so both ".xls" and
        // ".xlsx" names pass.
        if (name.substring(name.lastIndexOf(".")).contains(".xls")) {
            List<ArrayList<String>> list = new ExcelRead().readExcel(multipartFile);
            if (list == null) {
                return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
            }
            // Rows with fewer cells than there are export columns are dropped instead of being
            // mapped with missing fields.
            list = list.stream().filter(e -> e.size() >= QdAccountExportEntity.EXCEL_FIELDS_ACCOUNT.length).collect(Collectors.toList());
            if (list.isEmpty()) {
                return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
            }
            Set<String> accountSet = new HashSet<>();
            List<QdAccountExportEntity> importList = new LinkedList<>();
            for (ArrayList<String> rowData : list) {
                QdAccountExportEntity entity = new QdAccountExportEntity(rowData);
                // One row with a blank account aborts the whole import before anything is saved.
                if (StringUtils.isBlank(entity.getAccount())) {
                    return R.error(I18nUtil.getMessage("account.list.2"));
                }
                importList.add(entity);
                accountSet.add(entity.getAccount());
            }
            // The set collapses repeated accounts, so a set smaller than the row list means the
            // file names some account twice; for example 5 rows with 4 distinct accounts are
            // rejected.
            if (accountSet.size() < importList.size()) {
                return R.error(I18nUtil.getMessage("account.list.3"));
            }
            // One query loads every already existing account named in the file, so matching rows
            // are found without a lookup per row.
            List<QdAccountEntity> accountList = qdAccountService.selectList(new EntityWrapper<QdAccountEntity>().in("account", accountSet));
            Map<String, QdAccountEntity> existAccounts = accountList.stream().collect(Collectors.toMap(QdAccountEntity::getAccount, i -> i));
            List<QdAccountEntity> saveOrUpdateList = new LinkedList<>();
            Date now = new Date();
            for (QdAccountExportEntity account : importList) {
                QdAccountEntity entity;
                // Existing accounts keep their id, password and creation time and only get a new
                // updateTime.
                if (existAccounts.containsKey(account.getAccount())) {
                    entity = existAccounts.get(account.getAccount());
                    entity.setUpdateTime(now);
                } else {
                    entity = new QdAccountEntity();
                    entity.setAccount(account.getAccount());
                    // New accounts get a fixed default password, stored as its MD5 hash like every
                    // other password.
                    entity.setPassword(MD5.MD5Encode("123456"));
                    entity.setCreateTime(now);
                }
                entity.setName(account.getName());
                entity.setPhone(account.getPhone());
                entity.setEmail(account.getEmail());
                entity.setStatus("Y".equals(account.getStatus()) ? 1 : 2);
                saveOrUpdateList.add(entity);
            }
            if (saveOrUpdateList.isEmpty()) {
                return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
            }
            // The batch holds both loaded rows with ids and new rows without, and
            // insertOrUpdateAllColumnBatch decides per entity whether to insert or update.
            if (qdAccountService.insertOrUpdateAllColumnBatch(saveOrUpdateList)) {
                return R.ok();
            } else {
                return R.error();
            }
        } else {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
    }

    /**
     * 下载空模板
     */
    @ApiOperation(value = "下载空模板", notes = "下载空模板")
    @GetMapping("/downloadTemplate")
    public void downloadTemplate(HttpServletResponse response) {
        String fileName = I18nUtil.getMessage("export.account");
        // An empty data list produces a file with only the header row, for users to fill and
        // import.
        ExportExcelUtils.export(response, new ArrayList<>(), fileName, QdAccountExportEntity.getExcelHeaders(), QdAccountExportEntity.EXCEL_FIELDS_ACCOUNT);
    }
}
