package com.zenmelin.lrs.http.body;

/**
 * Common base type for request bodies.
 */
public class BaseBody {
}
