package com.zenmelin.wolf.common.location;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * One position fix through the AMap location client.
 */
public class LocationHelper {

    /**
     * A failed fix: the client's error code and its text.
     */
    public static class LocationException extends Exception {

        private final int code;

        public LocationException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Emits the first position the client reports (its error code tells whether it holds a fix),
     * then completes; the client stops when the stream ends or is disposed.
     */
    public static Observable<AMapLocation> requestLocation(Activity activity) {
        final Context context = activity.getApplicationContext();
        return Observable.create(new ObservableOnSubscribe<AMapLocation>() {
            @Override
            public void subscribe(final ObservableEmitter<AMapLocation> emitter) throws Exception {
                AMapLocationClient.updatePrivacyShow(context, true, true);
                AMapLocationClient.updatePrivacyAgree(context, true);
                final AMapLocationClient client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                client.setLocationOption(option);
                client.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        emitter.onNext(location);
                        emitter.onComplete();
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        client.stopLocation();
                    }
                });
                client.startLocation();
            }
        });
    }
}
