/*
 * Prepares an HttpURLConnection for a JSON body that the caller must gzip itself: only the method,
 * timeouts and headers are set here, and no connection is made yet.
 */
package com.ui.analytics.transport.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens a connection ready for a gzip-compressed JSON request body.
 */
class ConnectionFactory {

    HttpURLConnection open(
        final String endpoint,
        final String method,
        final int connectTimeoutMillis,
        final int readTimeoutMillis
    ) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        // Needed before the caller may write a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Content-Encoding", "gzip");
        return connection;
    }
}
