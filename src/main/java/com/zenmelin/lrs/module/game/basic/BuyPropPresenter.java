/*
 * Sends a purchase request and applies its result. buyGoods2 runs the call on an IO thread and
 * handles the reply on the main thread. A success that carries loot applies all updates, writes
 * item counts into the backpack and notifies the view, while every other outcome only shows a
 * toast. Each request's Disposable goes into one CompositeDisposable, which detach clears.
 */
package com.zenmelin.lrs.module.game.basic;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.RewardBody;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.manager.BackpackManager;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BuyPropPresenter implements BuyPropContract.Presenter {
    private BuyPropContract.View2 view;
    /**
     * Calling clear in detach disposes every request added here and still accepts new ones
     * afterwards.
     */
    private CompositeDisposable disposables; // 用于请求被取消

    public BuyPropPresenter(BuyPropContract.View2 view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }


    @Override
    public void buyGoods2(String goodsId, String count, int price, String buyType) {
        // The first RewardBody argument is always null here; the count travels as the string shown
        // in the dialog.
        Disposable subscribe = ApiClient.getApi().buyGoods(RewardBody.create(null, goodsId, count, price, buyType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<LootsResult.LootsData>>() {
                    @Override
                    public void accept(ApiResult<LootsResult.LootsData> result) throws Exception {
                        if (result.isSuccess()) {
                            // A success with a null or empty loot list is still reported as a
                            // failure, and the view is not notified.
                            if (result.data.loot != null && result.data.loot.size() > 0) {
                                AppUtils.applyAllUpdates(result.data.loot);
                                for (LootItem lootItem : result.data.loot) {
                                    // Loot ids 10001 and 10002 are skipped here. Every other
                                    // item's count is overwritten with its afterAmount, so an
                                    // afterAmount of 5 stores 5.
                                    if (!(lootItem.id.equals("10002")
                                            || lootItem.id.equals("10001"))) {
                                        saveGoodsCount(String.valueOf(lootItem.afterAmount), lootItem.id);
                                    }
                                }
                                GameSoundManager.playSoundDefault(23);
                                // onPurchaseDone is called before the toast, and the dialog
                                // dismisses itself inside it.
                                view.onPurchaseDone();
                                ToastUtil.showCenter(null, "购买成功");
                            } else {
                                ToastUtil.showCenter(null, "购买失败");
                            }
                        } else {
                            ToastUtil.showCenter(null, result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors end here; they only show a toast and do not
                        // notify the view.
                        ToastUtil.showCenter(null, "购买失败");
                    }
                });
        disposables.add(subscribe);
    }

    private void saveGoodsCount(String count, String id) {
        BackpackManager.getInstance().setItemCount(id, Integer.parseInt(count));
    }


    @Override
    public void detach() {
        if (disposables != null) {
            disposables.clear();
        }
        // The view is dropped after clear, so replies from cleared requests never reach it.
        view = null;
    }
}
