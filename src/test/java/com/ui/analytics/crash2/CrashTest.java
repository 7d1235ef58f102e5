/*
 * Checks the builders and message formatting behind crash reports: CrashMeta's required and
 * optional values, the strict Crash builder and its errors, and how formatFullMessage and
 * StackTraceFormatter lay out a sanitized stack trace. The formatting checks compare against
 * Throwable.printStackTrace output, so any layout difference shows up as a failed equality.
 */
package com.ui.analytics.crash2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ui.analytics.crash.IncompleteBuildException;
import com.ui.analytics.crash.MissingValueException;
import com.ui.analytics.crash.meta.CrashMetaBuilder;
import com.ui.analytics.crash.simple.SimpleCrashBuilder;
import com.ui.sanitize.Defaults;
import com.ui.sanitize.Sanitizer;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class CrashTest {

    /**
     * Sets five of the six required values, leaving out anonymousDeviceId, so callers can either
     * add it or see the build fail.
     */
    private static CrashMetaBuilder metaWithoutBuildId() {
        return CrashMeta.builder()
                        .setProductLine( "app" )
                        .setControllerVersion( "1.2" )
                        .setBomrev( "os" )
                        .setArchitecture( "model" )
                        .setFirmwareVersion( "en_US" );
    }

    @Test
    void metaBuildsFromTheSixRequiredValuesAndNamesAMissingOne() {
        CrashMeta meta = metaWithoutBuildId().setAnonymousDeviceId( "build" ).build();
        assertEquals( "app", meta.getAppId() );
        // The build id is read back from the value given to setAnonymousDeviceId, and without
        // setModel the name falls back to "UNKNOWN".
        assertEquals( "build", meta.getBuildId() );
        assertEquals( "UNKNOWN", meta.getNameOrUnknown() );
        assertEquals( "box",
                      metaWithoutBuildId().setAnonymousDeviceId( "build" ).setModel( "box" ).build()
                                          .getNameOrUnknown() );

        IncompleteBuildException missing =
                assertThrows( IncompleteBuildException.class, () -> metaWithoutBuildId().build() );
        // The exception names the missing attribute in brackets at the end of its message.
        assertTrue( missing.getMessage().endsWith( "[anonymousDeviceId]" ), missing.getMessage() );
    }

    @Test
    void createEmptyBuildsACrashKeyedByItsMessageFormatAndIsStrict() {
        Crash crash = Crash.createEmpty()
                           .setMessageFormat( "db.timeout" )
                           .setDate( Instant.EPOCH )
                           .setMessage( "Timeout" )
                           .setLogLevel( LogLevel.ERROR )
                           .build();
        // The message format is both the key and the identifier of the crash.
        assertEquals( "db.timeout", crash.getKey() );
        assertEquals( "db.timeout", crash.getIdentifier() );

        SimpleCrashBuilder incomplete = Crash.createEmpty().setMessageFormat( "key" ).setDate( Instant.EPOCH );
        IncompleteBuildException missing = assertThrows( IncompleteBuildException.class, incomplete::build );
        // Both missing attributes are listed, message before logLevel.
        assertTrue( missing.getMessage().endsWith( "[message, logLevel]" ), missing.getMessage() );

        // Setting an attribute a second time throws a plain IllegalStateException, not the
        // IncompleteBuildException subclass, as the exact class check confirms; a null value
        // throws MissingValueException.
        IllegalStateException twice = assertThrows( IllegalStateException.class,
                                                     () -> incomplete.setMessageFormat( "other" ) );
        assertEquals( IllegalStateException.class, twice.getClass() );
        assertThrows( MissingValueException.class, () -> incomplete.setMessage( null ) );
    }

    /** A cause chain; the top and its cause each suppress one, and the cause's has a cause too. */
    private static Throwable failure() {
        IOException cause = new IOException( "disk full" );
        cause.addSuppressed( new IllegalArgumentException( "close failed", new RuntimeException( "inner" ) ) );
        IllegalStateException top = new IllegalStateException( "write failed", cause );
        top.addSuppressed( new RuntimeException( "rollback failed" ) );
        return top;
    }

    @Test
    void fullMessageIsTheMessageAndTheStackTraceInPrintStackTraceLayout() {
        Throwable failure = failure();
        StringWriter printed = new StringWriter();
        failure.printStackTrace( new PrintWriter( printed ) );
        Crash crash = Crash.createEmpty()
                           .setMessageFormat( "key" )
                           .setDate( Instant.EPOCH )
                           .setMessage( "Failed for alice@example.com" )
                           .setThrown( failure )
                           .setLogLevel( LogLevel.ERROR )
                           .build();

        // The expected text joins the sanitized crash message to the printed trace with "\n",
        // whatever line separator the trace itself uses.
        assertEquals( "Failed for <email>\n" + printed,
                      crash.formatFullMessage( new Sanitizer( Defaults.CONFIG ) ) );

        // Every message is masked, and nothing else: not the class names, not the frames.
        Sanitizer maskAll = new Sanitizer( List.of( Map.entry( Pattern.compile( ".+" ), "***" ) ) );
        String masked = printed.toString();
        // Only ": message" followed by a line separator is replaced, covering the top, its cause,
        // both suppressed exceptions and the nested cause; had the formatter sanitized the whole
        // trace as one string, every line would become "***" instead.
        for ( String message : List.of( "write failed", "disk full", "close failed", "inner", "rollback failed" ) )
            masked = masked.replace( ": " + message + System.lineSeparator(), ": ***" + System.lineSeparator() );
        assertEquals( "***\n" + masked, crash.formatFullMessage( maskAll ) );

        // A chain that refers back to an earlier exception ends with a circular reference line.
        Exception loop = new Exception( "loop for alice@example.com" );
        // printStackTrace ends such a chain with a CIRCULAR REFERENCE line repeating the
        // exception's text, so the address occurs twice and replace masks both.
        loop.initCause( new RuntimeException( "back", loop ) );
        StringWriter loopPrinted = new StringWriter();
        loop.printStackTrace( new PrintWriter( loopPrinted ) );
        assertEquals( loopPrinted.toString().replace( "alice@example.com", "<email>" ),
                      StackTraceFormatter.format( new Sanitizer( Defaults.CONFIG ), loop ) );
    }
}
