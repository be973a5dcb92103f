package com.zenmelin.wolf.common.text;

/**
 * The same watcher under the package some screens import.
 */
public class SimpleTextWatcher extends com.zenmelin.wolf.common.listener.SimpleTextWatcher {
}
