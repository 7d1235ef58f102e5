package com.ui.analytics;

/**
 * The server URLs that crash reports and traces are sent to.
 */
public class AnalyticsEnvironment {

    private final String crashUrl;
    private final String traceUrl;

    public AnalyticsEnvironment(final String crashUrl, final String traceUrl) {
        this.crashUrl = crashUrl;
        this.traceUrl = traceUrl;
    }

    public String getCrashUrl() {
        return crashUrl;
    }

    public String getTraceUrl() {
        return traceUrl;
    }
}
