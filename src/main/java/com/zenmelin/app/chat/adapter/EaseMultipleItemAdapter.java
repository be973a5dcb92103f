/*
 * Base adapter that gives each item to a BaseItemProvider chosen by the item's view type. The
 * subclass must call init after construction. init creates the ProviderDelegate, installs a
 * MultiTypeDelegate that asks the subclass for each item's type, and has the subclass register its
 * providers. Each provider's layout is then registered under its key and the adapter's data list
 * is shared with it. setNewData re-shares the list after the base class replaces it. convert finds
 * the provider from the holder's view type, binds with a header-adjusted position, and sends
 * clicks to the provider when the adapter has no listeners.
 */
package com.zenmelin.app.chat.adapter;

import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class EaseMultipleItemAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    /**
     * Null until init runs. convert depends on it being filled.
     */
    private SparseArray<BaseItemProvider> itemProviders;

    protected ProviderDelegate providerDelegate;

    /**
     * The returned type must be a key registered by some provider, because convert looks the
     * provider up by it.
     */
    protected abstract int resolveItemType(T item);

    public abstract void registerProviders();

    public EaseMultipleItemAdapter(@Nullable List<T> data) {
        super(data);
    }

    public void init() {
        // Created before registerProviders, which registers into it.
        providerDelegate = new ProviderDelegate();
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T entity) {
                return resolveItemType(entity);
            }
        });
        registerProviders();

        itemProviders = providerDelegate.getItemProviders();
        for (int i = 0; i < itemProviders.size(); i++) {
            final int key = itemProviders.keyAt(i);
            BaseItemProvider value = itemProviders.get(key);
            // Bind the data source to provider.mData.
            value.mData = mData;
            // Each provider's layout is registered under its key, so holders of that type inflate
            // the provider's layout.
            getMultiTypeDelegate().registerItemType(key, value.layout());
        }
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        // The base class holds the new list afterwards, so every provider's mData is pointed at it
        // again. Otherwise providers would keep reading the previous list.
        super.setNewData(data);
        if (itemProviders != null && itemProviders.size() > 0) {
            for (int i = 0; i < itemProviders.size(); i++) {
                final int key = itemProviders.keyAt(i);
                BaseItemProvider value = itemProviders.get(key);
                value.mData = mData;
            }
        }
    }

    @Override
    protected void convert(V helper, T item) {
        int viewType = helper.getItemViewType();
        BaseItemProvider provider = itemProviders.get(viewType);
        // The context is set on every bind, taken from the bound view.
        provider.mContext = helper.itemView.getContext();
        // Header rows are subtracted so the position indexes into the data. Example: layout
        // position 3 with one header gives 2.
        int itemPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, itemPosition);

        setupItemListeners(helper, item, itemPosition, provider);
    }

    /**
     * Forwards item clicks and long clicks to the provider when the adapter has no listener of its own.
     */
    private void setupItemListeners(final V helper, final T item, final int itemPosition, final BaseItemProvider provider) {
        OnItemClickListener clickListener = getOnItemClickListener();
        OnItemLongClickListener longClickListener = getOnItemLongClickListener();
        if (clickListener == null || longClickListener == null) {
            final View view = helper.itemView;
            // Listeners are set again on every bind, capturing the current item and position, so a
            // recycled view does not act on its previous item.
            if (clickListener == null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        provider.onClick(helper, item, itemPosition);
                    }
                });
            }
            if (longClickListener == null) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return provider.onLongClick(helper, item, itemPosition);
                    }
                });
            }
        }
    }
}
