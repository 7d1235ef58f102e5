/*
 * Device and app metadata merged into crash reports: six required strings plus optional fields
 * that may be absent. Instances are built through CrashMetaBuilder, and the derived name falls
 * back when the tag is missing.
 */
package com.ui.analytics.crash2;

import com.ui.analytics.core.style.ImmutableStyle;
import com.ui.analytics.crash.meta.CrashMetaBuilder;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ImmutableStyle
public interface CrashMeta {

    String getAppId();

    String getAppVersion();

    String getOsVersion();

    String getDeviceModel();

    String getLocale();

    String getBuildId();

    @Value.Derived
    default String getNameOrUnknown() {
        // An absent tag yields the literal UNKNOWN, which toReport sends as deviceName.
        return findTag().orElse( "UNKNOWN" );
    }

    //<editor-fold desc="============================= Optional metadata">

    Optional<String> findTag();

    Optional<String> findInstallId();

    Optional<String> findSessionId();

    Optional<String> findUserId();

    Optional<String> findThreadName();

    Optional<Float> findBatteryLevel();

    //</editor-fold>

    //<editor-fold desc="============================= Builder">

    static CrashMetaBuilder builder() {
        return new CrashMetaBuilder();
    }

    //</editor-fold>
}
