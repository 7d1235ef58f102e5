/*
 * An immutable crash entry grouped by type, with a count of how often it recurred. The Immutables
 * processor generates ImmutableStoredCrash from it. incrementCount copies every field and adds one
 * to the count. toReport merges the fields with CrashMeta into a CrashPayload for sending.
 */
package com.ui.analytics.crash2;

import com.ui.analytics.crash.report.CrashPayload;

import java.time.Instant;

import org.immutables.value.Value;

@Value.Immutable
interface StoredCrash {

    String getMessageFormat();

    /**
     * A key-like field that identifies similar crashes; is produced by
     * {@link Crash#getIdentifier()}.
     */
    String getType();

    Instant getDate();

    String getCrashLog();

    LogLevel getLogLevel();

    /**
     * How many similar crashes we've encountered.
     */
    @Value.Default
    default int getCount() {
        // An unset count defaults to 1, so a freshly built entry is a first occurrence.
        return 1;
    }

    /**
     * Equivalent to checking if {@link #getCount()} is one.
     */
    default boolean isFirstOccurrence() {
        return getCount() == 1;
    }

    default StoredCrash incrementCount() {
        // Returns a new instance rather than changing this one, so the date and log stay those of
        // the first occurrence. Example: count 2 yields a copy with count 3.
        return ImmutableStoredCrash.builder()
                                   .messageFormat( getMessageFormat() )
                                   .type( getType() )
                                   .date( getDate() )
                                   .crashLog( getCrashLog() )
                                   .logLevel( getLogLevel() )
                                   .count( getCount() + 1 )
                                   .build();
    }

    default CrashPayload toReport( CrashMeta meta ) {
        // The optional meta fields are passed along as Optionals, so absent ones stay absent in
        // the payload.
        return CrashPayload.builder()
                           .appId( meta.getAppId() )
                           .type( getType() )
                           .date( getDate() )
                           .crashLog( getCrashLog() )
                           .logLevel( getLogLevel() )
                           .appVersion( meta.getAppVersion() )
                           .osVersion( meta.getOsVersion() )
                           .deviceModel( meta.getDeviceModel() )
                           .locale( meta.getLocale() )
                           .deviceName( meta.getNameOrUnknown() )
                           .buildId( meta.getBuildId() )

                           .count( getCount() )

                           .installId( meta.findInstallId() )
                           .sessionId( meta.findSessionId() )
                           .userId( meta.findUserId() )
                           .threadName( meta.findThreadName() )
                           .batteryLevel( meta.findBatteryLevel() )

                           .build();
    }
}
