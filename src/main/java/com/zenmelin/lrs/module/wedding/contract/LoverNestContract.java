/*
 * Declares three nested interfaces for the lover nest screen, each only extending one of
 * BaseModel, Presenter and BaseView.
 */
package com.zenmelin.lrs.module.wedding.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface LoverNestContract {
    interface LoverNestPageView extends BaseModel{}
    interface LoverNestView extends Presenter{}
    interface LoverNestCallback extends BaseView{}
}
