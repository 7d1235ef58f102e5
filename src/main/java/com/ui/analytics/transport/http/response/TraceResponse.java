/*
 * Immutable trace-upload reply holding a list of error codes. A reply without an errors field
 * deserializes to an empty list.
 */
package com.ui.analytics.transport.http.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.core.style.ImmutableStyle;

import java.util.List;

import org.immutables.value.Value;

@JsonDeserialize(as = TraceResponseBuilder.ImmutableTraceResponse.class)
@Value.Immutable
@ImmutableStyle
public interface TraceResponse extends ApiResponse {

    @JsonProperty("errors")
    List<Integer> getErrors();

    @Override
    default boolean isSuccess() {
        // Any entry in errors, whatever its value, marks the upload as failed.
        return getErrors().isEmpty();
    }
}
