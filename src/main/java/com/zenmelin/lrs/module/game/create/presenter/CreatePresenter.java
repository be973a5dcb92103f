/*
 * Presenter for the create screen that runs the model's two network calls and passes their results
 * to a CreateContract.View2. Each call is subscribed on the RxJava io scheduler and observed on
 * the Android main thread, so the view callbacks run on the UI thread. Each reply is ignored once
 * the view is detached. Otherwise the view always receives exactly one call: showItem or showLoot,
 * with the payload, or with null when the request failed or the expected key was missing.
 */
package com.zenmelin.lrs.module.game.create.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.game.create.contract.CreateContract;
import com.zenmelin.lrs.module.game.create.settings.CreateModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CreatePresenter extends BasePresenter
        implements CreateContract.Presenter {

    public CreatePresenter(CreateContract.View2 view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return buildModel();
    }

    /**
     * The narrower return type keeps whatever createModel supplies a CreateContract.Model, which
     * the casts in loadItem and useItem depend on. Override it to substitute another model.
     */
    protected CreateContract.Model buildModel() {
        return new CreateModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void loadItem(String biz) {
        ((CreateContract.Model) getModel()).fetchItem(biz)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Map<String, RewardEntry>>>() {

                    @Override
                    public void handleData(ApiResult<Map<String, RewardEntry>> response) {
                        // Checking for a detached view first keeps a late reply from touching a
                        // view that has gone away.
                        if (!isViewDetached()) {
                            // A failed result, a null map, and a map without an "item" entry all
                            // fall through to showItem(null, message). So the server's message
                            // still reaches the view, and the view must handle a null item.
                            if (response.isSuccess() && response.data != null) {
                                RewardEntry item = response.data.get("item");
                                if (item != null) {
                                    ((CreateContract.View2) getView()).showItem(item, response.message);
                                    return;
                                }
                            }
                            ((CreateContract.View2) getView()).showItem(null, response.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Network and parsing errors carry no server message, so a fixed failure
                        // text is shown instead.
                        if (!isViewDetached()) {
                            ((CreateContract.View2) getView()).showItem(null, "获取信息失败");
                        }
                    }
                });
    }

    @Override
    public void useItem(RewardEntry item) {
        ((CreateContract.Model) getModel()).useItem(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Map<String, LootItem>>>() {

                    @Override
                    public void handleData(ApiResult<Map<String, LootItem>> response) {
                        if (!isViewDetached()) {
                            // This mirrors loadItem: only a successful map holding a non-null
                            // "loot" entry produces a real LootItem. Every other reply yields
                            // showLoot(null, message).
                            if (response.isSuccess() && response.data != null) {
                                LootItem loot = response.data.get("loot");
                                if (loot != null) {
                                    ((CreateContract.View2) getView()).showLoot(loot, response.message);
                                    return;
                                }
                            }
                            ((CreateContract.View2) getView()).showLoot(null, response.message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        if (!isViewDetached()) {
                            ((CreateContract.View2) getView()).showLoot(null, "使用失败");
                        }
                    }
                });
    }
}
