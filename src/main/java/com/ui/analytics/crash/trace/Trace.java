package com.ui.analytics.crash.trace;

import java.time.Instant;

/**
 * A named trace and the time it was taken.
 */
public record Trace(String name, Instant takenAt) {
}
