/*
 * Accepts one uploaded file and saves it under an upgrade-files folder inside the application's
 * working directory, then returns the upload result as "data".
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.R;
import com.jl.modules.utils.FileUploadUtils;

import io.swagger.annotations.Api;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件管理类
 */
@Api(tags = "系统附件接口")
@RestController
@RequestMapping("sys/file")
public class SysFileController {
    /**
     * 上传文件
     */
    @RequestMapping("/uploadDeviceFile")
    public R upload(@RequestParam("file") MultipartFile file, HttpServletRequest request) throws IOException {
        // The upload helper takes an array, so the single file is wrapped in one.
        MultipartFile[] files = {file};
        String dirPath = "upload/upgradeFiles";
        // Encoded "%20" sequences in the working directory are turned back into spaces before the
        // path is used.
        String path = System.getProperty("user.dir").replace("%20", " "); // 获得项目的路径
        // The base path is handed to the helper before upload, which receives only the relative
        // dirPath.
        FileUploadUtils.setFilePath(path);
        JSONObject jsonObject = FileUploadUtils.upload(files, request, dirPath, 2);
        return R.ok().put("data", jsonObject);
    }

}
