/*
 * Declares the three roles of the create screen's model-view-presenter split. The presenter asks
 * the model for an item by a biz key or uses an item, and it reports the reply to the view. Each
 * model call returns an RxJava Observable of an ApiResult that wraps a map keyed by name.
 */
package com.zenmelin.lrs.module.game.create.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.RewardEntry;

import io.reactivex.Observable;

import java.util.Map;

public interface CreateContract {


    interface Presenter extends com.zenmelin.lrs.base.mvp.Presenter {

        void loadItem(String biz);

        void useItem(RewardEntry item);

    }


    interface Model extends BaseModel {

        /**
         * The presenter reads the entry stored under the "item" key of the returned map.
         */
        Observable<ApiResult<Map<String, RewardEntry>>> fetchItem(String biz);

        /**
         * The presenter reads the entry stored under the "loot" key of the returned map.
         */
        Observable<ApiResult<Map<String, LootItem>>> useItem(RewardEntry item);

    }


    interface View2 extends BaseView {

        void showItem(RewardEntry item, String message);

        void showLoot(LootItem loot, String message);

    }

}
