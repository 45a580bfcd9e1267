/*
 * Builds an .xlsx workbook in memory from a header array and a list of beans, then streams it to
 * the HTTP response as a download. The headers and fieldNames arrays are matched by index, and
 * each cell value is read through the bean's getter via Spring BeanUtils. Only IOException is
 * caught; a missing or failing getter throws out of export.
 */
package com.jl.common.utils;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * Writes beans as an .xlsx download.
 */
public class ExportExcelUtils {
    private static final Logger log = LoggerFactory.getLogger(ExportExcelUtils.class);

    /**
     * One header row, then one row per bean; column i holds the bean property fieldNames[i]
     * read through its getter (null as "", dates as "yyyy-MM-dd HH:mm:ss"). The file is sent as
     * an attachment named fileName + ".xlsx".
     */
    public static void export(HttpServletResponse response, List<?> list, String fileName,
                              String[] headers, String[] fieldNames) {
        // The workbook is closed after writing, whether or not writing succeeds.
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            CellStyle headerStyle = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setBold(true);
            headerStyle.setFont(font);

            Row headerRow = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                headerRow.createCell(i).setCellValue(headers[i]);
                headerRow.getCell(i).setCellStyle(headerStyle);
                // Column width is in 1/256 of a character, so each column is about 20 characters
                // wide.
                sheet.setColumnWidth(i, 20 * 256);
            }

            // One formatter is shared by all rows of this single-threaded export.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            int rowIndex = 1;
            for (Object bean : list) {
                Row row = sheet.createRow(rowIndex++);
                for (int i = 0; i < fieldNames.length; i++) {
                    // An unknown property name throws here, before the response is reset or
                    // written.
                    Object value = readProperty(bean, fieldNames[i]);
                    String text;
                    if (value == null) {
                        text = "";
                    } else if (value instanceof Date) {
                        text = sdf.format((Date) value);
                    } else {
                        text = value.toString();
                    }
                    row.createCell(i).setCellValue(text);
                }
            }

            // URLEncoder encodes spaces as "+", which browsers do not decode in file names, so
            // they become %20; for example, "work list" becomes "work%20list.xlsx".
            String name = URLEncoder.encode(fileName + ".xlsx", StandardCharsets.UTF_8.name()).replace("+", "%20");
            // The reset clears headers and any buffered output set earlier, so only the
            // spreadsheet is sent.
            response.reset();
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // Both the plain filename and the RFC 5987 filename* form are sent, carrying the same
            // UTF-8 percent-encoded name.
            response.setHeader("Content-Disposition", "attachment;filename=" + name + ";filename*=UTF-8''" + name);
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        } catch (IOException e) {
            // Write errors are only logged; the caller gets no signal, and the client may receive
            // a partial file.
            log.error("导出Excel失败", e);
        }
    }

    /**
     * Looks up the JavaBean read method for the property name and invokes it; a reflection failure
     * is wrapped in IllegalStateException.
     */
    private static Object readProperty(Object bean, String name) {
        PropertyDescriptor pd = BeanUtils.getPropertyDescriptor(bean.getClass(), name);
        if (pd == null || pd.getReadMethod() == null) {
            throw new IllegalArgumentException("No getter for property " + name + " in " + bean.getClass().getName());
        }
        Method getter = pd.getReadMethod();
        try {
            return getter.invoke(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
