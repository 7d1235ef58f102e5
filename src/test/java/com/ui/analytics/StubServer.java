/*
 * Runs StubAnalyticsServer on a free local port for one test, capturing everything it prints so
 * tests can read back the request bodies it saw.
 */
package com.ui.analytics;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import stub.StubAnalyticsServer;

/**
 * The stub analytics server on a free port of 127.0.0.1, with what it printed.
 */
public final class StubServer implements AutoCloseable {

    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final HttpServer server;

    public StubServer() throws IOException {
        // Port 0 lets the system pick a port; autoflush makes each printed line visible in the log
        // at once.
        server = StubAnalyticsServer.start(0, new PrintStream(log, true, StandardCharsets.UTF_8));
    }

    public AnalyticsEnvironment environment() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        return new AnalyticsEnvironment(base + "/crashes", base + "/traces");
    }

    public String log() {
        return log.toString(StandardCharsets.UTF_8);
    }

    /** The body of the last request printed as "method path body". */
    public JsonNode lastBody(String methodAndPath) throws IOException {
        String[] lines = log().split("\n");
        // Scans from the end so the most recent matching request wins; refused requests print
        // "method path: refused…" and reply lines start with "reply", so neither matches the
        // "method path " prefix.
        for (int i = lines.length - 1; i >= 0; i--) {
            if (lines[i].startsWith(methodAndPath + " ")) {
                return new ObjectMapper().readTree(lines[i].substring(methodAndPath.length() + 1));
            }
        }
        throw new AssertionError("no " + methodAndPath + " request in " + log());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
