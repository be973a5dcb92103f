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
     * Each method ends with the text to show: the server message or a fixed text.
     */
    interface SongCallback extends BaseView{
        void showSongList(List<SongInfo> songInfoList, String message);
        void showWeddingInfo(WeddingInviteInfo weddingInviteInfo,String message);
        void showInviteResult(boolean isOk,String message);
    }
}
