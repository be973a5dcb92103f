/*
 * Entries are held only weakly, so the garbage collector may clear one before it is taken back.
 * index points at the top entry and is -1 when the stack is empty.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget.vote;

import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * Fixed-size stack of weakly referenced objects kept for reuse.
 */
public class WeakReferencePool<T> {

    private WeakReference<T>[] refs;

    private int size;
    private int index = -1;

    public WeakReferencePool(int size) {
        this.size = size;
        refs = (WeakReference<T>[])Array.newInstance(WeakReference.class, size);
    }

    public WeakReferencePool() {
        this(12);
    }

    @Nullable
    public synchronized T acquire() {
        T obj = null;
        // Pops the top slot even when its referent was cleared; null is then returned and callers
        // here create a new object.
        if (index != -1 && index <= refs.length) {
            obj = refs[index].get();
            refs[index] = null;
            index -= 1;
        }
        return obj;
    }

    public synchronized boolean release(T obj) {
        // Pushes while fewer than size entries are stored; with 14 slots the fifteenth release
        // returns false and the object is not kept.
        if (index == -1 || index < refs.length - 1) {
            index += 1;
            refs[index] = new WeakReference<T>(obj);
            return true;
        }
        return false;
    }
}
