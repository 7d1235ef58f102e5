/*
 * Collects crashes in a concurrent map keyed by crash key, collapsing repeats into one stored
 * entry whose count grows. Flushing drains every pending entry, turns it into a payload enriched
 * with the CrashMeta, and hands the list to a ReportSender. add relies on the map's per-key atomic
 * compute, while flush is synchronized so only one drain runs at a time. Finalization also
 * triggers a flush.
 */
package com.ui.analytics.crash2;

import com.ui.sanitize.Defaults;
import com.ui.sanitize.Sanitizer;
import com.ui.analytics.AnalyticsEnvironment;
import com.ui.analytics.crash.CrashBatch;
import com.ui.analytics.crash.report.CrashPayload;
import com.ui.analytics.transport.ReportSender;
import com.ui.analytics.transport.http.ReportClient;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashReporter implements CrashBatch<Crash> {

    static final Logger LOG = LoggerFactory.getLogger( CrashReporter.class );

    private final CrashMeta meta;
    private final ReportSender transport;
    private final Sanitizer sanitizer;

    /**
     * Tracks crashes pending to be flushed to transport layer.
     */
    private final ConcurrentHashMap<String, StoredCrash> pendingCrashes;


    private CrashReporter( CrashMeta meta, ReportSender transport, Sanitizer sanitizer ) {
        this.meta = meta;
        this.transport = transport;
        this.pendingCrashes = new ConcurrentHashMap<>();
        this.sanitizer = sanitizer;
    }

    /**
     * Uses a sanitizer built from the default configuration.
     */
    CrashReporter( CrashMeta meta, ReportSender transport ) {
        this(meta, transport, new Sanitizer( Defaults.CONFIG ) );
    }

    /**
     * Sends through a ReportClient created from the environment.
     */
    public CrashReporter( CrashMeta meta, AnalyticsEnvironment env,
            Sanitizer sanitizer ) {
        this(meta, new ReportClient( env ), sanitizer );
    }

    //<editor-fold desc="============================= CrashBatch impl">

    @Override
    public boolean contains( Crash crash ) {
        return pendingCrashes.containsKey( crash.getKey() );
    }

    public boolean isEmpty() {
        return pendingCrashes.isEmpty();
    }

    @Override
    public int size() {
        return pendingCrashes.size();
    }

    @Override
    public boolean add( Crash crash ) {
        // compute runs atomically per key: the first crash for a key stores a sanitized copy with
        // count 1, and each repeat replaces it with a copy whose count is one higher, keeping the
        // first crash's log and date. Example: three adds of key K leave one entry with count 3.
        StoredCrash stored = pendingCrashes.compute(
                crash.getKey(),
                (key, value) -> value == null ?
                        crash.toStoredCrash( sanitizer ) :
                        value.incrementCount() );

        // True only when this call created the entry, since only a fresh entry has count 1.
        return stored.isFirstOccurrence();
    }

    //</editor-fold>

    /**
     * Sends pending crash reports through the transport, converting the
     * internal crash store to serializable report objects.
     */
    @Override
    public synchronized void flush() {
        // Returning early keeps an empty list from reaching the transport.
        if ( pendingCrashes.isEmpty() ) {
            LOG.debug( "Flush called when crash batch is empty" );
            return;
        }

        List<CrashPayload> crashesToSend = drainPending();

        LOG.debug( "Flushing crashes of size {}", crashesToSend.size() );

        // The sent entries are already gone from the map when the transport is called.
        transport.sendCrashReports( crashesToSend );
    }

    /**
     * Clears current set of pending crashes and returns them as a list of
     * serializable {@link CrashPayload} objects to be sent to server.
     */
    private List<CrashPayload> drainPending() {
        // Keys are removed one by one while streaming, so each drained entry is sent once; crashes
        // added during the drain may remain for the next flush.
        return pendingCrashes.keySet()
                             .stream()
                             .map( pendingCrashes::remove )
                             .map( crash -> crash.toReport( meta ) )
                             .collect( Collectors.toList() );
    }

    @Override
    protected void finalize() {
        // Sends whatever is still pending when the garbage collector finalizes the reporter.
        flush();
    }
}
