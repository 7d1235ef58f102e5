package com.ui.analytics.crash;

/**
 * Thrown by a builder when required attributes are not set.
 */
public class IncompleteBuildException extends IllegalStateException {

    public IncompleteBuildException(final String message) {
        super(message);
    }
}
