/*
 * Loads and edits the user's nest: single and lover nest info, the ring or background shown in it,
 * the backpack's single rings, and removal of the single ring. Each method builds one RxJava chain
 * that runs its request on the io scheduler, returns to the main thread, and reports to the
 * RingCallback cast from getView(). updateNestInfo chains two requests: it uploads a local file,
 * then sends the resulting URL together with a metaId to the single or lover nest update, chosen
 * by type. On success it also posts a RingChangedEvent on the default EventBus. Only
 * updateNestInfo and loadBagpack skip callbacks once the view is detached. How transport errors
 * reach the view differs per method.
 */
package com.zenmelin.lrs.module.wedding.presenter;

import android.text.TextUtils;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.event.RingChangedEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.LrsHttpClient;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.module.wedding.contract.RingContract;
import com.zenmelin.lrs.module.wedding.model.NestModel;
import com.zenmelin.lrs.module.wedding.data.LoverNestInfoResponse;
import com.zenmelin.lrs.module.wedding.data.NestBackgroundRing;
import com.zenmelin.lrs.module.wedding.data.SingleNestResponse;
import com.zenmelin.wolf.common.communication.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Keeps no state of its own; each call's subscription is handed to addDisposable.
 */
public class NestPresenter extends BasePresenter implements RingContract.RingView {

  /**
   * getView() is later cast to RingCallback, so the callback given here must be of that type.
   */
  public NestPresenter(RingContract.RingCallback callback) {
    super(callback);
  }

  @Override
  public void start() {

  }

  @Override
  protected RingContract.RingPageView createModel() {
    return new NestModel();
  }

  /**
   * A success status with null data counts as failure, and the view gets null with the server
   * message.
   */
  @Override
  public void loadSingleNestInfo(final String userId) {
    addDisposable(ApiClient.getApi()
        .getSingleNestInfo(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<SingleNestResponse>>() {
          @Override
          public void accept(ApiResult<SingleNestResponse> response) throws Exception {
            if (response.isSuccess() && response.data != null) {
              ((RingContract.RingCallback) getView()).showNestItem(response.data, response.message);
            } else {
              ((RingContract.RingCallback) getView()).showNestItem(null, response.message);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only logs. Unlike loadLoverNestInfo, no callback reaches the view on a transport
            // error.
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * Unlike loadSingleNestInfo, a transport error here also reaches the view, as null data plus a
   * fixed failure text.
   */
  @Override
  public void loadLoverNestInfo(String userId) {
    addDisposable(ApiClient.getApi()
        .getLoverNestInfo(userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<LoverNestInfoResponse>>() {
          @Override
          public void accept(ApiResult<LoverNestInfoResponse> response) throws Exception {
            // As in loadSingleNestInfo, success without data is reported as null data.
            if (response.isSuccess() && response.data != null) {
              ((RingContract.RingCallback) getView()).showNestInfo(response.data, response.message);
            } else {
              ((RingContract.RingCallback) getView()).showNestInfo(null, response.message);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            ((RingContract.RingCallback) getView()).showNestInfo(null, "小窝信息获取失败");
          }
        }));
  }

  /**
   * ring.metaId is read when the request body is built, before subscribing, so ring must not be
   * null. The body carries a null first field plus the metaId, and it always goes to the lover
   * nest update.
   */
  @Override
  public void changeRing(final LoverNestInfoResponse.RingInfo ring) {
    addDisposable(ApiClient.getApi()
        .updateLoveNestInfo(new NestBackgroundRing(null, ring.metaId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<Object>>() {
          @Override
          public void accept(ApiResult<Object> response) throws Exception {
            // On success, the view gets back the same ring object it passed in rather than server
            // data. On failure it gets null.
            if (response.isSuccess()) {
              ((RingContract.RingCallback) getView()).showChangeRingResult(ring, response.message);
            } else {
              ((RingContract.RingCallback) getView()).showChangeRingResult(null, response.message);
            }

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only logs. The view is not told that the change failed.
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * type 1 updates the single nest; any other value updates the lover nest. The file is always
   * uploaded first, and its URL becomes the first field of the body. Success is reported with a
   * fixed text, and the local file is then posted in a RingChangedEvent.
   */
  public void updateNestInfo(final int type, final File file, final String metaId) {
    // Starting from just(1) keeps the upload inside the stream, so the null check and the upload
    // run on the io scheduler and any exception goes to the error consumer.
    addDisposable(Observable.just(1)
        .flatMap(new Function<Integer, Observable<String>>() {
          @Override
          public Observable<String> apply(Integer integer) throws Exception {
            // A missing file becomes an IllegalArgumentException with no message. The error
            // handler therefore shows the default failure text.
            if (file == null) {
              throw new IllegalArgumentException();
            }
            // The emitted string is the uploaded file's URL, which the next step places in the
            // request body.
            return LrsHttpClient.uploadAvatar(file.getAbsolutePath());
          }
        })
        .subscribeOn(Schedulers.io())
        .flatMap(new Function<String, ObservableSource<ApiResult<Object>>>() {
          @Override
          public ObservableSource<ApiResult<Object>> apply(String avatarUrl) throws Exception {
            // An empty URL is sent as null. For example, type 2 with URL "" sends (null, metaId)
            // to updateLoveNestInfo.
            return type == 1?
                ApiClient.getApi().updateSingleNestInfo(new NestBackgroundRing(TextUtils.isEmpty(avatarUrl)? null : avatarUrl, metaId))
                : ApiClient.getApi().updateLoveNestInfo(new NestBackgroundRing(TextUtils.isEmpty(avatarUrl)? null : avatarUrl, metaId));
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<Object>>() {
          @Override
          public void accept(ApiResult<Object> response) throws Exception {
            // The response can arrive after the screen has gone, so the view is called only while
            // attached.
            if (!isViewDetached()) {
              if (response.isSuccess()) {
                ((RingContract.RingCallback) getView()).showSaveResult(true, "小窝信息更新成功");
                // The event carries the local File, not the uploaded URL, and it is posted only
                // after the success callback.
                EventBus.getDefault().post(new RingChangedEvent(file));
              } else {
                ((RingContract.RingCallback) getView()).showSaveResult(false, response.message);
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (!isViewDetached()) {
              String msg = "小窝信息更新失败";
              // Only an ApiException with non-empty text replaces the default message. An
              // IOException, or the IllegalArgumentException thrown for a null file, keeps the
              // fixed failure text.
              if (throwable instanceof ApiException && !TextUtils.isEmpty(throwable.getMessage())) {
                msg = throwable.getMessage();
              }
              ((RingContract.RingCallback) getView()).showSaveResult(false, msg);
            }
          }
        }));
  }

  /**
   * Results go through showDeleteResult. Success uses a fixed text and failure uses the server
   * message. There is no detached-view check here.
   */
  public void removeSingleRing() {
    addDisposable(ApiClient.getApi()
        .removeSingleRing()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<Object>>() {
          @Override
          public void accept(ApiResult<Object> response) throws Exception {
            if (response.isSuccess()) {
              ((RingContract.RingCallback) getView()).showDeleteResult(true, "小窝信息更新成功");
            } else {
              ((RingContract.RingCallback) getView()).showDeleteResult(false, response.message);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only logs, so the view gets no delete result on a transport error.
            throwable.printStackTrace();
          }
        }));
  }

  /**
   * On success this passes data.bagPack.singleRings, which is read without a null check. A successful
   * response is therefore expected to carry both data and bagPack.
   */
  public void loadBagpack() {
    addDisposable(ApiClient.getApi()
        .getBagpack()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApiResult<BagpackResponse.BackpackWrapper>>() {
          @Override
          public void accept(ApiResult<BagpackResponse.BackpackWrapper> boxInfo) throws Exception {
            // As in updateNestInfo, callbacks are dropped once the view is detached.
            if (!isViewDetached()) {
              if (boxInfo.isSuccess()) {
                ((RingContract.RingCallback) getView()).showItemList(boxInfo.data.bagPack.singleRings, true, boxInfo.message);
              } else {
                ((RingContract.RingCallback) getView()).showItemList(null, false, boxInfo.message);
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // A transport error reaches the view as null, false and a fixed failure text, but only
            // while the view is attached.
            if (!isViewDetached()) {
              ((RingContract.RingCallback) getView()).showItemList(null, false, "获取戒指信息失败");
            }
          }
        }));
  }
}
