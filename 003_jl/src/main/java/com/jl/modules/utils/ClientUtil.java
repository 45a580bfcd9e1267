/*
 * Fetches a URL with an HTTP GET and returns its body decoded as UTF-8 text, with bounded connect
 * and read waits.
 */
package com.jl.modules.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP GET.
 */
public class ClientUtil {

    /**
     * Returns the response body as a String (UTF-8).
     */
    public static Object getRequestFromUrl(String url) throws IOException {
        // A malformed URL or a failed connection throws IOException to the caller.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        // Waits at most 5 s to connect and at most 10 s between reads, so a stalled server cannot
        // block the caller indefinitely.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        // For a status of 400 or more, getInputStream throws IOException, so error bodies are
        // never returned.
        try (InputStream in = conn.getInputStream()) {
            // readAllBytes requires Java 9 or later.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // Runs on success and on failure alike and releases the connection.
            conn.disconnect();
        }
    }
}
