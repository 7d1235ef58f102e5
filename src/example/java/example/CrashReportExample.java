/*
 * Reads tab-separated crash lines from standard input, builds a Crash from each and hands it to
 * one CrashReporter configured with fixed metadata, the default sanitizing rules and two endpoints
 * under the base URL. Each line's outcome is printed as it goes, and a bad line is reported and
 * skipped instead of ending the loop. Only after input ends does flush send what was gathered, and
 * then one trace goes out through its own ReportClient on the same environment.
 */
package example;

import com.ui.analytics.AnalyticsEnvironment;
import com.ui.analytics.crash.simple.SimpleCrashBuilder;
import com.ui.analytics.crash.trace.Trace;
import com.ui.analytics.crash2.Crash;
import com.ui.analytics.crash2.CrashMeta;
import com.ui.analytics.crash2.CrashReporter;
import com.ui.analytics.crash2.LogLevel;
import com.ui.analytics.transport.http.ReportClient;
import com.ui.sanitize.Defaults;
import com.ui.sanitize.Sanitizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

/**
 * Reports the crashes read from standard input, then sends a trace. Arguments: the analytics
 * server's base URL and the trace's name, empty when left out. Each input line is tab-separated:
 * level, message format, message, and an optional cause message.
 */
public class CrashReportExample {

    public static void main(String[] args) throws IOException {
        // Without a second argument the name is empty; StubAnalyticsServer answers a blank-named
        // trace with an error code, which surfaces as TraceSendException.
        String traceName = args.length > 1 ? args[1] : "";
        AnalyticsEnvironment env = new AnalyticsEnvironment(args[0] + "/crashes", args[0] + "/traces");
        CrashMeta meta = CrashMeta.builder()
                                  .setProductLine("example-app")       // app id
                                  .setControllerVersion("1.0.0")       // app version
                                  .setBomrev("Linux 6.1")              // OS version
                                  .setArchitecture("x86_64")           // device model
                                  .setFirmwareVersion("en_US")         // locale
                                  .setAnonymousDeviceId("build-42")    // build id
                                  .build();
        CrashReporter reporter = new CrashReporter(meta, env, new Sanitizer(Defaults.CONFIG));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            // The -1 limit keeps trailing empty fields: "ERROR\tfmt\tmsg\t" gives four fields, so
            // a cause with an empty message is still attached.
            String[] fields = line.split("\t", -1);
            try {
                // An unknown or empty level makes valueOf throw IllegalArgumentException, and a
                // missing required attribute makes build() throw IncompleteBuildException; both
                // are caught below as refusals.
                SimpleCrashBuilder builder = Crash.createEmpty()
                                                  .setLogLevel(LogLevel.valueOf(fields[0]))
                                                  .setDate(Instant.now());
                if (fields.length > 1) builder.setMessageFormat(fields[1]);
                if (fields.length > 2) builder.setMessage(fields[2]);
                if (fields.length > 3) {
                    builder.setThrown(new IllegalStateException(fields[3], new IOException("underlying failure")));
                }
                Crash crash = builder.build();
                // add returns true only when no crash with this key has been held since the last
                // flush.
                System.out.println("added \"" + crash.getKey() + "\", first occurrence: " + reporter.add(crash));
            } catch (RuntimeException ex) {
                System.out.println("refused \"" + line + "\": " + ex);
            }
        }

        try {
            reporter.flush();
            System.out.println("flush: every report accepted");
        } catch (RuntimeException ex) {
            System.out.println("flush failed: " + ex);
        }
        try {
            new ReportClient(env).sendTraces(new Trace(traceName, Instant.now()));
            System.out.println("trace \"" + traceName + "\" accepted");
        } catch (RuntimeException ex) {
            System.out.println("trace \"" + traceName + "\" failed: " + ex);
        }
    }
}
