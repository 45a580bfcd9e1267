/*
 * Manages the definitions of custom fixed-asset fields: paged and sorted listing, adding and
 * deleting single fields through FixedAssetsFieldService, and Excel export, import and an empty
 * template. Export and template use the same header labels and entity property names, index for
 * index, so each column's label lines up with its value. Import reads the first five cells of each
 * row in that column order. It derives a field name from the first cell, skips names that already
 * exist, and saves the rest only after every row has been parsed.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Pinyin;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.FixedAssetsFieldEntity;
import com.jl.modules.sys.service.FixedAssetsFieldService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 固定资产字段
 */
@Api(tags = "资产管理字段接口")
@RestController
@RequestMapping("sys/fixedAssetsField")
public class FixedAssetsFieldController {

    @Autowired
    private FixedAssetsFieldService fixedAssetsFieldService;

    @ApiOperation(value = "获取资产管理字段列表", notes = "获取资产管理字段分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params){
        PageUtils page = fixedAssetsFieldService.queryPage(params);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "查询表结构", notes = "查询表结构")
    @GetMapping("/getColumn")
    public R getColumn(){
        // Every field definition is returned in ascending field_sort order, with no paging.
        List<FixedAssetsFieldEntity> list = fixedAssetsFieldService.selectList(new EntityWrapper<FixedAssetsFieldEntity>().orderBy("field_sort", true));
        return R.ok().put("list",list);
    }

    @ApiOperation(value = "新增自定义字段", notes = "新增自定义字段")
    @PostMapping("/saveField")
    public R saveField(@RequestBody FixedAssetsFieldEntity fixedAssetsFieldEntity){

        if(fixedAssetsFieldService.saveField(fixedAssetsFieldEntity)){
            return R.ok();
        }
        return R.error();
    }

    @ApiOperation(value = "删除自定义字段", notes = "根据id删除单个自定义字段")
    @PostMapping("/delField/{id}")
    public R delField(@PathVariable("id") String id){
        if(fixedAssetsFieldService.delField(id)){
            return R.ok();
        }
        return R.error();
    }

    @ApiOperation(value = "导出自定义字段", notes = "导出自定义字段")
    @GetMapping("/exportField")
    public void exportFiled(@RequestParam Map<String, Object> params, HttpServletResponse response){
        // The client's limit is overwritten so one page of up to 100000 rows holds the whole
        // export; other request parameters still reach queryPage.
        params.put("limit","100000");
        PageUtils page = fixedAssetsFieldService.queryPage(params);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<FixedAssetsFieldEntity> list = new ArrayList<>();
        page.getList().forEach(e -> {
            FixedAssetsFieldEntity field = (FixedAssetsFieldEntity) e;
            // Definitions for the id, create_time, asset_bind_id and type columns are left out, so
            // only the other fields appear in the file.
            if(!field.getFieldName().equals("id") && !field.getFieldName().equals("create_time") && !field.getFieldName().equals("asset_bind_id") && !field.getFieldName().equals("type")){
                // The export reads values by property name, so the date is first formatted into
                // createTimeStr; a null createTime leaves that cell unset.
                if(field.getCreateTime() != null){
                    field.setCreateTimeStr(format.format(field.getCreateTime()));
                }
                list.add(field);
            }

        });

        // headers and fields are paired by position: the first label heads the fieldRemark column,
        // and so on through createTimeStr.
        String[] headers = {I18nUtil.getMessage("fixed.assets.5"),I18nUtil.getMessage("fixed.assets.6"),I18nUtil.getMessage("fixed.assets.10"),I18nUtil.getMessage("fixed.assets.11"),I18nUtil.getMessage("fixed.assets.12"),I18nUtil.getMessage("creation.time")};
        String[] fields = {"fieldRemark","fieldType","fieldLength","fieldDefault","fieldSort","createTimeStr"};
        // The file name is the localized title followed by a yyyyMMddHHmmss timestamp, which is 14
        // digits long.
        ExportExcelUtils.export(response,list, I18nUtil.getMessage("fixed.assets.1") + DateUtils.format(new Date(),"yyyyMMddHHmmss"),headers,fields);
    }

    @ApiOperation(value = "导入自定义字段", notes = "导入自定义字段")
    @PostMapping("/importField")
    public R importField(HttpServletRequest request) throws IOException {
        // The request must be multipart, with the spreadsheet sent under the part name excelFile.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        MultipartFile file = multipartRequest.getFile("excelFile");
        if(file == null){
            return R.error(-1,I18nUtil.getMessage("the.file.cannot.be.empty"));
        }
        String name = file.getOriginalFilename();
        long size = file.getSize();
        // A file is refused only when its name is missing, or when the name is empty and the size
        // is zero; a named file with no bytes goes on to the reader.
        if(name == null || ("".equals(name) && size == 0)){
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }

        // Each row arrives as a list of cell strings, and a null result is reported as a wrong
        // file format.
        List<ArrayList<String>> list = new ExcelRead().readExcel(file);
        if(list == null){
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }

        List<FixedAssetsFieldEntity> saveList = new ArrayList<>();
        List<String> existsField = new ArrayList<>();
        try{
            for(ArrayList<String> obj : list){
                FixedAssetsFieldEntity entity = new FixedAssetsFieldEntity();
                // The stored column name is "asset_" plus the lowercased pinyin of the remark in
                // cell 0. Only names already in the database are caught, so two rows in one file
                // that map to the same name are both queued.
                String fieldName = "asset_" + Pinyin.getPingYin(obj.get(0)).toLowerCase();
                FixedAssetsFieldEntity one = fixedAssetsFieldService.selectOne(new EntityWrapper<FixedAssetsFieldEntity>().eq("field_name", fieldName));

                // An existing field is recorded as name(remark) for the reply, and its row is
                // skipped.
                if(one != null){
                    existsField.add(one.getFieldName() + "(" + one.getFieldRemark() + ")");
                    continue;
                }
                entity.setFieldRemark(obj.get(0));
                entity.setFieldType(obj.get(1));
                // Integer.parseInt throws on a non-numeric length or sort cell, and the catch
                // below turns that into a failed import.
                entity.setFieldLength(Integer.parseInt(obj.get(2)));
                entity.setFieldDefault(obj.get(3));
                entity.setFieldSort(Integer.parseInt(obj.get(4)));
                saveList.add(entity);
            }

            // Saving begins only after the loop has parsed every row, so a bad number in any row
            // stops the import before anything is saved. The boolean from each saveField call is
            // ignored.
            saveList.forEach(e -> {
                fixedAssetsFieldService.saveField(e);
            });

            if(existsField.size() > 0){
               // The skipped names are joined through List.toString, so they appear in square
               // brackets, separated by commas, between the success text and the fixed.assets.16
               // message.
               return R.ok(I18nUtil.getMessage("import.success")+ ","+ existsField + I18nUtil.getMessage("fixed.assets.16"));
            }else{
                return R.ok(I18nUtil.getMessage("import.success"));
            }
        }catch (Exception e){
            // Any exception, from parsing or from saving, is replaced by an RRException with the
            // localized failure text, and the original exception is not attached.
            throw new RRException(I18nUtil.getMessage("the.import.failed"));
        }
    }

    @ApiOperation(value = "下载空模板", notes = "下载空模板")
    @GetMapping("/downLoadTemplate")
    public void downloadTemplate(HttpServletResponse response){
        String[] headers = {I18nUtil.getMessage("fixed.assets.5"),I18nUtil.getMessage("fixed.assets.6"),I18nUtil.getMessage("fixed.assets.10"),I18nUtil.getMessage("fixed.assets.11"),I18nUtil.getMessage("fixed.assets.12"),I18nUtil.getMessage("creation.time")};
        String[] fields = {"fieldRemark","fieldType","fieldLength","fieldDefault","fieldSort","createTimeStr"};
        // The template reuses the export columns over an empty list, and its file name has no
        // timestamp.
        ExportExcelUtils.export(response,new ArrayList<>(), I18nUtil.getMessage("fixed.assets.1") ,headers,fields);
    }
}
