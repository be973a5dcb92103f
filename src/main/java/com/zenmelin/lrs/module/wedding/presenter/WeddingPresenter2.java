/*
 * Presenter for the wedding song and invite screen, with a DivorceModel as its model. Each public
 * action follows the same path. It sends one request through ApiClient on the io scheduler and
 * takes the result on the Android main thread. It then casts getView() to
 * SongContract.SongCallback and calls one show method. addDisposable hands each subscription to
 * the base presenter. Errors are only printed, so the view is never told about a failed request.
 */
package com.zenmelin.lrs.module.wedding.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.module.wedding.contract.SongContract;
import com.zenmelin.lrs.module.wedding.model.DivorceModel;
import com.zenmelin.lrs.module.wedding.data.WeddingCard;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WeddingPresenter2 extends BasePresenter implements SongContract.SongView {
    @Override
    public void start() {

    }

    @Override
    protected BaseModel createModel() {
        return createWeddingModel();
    }

    public WeddingPresenter2(SongContract.SongCallback songCallback) {
        super(songCallback);
    }

    /**
     * Overridable factory. createModel returns its result, so a subclass can swap in another
     * SongPageView.
     */
    protected SongContract.SongPageView createWeddingModel() {
        return new DivorceModel();
    }

    /**
     * Creates the wedding's invite card from the text and music. The view gets true with a fixed
     * text on success, or false with the server message.
     */
    public void invite(String weddingId, String inviteContent, String musicId) {
        // WeddingCard takes the content, music id and wedding id in that order, which differs from
        // this method's parameter order.
        addDisposable(ApiClient.getApi().createWeddingInvite(new WeddingCard(inviteContent, musicId, weddingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> objectApiResult) throws Exception {
                        if (objectApiResult.isSuccess()) {
                            ((SongContract.SongCallback) getView()).showInviteResult(true, "创建成功");
                        } else {
                            ((SongContract.SongCallback) getView()).showInviteResult(false, objectApiResult.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parse failure ends here. No showInviteResult call is made,
                        // so the view gets neither true nor false.
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Fetches the booking and invite details for a wedding. The view can tell the outcomes apart
     * by the data argument, which is null only on a server failure.
     */
    public void loadBookingInfo(String weddingId) {
        addDisposable(ApiClient.getApi().getWeddingBookingInfo(weddingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<WeddingInviteInfo>>() {
                    @Override
                    public void accept(ApiResult<WeddingInviteInfo> weddingInfoApiResult) throws Exception {
                        // On success the reply data goes with the same fixed text that invite
                        // uses. On failure the data is null and the server message is passed
                        // instead.
                        if (weddingInfoApiResult.isSuccess()) {
                            ((SongContract.SongCallback) getView()).showWeddingInfo(weddingInfoApiResult.data, "创建成功");
                        } else {
                            ((SongContract.SongCallback) getView()).showWeddingInfo(null, weddingInfoApiResult.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in invite, a thrown error reaches only the log, and showWeddingInfo
                        // is not called.
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Takes no id. The song list is the same whatever wedding is open.
     */
    public void loadLocalSongs() {
        addDisposable(ApiClient.getApi().getLocalSongs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<SongInfo>>>() {
                    @Override
                    public void accept(ApiResult<List<SongInfo>> songInfoApiResult) throws Exception {
                        // Unlike the other two actions, success passes the server's own message
                        // rather than a fixed text. Failure passes a null list.
                        if (songInfoApiResult.isSuccess()) {
                            ((SongContract.SongCallback) getView()).showSongList(songInfoApiResult.data, songInfoApiResult.message);
                        } else {
                            ((SongContract.SongCallback) getView()).showSongList(null, songInfoApiResult.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }
}
