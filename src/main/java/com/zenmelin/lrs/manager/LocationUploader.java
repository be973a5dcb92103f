/*
 * Requests a device location, uploads it to the server, and formats distances for display.
 * uploadLocation subscribes by itself and only logs the outcome, while fetchLocation returns a
 * cold stream that uploads the location and then emits it. Both turn a location with a non-zero
 * error code into a LocationException error, so no upload is attempted for it.
 */
package com.zenmelin.lrs.manager;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.LocationBody;
import com.zenmelin.wolf.common.location.LocationHelper;
import com.zenmelin.wolf.common.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class LocationUploader {
    /**
     * Used only by formatDistance. The FLOOR rounding mode set below truncates rather than rounds:
     * 1560 m becomes 1.56 km and prints as "1.5km", and 2000 m prints as "2km" because the
     * fraction digit is optional.
     */
    private static final DecimalFormat distanceFormat = new DecimalFormat("#.#km");

    static {
        distanceFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    public static io.reactivex.disposables.Disposable uploadLocation(@NonNull Activity activity) {
        // Disposing the returned handle cancels the request chain. Results and errors are both
        // logged on the main thread, and errors end here rather than being rethrown.
        return LocationHelper.requestLocation(activity)
                .flatMap(new io.reactivex.functions.Function<AMapLocation, ObservableSource<ApiResult<Object>>>() {
                    @Override
                    public ObservableSource<ApiResult<Object>> apply(AMapLocation aMapLocation) throws Exception {
                        if (aMapLocation.getErrorCode() == 0) {
                            return ApiClient.getApi().uploadLocation(LocationBody.fromLocation(aMapLocation));
                        }

                        return Observable.error(new LocationHelper.LocationException(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> apiResult) throws Exception {
                        AppLogger.logTagged( "Location", "the location upload is " + apiResult.isSuccess());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLogger.logTagged("Location", "the location upload is failed error message is " + throwable.getMessage());
                    }
                });
    }

    public static Observable<AMapLocation> fetchLocation(@NonNull Activity activity) {
        // 保存定位结果，上传完成后返回
        final AMapLocation[] holder = new AMapLocation[1];
        return LocationHelper.requestLocation(activity)
                .flatMap(new io.reactivex.functions.Function<AMapLocation, ObservableSource<ApiResult<Object>>>() {
                    @Override
                    public ObservableSource<ApiResult<Object>> apply(AMapLocation aMapLocation) throws Exception {
                        if (aMapLocation.getErrorCode() == 0) {
                            holder[0] = aMapLocation;
                            return ApiClient.getApi().uploadLocation(LocationBody.fromLocation(aMapLocation));
                        }

                        return Observable.error(new LocationHelper.LocationException(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo()));
                    }
                })
                .map(new io.reactivex.functions.Function<ApiResult<Object>, AMapLocation>() {
                    @Override
                    public AMapLocation apply(ApiResult<Object> apiResult) throws Exception {
                        return holder[0];
                    }
                });
    }

    public static String formatDistance(float distance) {
        // Zero or negative input prints "--km". Any other value is treated as metres and divided
        // by 1000 before formatting.
        return distance <= 0 ? "--km" : LocationUploader.distanceFormat.format(distance / 1000);
    }
}
