/*
 * Model returned by StorePresenter.createModel; declares nothing beyond its empty constructor.
 */
package com.zenmelin.lrs.module.store.repository;

import com.zenmelin.lrs.module.store.contract.StoreContract;

public class StoreRepository implements StoreContract.StorePresenterBase{

    public StoreRepository() {
    }

}
