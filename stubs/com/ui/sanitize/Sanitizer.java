// Stand-in for the outside com.ui.sanitize library, which no registry serves: only the members
// that the crash reporter calls.
package com.ui.sanitize;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks personal data in text: each pattern of the config, in order, is replaced by its placeholder.
 */
public final class Sanitizer {

    private final List<Map.Entry<Pattern, String>> config;

    public Sanitizer(List<Map.Entry<Pattern, String>> config) {
        this.config = config;
    }

    public String sanitize(String text) {
        for (Map.Entry<Pattern, String> rule : config) {
            text = rule.getKey().matcher(text).replaceAll(Matcher.quoteReplacement(rule.getValue()));
        }
        return text;
    }
}
