/*
 * Checks how ReportClient reads the server's replies and maps failures to exceptions, using
 * StubServer for realistic exchanges and bare local servers that return a fixed reply to any
 * request. The crash tests send an empty list, since those servers ignore the request and only the
 * reply matters.
 */
package com.ui.analytics.transport.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.ui.analytics.AnalyticsEnvironment;
import com.ui.analytics.StubServer;
import com.ui.analytics.crash.AnalyticsException;
import com.ui.analytics.crash.trace.Trace;
import com.ui.analytics.internal.transport.TraceSendException;
import com.ui.analytics.transport.CrashReportException;
import com.ui.analytics.transport.TraceReportException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ReportClientTest {

    private static final Trace TRACE = new Trace("startup", Instant.EPOCH);

    /**
     * Every server started by a test, stopped after it.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    @AfterEach
    void stop() {
        servers.forEach(server -> server.stop(0));
    }

    /** A client of a server that answers every request with the given reply. */
    private ReportClient clientOfServerReplying(String reply) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        servers.add(server);
        // Both endpoints point at the root, and the "/" context matches every path, so traces and
        // crashes reach the same handler.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return new ReportClient(new AnalyticsEnvironment(url, url));
    }

    @Test
    void sendTracesReturnsWhenAcceptedAndFailsOnErrorsOrWithNoServer() throws IOException {
        try (StubServer server = new StubServer()) {
            ReportClient client = new ReportClient(server.environment());
            client.sendTraces(TRACE);
            // A trace is sent as PUT /traces, with its name in the JSON.
            assertEquals("startup", server.lastBody("PUT /traces").get("name").asText());

            // A blank name gets an errors array holding one code, which the client turns into
            // TraceSendException.
            assertThrows(TraceSendException.class, () -> client.sendTraces(new Trace("", Instant.EPOCH)));

            server.close();
            // Once the server is stopped, the failed connection surfaces as TraceReportException.
            assertThrows(TraceReportException.class, () -> client.sendTraces(TRACE));
        }
    }

    @Test
    void crashReplyLackingAFieldFailsToParseBeforeAnyStatusIsChecked() throws IOException {
        ReportClient client = clientOfServerReplying(
            "[{\"status\": \"FAILED\", \"id\": \"1\", \"upload_url\": \"u\"}, {\"status\": \"OK\", \"id\": \"2\"}]");
        // The second object lacks upload_url, so the client fails with CrashReportException before
        // it can refuse the first object's FAILED status.
        assertThrows(CrashReportException.class, () -> client.sendCrashReports(List.of()));
    }

    @Test
    void crashRepliesReadAsASequenceOfObjectsAndOnlyExactOkIsSuccess() throws IOException {
        // Replies need not be a JSON array: objects separated by a newline are read one by one,
        // and all OK means success.
        clientOfServerReplying("{\"status\": \"OK\", \"id\": \"1\", \"upload_url\": \"u\"}\n"
                                   + "{\"status\": \"OK\", \"id\": \"2\", \"upload_url\": \"u\"}")
            .sendCrashReports(List.of());

        ReportClient client = clientOfServerReplying(
            "{\"status\": \"OK\", \"id\": \"1\", \"upload_url\": \"u\"} {\"status\": \"ok\", \"id\": \"2\", \"upload_url\": \"u\"}");
        TraceSendException refused =
            assertThrows(TraceSendException.class, () -> client.sendCrashReports(List.of()));
        // Status matching is case-sensitive: "ok" is a refusal, and the message names the
        // offending status.
        assertTrue(refused.getMessage().contains("status=ok"), refused.getMessage());
    }

    @Test
    void traceReplyWithAMissingOrNullErrorsFieldIsSuccess() throws IOException {
        // No errors field, or a null one, counts as accepted.
        clientOfServerReplying("{}").sendTraces(TRACE);
        clientOfServerReplying("{\"errors\": null}").sendTraces(TRACE);
    }

    @Test
    void malformedUrlGivesAnalyticsException() {
        ReportClient client = new ReportClient(new AnalyticsEnvironment("no url", "no url"));
        AnalyticsException ex = assertThrows(AnalyticsException.class, () -> client.sendTraces(TRACE));
        // "no url" cannot be parsed as a URL, and the client raises AnalyticsException itself, not
        // one of its subclasses.
        assertEquals(AnalyticsException.class, ex.getClass());
    }
}
