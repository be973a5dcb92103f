package com.zenmelin.lrs.module.home.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

public interface LobbyContract {

    interface LobbyModel extends BaseModel {

    }

    /**
     * Adds nothing to Presenter.
     */
    interface LobbyPresenter extends Presenter {

    }

    /**
     * Extends BaseView rather than ExtendedView, so it is not tied to the LobbyPresenter type.
     */
    interface LobbyView extends BaseView {

        void onResult(boolean success, String message);

        void onInfoLoaded(ClanResults.ClanResult result, String message);

        void onWeddingLoaded(WeddingInviteInfo info);

        /**
         * watch and loading are separate flags, passed along with title, info and id.
         */
        void onRoomUpdated(boolean watch, boolean loading, String title, String info,
                           String id);

        void onStatusLoaded(NoticeResult result, String id);
    }
}
