package com.ui.analytics.crash;

/**
 * Unchecked base of the failures raised while sending reports.
 */
public class AnalyticsException extends RuntimeException {

    public AnalyticsException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
