/*
 * Sends a family invite through the model and turns the reply into exactly one onInviteResult call
 * on the view. createModel delegates to createInviteApi, so a subclass can swap the model by
 * overriding that one method. The request runs on the IO scheduler and its callbacks run on the
 * main thread. Each callback first checks isViewDetached, so nothing is delivered to a view that
 * has already gone.
 */
package com.zenmelin.lrs.module.friend.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.friend.contract.FriendInviteContract;
import com.zenmelin.lrs.module.friend.model.InviteRemoteApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvitePresenterImpl extends BasePresenter<FriendInviteContract.InviteView, FriendInviteContract.InviteApi> implements FriendInviteContract.InvitePresenter {

    public InvitePresenterImpl(FriendInviteContract.InviteView view) {
        super(view);
    }

    @Override
    protected FriendInviteContract.InviteApi createModel() {
        return createInviteApi();
    }

    @Override
    public void start() {
    }

    @Override
    public void invite(String familyId, String targetUid) {
        // A reply whose isSuccess is false passes the server's message on as the reason. A network
        // or parse error produces a fixed failure text instead.
        getModel().inviteFriend(familyId, targetUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> o) {
                        if (!InvitePresenterImpl.this.isViewDetached()) {
                            if (o.isSuccess()) {
                                InvitePresenterImpl.this.getView().onInviteResult(true, "邀请成功");
                            } else {
                                InvitePresenterImpl.this.getView().onInviteResult(false, o.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (!InvitePresenterImpl.this.isViewDetached()) {
                            InvitePresenterImpl.this.getView().onInviteResult(false, "邀请失败");
                        }
                    }
                });
    }

    protected FriendInviteContract.InviteApi createInviteApi() {
        return new InviteRemoteApi();
    }
}
