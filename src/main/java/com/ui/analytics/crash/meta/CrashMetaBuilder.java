package com.ui.analytics.crash.meta;

import com.ui.analytics.crash.IncompleteBuildException;
import com.ui.analytics.crash.MissingValueException;
import com.ui.analytics.crash2.CrashMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;

@Generated(from="CrashMeta", generator="Immutables")
public final class CrashMetaBuilder {
  private static final long INIT_PRODUCT_LINE = 0x1L;
  private static final long INIT_CONTROLLER_VERSION = 0x2L;
  private static final long INIT_BOMREV = 0x4L;
  private static final long INIT_ARCHITECTURE = 0x8L;
  private static final long INIT_FIRMWARE_VERSION = 0x10L;
  private static final long INIT_ANONYMOUS_DEVICE_ID = 0x20L;
  private static final long OPT_MODEL = 0x1L;
  private static final long OPT_ANONYMOUS_SITE_ID = 0x2L;
  private static final long OPT_ANONYMOUS_CONTROLLER_ID = 0x4L;
  private static final long OPT_CMD = 0x8L;
  private static final long OPT_LOAD_AVERAGE = 0x10L;
  private static final long OPT_UP_TIME = 0x20L;
  // Required attributes still missing; a bit is cleared once its attribute is set
  private long initBits = 0x3fL;
  // Optional attributes already set
  private long optBits;

  private java.lang.String productLine;
  private java.lang.String controllerVersion;
  private java.lang.String bomrev;
  private java.lang.String architecture;
  private java.lang.String firmwareVersion;
  private java.lang.String anonymousDeviceId;
  private java.lang.String model;
  private java.lang.String anonymousSiteId;
  private java.lang.String anonymousControllerId;
  private java.lang.String cmd;
  private java.lang.String loadAverage;
  private Float upTime;

  public final CrashMetaBuilder setProductLine(java.lang.String productLine) {
    checkNotSet(isProductLineSet(), "productLine");
    this.productLine = checkNotNull(productLine, "productLine");
    initBits &= ~INIT_PRODUCT_LINE;
    return this;
  }

  public final CrashMetaBuilder setControllerVersion(java.lang.String controllerVersion) {
    checkNotSet(isControllerVersionSet(), "controllerVersion");
    this.controllerVersion = checkNotNull(controllerVersion, "controllerVersion");
    initBits &= ~INIT_CONTROLLER_VERSION;
    return this;
  }

  public final CrashMetaBuilder setBomrev(java.lang.String bomrev) {
    checkNotSet(isBomrevSet(), "bomrev");
    this.bomrev = checkNotNull(bomrev, "bomrev");
    initBits &= ~INIT_BOMREV;
    return this;
  }

  public final CrashMetaBuilder setArchitecture(java.lang.String architecture) {
    checkNotSet(isArchitectureSet(), "architecture");
    this.architecture = checkNotNull(architecture, "architecture");
    initBits &= ~INIT_ARCHITECTURE;
    return this;
  }

  public final CrashMetaBuilder setFirmwareVersion(java.lang.String firmwareVersion) {
    checkNotSet(isFirmwareVersionSet(), "firmwareVersion");
    this.firmwareVersion = checkNotNull(firmwareVersion, "firmwareVersion");
    initBits &= ~INIT_FIRMWARE_VERSION;
    return this;
  }

  public final CrashMetaBuilder setAnonymousDeviceId(java.lang.String anonymousDeviceId) {
    checkNotSet(isAnonymousDeviceIdSet(), "anonymousDeviceId");
    this.anonymousDeviceId = checkNotNull(anonymousDeviceId, "anonymousDeviceId");
    initBits &= ~INIT_ANONYMOUS_DEVICE_ID;
    return this;
  }

  public final CrashMetaBuilder setModel(java.lang.String model) {
    checkNotSet(isModelSet(), "model");
    this.model = checkNotNull(model, "model");
    optBits |= OPT_MODEL;
    return this;
  }

  public final CrashMetaBuilder setModel(Optional<java.lang.String> model) {
    checkNotSet(isModelSet(), "model");
    this.model = model.orElse(null);
    optBits |= OPT_MODEL;
    return this;
  }

  public final CrashMetaBuilder setAnonymousSiteId(java.lang.String anonymousSiteId) {
    checkNotSet(isAnonymousSiteIdSet(), "anonymousSiteId");
    this.anonymousSiteId = checkNotNull(anonymousSiteId, "anonymousSiteId");
    optBits |= OPT_ANONYMOUS_SITE_ID;
    return this;
  }

  public final CrashMetaBuilder setAnonymousSiteId(Optional<java.lang.String> anonymousSiteId) {
    checkNotSet(isAnonymousSiteIdSet(), "anonymousSiteId");
    this.anonymousSiteId = anonymousSiteId.orElse(null);
    optBits |= OPT_ANONYMOUS_SITE_ID;
    return this;
  }

  public final CrashMetaBuilder setAnonymousControllerId(java.lang.String anonymousControllerId) {
    checkNotSet(isAnonymousControllerIdSet(), "anonymousControllerId");
    this.anonymousControllerId = checkNotNull(anonymousControllerId, "anonymousControllerId");
    optBits |= OPT_ANONYMOUS_CONTROLLER_ID;
    return this;
  }

  public final CrashMetaBuilder setAnonymousControllerId(Optional<java.lang.String> anonymousControllerId) {
    checkNotSet(isAnonymousControllerIdSet(), "anonymousControllerId");
    this.anonymousControllerId = anonymousControllerId.orElse(null);
    optBits |= OPT_ANONYMOUS_CONTROLLER_ID;
    return this;
  }

  public final CrashMetaBuilder setCmd(java.lang.String cmd) {
    checkNotSet(isCmdSet(), "cmd");
    this.cmd = checkNotNull(cmd, "cmd");
    optBits |= OPT_CMD;
    return this;
  }

  public final CrashMetaBuilder setCmd(Optional<java.lang.String> cmd) {
    checkNotSet(isCmdSet(), "cmd");
    this.cmd = cmd.orElse(null);
    optBits |= OPT_CMD;
    return this;
  }

  public final CrashMetaBuilder setLoadAverage(java.lang.String loadAverage) {
    checkNotSet(isLoadAverageSet(), "loadAverage");
    this.loadAverage = checkNotNull(loadAverage, "loadAverage");
    optBits |= OPT_LOAD_AVERAGE;
    return this;
  }

  public final CrashMetaBuilder setLoadAverage(Optional<java.lang.String> loadAverage) {
    checkNotSet(isLoadAverageSet(), "loadAverage");
    this.loadAverage = loadAverage.orElse(null);
    optBits |= OPT_LOAD_AVERAGE;
    return this;
  }

  public final CrashMetaBuilder setUpTime(float upTime) {
    checkNotSet(isUpTimeSet(), "upTime");
    this.upTime = upTime;
    optBits |= OPT_UP_TIME;
    return this;
  }

  public final CrashMetaBuilder setUpTime(Optional<Float> upTime) {
    checkNotSet(isUpTimeSet(), "upTime");
    this.upTime = upTime.orElse(null);
    optBits |= OPT_UP_TIME;
    return this;
  }

  public CrashMeta build() {
    checkRequiredAttributes();
    return new CrashMetaValue(productLine, controllerVersion, bomrev, architecture, firmwareVersion, anonymousDeviceId, model, anonymousSiteId, anonymousControllerId, cmd, loadAverage, upTime);
  }

  private boolean isModelSet() {
    return (optBits & OPT_MODEL) != 0;
  }

  private boolean isAnonymousSiteIdSet() {
    return (optBits & OPT_ANONYMOUS_SITE_ID) != 0;
  }

  private boolean isAnonymousControllerIdSet() {
    return (optBits & OPT_ANONYMOUS_CONTROLLER_ID) != 0;
  }

  private boolean isCmdSet() {
    return (optBits & OPT_CMD) != 0;
  }

  private boolean isLoadAverageSet() {
    return (optBits & OPT_LOAD_AVERAGE) != 0;
  }

  private boolean isUpTimeSet() {
    return (optBits & OPT_UP_TIME) != 0;
  }

  private boolean isProductLineSet() {
    return (initBits & INIT_PRODUCT_LINE) == 0;
  }

  private boolean isControllerVersionSet() {
    return (initBits & INIT_CONTROLLER_VERSION) == 0;
  }

  private boolean isBomrevSet() {
    return (initBits & INIT_BOMREV) == 0;
  }

  private boolean isArchitectureSet() {
    return (initBits & INIT_ARCHITECTURE) == 0;
  }

  private boolean isFirmwareVersionSet() {
    return (initBits & INIT_FIRMWARE_VERSION) == 0;
  }

  private boolean isAnonymousDeviceIdSet() {
    return (initBits & INIT_ANONYMOUS_DEVICE_ID) == 0;
  }

  private static void checkNotSet(boolean isSet, java.lang.String attributeName) {
    if (isSet) {
      throw new IllegalStateException("Builder of CrashMeta is strict, attribute is already set: ".concat(attributeName));
    }
  }

  private static <T> T checkNotNull(T instance, java.lang.String message) {
    if (instance == null) {
      throw new MissingValueException(message);
    }
    return instance;
  }

  private void checkRequiredAttributes() {
    if (initBits != 0) {
      throw new IncompleteBuildException(missingAttributesMessage());
    }
  }

  private java.lang.String missingAttributesMessage() {
    List<java.lang.String> attributes = new ArrayList<>();

    if (!isProductLineSet()) attributes.add("productLine");

    if (!isControllerVersionSet()) attributes.add("controllerVersion");

    if (!isBomrevSet()) attributes.add("bomrev");

    if (!isArchitectureSet()) attributes.add("architecture");

    if (!isFirmwareVersionSet()) attributes.add("firmwareVersion");

    if (!isAnonymousDeviceIdSet()) attributes.add("anonymousDeviceId");
    return "Cannot build CrashMeta, some of required attributes are not set " + attributes;
  }

  @Generated(from="CrashMeta", generator="Immutables")
  static final class CrashMetaValue
      implements CrashMeta {
    private final java.lang.String productLine;
    private final java.lang.String controllerVersion;
    private final java.lang.String bomrev;
    private final java.lang.String architecture;
    private final java.lang.String firmwareVersion;
    private final java.lang.String anonymousDeviceId;
    private final transient java.lang.String uModel;
    private final java.lang.String model;
    private final java.lang.String anonymousSiteId;
    private final java.lang.String anonymousControllerId;
    private final java.lang.String cmd;
    private final java.lang.String loadAverage;
    private final Float upTime;

    private CrashMetaValue(
        java.lang.String productLine,
        java.lang.String controllerVersion,
        java.lang.String bomrev,
        java.lang.String architecture,
        java.lang.String firmwareVersion,
        java.lang.String anonymousDeviceId,
        java.lang.String model,
        java.lang.String anonymousSiteId,
        java.lang.String anonymousControllerId,
        java.lang.String cmd,
        java.lang.String loadAverage,
        Float upTime) {
      this.productLine = productLine;
      this.controllerVersion = controllerVersion;
      this.bomrev = bomrev;
      this.architecture = architecture;
      this.firmwareVersion = firmwareVersion;
      this.anonymousDeviceId = anonymousDeviceId;
      this.model = model;
      this.anonymousSiteId = anonymousSiteId;
      this.anonymousControllerId = anonymousControllerId;
      this.cmd = cmd;
      this.loadAverage = loadAverage;
      this.upTime = upTime;
      // Derived attribute, computed by the interface's default method
      this.uModel = checkNotNull(CrashMeta.super.getNameOrUnknown(), "uModel");
    }

    @Override
    public java.lang.String getAppId() {
      return productLine;
    }

    @Override
    public java.lang.String getAppVersion() {
      return controllerVersion;
    }

    @Override
    public java.lang.String getOsVersion() {
      return bomrev;
    }

    @Override
    public java.lang.String getDeviceModel() {
      return architecture;
    }

    @Override
    public java.lang.String getLocale() {
      return firmwareVersion;
    }

    @Override
    public java.lang.String getBuildId() {
      return anonymousDeviceId;
    }

    @Override
    public java.lang.String getNameOrUnknown() {
      return uModel;
    }

    @Override
    public Optional<java.lang.String> findTag() {
      return Optional.ofNullable(model);
    }

    @Override
    public Optional<java.lang.String> findInstallId() {
      return Optional.ofNullable(anonymousSiteId);
    }

    @Override
    public Optional<java.lang.String> findSessionId() {
      return Optional.ofNullable(anonymousControllerId);
    }

    @Override
    public Optional<java.lang.String> findUserId() {
      return Optional.ofNullable(cmd);
    }

    @Override
    public Optional<java.lang.String> findThreadName() {
      return Optional.ofNullable(loadAverage);
    }

    @Override
    public Optional<Float> findBatteryLevel() {
      return Optional.ofNullable(upTime);
    }

    public final CrashMetaValue withProductLine(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "productLine");
      if (this.productLine.equals(newValue)) return this;
      return new CrashMetaValue(
          newValue,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withControllerVersion(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "controllerVersion");
      if (this.controllerVersion.equals(newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          newValue,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withBomrev(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "bomrev");
      if (this.bomrev.equals(newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          newValue,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withArchitecture(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "architecture");
      if (this.architecture.equals(newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          newValue,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withFirmwareVersion(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "firmwareVersion");
      if (this.firmwareVersion.equals(newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          newValue,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withAnonymousDeviceId(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "anonymousDeviceId");
      if (this.anonymousDeviceId.equals(newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          newValue,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withModel(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "model");
      if (Objects.equals(this.model, newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          newValue,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withModel(Optional<java.lang.String> optional) {
      java.lang.String value = optional.orElse(null);
      if (Objects.equals(this.model, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          value,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withAnonymousSiteId(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "anonymousSiteId");
      if (Objects.equals(this.anonymousSiteId, newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          newValue,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withAnonymousSiteId(Optional<java.lang.String> optional) {
      java.lang.String value = optional.orElse(null);
      if (Objects.equals(this.anonymousSiteId, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          value,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withAnonymousControllerId(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "anonymousControllerId");
      if (Objects.equals(this.anonymousControllerId, newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          newValue,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withAnonymousControllerId(Optional<java.lang.String> optional) {
      java.lang.String value = optional.orElse(null);
      if (Objects.equals(this.anonymousControllerId, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          value,
          this.cmd,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withCmd(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "cmd");
      if (Objects.equals(this.cmd, newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          newValue,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withCmd(Optional<java.lang.String> optional) {
      java.lang.String value = optional.orElse(null);
      if (Objects.equals(this.cmd, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          value,
          this.loadAverage,
          this.upTime);
    }

    public final CrashMetaValue withLoadAverage(java.lang.String value) {
      java.lang.String newValue = checkNotNull(value, "loadAverage");
      if (Objects.equals(this.loadAverage, newValue)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          newValue,
          this.upTime);
    }

    public final CrashMetaValue withLoadAverage(Optional<java.lang.String> optional) {
      java.lang.String value = optional.orElse(null);
      if (Objects.equals(this.loadAverage, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          value,
          this.upTime);
    }

    public final CrashMetaValue withUpTime(float value) {
      if (Objects.equals(this.upTime, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          value);
    }

    public final CrashMetaValue withUpTime(Optional<Float> optional) {
      Float value = optional.orElse(null);
      if (Objects.equals(this.upTime, value)) return this;
      return new CrashMetaValue(
          this.productLine,
          this.controllerVersion,
          this.bomrev,
          this.architecture,
          this.firmwareVersion,
          this.anonymousDeviceId,
          this.model,
          this.anonymousSiteId,
          this.anonymousControllerId,
          this.cmd,
          this.loadAverage,
          value);
    }

    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof CrashMetaValue
          && equalTo(0, (CrashMetaValue) another);
    }

    private boolean equalTo(int synthetic, CrashMetaValue another) {
      return productLine.equals(another.productLine)
          && controllerVersion.equals(another.controllerVersion)
          && bomrev.equals(another.bomrev)
          && architecture.equals(another.architecture)
          && firmwareVersion.equals(another.firmwareVersion)
          && anonymousDeviceId.equals(another.anonymousDeviceId)
          && uModel.equals(another.uModel)
          && Objects.equals(model, another.model)
          && Objects.equals(anonymousSiteId, another.anonymousSiteId)
          && Objects.equals(anonymousControllerId, another.anonymousControllerId)
          && Objects.equals(cmd, another.cmd)
          && Objects.equals(loadAverage, another.loadAverage)
          && Objects.equals(upTime, another.upTime);
    }

    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + productLine.hashCode();
      h += (h << 5) + controllerVersion.hashCode();
      h += (h << 5) + bomrev.hashCode();
      h += (h << 5) + architecture.hashCode();
      h += (h << 5) + firmwareVersion.hashCode();
      h += (h << 5) + anonymousDeviceId.hashCode();
      h += (h << 5) + uModel.hashCode();
      h += (h << 5) + Objects.hashCode(model);
      h += (h << 5) + Objects.hashCode(anonymousSiteId);
      h += (h << 5) + Objects.hashCode(anonymousControllerId);
      h += (h << 5) + Objects.hashCode(cmd);
      h += (h << 5) + Objects.hashCode(loadAverage);
      h += (h << 5) + Objects.hashCode(upTime);
      return h;
    }

    @Override
    public java.lang.String toString() {
      StringBuilder builder = new StringBuilder("CrashMeta{");
      builder.append("productLine=").append(productLine);
      builder.append(", ");
      builder.append("controllerVersion=").append(controllerVersion);
      builder.append(", ");
      builder.append("bomrev=").append(bomrev);
      builder.append(", ");
      builder.append("architecture=").append(architecture);
      builder.append(", ");
      builder.append("firmwareVersion=").append(firmwareVersion);
      builder.append(", ");
      builder.append("anonymousDeviceId=").append(anonymousDeviceId);
      builder.append(", ");
      builder.append("uModel=").append(uModel);
      if (model != null) {
        builder.append(", ");
        builder.append("model=").append(model);
      }
      if (anonymousSiteId != null) {
        builder.append(", ");
        builder.append("anonymousSiteId=").append(anonymousSiteId);
      }
      if (anonymousControllerId != null) {
        builder.append(", ");
        builder.append("anonymousControllerId=").append(anonymousControllerId);
      }
      if (cmd != null) {
        builder.append(", ");
        builder.append("cmd=").append(cmd);
      }
      if (loadAverage != null) {
        builder.append(", ");
        builder.append("loadAverage=").append(loadAverage);
      }
      if (upTime != null) {
        builder.append(", ");
        builder.append("upTime=").append(upTime);
      }
      return builder.append("}").toString();
    }

    /**
     * Construct a new immutable {@code CrashMeta} instance.
     * @param instance The instance to copy
     * @return A copied immutable CrashMeta instance
     */
    public static CrashMeta copyOf(CrashMeta instance) {
      if (instance instanceof CrashMetaValue) {
        return instance;
      }
      return new CrashMetaBuilder()
          .setProductLine(instance.getAppId())
          .setControllerVersion(instance.getAppVersion())
          .setBomrev(instance.getOsVersion())
          .setArchitecture(instance.getDeviceModel())
          .setFirmwareVersion(instance.getLocale())
          .setAnonymousDeviceId(instance.getBuildId())
          .setModel(instance.findTag())
          .setAnonymousSiteId(instance.findInstallId())
          .setAnonymousControllerId(instance.findSessionId())
          .setCmd(instance.findUserId())
          .setLoadAverage(instance.findThreadName())
          .setUpTime(instance.findBatteryLevel())
          .build();
    }
  }
}
