/*
 * Base for import/export tests: signs in as admin before each test, downloads xlsx exports,
 * uploads files and reads or rewrites the first sheet of a workbook. A test can export, keep only
 * its own rows with keepRows, upload the result and hand the returned url to an importer. Files
 * uploaded or registered through written() are deleted after each test. Upload directories that
 * did not exist when the class started are deleted after all its tests, but only if they are
 * empty.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONObject;
import com.jl.JlTestBase;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import javax.servlet.http.Cookie;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/**
 * Export downloads, uploads through /sys/file/uploadDeviceFile (files land under user.dir/upload and are removed
 * after each test) and reading sheets back.
 */
public abstract class ImportExportTestBase extends JlTestBase {

    /**
     * Upload urls are appended to this directory to find the stored files.
     */
    private static final File WORK_DIR = new File(System.getProperty("user.dir"));
    // directories the uploads go to, deepest first
    private static final File[] UPLOAD_DIRS = {new File(WORK_DIR, "upload/upgradeFiles"), new File(WORK_DIR, "upload/logo"),
            new File(WORK_DIR, "upload")};
    /**
     * Static, so it lives from BeforeAll to AfterAll; it is cleared first because static state
     * outlasts one test class in the same JVM.
     */
    private static final List<File> madeHere = new ArrayList<>();

    protected Cookie admin;
    /**
     * nanoTime modulo 100000000 keeps at most eight digits, e.g. 123456789012 gives 56789012;
     * tests append it to names to tell their rows apart.
     */
    protected final String suffix = String.valueOf(System.nanoTime() % 100000000);
    /**
     * Per-instance list of files to delete after the current test.
     */
    private final List<File> written = new ArrayList<>();

    @BeforeAll
    static void noteUploadDirs() {
        madeHere.clear();
        for (File dir : UPLOAD_DIRS) {
            if (!dir.exists()) {
                madeHere.add(dir);
            }
        }
    }

    @BeforeEach
    void signIn() throws Exception {
        // Every download and upload sends this cookie.
        admin = adminSession();
    }

    @AfterEach
    void removeUploads() {
        // File.delete returns false for a file already gone, so cleanup does not fail on it.
        written.forEach(File::delete);
    }

    @AfterAll
    static void removeUploadDirsMadeHere() {
        madeHere.forEach(File::delete); // only empty directories go
    }

    /** Downloads an export and checks it is an xlsx attachment. */
    protected byte[] download(MockHttpServletRequestBuilder request) throws Exception {
        MockHttpServletResponse response = mvc.perform(request.cookie(admin)).andReturn().getResponse();
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", response.getContentType());
        // The export must be sent as an attachment with a filename.
        assertTrue(response.getHeader("Content-Disposition").startsWith("attachment;filename="));
        return response.getContentAsByteArray();
    }

    /** Uploads a file through the program's upload endpoint and returns the url the importers take. */
    protected String upload(byte[] content, String fileName) throws Exception {
        JSONObject r = ok(call(multipart("/sys/file/uploadDeviceFile")
                .file(new MockMultipartFile("file", fileName, "application/octet-stream", content)).cookie(admin)));
        // The url is appended directly to user.dir, so it must begin with a separator for the path
        // to land under that directory.
        String url = r.getJSONObject("data").getString("url");
        File stored = new File(System.getProperty("user.dir") + url);
        // Recorded before the assertion so the file is removed even when the check fails.
        written.add(stored);
        assertTrue(stored.isFile(), url);
        return url;
    }

    /** Records a file a test wrote under user.dir for removal. */
    protected void written(File file) {
        written.add(file);
    }

    /** All rows of the first sheet as displayed text, header included. */
    protected static List<List<String>> rows(byte[] workbook) throws Exception {
        // DataFormatter yields each cell's displayed text, so numbers and dates come back as they
        // would show in a spreadsheet.
        DataFormatter formatter = new DataFormatter();
        List<List<String>> rows = new ArrayList<>();
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(workbook))) {
            // The sheet iterator skips rows that were never created, so list index and sheet row
            // number can differ.
            for (Row row : wb.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                // getLastCellNum is one past the last cell index and -1 for a row without cells,
                // which then gives an empty list; absent cells inside the range read as "".
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(formatter.formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** The header row and the rows the test made, so other tests' rows in the shared database stay out of the import. */
    protected static byte[] keepRows(byte[] workbook, Predicate<List<String>> mine) throws Exception {
        List<List<String>> rows = rows(workbook);
        try (XSSFWorkbook out = new XSSFWorkbook(); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            Sheet sheet = out.createSheet();
            int r = 0;
            for (int i = 0; i < rows.size(); i++) {
                // Row 0, the header, is always kept, and r counts only kept rows, so the new sheet
                // has no gaps.
                if (i == 0 || mine.test(rows.get(i))) {
                    Row row = sheet.createRow(r++);
                    for (int c = 0; c < rows.get(i).size(); c++) {
                        // Every cell is written back as a string, so numbers become text in the
                        // new workbook.
                        row.createCell(c).setCellValue(rows.get(i).get(c));
                    }
                }
            }
            out.write(bytes);
            return bytes.toByteArray();
        }
    }

    protected static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }
}
