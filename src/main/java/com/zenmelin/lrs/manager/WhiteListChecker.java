/*
 * Decides whether this device is on a whitelist held by the server. The list's URL comes from
 * OnlineConfigManager under the key whitelisturl, with a built-in default. The downloaded body is
 * read as comma-separated entries and compared with the device UUID.
 */
package com.zenmelin.lrs.manager;

import android.text.TextUtils;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.wolf.common.communication.netty.DeviceInfo;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

public class WhiteListChecker {

    private static WhiteListChecker instance;

    public static WhiteListChecker getInstance() {
        if (instance == null) {
            instance = new WhiteListChecker();
        }
        return instance;
    }

    public Flowable<Boolean> checkWhiteList() {
        String url = OnlineConfigManager.getInstance().getString("whitelisturl", "http://api.example/white_list");
        return ApiClient.getApi().whiteList(url)
                .toFlowable(io.reactivex.BackpressureStrategy.DROP)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws Exception {
                        if (body != null) {
                            // string() reads the body once. Example: the body "u1,u2" splits to
                            // [u1, u2], and a device UUID whose toString equals u2 gives true.
                            // Matching is exact, so an entry with a space after the comma does not
                            // match.
                            String string = body.string();
                            UUID uuid = DeviceInfo.getInstance(AppController.getContext()).getUuid();
                            if (uuid != null && !TextUtils.isEmpty(string)) {
                                String uuidString = uuid.toString();
                                String[] split = string.split(",");
                                List<String> uuids = Arrays.asList(split);
                                return uuids.size() > 0 && uuids.contains(uuidString);
                            }
                        }
                        // A null body, an empty body or a missing device UUID all give false.
                        return false;
                    }
                });
    }
}
