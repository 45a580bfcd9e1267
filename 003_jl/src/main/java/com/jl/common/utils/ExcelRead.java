/*
 * Turns an uploaded spreadsheet into a list of string rows for the import code, and can wrap a
 * file on disk so that it goes through the same upload path. readExcel opens the workbook, uses
 * the first row of the first sheet as the header that sets the row width, and converts each cell
 * through getCellValue. FileMultipartFile keeps the whole file in memory and hands out a new
 * stream on each call.
 */
package com.jl.common.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Reads the first sheet of an .xls or .xlsx file into rows of strings.
 */
public class ExcelRead {
    private static final Logger log = LoggerFactory.getLogger(ExcelRead.class);

    /**
     * Rows below the header row. Each row is padded with "" to the header width; rows whose cells
     * are all blank are left out. Numbers come without a trailing ".0", dates as
     * "yyyy-MM-dd HH:mm:ss". Returns null when the file is not a readable workbook.
     */
    public List<ArrayList<String>> readExcel(MultipartFile file) {
        // WorkbookFactory picks the format from the content, and try-with-resources closes both
        // the stream and the workbook on every path.
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(sheet.getFirstRowNum());
            // getLastCellNum is one past the last cell index and -1 for an empty row, so the max
            // with 0 keeps the width non-negative.
            int width = header == null ? 0 : Math.max(header.getLastCellNum(), 0);
            List<ArrayList<String>> result = new ArrayList<>();
            // Data starts after the header row, which is never returned.
            for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                if (row == null) {
                    continue;
                }
                // Rows are padded to at least the header width but keep any extra cells; for
                // example, with a 5-cell header, a 3-cell row gives 5 strings, the last two "".
                int cells = Math.max(width, row.getLastCellNum());
                ArrayList<String> values = new ArrayList<>(cells);
                boolean empty = true;
                for (int c = 0; c < cells; c++) {
                    String value = getCellValue(row.getCell(c));
                    // A row counts as blank only when every cell is empty after trimming.
                    if (!value.trim().isEmpty()) {
                        empty = false;
                    }
                    values.add(value);
                }
                if (!empty) {
                    result.add(values);
                }
            }
            return result;
        } catch (Exception e) {
            log.warn("读取Excel文件失败: {}", e.toString());
            return null;
        }
    }

    private static String getCellValue(Cell cell) {
        if (cell == null) {
            return "";
        }
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA) {
            // Formula cells use the result cached in the file and are not re-evaluated.
            type = cell.getCachedFormulaResultType();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cell.getDateCellValue());
                }
                // This removes the ".0" that whole numbers would show; for example, 13800138000.0
                // becomes "13800138000" and 1.50 becomes "1.5", without scientific notation.
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                return "";
        }
    }

    /**
     * Wraps a file on disk as a MultipartFile (name "file", original file name = the file's name).
     */
    public static MultipartFile getMultipartFile(File file) throws IOException {
        // Reads the whole file into memory at once.
        return new FileMultipartFile(file.getName(), Files.readAllBytes(file.toPath()));
    }

    private static class FileMultipartFile implements MultipartFile {
        private final String originalFilename;
        private final byte[] content;

        FileMultipartFile(String originalFilename, byte[] content) {
            this.originalFilename = originalFilename;
            this.content = content;
        }

        @Override
        public String getName() {
            return "file";
        }

        @Override
        public String getOriginalFilename() {
            return originalFilename;
        }

        @Override
        public String getContentType() {
            // The content type is inferred only from the file name's extension.
            if (originalFilename.endsWith(".xlsx")) {
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            if (originalFilename.endsWith(".xls")) {
                return "application/vnd.ms-excel";
            }
            return "application/octet-stream";
        }

        @Override
        public boolean isEmpty() {
            return content.length == 0;
        }

        @Override
        public long getSize() {
            return content.length;
        }

        @Override
        public byte[] getBytes() {
            // A copy is returned so callers cannot change the stored bytes.
            return content.clone();
        }

        @Override
        public InputStream getInputStream() {
            // Each call returns a new stream over the same bytes, so the content can be read
            // repeatedly.
            return new ByteArrayInputStream(content);
        }

        @Override
        public void transferTo(File dest) throws IOException {
            Files.write(dest.toPath(), content);
        }
    }
}
