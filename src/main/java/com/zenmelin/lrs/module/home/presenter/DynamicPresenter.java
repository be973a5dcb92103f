/*
 * Loads a paged list of notices, and checks that a post or comment still exists before the view
 * opens it. loadPraises turns the plain list from getRecordList into a PageResult whose cursor is
 * the last item's id. For the default type it also saves the newest record id through
 * ProfileStorageUtil. joinRoom and replyComment fetch detail only as an existence check, then call
 * back into the view with the notice they were given. Every request runs on the IO scheduler,
 * returns on the main thread and is passed to attach.
 */
package com.zenmelin.lrs.module.home.presenter;

import android.text.TextUtils;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.home.contract.PraiseContract;
import com.zenmelin.lrs.module.home.model.HomeSettingsModel;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DynamicPresenter extends BasePresenter<PraiseContract.PraiseView, PraiseContract.PraiseModel> implements PraiseContract.PraisePresenter {

    public DynamicPresenter(PraiseContract.PraiseView view) {
        super(view);
    }

    @Override
    public void start() {
    }

    @Override
    protected PraiseContract.PraiseModel createModel() {
        return new HomeSettingsModel();
    }

    @Override
    public void loadPraises(final String type, int page) {
        attach(ApiClient.getApi().getRecordList(type, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<List<PostNotice>>>() {
                @Override
                public void accept(ApiResult<List<PostNotice>> result) throws Exception {
                    if (result.isSuccess()) {
                        // The record id is stored only when type is empty or "1". data.get(0) is
                        // taken as the newest entry, and its id must be numeric text because
                        // Integer.valueOf parses it.
                        if (TextUtils.isEmpty(type) || "1".equals(type)) {
                            if (result.data != null && result.data.size() > 0) {
                                PostNotice notice = result.data.get(0);
                                if (!TextUtils.isEmpty(notice.id)) {
                                    ProfileStorageUtil.setDynamicRecordId(Integer.valueOf(notice.id));
                                }

                            }
                        }
                        PageResult<PostNotice> pageResult = new PageResult<>();
                        // Example: three notices with ids "41", "40", "39" give nextCursor "39"
                        // and count 3. An empty or null list gives a null cursor and count 10,
                        // with items left as that empty or null list.
                        if (result.data == null || result.data.size() == 0) {
                            pageResult.nextCursor = null;
                            pageResult.count = 10;
                        } else {
                            pageResult.nextCursor = result.data.get(result.data.size() -1).id;
                            pageResult.count = result.data.size();
                        }
                        pageResult.items = result.data;
                        // A result whose isSuccess is false produces no view callback at all.
                        getView().onPraiseLoaded(type, pageResult);
                    }
                }
            }));
    }

    @Override
    public void joinRoom(String itemId, final PostNotice notice) {
        attach(ApiClient.getApi()
            .getDynamicDetail(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<FeedItem>>() {
                @Override
                public void accept(ApiResult<FeedItem> result) throws Exception {
                    if (result.isSuccess()) {
                        getView().openDetail(notice);
                    } else if (result.code == 525) {
                        ToastUtil.show("该动态已被删除");
                    }
                }
            }));
    }

    @Override
    public void replyComment(String postId, final PostNotice notice) {
        attach(ApiClient.getApi()
            .getCommentDetail(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<PostComment>>() {
                @Override
                public void accept(ApiResult<PostComment> result) throws Exception {
                    if (result.isSuccess()) {
                        getView().openReport(notice);
                    } else if (result.code == 525) {
                        getView().openDetail(notice);
                    }
                }
            }));
    }
}
