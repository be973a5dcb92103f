/*
 * Gson page of items, with a next cursor string and the server's count.
 */
package com.zenmelin.lrs.http;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageResult<E> {

    @SerializedName("next")
    public String nextCursor;

    @SerializedName("items")
    public List<E> items;

    @SerializedName("count")
    public int count;
}
