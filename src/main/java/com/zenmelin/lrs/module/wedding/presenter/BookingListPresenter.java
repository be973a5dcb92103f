/*
 * Fetches the wedding booking list, and the booking details for one date, from the API and hands
 * them to the WeddingInfoCallback given to the constructor. Each request is subscribed on the io
 * scheduler, observed on the Android main thread, and registered through addDisposable. Inside the
 * handlers, getView() is cast to WeddingInfoCallback, the same type the constructor accepts. A
 * non-success response reaches the view as null data plus the server message. A transport error is
 * only printed, and the view gets no callback for it.
 */
package com.zenmelin.lrs.module.wedding.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.module.wedding.contract.WeddingInfoContract;
import com.zenmelin.lrs.module.wedding.model.BookingListModel;
import com.zenmelin.lrs.module.wedding.data.WeddingBookingItem;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Has no fields of its own; its state is whatever the base class keeps for the view and the
 * disposables.
 */
public class BookingListPresenter extends BasePresenter implements WeddingInfoContract.WeddingInfoLoadingView {

  /**
   * The callback passed to the base class is what getView() is later cast back to, so it must
   * implement WeddingInfoCallback.
   */
  public BookingListPresenter(WeddingInfoContract.WeddingInfoCallback callback) {
    super(callback);
  }

  /**
   * Empty, so nothing loads until loadBookingList or loadBookingInfo is called.
   */
  @Override
  public void start() {

  }

  @Override
  protected WeddingInfoContract.WeddingInfoPageView createModel() {
    return new BookingListModel();
  }

  /**
   * On success, response.data is forwarded unchecked, so a null or empty list can still arrive
   * with a success status. No detached-view check is made before calling the view.
   */
  public void loadBookingList() {
    addDisposable(ApiClient.getApi()
        .getWeddingBookingList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<List<WeddingBookingItem>>>() {
          @Override
          public void accept(ApiResult<List<WeddingBookingItem>> response) throws Exception {
            if (response.isSuccess()) {
              ((WeddingInfoContract.WeddingInfoCallback) getView()).showBookingList(response.data, response.message);
            } else {
              ((WeddingInfoContract.WeddingInfoCallback) getView()).showBookingList(null, response.message);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only logs. The view is not notified, so a network failure leaves it waiting with no
            // result.
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * The date string is forwarded unchanged. WeddingPresenter.loadWeddingBookingInfo calls the same
   * endpoint but reports to BookingCallback instead.
   */
  public void loadBookingInfo(String date) {
    addDisposable(ApiClient.getApi()
        .getWeddingBookingInfo(date)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<WeddingInviteInfo>>() {
          @Override
          public void accept(ApiResult<WeddingInviteInfo> response) throws Exception {
            if (response.isSuccess()) {
              ((WeddingInfoContract.WeddingInfoCallback) getView()).showWeddingInfo(response.data, response.message);
            } else {
              ((WeddingInfoContract.WeddingInfoCallback) getView()).showWeddingInfo(null, response.message);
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
