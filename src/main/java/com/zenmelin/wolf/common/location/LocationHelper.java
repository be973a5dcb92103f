package com.zenmelin.wolf.common.location;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * One location fix from the map SDK's location client. The fix comes as the client gives it, error
 * code included; a client that cannot start ends the stream with its exception.
 */
public class LocationHelper {

    /**
     * A fix that failed: the client's error code and its text.
     */
    public static class LocationException extends Exception {

        public final int code;

        public LocationException(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    public static Observable<AMapLocation> requestLocation(final Activity activity) {
        return Observable.create(new ObservableOnSubscribe<AMapLocation>() {
            @Override
            public void subscribe(final ObservableEmitter<AMapLocation> emitter) throws Exception {
                final AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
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
                        client.onDestroy();
                    }
                });
                client.startLocation();
            }
        });
    }
}
