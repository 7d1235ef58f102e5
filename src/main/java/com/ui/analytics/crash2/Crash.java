/*
 * A crash record with a key, time, message, level and optional cause, which turns itself into a
 * sanitized StoredCrash. Unless overridden, the key also serves as the identifier stored as the
 * type. The message text and the cause's stack trace pass through the given Sanitizer.
 */
package com.ui.analytics.crash2;

import com.ui.analytics.core.style.ImmutableStyle;
import com.ui.analytics.crash.simple.SimpleCrashBuilder;
import com.ui.sanitize.Sanitizer;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
public interface Crash {

    String getKey();

    Instant getTimestamp();

    String getMessage();

    Optional<Throwable> getCause();

    LogLevel getLevel();

    default String getIdentifier() {
        // Defaults to the crash key
        return getKey();
    }

    default StoredCrash toStoredCrash( Sanitizer sanitizer ) {
        // The key goes in unsanitized as messageFormat, while the identifier is sanitized before
        // becoming the type; count is left unset, so the entry starts at its default.
        return ImmutableStoredCrash.builder()
                                   .crashLog( formatFullMessage(sanitizer) )
                                   .date( getTimestamp() )
                                   .logLevel( getLevel() )
                                   .messageFormat( getKey() )
                                   .type( sanitizer.sanitize( getIdentifier() ) )
                                   .build();
    }

    default String formatFullMessage( Sanitizer sanitizer ) {
        // With a cause, the sanitized message is followed by a newline and the formatted trace;
        // without one, only the sanitized message is returned.
        return getCause()
                .map( ex ->
                              sanitizer.sanitize( getMessage() ) + "\n" +
                                      StackTraceFormatter.format( sanitizer, ex ) )
                .orElseGet(() ->
                                   sanitizer.sanitize( getMessage() ) );
    }

    static SimpleCrashBuilder createEmpty(){
        return new SimpleCrashBuilder();
    }
}
