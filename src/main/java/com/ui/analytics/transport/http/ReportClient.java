/*
 * Implements ReportSender over HTTP. Each send serializes its argument to JSON with Jackson, posts
 * it through HttpPoster to the URL that AnalyticsEnvironment supplies, and parses the reply into
 * response types whose success is then checked. A trace goes by PUT and expects one TraceResponse.
 * A crash batch goes by POST and expects a sequence of CrashResponse values. One mapper and one
 * poster are built per client and reused by both paths.
 */
package com.ui.analytics.transport.http;

import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.ui.analytics.AnalyticsEnvironment;
import com.ui.analytics.crash.trace.Trace;
import com.ui.analytics.crash.report.CrashPayload;
import com.ui.analytics.transport.CrashReportException;
import com.ui.analytics.transport.ReportSender;
import com.ui.analytics.transport.TraceReportException;
import com.ui.analytics.internal.transport.TraceSendException;
import com.ui.analytics.transport.http.response.ApiResponse;
import com.ui.analytics.transport.http.response.CrashResponse;
import com.ui.analytics.transport.http.response.TraceResponse;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class ReportClient implements ReportSender {

    /**
     * The defaults are 5000 ms to connect and 20000 ms to read, and both fit easily in an int.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS =
        (int) TimeUnit.SECONDS.toMillis(5);
    private static final int DEFAULT_READ_TIMEOUT_MILLIS =
        (int) TimeUnit.SECONDS.toMillis(20);

    private final HttpPoster poster;
    private final ObjectMapper mapper;
    private final AnalyticsEnvironment environment;

    public ReportClient(final AnalyticsEnvironment environment) {
        this(environment, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS);
    }

    public ReportClient(
        final AnalyticsEnvironment environment,
        final int connectTimeoutMillis,
        final int readTimeoutMillis
    ) {
        this.environment = environment;
        poster = new HttpPoster(new ConnectionFactory(), connectTimeoutMillis, readTimeoutMillis);
        // Jdk8Module lets the mapper handle JDK 8 types such as Optional in the payloads and
        // replies.
        mapper = new ObjectMapper().registerModule(new Jdk8Module());
        // JavaTimeModule writes java.time types, such as the Instant date of a crash report.
        mapper.registerModule(new JavaTimeModule());
    }

    @Override
    public void sendTraces(Trace trace) {
        try {
            // Serialization, transport and parse failures are all IOException, so each of them
            // ends up wrapped in TraceReportException.
            String request = mapper.writeValueAsString(trace);
            String jsonResponse = poster.post(
                environment.getTraceUrl(),
                request,
                "PUT"
            );
            TraceResponse traceResponse = mapper.readValue(
                jsonResponse, TraceResponse.class);

            checkResponse(traceResponse);
        } catch (IOException ex) {
            throw new TraceReportException("Failed to send traces or parse response", ex);
        }
    }

    @Override
    public void sendCrashReports(List<CrashPayload> crashReports) {
        try {
            String request = mapper.writeValueAsString(crashReports);
            String jsonResponse = poster.post(
                environment.getCrashUrl(),
                request,
                "POST"
            );

            // readValues iterates over CrashResponse values, taking the elements of a root JSON
            // array one by one.
            MappingIterator<CrashResponse> responses =
                mapper.readerFor(CrashResponse.class).readValues(jsonResponse);

            // readAll parses every element before any check runs, so malformed JSON fails as an
            // IOException first, and the first response that is not OK then stops the loop.
            responses.readAll().forEach(this::checkResponse);
        } catch (IOException ex) {
            throw new CrashReportException(
                "Failed to send crash reports or parse response",
                ex
            );
        }
    }

    /**
     * TraceSendException is unchecked, so it escapes both IOException catch blocks and reaches the
     * caller unwrapped.
     */
    private void checkResponse(ApiResponse response) {
        if (!response.isSuccess()) {
            throw new TraceSendException("Encountered errors while sending traces: " + response);
        }
    }
}
