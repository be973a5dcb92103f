/*
 * Presenter for the room list view with no behavior: start does nothing and createModel returns
 * null, so no model is supplied.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.module.home.contract.RoomListContract;

public class EmptyPresenter extends BasePresenter<RoomListContract.RoomListView, RoomListContract.RoomListModel> {

    public EmptyPresenter(RoomListContract.RoomListView view) {
        super(view);
    }

    @Override
    public void start() {
        //ignore
    }

    @Override
    protected RoomListContract.RoomListModel createModel() {
        return null;
    }

}
