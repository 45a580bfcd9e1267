/*
 * Downloads a URL with a plain GET and writes the body to a local path, making missing parent
 * directories first. Connection failures, HTTP error statuses and file errors all reach the caller
 * as IOException.
 */
package com.jl.modules.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Downloads an image to a file.
 */
public class UploadImages {

    /**
     * GETs url and writes the body to fileName, creating missing directories.
     */
    public static void writeImageToDisk(String url, String fileName) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect waits at most 5 s and each read 10 s; a zero timeout would wait forever.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        Path target = Paths.get(fileName);
        if (target.getParent() != null) {
            Files.createDirectories(target.getParent());
        }
        // The request is sent here, and an error status throws before the target file is opened,
        // so an existing file is left as it was.
        try (InputStream in = conn.getInputStream()) {
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } finally {
            conn.disconnect();
        }
    }
}
