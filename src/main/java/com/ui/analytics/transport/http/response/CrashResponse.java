/*
 * Immutable crash-upload reply bound from the JSON fields status, id and upload_url. Jackson
 * builds it through CrashResponseBuilder, which rejects a reply missing any of the three fields.
 */
package com.ui.analytics.transport.http.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.core.style.ImmutableStyle;

import org.immutables.value.Value;

@JsonDeserialize(as = CrashResponseBuilder.ImmutableCrashResponse.class)
@Value.Immutable
@ImmutableStyle
public interface CrashResponse extends ApiResponse {

    @JsonProperty("status")
    String getStatus();

    @JsonProperty("id")
    String getId();

    @JsonProperty("upload_url")
    String getUploadUrl();

    @Override
    default boolean isSuccess() {
        // The comparison is case-sensitive, so a status of "ok" counts as a failure.
        return "OK".equals(getStatus());
    }
}
