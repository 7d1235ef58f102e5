package com.ui.analytics.crash;

/**
 * Thrown by a builder when an attribute is given a null value.
 */
public class MissingValueException extends NullPointerException {

    public MissingValueException(final String message) {
        super(message);
    }
}
