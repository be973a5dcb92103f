package com.zenmelin.lrs.base.mvp;

/**
 * Adds no methods of its own; it marks a view as a BaseView subtype and names the presenter type
 * P it works with.
 */
public interface ExtendedView<P> extends BaseView {
}
