/*
 * Wraps one notice banner in a public field set at construction.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.NoticeBundle.NoticeBannerData;

public class BannerEvent {
    public NoticeBannerData banner;

    public BannerEvent(NoticeBannerData banner) {
        this.banner = banner;
    }
}
