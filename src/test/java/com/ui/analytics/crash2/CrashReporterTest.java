/*
 * Drives CrashReporter against a live StubServer and checks the JSON it posts: repeats of one key
 * collapse into a single counted report until flush, each report carries the sanitized log and the
 * reporter's metadata, and flush fails on a refused report or an unreachable server.
 */
package com.ui.analytics.crash2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ui.analytics.AnalyticsEnvironment;
import com.ui.analytics.StubServer;
import com.ui.analytics.internal.transport.TraceSendException;
import com.ui.analytics.transport.CrashReportException;
import com.ui.sanitize.Defaults;
import com.ui.sanitize.Sanitizer;

import java.io.IOException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CrashReporterTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own server; the
     * constructor can throw, hence the declared IOException.
     */
    private final StubServer server = new StubServer();

    CrashReporterTest() throws IOException {
    }

    @AfterEach
    void stop() {
        server.close();
    }

    private static CrashReporter reporter( AnalyticsEnvironment env ) {
        // Unlike the example, this sets the three optional values too, so the tests below can see
        // where each lands in the payload.
        CrashMeta meta = CrashMeta.builder()
                                  .setProductLine( "app" )
                                  .setControllerVersion( "1.2" )
                                  .setBomrev( "os" )
                                  .setArchitecture( "model" )
                                  .setFirmwareVersion( "en_US" )
                                  .setAnonymousDeviceId( "build" )
                                  .setModel( "box" )
                                  .setAnonymousSiteId( "install" )
                                  .setUpTime( 0.5f )
                                  .build();
        return new CrashReporter( meta, env, new Sanitizer( Defaults.CONFIG ) );
    }

    private static Crash crash( String key, String message ) {
        return Crash.createEmpty()
                    .setMessageFormat( key )
                    .setDate( Instant.parse( "2026-01-02T03:04:05Z" ) )
                    .setMessage( message )
                    .setLogLevel( LogLevel.WARN )
                    .build();
    }

    @Test
    void addKeepsOneEntryPerKeyAndCountsRepeatsUntilFlush() throws IOException {
        CrashReporter reporter = reporter( server.environment() );
        // The first add of a key returns true and the second false; contains matches on the key
        // alone, so a different message still counts, and size stays 1.
        assertTrue( reporter.add( crash( "key", "first" ) ) );
        assertFalse( reporter.add( crash( "key", "second" ) ) );
        assertTrue( reporter.contains( crash( "key", "other" ) ) );
        assertFalse( reporter.contains( crash( "other", "first" ) ) );
        assertEquals( 1, reporter.size() );

        reporter.flush();
        JsonNode report = server.lastBody( "POST /crashes" ).get( 0 );
        // Two adds give count 2, while crashLog keeps the first crash's message.
        assertEquals( 2, report.get( "count" ).asInt() );
        assertEquals( "first", report.get( "crashLog" ).asText() );
        assertTrue( reporter.isEmpty() );

        // flush emptied the reporter, so the same key is new again and its count restarts at 1.
        assertTrue( reporter.add( crash( "key", "third" ) ) );
        reporter.flush();
        assertEquals( 1, server.lastBody( "POST /crashes" ).get( 0 ).get( "count" ).asInt() );
    }

    @Test
    void flushSendsOneSanitizedReportPerKeyWithTheMetadata() throws IOException {
        CrashReporter reporter = reporter( server.environment() );
        reporter.add( crash( "mail", "Failed for alice@example.com" ) );
        reporter.add( crash( "mail", "Failed for bob@example.com" ) );
        reporter.add( Crash.createEmpty()
                           .setMessageFormat( "host" )
                           .setDate( Instant.EPOCH )
                           .setMessage( "Lost 10.0.0.12" )
                           .setThrown( new IllegalStateException( "from 00:1a:2b:3c:4d:5e" ) )
                           .setLogLevel( LogLevel.ERROR )
                           .build() );

        reporter.flush();

        Map<String, JsonNode> reports = new HashMap<>();
        server.lastBody( "POST /crashes" ).forEach( report -> reports.put( report.get( "type" ).asText(), report ) );
        assertEquals( Set.of( "mail", "host" ), reports.keySet() );
        JsonNode mail = reports.get( "mail" );
        JsonNode host = reports.get( "host" );
        // The e-mail address is masked, and both "mail" crashes collapse into one report even
        // though their raw messages differ.
        assertEquals( "Failed for <email>", mail.get( "crashLog" ).asText() );
        assertEquals( 2, mail.get( "count" ).asInt() );
        assertEquals( "WARN", mail.get( "logLevel" ).asText() );
        assertEquals( Instant.parse( "2026-01-02T03:04:05Z" ).getEpochSecond(), mail.get( "date" ).asLong() );
        // The metadata maps across: productLine to appId, firmwareVersion to locale, model to
        // deviceName, anonymousSiteId to installId and upTime to batteryLevel; sessionId, never
        // given, comes out as null.
        assertEquals( "app", mail.get( "appId" ).asText() );
        assertEquals( "en_US", mail.get( "locale" ).asText() );
        assertEquals( "box", mail.get( "deviceName" ).asText() );
        assertEquals( "install", mail.get( "installId" ).asText() );
        assertTrue( mail.get( "sessionId" ).isNull() );
        assertEquals( 0.5, mail.get( "batteryLevel" ).asDouble() );
        // The crashLog is the sanitized message, a newline, then the stack trace, whose exception
        // message has its MAC address masked.
        assertTrue( host.get( "crashLog" ).asText()
                        .startsWith( "Lost <ip>\njava.lang.IllegalStateException: from <mac>\n\tat " ),
                    host.get( "crashLog" ).asText() );
    }

    @Test
    void flushFailsOnARefusedReportOrWithNoServerAndSendsNothingWhenEmpty() {
        CrashReporter reporter = reporter( server.environment() );
        // An empty message format gives an empty type, which StubAnalyticsServer answers INVALID,
        // so flush throws TraceSendException.
        reporter.add( crash( "", "No key" ) );
        assertThrows( TraceSendException.class, reporter::flush );

        String log = server.log();
        // The failed flush left nothing behind: a second flush makes no request, so the log is
        // unchanged.
        reporter.flush();
        assertEquals( log, server.log() );

        // With the server stopped the connection fails, which surfaces as CrashReportException
        // instead.
        server.close();
        reporter.add( crash( "key", "message" ) );
        assertThrows( CrashReportException.class, reporter::flush );
    }
}
