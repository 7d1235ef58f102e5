/*
 * Contract for delivering one trace or a batch of crash payloads; ReportClient implements it over
 * HTTP.
 */
package com.ui.analytics.transport;

import com.ui.analytics.crash.trace.Trace;
import com.ui.analytics.crash.report.CrashPayload;

import java.util.List;

public interface ReportSender {

    void sendTraces(Trace trace);

    void sendCrashReports(List<CrashPayload> crashReports);
}
