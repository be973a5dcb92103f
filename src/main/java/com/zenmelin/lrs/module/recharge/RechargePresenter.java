/*
 * Connects the recharge views to data. load pulls the item list from RechargeRepository on an IO
 * thread and hands it to the list view on the main thread. exchange sends a diamond-to-coin
 * request and reports the outcome to the result view. Either view may be null, so each callback
 * checks before calling it.
 */
package com.zenmelin.lrs.module.recharge;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootsResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RechargePresenter implements RechargeContract.Presenter {

  private RechargeContract.ListView view;
  private RechargeContract.ResultView resultView;
  /**
   * Collects the subscriptions created by load.
   */
  private CompositeDisposable disposables;

  public RechargePresenter(RechargeContract.ListView view, RechargeContract.ResultView resultView) {
    this.view = view;
    this.resultView = resultView;
    this.disposables = new CompositeDisposable();
  }

  public void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  @Override
  public void load(boolean showExchange) {
    addDisposable(RechargeRepository.getInstance().loadItems(showExchange)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<Object>>() {
          @Override
          public void accept(List<Object> productInfos) throws Exception {
            if (view != null) {
              view.showItems(productInfos);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (view != null) {
              // On a load error, the list view receives null instead of a list.
              view.showItems(null);
            }
          }
        }));
  }

  @Override
  public void exchange(int count) {
    // The balance check runs before any request; when it fails, the result is reported with
    // success true, so RechargeDialog shows the message and dismisses.
    if (!UserSession.getInstance().getStorage().hasEnoughDiamond(0)) {
      if (resultView != null) {
        resultView.showResult(true, "钻石不足，请先充值");
      }
    } else {
      ApiClient.getApi().exchangeCoin(String.valueOf(count))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ResultObserver<ApiResult<LootsResult.LootsData>>() {
            @Override
            public void handleData(ApiResult<LootsResult.LootsData> result) {
              if (result.isSuccess() && result.data != null) {
                // Balance updates are applied only when the loot list has at least two entries;
                // otherwise the server message is reported as a failure.
                if (result.data.loot != null && result.data.loot.size() >= 2) {
                  AppUtils.applyAllUpdates(result.data.loot);

                  if (resultView != null) {
                    resultView.showResult(true, "兑换成功");
                  }
                } else {
                  if (resultView != null) {
                    resultView.showResult(false, result.message);
                  }
                }
              } else if (resultView != null) {
                resultView.showResult(false, result.message);
              }
            }

            @Override
            public void handleError(Throwable error) {
              if (resultView != null) {
                // Network and other errors report fixed failure text instead of a server message.
                resultView.showResult(false, "兑换失败");
              }
            }
          });
    }
  }
}
