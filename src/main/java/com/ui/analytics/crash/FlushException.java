package com.ui.analytics.crash;

/**
 * May be thrown by {@link CrashBatch#flush()}.
 */
public class FlushException extends Exception {
}
