/*
 * Forwards two kinds of socket push messages to the profile view as flags. start registers this
 * presenter as a listener on the SocketManager singleton and detach unregisters it, so pushes
 * reach onResponse only between those two calls.
 */
package com.zenmelin.lrs.module.home.presenter;

import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.module.home.contract.ProfileContract;
import com.zenmelin.lrs.module.home.model.HomeListModel;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;

public class ChannelPresenter extends BasePresenter<ProfileContract.ProfileView, ProfileContract.ProfileModel>
    implements ResponseCallback {

    public ChannelPresenter(ProfileContract.ProfileView view) {
        super(view);
    }

    @Override
    public void start() {
        SocketManager.getInstance().addHttpListener(this);
    }

    @Override
    protected ProfileContract.ProfileModel createModel() {
        return new HomeListModel();
    }

    @Override
    public void onResponse(int message, Resp.SResponse response) throws Exception {
        // Only the mail-notify and social-message ids are handled; every other message id falls
        // through the switch and is ignored.
        switch (message) {
            case ParseRegistryMap.HOME_SMailNotify: {
                if (!isViewDetached()) {
                    getView().onMailNotify(true);
                }
                break;
            }
            case ParseRegistryMap.SSocialMsg: {
                if (!isViewDetached()) {
                    getView().onSocialMsg(true);
                }
                break;
            }
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Undoes the registration made in start; without it SocketManager would keep delivering
        // pushes to this presenter.
        SocketManager.getInstance().removeHttpListener(this);
    }
}
