/*
 * Backs the "about us" settings: paged listing, a single record by id, an update restricted by
 * annotations, logo file upload, and the login-page content. An update always stamps the current
 * time, may first call closeWeb, then rewrites the record and removes the cached sys:config:locale
 * key. Uploads go through FileUploadUtils, using the working directory as base and the configured
 * logo path.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAboutEntity;
import com.jl.modules.sys.service.QdAboutService;
import com.jl.modules.utils.FileUploadUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 关于我们
 */
@Api(tags = "关于我们接口")
@RestController
@RequestMapping("sys/qdabout")
public class QdAboutController {

    private static final Logger log = LoggerFactory.getLogger(QdAboutController.class);

    @Autowired
    private QdAboutService qdAboutService;

    @Autowired
    private RedisUtils redisUtils;

    /**
     * The logo upload path comes from the property jldyx.fileUpload.logoPath and is passed to each
     * upload call.
     */
    @Value("${jldyx.fileUpload.logoPath}")
    private String IMG_PATH;


    @ApiOperation(value = "获取关于我们列表", notes = "获取关于我们分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params){
        PageUtils page = qdAboutService.queryPage(params);

        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取关于我们信息", notes = "根据id获取关于我们信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdAboutEntity qdAbout = qdAboutService.selectById(id);

        return R.ok().put("qdAbout", qdAbout);
    }

    /**
     * Shiro checks the sys:qdabout:update permission before the method runs; the call is also
     * marked admin-only and logged as an "about" update.
     */
    @IsAdmin
    @Log(title = LogTitleType.SYS_ABOUT,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改关于我们信息", notes = "修改关于我们信息")
    @PostMapping("/update")
    @RequiresPermissions("sys:qdabout:update")
    public R update(@RequestBody QdAboutEntity qdAbout){
        // createTime is overwritten with the server's current time, so the stored value is the
        // time of the last update, not the client's.
        qdAbout.setCreateTime(new Date());
        // Only the exact string "0" for openWeb triggers closeWeb, before the row is rewritten;
        // any other value, null included, skips it.
        if("0".equals(qdAbout.getOpenWeb())){
            qdAboutService.closeWeb();
        }
        // updateAllColumnById writes every column, null ones included, so fields the client leaves
        // out are cleared rather than kept.
        qdAboutService.updateAllColumnById(qdAbout);
        // 删除缓存的 sys:config:locale
        redisUtils.delete("sys:config:locale");
        return R.ok();
    }

    @ApiOperation(value = "文件上传", notes = "文件上传")
    @PostMapping("/upload")
    public R upload(@RequestParam("file") MultipartFile[] files,HttpServletRequest request){
        // URL-encoded spaces in the working directory are turned back into real spaces before it
        // is used as the upload base.
        String path = System.getProperty("user.dir").replace("%20", " ");
        // The base path is set on FileUploadUtils before upload is called.
        FileUploadUtils.setFilePath(path);
        JSONObject jsonObject = null;
        try {
            jsonObject = FileUploadUtils.upload(files,request,IMG_PATH,2);
        } catch (IOException e) {
            // On an IOException the error is only logged, and the reply is still ok, with a null
            // payload.
            log.error("文件上传失败！",e);
        }
        return R.ok(jsonObject);
    }

    @ApiOperation(value = "获取平台登录页信息", notes = "获取平台登录页信息")
    @GetMapping("/getLoginPageContent")
    public R getLoginPageContent(){
        // The service's login-page content is returned under the key "content".
        return R.ok().put("content",qdAboutService.getLoginPageContent());
    }

}
