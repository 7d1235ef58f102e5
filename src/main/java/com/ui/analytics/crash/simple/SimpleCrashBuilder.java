package com.ui.analytics.crash.simple;

import com.ui.analytics.crash.IncompleteBuildException;
import com.ui.analytics.crash.MissingValueException;
import com.ui.analytics.crash2.Crash;
import com.ui.analytics.crash2.LogLevel;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.immutables.value.Generated;

@Generated(from = "SimpleCrash", generator = "Immutables")
public final class SimpleCrashBuilder {
  private static final long MESSAGE_FORMAT_BIT = 0x1L;
  private static final long DATE_BIT = 0x2L;
  private static final long MESSAGE_BIT = 0x4L;
  private static final long LOG_LEVEL_BIT = 0x8L;
  private static final long THROWN_BIT = 0x1L;

  // Bits of required attributes that have not been set yet.
  private long unsetBits = 0xfL;

  // Bits of optional attributes that have already been set.
  private long setBits;

  private java.lang.String messageFormat;
  private Instant date;
  private java.lang.String message;
  private Throwable thrown;
  private LogLevel logLevel;

  public final SimpleCrashBuilder setMessageFormat(java.lang.String messageFormat) {
    checkNotSet(isMessageFormatSet(), "messageFormat");
    this.messageFormat = requireNonNull(messageFormat, "messageFormat");
    unsetBits &= ~MESSAGE_FORMAT_BIT;
    return this;
  }

  public final SimpleCrashBuilder setDate(Instant date) {
    checkNotSet(isDateSet(), "date");
    this.date = requireNonNull(date, "date");
    unsetBits &= ~DATE_BIT;
    return this;
  }

  public final SimpleCrashBuilder setMessage(java.lang.String message) {
    checkNotSet(isMessageSet(), "message");
    this.message = requireNonNull(message, "message");
    unsetBits &= ~MESSAGE_BIT;
    return this;
  }

  public final SimpleCrashBuilder setThrown(Throwable thrown) {
    checkNotSet(isThrownSet(), "thrown");
    this.thrown = requireNonNull(thrown, "thrown");
    setBits |= THROWN_BIT;
    return this;
  }

  public final SimpleCrashBuilder setThrown(Optional<? extends Throwable> thrown) {
    checkNotSet(isThrownSet(), "thrown");
    this.thrown = thrown.orElse(null);
    setBits |= THROWN_BIT;
    return this;
  }

  public final SimpleCrashBuilder setLogLevel(LogLevel logLevel) {
    checkNotSet(isLogLevelSet(), "logLevel");
    this.logLevel = requireNonNull(logLevel, "logLevel");
    unsetBits &= ~LOG_LEVEL_BIT;
    return this;
  }

  public Crash build() {
    validate();
    return new SimpleCrashImpl(messageFormat, date, message, thrown, logLevel);
  }

  private boolean isThrownSet() {
    return (setBits & THROWN_BIT) != 0;
  }

  private boolean isMessageFormatSet() {
    return (unsetBits & MESSAGE_FORMAT_BIT) == 0;
  }

  private boolean isDateSet() {
    return (unsetBits & DATE_BIT) == 0;
  }

  private boolean isMessageSet() {
    return (unsetBits & MESSAGE_BIT) == 0;
  }

  private boolean isLogLevelSet() {
    return (unsetBits & LOG_LEVEL_BIT) == 0;
  }

  private static void checkNotSet(boolean isSet, java.lang.String name) {
    if (isSet) throw new IllegalStateException("Builder of SimpleCrash is strict, attribute is already set: ".concat(name));
  }

  private void validate() {
    if (unsetBits != 0) throw new IncompleteBuildException(missingAttributesMessage());
  }

  private java.lang.String missingAttributesMessage() {
    List<java.lang.String> attributes = new ArrayList<>();
    if (!isMessageFormatSet()) attributes.add("messageFormat");
    if (!isDateSet()) attributes.add("date");
    if (!isMessageSet()) attributes.add("message");
    if (!isLogLevelSet()) attributes.add("logLevel");
    return "Cannot build SimpleCrash, some of required attributes are not set " + attributes;
  }

  @Generated(from = "SimpleCrash", generator = "Immutables")
  static final class SimpleCrashImpl implements Crash {
    private final java.lang.String messageFormat;
    private final Instant date;
    private final java.lang.String message;
    private final Throwable thrown;
    private final LogLevel logLevel;

    private SimpleCrashImpl(java.lang.String messageFormat, Instant date, java.lang.String message, Throwable thrown,
        LogLevel logLevel) {
      this.messageFormat = messageFormat;
      this.date = date;
      this.message = message;
      this.thrown = thrown;
      this.logLevel = logLevel;
    }

    @Override
    public java.lang.String getKey() {
      return messageFormat;
    }

    @Override
    public Instant getTimestamp() {
      return date;
    }

    @Override
    public java.lang.String getMessage() {
      return message;
    }

    @Override
    public Optional<Throwable> getCause() {
      return Optional.ofNullable(thrown);
    }

    @Override
    public LogLevel getLevel() {
      return logLevel;
    }

    public final SimpleCrashImpl withMessageFormat(java.lang.String value) {
      java.lang.String newValue = requireNonNull(value, "messageFormat");
      if (this.messageFormat.equals(newValue)) return this;
      return new SimpleCrashImpl(newValue, this.date, this.message, this.thrown, this.logLevel);
    }

    public final SimpleCrashImpl withDate(Instant value) {
      if (this.date == value) return this;
      Instant newValue = requireNonNull(value, "date");
      return new SimpleCrashImpl(this.messageFormat, newValue, this.message, this.thrown, this.logLevel);
    }

    public final SimpleCrashImpl withMessage(java.lang.String value) {
      java.lang.String newValue = requireNonNull(value, "message");
      if (this.message.equals(newValue)) return this;
      return new SimpleCrashImpl(this.messageFormat, this.date, newValue, this.thrown, this.logLevel);
    }

    public final SimpleCrashImpl withThrown(Throwable value) {
      Throwable newValue = requireNonNull(value, "thrown");
      if (this.thrown == newValue) return this;
      return new SimpleCrashImpl(this.messageFormat, this.date, this.message, newValue, this.logLevel);
    }

    public final SimpleCrashImpl withThrown(Optional<? extends Throwable> optional) {
      Throwable value = optional.orElse(null);
      if (this.thrown == value) return this;
      return new SimpleCrashImpl(this.messageFormat, this.date, this.message, value, this.logLevel);
    }

    public final SimpleCrashImpl withLogLevel(LogLevel value) {
      LogLevel newValue = requireNonNull(value, "logLevel");
      if (this.logLevel == newValue) return this;
      return new SimpleCrashImpl(this.messageFormat, this.date, this.message, this.thrown, newValue);
    }

    @Override
    public boolean equals(Object another) {
      if (this == another) return true;
      return another instanceof SimpleCrashImpl
          && equalTo(0, (SimpleCrashImpl) another);
    }

    private boolean equalTo(int synthetic, SimpleCrashImpl another) {
      return messageFormat.equals(another.messageFormat)
          && date.equals(another.date)
          && message.equals(another.message)
          && Objects.equals(thrown, another.thrown)
          && logLevel.equals(another.logLevel);
    }

    @Override
    public int hashCode() {
      int h = 5381;
      h += (h << 5) + messageFormat.hashCode();
      h += (h << 5) + date.hashCode();
      h += (h << 5) + message.hashCode();
      h += (h << 5) + Objects.hashCode(thrown);
      h += (h << 5) + logLevel.hashCode();
      return h;
    }

    @Override
    public java.lang.String toString() {
      StringBuilder builder = new StringBuilder("SimpleCrash{");
      builder.append("messageFormat=").append(messageFormat);
      builder.append(", ");
      builder.append("date=").append(date);
      builder.append(", ");
      builder.append("message=").append(message);
      if (thrown != null) {
        builder.append(", ");
        builder.append("thrown=").append(thrown);
      }
      builder.append(", ");
      builder.append("logLevel=").append(logLevel);
      return builder.append("}").toString();
    }

    public static Crash copyOf(Crash instance) {
      if (instance instanceof SimpleCrashImpl) {
        return instance;
      }
      return new SimpleCrashBuilder()
          .setMessageFormat(instance.getKey())
          .setDate(instance.getTimestamp())
          .setMessage(instance.getMessage())
          .setThrown(instance.getCause())
          .setLogLevel(instance.getLevel())
          .build();
    }
  }

  private static <T> T requireNonNull(T object, java.lang.String message) {
    if (object == null) throw new MissingValueException(message);
    return object;
  }
}
