/*
 * Presenter whose model is a new NestInfoModel, made by an overridable factory; start does
 * nothing, and the constructor passes the nest callback to the base presenter.
 */
package com.zenmelin.lrs.module.wedding.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.module.wedding.contract.LoverNestContract;
import com.zenmelin.lrs.module.wedding.model.NestInfoModel;

public class WeddingDetailPresenter extends BasePresenter implements LoverNestContract.LoverNestView {
    public WeddingDetailPresenter(LoverNestContract.LoverNestCallback loverPageInfoCallback) {
        super(loverPageInfoCallback);
    }

    @Override
    public void start() {

    }

    @Override
    protected BaseModel createModel() {
        return createWeddingModel();
    }

    /**
     * Subclasses can override this to supply another LoverNestPageView, and createModel returns
     * whatever it gives.
     */
    protected LoverNestContract.LoverNestPageView createWeddingModel() {
        return new NestInfoModel();
    }
}
