package com.ui.analytics.internal.transport;

/**
 * Thrown when the server answers a request with errors.
 */
public class TraceSendException extends RuntimeException {

    public TraceSendException(final String message) {
        super(message);
    }
}
