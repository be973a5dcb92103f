/*
 * Groups the review screen's MVP contracts: a view that receives loaded review items or an error
 * string, a presenter told of the raw review protobuf, and an empty model marker.
 */
package com.zenmelin.lrs.module.game.wolf.base.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.List;

public interface ReviewCallbacks {
    interface ReviewListListener extends ExtendedView<ReviewListener> {
        void onReviewListLoaded(List<ReviewItem> items, String error);
    }

    interface ReviewListener extends Presenter {
        void onReviewLoaded(Game.SGameReview data);
    }

    interface ReviewBaseListener extends BaseModel {

    }
}
