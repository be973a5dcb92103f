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
         * The outcome of a family application reply: success of the request, whether it was
         * accepted, the echoed requestId and familyId, and a message.
         */
        void onFamilyApplyHandled(boolean success, boolean accepted, String requestId,
                                  String familyId, String message);

        void onStatusLoaded(NoticeResult result, String id);
    }
}
