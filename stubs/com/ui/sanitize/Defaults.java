// Stand-in for the outside com.ui.sanitize library, which no registry serves: only the members
// that the crash reporter calls.
package com.ui.sanitize;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The default config: e-mail, IPv4 and MAC addresses, each with the placeholder that masks it.
 */
public final class Defaults {

    public static final List<Map.Entry<Pattern, String>> CONFIG = List.of(
        Map.entry(Pattern.compile("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)+"), "<email>"),
        Map.entry(Pattern.compile("\\b(\\d{1,3}\\.){3}\\d{1,3}\\b"), "<ip>"),
        Map.entry(Pattern.compile("\\b([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}\\b"), "<mac>"));

    private Defaults() {
    }
}
