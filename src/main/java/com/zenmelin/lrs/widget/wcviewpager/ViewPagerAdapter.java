/*
 * Routes PagerAdapter's instantiateItem and destroyItem to createItem and removeItem with the same
 * arguments. Subclasses still supply getCount and isViewFromObject, and ViewPager hands the object
 * that createItem returns back to removeItem as its key.
 */
package com.zenmelin.lrs.widget.wcviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * PagerAdapter whose subclasses create and remove their pages through createItem and removeItem.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    protected abstract Object createItem(ViewGroup container, int position);

    protected abstract void removeItem(ViewGroup container, int position, Object object);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        removeItem(container, position, object);
    }
}
