/*
 * Holds one crash report in the shape the server receives: plain fields that Jackson serializes
 * directly, filled only through the nested Builder. The builder writes into a single payload and
 * build() returns that same object, so setters called after build() still change it.
 */
package com.ui.analytics.crash.report;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.ui.analytics.crash2.LogLevel;

import java.time.Instant;
import java.util.Optional;

/**
 * One crash report as it is sent to the server: the stored crash with the reporter's metadata.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public final class CrashPayload {

    /**
     * There are no getters; the class's field-visibility setting is what lets Jackson write these
     * private fields, under their own names.
     */
    private String appId;
    /**
     * CrashReporterTest reads this as the crash's message format; StubAnalyticsServer marks a
     * report INVALID when this or crashLog is blank.
     */
    private String type;
    /**
     * CrashReporterTest expects its value to read as the date's epoch seconds.
     */
    private Instant date;
    /**
     * The sanitized message, a newline, then the stack trace, as CrashReporterTest checks.
     */
    private String crashLog;
    private LogLevel logLevel;
    private String appVersion;
    private String osVersion;
    private String deviceModel;
    private String locale;
    private String deviceName;
    private String buildId;
    /**
     * How many times the key was added since the last flush; StubAnalyticsServer refuses a count
     * below 1.
     */
    private int count;
    /**
     * These appear as the bare value when present and as JSON null when empty, as
     * CrashReporterTest checks.
     */
    private Optional<String> installId;
    private Optional<String> sessionId;
    private Optional<String> userId;
    private Optional<String> threadName;
    private Optional<Float> batteryLevel;

    /**
     * Private, so Builder is the only way to create one.
     */
    private CrashPayload() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final CrashPayload payload = new CrashPayload();

        private Builder() {
        }

        public Builder appId(String appId) {
            payload.appId = appId;
            return this;
        }

        public Builder type(String type) {
            payload.type = type;
            return this;
        }

        public Builder date(Instant date) {
            payload.date = date;
            return this;
        }

        public Builder crashLog(String crashLog) {
            payload.crashLog = crashLog;
            return this;
        }

        public Builder logLevel(LogLevel logLevel) {
            payload.logLevel = logLevel;
            return this;
        }

        public Builder appVersion(String appVersion) {
            payload.appVersion = appVersion;
            return this;
        }

        public Builder osVersion(String osVersion) {
            payload.osVersion = osVersion;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            payload.deviceModel = deviceModel;
            return this;
        }

        public Builder locale(String locale) {
            payload.locale = locale;
            return this;
        }

        public Builder deviceName(String deviceName) {
            payload.deviceName = deviceName;
            return this;
        }

        public Builder buildId(String buildId) {
            payload.buildId = buildId;
            return this;
        }

        public Builder count(int count) {
            payload.count = count;
            return this;
        }

        public Builder installId(Optional<String> installId) {
            payload.installId = installId;
            return this;
        }

        public Builder sessionId(Optional<String> sessionId) {
            payload.sessionId = sessionId;
            return this;
        }

        public Builder userId(Optional<String> userId) {
            payload.userId = userId;
            return this;
        }

        public Builder threadName(Optional<String> threadName) {
            payload.threadName = threadName;
            return this;
        }

        public Builder batteryLevel(Optional<Float> batteryLevel) {
            payload.batteryLevel = batteryLevel;
            return this;
        }

        public CrashPayload build() {
            return payload;
        }
    }
}
