// Stand-in for the old Sina Weibo share SDK 3.x (com.sina.weibo.sdk), which no registry serves.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
