/*
 * Drives the wedding booking and divorce screens. It checks time availability, lists slots for a
 * date, books a slot, reads unfinished weddings and booking details, checks whether a wedding is
 * allowed, and reads, starts, forces and answers divorces. Each method sends one API request on
 * the io scheduler, returns to the main thread, and calls one BookingCallback method cast from
 * getView(). A non-success response passes false or null with the server message, while many
 * success paths send a fixed local text instead of the server's. Transport errors are only
 * printed, except in forceDivorce, which reports them to the view. No method checks whether the
 * view is detached.
 */
package com.zenmelin.lrs.module.wedding.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LootItem;
import com.zenmelin.lrs.http.result.RewardEntry;
import com.zenmelin.lrs.module.wedding.contract.BookingContract;
import com.zenmelin.lrs.module.wedding.model.WeddingModel;
import com.zenmelin.lrs.module.wedding.data.BookingSlot;
import com.zenmelin.lrs.module.wedding.data.CpStatusResponse;
import com.zenmelin.lrs.module.wedding.data.DayTimeSlot;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * Has no fields; every request's subscription is registered through addDisposable.
 */
public class WeddingPresenter extends BasePresenter implements BookingContract.BookingTimeView {

  /**
   * getView() is later cast to BookingCallback, so the callback passed here must be that type.
   */
  public WeddingPresenter(BookingContract.BookingCallback callback) {
    super(callback);
  }

  /**
   * Empty, so no request is sent until one of the load, book or divorce methods is called.
   */
  @Override
  public void start() {

  }

  /**
   * Returns a fresh WeddingModel on each call.
   */
  @Override
  protected BookingContract.BookingPageView createModel() {
    return new WeddingModel();
  }

  /**
   * The long time is forwarded as is. The result is a list of Boolean flags handed to
   * showTimeStatus.
   */
  public void loadBookingInfoPre(long time) {
    addDisposable(ApiClient.getApi()
        .getBookingInfoPre(time)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<List<Boolean>>>() {
          @Override
          public void accept(ApiResult<List<Boolean>> response) throws Exception {
            if (response.isSuccess()) {
              // A null or empty list is reported as null even on success. The view then gets null
              // both for failure and for no data, and can tell them apart only by the message.
              if (response.data != null && response.data.size() > 0) {
                ((BookingContract.BookingCallback) getView()).showTimeStatus(response.data, response.message);
              } else {
                ((BookingContract.BookingCallback) getView()).showTimeStatus(null, response.message);
              }
            } else {
              ((BookingContract.BookingCallback) getView()).showTimeStatus(null, response.message);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only logs, so the view gets no showTimeStatus call on a transport error.
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Same shape as loadBookingInfoPre, but the date string yields BookingSlot entries for
   * showTimeSlots.
   */
  public void loadBookingTimeList(String date) {
    addDisposable(ApiClient.getApi()
            .getBookingTimeList(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<List<BookingSlot>>>() {
              @Override
              public void accept(ApiResult<List<BookingSlot>> response) throws Exception {
                if (response.isSuccess()) {
                  // An empty slot list on success is reported as null. For example, data = []
                  // gives showTimeSlots(null, message).
                  if (response.data != null && response.data.size() > 0) {
                    ((BookingContract.BookingCallback) getView()).showTimeSlots(response.data, response.message);
                  } else {
                    ((BookingContract.BookingCallback) getView()).showTimeSlots(null, response.message);
                  }
                } else {
                  ((BookingContract.BookingCallback) getView()).showTimeSlots(null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * date and timeSlots are sent together as one DayTimeSlot body. On success the view gets true,
   * the server's string data and a fixed success text. On failure it gets false, null and the
   * server message.
   */
  public void bookWedding(final String date, final String timeSlots) {
    addDisposable(ApiClient.getApi()
            .weddingBooking(new DayTimeSlot(date, timeSlots))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<String>>() {
              @Override
              public void accept(ApiResult<String> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showBoolResultMessage(true, response.data, "预订成功");
                } else {
                  ((BookingContract.BookingCallback) getView()).showBoolResultMessage(false, null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * On success the message passed is an empty string, not the server message. Failure passes null
   * and the server message.
   */
  public void loadDivorceInfo() {
    addDisposable(ApiClient.getApi()
            .getUserDivorceInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<CpStatusResponse>>() {
              @Override
              public void accept(ApiResult<CpStatusResponse> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showDivorceInfo(response.data, "");
                } else {
                  ((BookingContract.BookingCallback) getView()).showDivorceInfo(null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * The type is forwarded to the server. The returned LootItem map is not passed on; the view gets
   * only the success flag and a text.
   */
  public void doDivorce(int type) {
    addDisposable(ApiClient.getApi()
            .doDivorce(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<Map<String, LootItem>>>() {
              @Override
              public void accept(ApiResult<Map<String, LootItem>> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showDivorceResult(true, "离婚成功");
                } else {
                  ((BookingContract.BookingCallback) getView()).showDivorceResult(false, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * itemId is sent to getAdvanceBiz. Only the "item" entry of the returned map is used, and it
   * goes to showAdvanceBiz.
   */
  public void forceDivorce(final String itemId) {
    addDisposable(ApiClient.getApi().getAdvanceBiz(itemId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<Map<String, RewardEntry>>>() {
              @Override
              public void accept(ApiResult<Map<String, RewardEntry>> response) throws Exception {
                if (response.isSuccess()) {
                  // Success with an "item" entry sends it with the success text. Otherwise the
                  // failure text is used.
                  if (response.data != null && response.data.get("item") != null) {
                    ((BookingContract.BookingCallback) getView()).showAdvanceBiz(response.data.get("item"), "强制离婚成功");
                  } else {
                    ((BookingContract.BookingCallback) getView()).showAdvanceBiz(response.data.get("item"), "强制离婚失败");
                  }
                } else {
                  ((BookingContract.BookingCallback) getView()).showAdvanceBiz(null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              // Unlike the other methods here, a transport error reaches the view, as null with
              // the fixed failure text, and nothing is printed.
              @Override
              public void accept(Throwable throwable) throws Exception {
                ((BookingContract.BookingCallback) getView()).showAdvanceBiz(null, "强制离婚失败");
              }
            }));
  }

  /**
   * status goes both to the server and back to the view in both branches, so the view knows which
   * reply the result belongs to. The success text is the same for every status.
   */
  public void replyDivorce(final int status) {
    addDisposable(ApiClient.getApi()
            .replyDivorce(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<Object>>() {
              @Override
              public void accept(ApiResult<Object> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showReplyDivorceResult(true, status, "离婚成功");
                } else {
                  ((BookingContract.BookingCallback) getView()).showReplyDivorceResult(false, status, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * Results go through showBoolResultMessage. On success it gets the server string, and on
   * failure null with the server message.
   */
  public void loadUnfinishedWedding() {
    addDisposable(ApiClient.getApi()
            .getUnFinishWedding()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<String>>() {
              @Override
              public void accept(ApiResult<String> response) throws Exception {
                // bookWedding uses the same callback with the same argument order. Only the fixed
                // success text differs between the two.
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showBoolResultMessage(true, response.data, "获取成功");
                } else {
                  ((BookingContract.BookingCallback) getView()).showBoolResultMessage(false, null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * Same endpoint as BookingListPresenter.loadBookingInfo. On success, response.data is forwarded
   * unchecked to showWeddingInfo.
   */
  public void loadWeddingBookingInfo(String date) {
    addDisposable(ApiClient.getApi()
            .getWeddingBookingInfo(date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<WeddingInviteInfo>>() {
              @Override
              public void accept(ApiResult<WeddingInviteInfo> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showWeddingInfo(response.data, response.message);
                } else {
                  ((BookingContract.BookingCallback) getView()).showWeddingInfo(null, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            }));
  }

  /**
   * The response body is ignored; only the success flag decides the result. Success sends a fixed
   * text, and failure sends the server message.
   */
  public void checkCanWedding() {
    addDisposable(ApiClient.getApi()
            .getCanWeddingStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ApiResult<Object>>() {
              @Override
              public void accept(ApiResult<Object> response) throws Exception {
                if (response.isSuccess()) {
                  ((BookingContract.BookingCallback) getView()).showCanWeddingResult(true, "可以预约");
                } else {
                  ((BookingContract.BookingCallback) getView()).showCanWeddingResult(false, response.message);
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // Only logs, so on a transport error the view never learns whether a wedding can
                // be booked.
                throwable.printStackTrace();
              }
            }));
  }
}
