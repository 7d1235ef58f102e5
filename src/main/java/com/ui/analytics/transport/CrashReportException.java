/*
 * An unchecked exception that ReportClient throws, with its cause attached, when sending crash
 * reports or parsing the reply fails.
 */
package com.ui.analytics.transport;

import com.ui.analytics.crash.AnalyticsException;

@SuppressWarnings("WeakerAccess")
public class CrashReportException extends AnalyticsException {

    public CrashReportException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
