/*
 * An unchecked exception that ReportClient throws, with its cause attached, when serializing or
 * sending a trace, or parsing the reply, fails.
 */
package com.ui.analytics.transport;

import com.ui.analytics.crash.AnalyticsException;

@SuppressWarnings("WeakerAccess")
public class TraceReportException extends AnalyticsException {

    public TraceReportException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
