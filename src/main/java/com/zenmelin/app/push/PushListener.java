/*
 * An empty interface; PushController stores one instance through setListener.
 */
package com.zenmelin.app.push;

public interface PushListener {
}
