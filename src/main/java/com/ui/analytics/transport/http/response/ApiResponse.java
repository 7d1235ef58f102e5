/*
 * Shared success test that ReportClient applies to each parsed service reply.
 */
package com.ui.analytics.transport.http.response;

public interface ApiResponse {

    boolean isSuccess();
}
