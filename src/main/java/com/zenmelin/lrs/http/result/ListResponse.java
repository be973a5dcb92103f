/*
 * Gson wrapper that reads an ActivityConfig array stored under the JSON key "list".
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.manager.db.pojo.ActivityConfig;

import java.util.List;

public class ListResponse {

    public static class ListHolder {

        @SerializedName("list")
        public List<ActivityConfig> list;
    }
}
