/*
 * Presenter for the store screen, typed through StoreContract: it implements StoreView and takes a
 * StoreModel as its view. start does nothing, and createModel supplies a StoreRepository.
 */
package com.zenmelin.lrs.module.store.presenter;

import android.annotation.SuppressLint;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.module.store.contract.StoreContract;
import com.zenmelin.lrs.module.store.repository.StoreRepository;

@SuppressLint("CheckResult")
public class StorePresenter extends BasePresenter implements StoreContract.StoreView{

    public StorePresenter(StoreContract.StoreModel view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    protected StoreContract.StorePresenterBase createModel() {
        return new StoreRepository();
    }

}
