package com.zenmelin.lrs.module.wedding.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import java.util.List;

public interface SongContract {
    interface SongPageView extends BaseModel{}
    interface SongView extends Presenter{}
    /**
     * Only showInviteResult reports an outcome, and only as a success flag tagged with songType.
     */
    interface SongCallback extends BaseView{
        void showSongList(List<SongInfo> songInfoList, String songListType);
        void showWeddingInfo(WeddingInviteInfo weddingInviteInfo,String songType);
        void showInviteResult(boolean isOk,String songType);
    }
}
