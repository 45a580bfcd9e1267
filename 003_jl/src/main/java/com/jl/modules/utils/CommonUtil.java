/*
 * Sends a JSON body with an HTTP POST and returns the reply as text. I/O failures are logged and
 * turned into null instead of being thrown.
 */
package com.jl.modules.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP POST of a JSON body.
 */
public class CommonUtil {

    /**
     * Records the URL and message of each failed POST.
     */
    private static final Logger log = LoggerFactory.getLogger(CommonUtil.class);

    /**
     * POSTs json (UTF-8, application/json) and returns the response body, or null if the request
     * fails.
     */
    public static String httpSendPostToJson(String url, String json) {
        // Declared outside the try so the finally block can disconnect it.
        HttpURLConnection conn = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // ends in null.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Needed before getOutputStream, or writing the body fails.
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            // Limits the wait to 5 s to connect and 10 s per read.
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // json must not be null, because the resulting NullPointerException is not caught
                // here.
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Sends the request and reads the status line.
            int code = conn.getResponseCode();
            // For 400 or more, the error stream is read, so a 4xx or 5xx body comes back as text
            // and not as null.
            try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                // getErrorStream can be null when the server sends no body, and that case gives
                // "".
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            log.error("POST {} failed: {}", url, e.getMessage());
            // null means only that an IOException happened, never that an HTTP error status was
            // received.
            return null;
        } finally {
            if (conn != null) {
                // Releases the connection on every path, including after an exception.
                conn.disconnect();
            }
        }
    }
}
