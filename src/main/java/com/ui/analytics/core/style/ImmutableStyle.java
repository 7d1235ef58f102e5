package com.ui.analytics.core.style;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.immutables.value.Value;

/**
 * Style of the value types: get/is/find accessors, set initialisers, strict *Builder builders.
 */
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Value.Style(
        get = {"get*", "is*", "find*"},
        init = "set*",
        typeBuilder = "*Builder",
        visibility = Value.Style.ImplementationVisibility.PRIVATE,
        strictBuilder = true)
public @interface ImmutableStyle {
}
