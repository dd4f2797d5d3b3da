/*
 * Reads a URL's reply as UTF-8 lines, with one timeout bounding both the connect and each read,
 * and hands back the caller's own array when anything goes wrong.
 */
package com.briravik.paxtimer.common.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WebUtils {

    /**
     * The lines that the URL answers, or defaultValue when the request fails or answers nothing.
     */
    public static String[] loadTextFromURL(URL url, String[] defaultValue, int timeoutMillis) {
        List<String> lines = new ArrayList<String>();
        try {
            URLConnection connection = url.openConnection();
            // Both timeouts are needed: a server that accepts but never answers ends in a
            // SocketTimeoutException, which is an IOException, and so gives the default.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // An HTTP error such as 404 throws from getInputStream and lands here, and a failure
            // mid-read throws away any lines already read.
            return defaultValue;
        }
        return lines.isEmpty() ? defaultValue : lines.toArray(new String[0]);
    }
}
