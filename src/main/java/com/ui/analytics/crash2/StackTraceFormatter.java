/*
 * Renders a Throwable, its suppressed exceptions and its causes into a string laid out as
 * printStackTrace lays it out, except that every exception message passes through the Sanitizer.
 * Stack frames and class names are printed as they are. Each instance owns a StringWriter buffer,
 * the PrintWriter over it and an identity set of exceptions already printed. printThrowable starts
 * the walk and printEnclosed recurses, trimming frames shared with the enclosing trace.
 */
package com.ui.analytics.crash2;

import com.ui.sanitize.Sanitizer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

class StackTraceFormatter {

    private static final String SUPPRESSED_CAPTION = "Suppressed: ";
    private static final String CAUSED_BY_CAPTION = "Caused by: ";

    private final Sanitizer sanitizer;
    private final StringWriter buffer;
    private final PrintWriter writer;
    /** Exceptions already printed, so a chain that refers back to one ends, as printStackTrace's does. */
    private final Set<Throwable> dejaVu = Collections.newSetFromMap( new IdentityHashMap<>() );

    private StackTraceFormatter( Sanitizer sanitizer ) {
        this.sanitizer = sanitizer;
        this.buffer = new StringWriter();
        this.writer = new PrintWriter( buffer );
    }

    /**
     * A fresh instance per call, so the buffer and the seen-set never carry over between
     * exceptions.
     */
    static String format( Sanitizer sanitizer, Throwable t ) {
        return new StackTraceFormatter( sanitizer ).formatThrowable( t );
    }

    public String formatThrowable( Throwable t ) {
        printThrowable( t );
        return buffer.toString();
    }

    /** Mirrors {@link Throwable#printStackTrace()}, but sanitizes exception messages. */
    private void printThrowable( Throwable t ) {
        // The root is recorded first, so a chain that loops back to it prints a circular-reference
        // line instead of recursing forever.
        dejaVu.add( t );
        writer.println( describe( t ) );

        StackTraceElement[] trace = t.getStackTrace();
        // Top-level frames are printed in full; only nested exceptions are trimmed against their
        // enclosing trace.
        for ( StackTraceElement traceElement : trace )
            writer.println( "\tat " + traceElement );

        // Print suppressed exceptions, if any
        for ( Throwable se : t.getSuppressed() )
            printEnclosed( trace, SUPPRESSED_CAPTION, "\t", se );

        // Print cause, if any
        Throwable ourCause = t.getCause();
        // Suppressed exceptions come before the cause and go one tab deeper; the cause keeps the
        // current indent.
        if ( ourCause != null )
            printEnclosed( trace, CAUSED_BY_CAPTION, "", ourCause );
    }

    private void printEnclosed(
            StackTraceElement[] enclosingTrace,
            String caption,
            String prefix,
            Throwable t ) {
        // add returns false when t was already printed (compared by identity), so the repeat is
        // shown once as circular and its own chain is not walked.
        if ( !dejaVu.add( t ) ) {
            writer.println( prefix + caption + "[CIRCULAR REFERENCE: " + describe( t ) + "]" );
            return;
        }
        // Compute number of frames in common between this and enclosing trace
        StackTraceElement[] trace = t.getStackTrace();
        // Walk both traces backwards from their last frames while they match; m and n end at the
        // last differing index, or at -1.
        int m = trace.length - 1;
        int n = enclosingTrace.length - 1;
        while ( m >= 0 && n >= 0 && trace[m].equals( enclosingTrace[n] ) ) {
            m--;
            n--;
        }
        // Example: a trace of length 5 against an enclosing trace of length 7, with the last 3
        // frames matching, leaves m at 1, so framesInCommon is 3; frames 0 and 1 print, then "...
        // 3 more".
        int framesInCommon = trace.length - 1 - m;

        // Print our stack trace
        writer.println( prefix + caption + describe( t ) );
        for ( int i = 0; i <= m; i++ )
            writer.println( prefix + "\tat " + trace[i] );
        if ( framesInCommon != 0 )
            writer.println( prefix + "\t... " + framesInCommon + " more" );

        // Print suppressed exceptions, if any
        for ( Throwable se : t.getSuppressed() )
            printEnclosed( trace, SUPPRESSED_CAPTION, prefix + "\t", se );

        // Print cause, if any
        Throwable ourCause = t.getCause();
        // Nested entries are trimmed against this exception's trace, not the root's.
        if ( ourCause != null )
            printEnclosed( trace, CAUSED_BY_CAPTION, prefix, ourCause );
    }

    private String describe( Throwable t ) {
        String className = t.getClass().getName();
        String message = t.getLocalizedMessage();
        // A null message prints the bare class name.
        return (message != null) ? describeWithMessage( className, message ) : className;
    }

    private String describeWithMessage( String className, String message ) {
        return className + ": " + sanitizer.sanitize( message );
    }
}
