package com.zenmelin.wolf.common.callback;

/**
 * Hands back a value: an item that was clicked, or the answer of a query. An implementation
 * overrides the one its caller calls.
 */
public interface ItemClickCallback<T> {

    default void onItemClick(T item) {
    }

    default void onResult(T result) {
    }
}
