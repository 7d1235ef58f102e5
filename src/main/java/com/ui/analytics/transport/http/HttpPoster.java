/*
 * Performs one HTTP request for each call to post. It opens a connection through ConnectionFactory
 * with the stored timeouts, writes the body as gzip-compressed UTF-8 and returns the response
 * text. A malformed URL or an invalid method becomes an AnalyticsException, and other IO errors
 * pass to the caller. Once a connection is open, it is disconnected whether the request succeeds
 * or fails.
 */
package com.ui.analytics.transport.http;

import com.ui.analytics.crash.AnalyticsException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

class HttpPoster {

    private final ConnectionFactory connectionFactory;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;

    HttpPoster(
        final ConnectionFactory connectionFactory,
        final int connectTimeoutMillis,
        final int readTimeoutMillis
    ) {
        this.connectionFactory = connectionFactory;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public String post(final String endpoint, final String body, final String method)
        throws IOException {

        // Declared outside the try so that finally can disconnect whatever open returned, even
        // when writing or reading throws.
        HttpURLConnection connection = null;
        try {
            connection = connectionFactory.open(
                endpoint,
                method,
                connectTimeoutMillis,
                readTimeoutMillis
            );

            // The body is written first because getInputStream sends the request and ends the
            // output side.
            writeBody(body, connection);
            return readResponse(connection);
        } catch (ProtocolException | MalformedURLException ex) {
            throw new AnalyticsException("Invalid analytics URL or HTTP method", ex);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void writeBody(String body, HttpURLConnection connection)
        throws IOException {

        // Closing the gzip stream writes its trailer, so without try-with-resources the server
        // would receive a truncated body.
        try (
            DataOutputStream output =
                new DataOutputStream(
                    new GZIPOutputStream(connection.getOutputStream()))) {

            output.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String readResponse(HttpURLConnection connection) throws IOException {
        try (
            BufferedReader rd = new BufferedReader(
                new InputStreamReader(connection.getInputStream()))) {

            StringBuilder response = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // Each line terminator becomes a carriage return, so a reply of "a\nb\n" is
                // returned as "a\rb\r".
                response.append('\r');
            }
            return response.toString();
        }
    }
}
