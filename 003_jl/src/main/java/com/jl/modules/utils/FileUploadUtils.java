package com.jl.modules.utils;

import com.alibaba.fastjson.JSONObject;
import org.apache.commons.io.FilenameUtils;
import org.springframework.web.multipart.MultipartFile;

import javax.servlet.http.HttpServletRequest;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stores uploaded files under the base path set by setFilePath (the working directory).
 */
public class FileUploadUtils {

    /**
     * The default base is the working directory. setFilePath replaces it for every later upload in
     * this JVM, because the field is static.
     */
    private static String filePath = System.getProperty("user.dir");

    // last stamp handed out, so two uploads in the same millisecond get different names
    private static final AtomicLong LAST_STAMP = new AtomicLong();

    public static void setFilePath(String path) {
        filePath = path;
    }

    /**
     * Saves each file into &lt;base&gt;/&lt;dir&gt;/ under a time-based name with the original extension
     * (both callers pass type 2). Returns, for the last file,
     * {url: "/&lt;dir&gt;/&lt;file&gt;", name: original name, fileName: stored name}.
     */
    public static JSONObject upload(MultipartFile[] files, HttpServletRequest request, String dir, int type) throws IOException {
        String cleanDir = dir.replace('\\', '/').replaceAll("^/+|/+$", "");
        File folder = new File(filePath, cleanDir);
        // mkdirs returns false for a folder that already exists, so existence is checked first.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        JSONObject result = new JSONObject();
        for (MultipartFile file : files) {
            // Drops any directory part the client sent: "C:\\pics\\a.jpg" becomes "a.jpg". A null
            // original name stays null, and so does its extension.
            String original = FilenameUtils.getName(file.getOriginalFilename());
            String ext = FilenameUtils.getExtension(original);
            // Stamps strictly increase. Two calls in millisecond 1000 get 1000 and 1001, and a
            // clock that steps back keeps counting from the last stamp.
            long stamp = LAST_STAMP.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
            String fileName = stamp + (ext == null || ext.isEmpty() ? "" : "." + ext);
            // Made absolute so a relative base resolves against the working directory.
            file.transferTo(new File(folder, fileName).getAbsoluteFile());
            // Overwritten on every pass, so only the last file is described. An empty array
            // returns an empty object.
            result.put("url", "/" + cleanDir + "/" + fileName);
            result.put("name", original);
            result.put("fileName", fileName);
        }
        return result;
    }
}
