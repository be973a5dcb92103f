package com.zenmelin.lrs.base.mvp;

/**
 * Adds no methods of its own; it only marks a view as a BaseView subtype.
 */
public interface ExtendedView extends BaseView {
}
