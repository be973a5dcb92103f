/*
 * Opens a song page through the app's link router and shares it to WeChat via the share board. The
 * test then feeds WeChat's answer back and checks the toast that follows. Each step waits or idles
 * the app's threads before checking the next screen, because loading and dialogs are asynchronous.
 */
package com.zenmelin.lrs.module.singer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.util.LinkData;
import com.zenmelin.lrs.util.LinkRouter;
import com.zenmelin.share.ShareApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.MusicEndpoints;

/**
 * A song shared from its page (the lobby's song link): its card through the share board to
 * WeChat, and WeChat's answer back through the app's wxapi.WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SongShareTest {

    private final ShopFlows flows = new ShopFlows();

    @Test
    public void songCardSharedToWechat() throws Exception {
        // Signs in as "fan" and runs until the lobby is up and its socket is authenticated.
        Activity home = flows.start("fan");
        // The song is added on the server under another account, singer2, so the shared song
        // belongs to someone else.
        MusicEndpoints.Song song = flows.api.part(MusicEndpoints.class)
                .addSong(flows.api.accounts.login("singer2").id, "晚风", "http://localhost/none.mp3");
        LinkData link = new LinkData();
        link.setType("MUSIC_DETAIL");
        link.setValue(song.id);
        // openLink returns whether the router handled the link type; MUSIC_DETAIL with the song id
        // should open SongDetailActivity.
        assertTrue(LinkRouter.INSTANCE.openLink(home, link));
        Activity page = flows.next(SongDetailActivity.class);
        // Lets the page load the song before the share button is used.
        flows.driver.idle(1000);

        // WeChat must be installed before the share tap so the board lists its entry.
        ShareApps.installWechat();
        ShopFlows.view(page.getWindow().getDecorView(), "shareView").performClick();
        // The share board is the latest dialog; its WeChat label's parent is the tappable entry.
        flows.waitUntil(() -> ShopFlows.dialog() != null && ShopFlows.withText(ShopFlows.content(ShopFlows.dialog()), "微信") != null);
        ((View) ShopFlows.withText(ShopFlows.content(ShopFlows.dialog()), "微信").getParent()).performClick();
        flows.driver.idle(100);
        // Sharing starts an activity in WeChat's package; the shadow application records it as the
        // next started activity.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        // After WeChat answers with ERR_OK, the app is expected to show the success toast.
        ShareApps.wechatReplies(BaseResp.ErrCode.ERR_OK);
        flows.driver.idle(100);
        assertEquals("分享成功", ShopFlows.toast());
    }
}
