/*
 * Declares three empty interfaces: StoreModel extends BaseView, StoreView extends Presenter, and
 * StorePresenterBase extends BaseModel.
 */
package com.zenmelin.lrs.module.store.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;

public interface StoreContract {

    interface StoreModel extends BaseView {

    }

    interface StoreView extends Presenter{

    }

    interface StorePresenterBase extends BaseModel{

    }

}
