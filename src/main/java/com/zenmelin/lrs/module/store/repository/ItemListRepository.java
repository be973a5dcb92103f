/*
 * Model for ItemListPresenter; adds nothing to ItemListContract.ItemListModel.
 */
package com.zenmelin.lrs.module.store.repository;

import com.zenmelin.lrs.module.store.contract.ItemListContract;

public class ItemListRepository implements ItemListContract.ItemListModel{

    public ItemListRepository() {
    }
}
