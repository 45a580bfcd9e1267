package com.jl.modules.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads a JSON object from a file.
 */
public class JsonFileUtil {

    /**
     * The file's UTF-8 JSON object, or null when the file is missing or cannot be read or parsed.
     */
    public static JSONObject getJSONFile(String fileName) {
        try {
            // Missing and unreadable files, malformed JSON, and JSON that is not an object all end
            // in the catch and give null.
            String text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
            return JSONObject.parseObject(text);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
