/*
 * A batch of items that can be added, checked, counted and flushed.
 */
package com.ui.analytics.crash;

public interface CrashBatch<E> {

    boolean add( E pojo );

    boolean contains( E pojo );

    void flush() throws FlushException;

    int size();

}
