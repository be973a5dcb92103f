/*
 * Turns a game review received through onReviewLoaded into a flat list of section headers and
 * action rows for the view. The list is built on the computation scheduler and delivered on the
 * Android main thread through a ResultObserver, which forwards either the list or an error message
 * to the view's onReviewListLoaded. Each delivery first checks that the view is still attached,
 * since the work can finish after the view has gone. start does nothing, and createModel supplies
 * a new ReviewModelImpl.
 */
package com.zenmelin.lrs.module.game.wolf.base.presenter;

import android.support.annotation.NonNull;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.game.wolf.base.contract.ReviewCallbacks;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.lrs.module.game.wolf.base.model.ReviewModelImpl;
import com.zenmelin.wolf.common.protocol.Game;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReviewPresenterImpl extends BasePresenter<ReviewCallbacks.ReviewListListener, ReviewCallbacks.ReviewBaseListener> implements ReviewCallbacks.ReviewListener {

    @NonNull
    @Override
    protected ReviewCallbacks.ReviewBaseListener createModel() {
        return new ReviewModelImpl();
    }

    public ReviewPresenterImpl(ReviewCallbacks.ReviewListListener view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void onReviewLoaded(final Game.SGameReview review) {
        Observable.create(new ObservableOnSubscribe<List<ReviewItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<ReviewItem>> e) throws Exception {
                List<Game.SGameReview.GRecord> gRecords = review.getRecordsList();
                List<ReviewItem> reviewData = new ArrayList<>();
                for (Game.SGameReview.GRecord record : gRecords) {
                    // Day 0 at night gets the fixed first-night header; every other record gets a
                    // header built from its day number plus a night or day suffix, so day 2 with
                    // night false gives a day-2 header.
                    if (record.getDayNum() == 0 && record.getNight()) {
                        reviewData.add(new ReviewItem(true, "首夜"));
                    } else {
                        reviewData.add(new ReviewItem(true,
                                String.format(Locale.getDefault(), "第%d%s",
                                        record.getDayNum(), record.getNight() ? "夜" : "天")));
                    }
                    // With two or more actions, only the final one gets type 2, which marks the
                    // end of a section; three actions give types 1, 1, 2.
                    if (record.getActionsList() != null && record.getActionsList().size() > 1) {
                        for (int i = 0; i < record.getActionsList().size(); i++) {
                            Game.SGameReview.GRecord.Action action = record.getActionsList().get(i);
                            if (i == record.getActionsCount() - 1) {
                                ReviewItem lastContent = new ReviewItem(action, 2);
                                reviewData.add(lastContent); continue;
                            }
                            ReviewItem content = new ReviewItem(action, 1);
                            reviewData.add(content);
                        }
                    } else if (record.getActionsCount() == 1) {
                        // A single action is also the last action, so it gets type 2; a record
                        // with no actions adds only its header.
                        Game.SGameReview.GRecord.Action action = record.getActionsList().get(0);
                        ReviewItem lastContent = new ReviewItem(action, 2);
                        reviewData.add(lastContent);
                    }
                }
                // The whole list is emitted once, then the stream completes.
                e.onNext(reviewData);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<ReviewItem>>(){
                    @Override
                    public void handleData(List<ReviewItem> list) {
                        // Skip delivery if the view detached while the list was being built.
                        if (!isViewDetached()) {
                            getView().onReviewListLoaded(list, null);
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        if (!isViewDetached()) {
                            // On failure the view receives a null list and a fixed error message
                            // instead.
                            getView().onReviewListLoaded(null, "数据获取失败");
                        }
                    }
                });
    }
}
