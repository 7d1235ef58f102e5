package com.ui.analytics.crash2;

/**
 * The level a crash was logged at.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
