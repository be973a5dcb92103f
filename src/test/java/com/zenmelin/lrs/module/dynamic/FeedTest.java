package com.zenmelin.lrs.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.module.family.FamilyFlows;
import com.zenmelin.lrs.module.home.FriendListActivity;
import com.zenmelin.lrs.module.home.PraiseListActivity;
import com.zenmelin.lrs.module.usercenter.ui.DiscussReportActivity;
import com.zenmelin.lrs.module.usercenter.ui.DynamicDetailActivity;
import com.zenmelin.lrs.service.UploadImageService;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.module.usercenter.ui.DynamicPublishActivity;
import com.zenmelin.lrs.widget.DiscussHeadContentView;
import com.zenmelin.wolf.common.ResourceHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenmelin.lrs.StartDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.api.Accounts;

/**
 * The home's square tab: a post published from its button shows in the feed; opened, it takes a
 * comment and a like; another player's comment and like on it are the poster's praise records.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private final FamilyFlows flows = new FamilyFlows();

    private final StartDriver driver = flows.driver;

    private static View view(Activity page, String id) {
        return page.findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    public void publishCommentAndLikeAPost() throws Exception {
        Activity home = flows.start("poster");
        ((ViewPager) view(home, "viewPager")).setCurrentItem(1);
        driver.idle(1000);
        View square = null;
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (tab instanceof SquareFragment) {
                square = tab.getView();
            }
        }

        square.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();
        Activity publish = driver.runUntil(DynamicPublishActivity.class.getName(), 5000, null);
        ((EditText) view(publish, "inputView")).setText("今天赢了一局");
        view(publish, "btn_submit").performClick();
        driver.idle(1000);
        // The post is sent by the upload service the publish page starts.
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!upload.getComponent().getClassName().equals(UploadImageService.class.getName()));
        Robolectric.buildIntentService(UploadImageService.class, upload).create().handleIntent();
        driver.idle(3000);

        RecyclerView feed = StartDriver.find(square, RecyclerView.class);
        BaseQuickAdapter<?, ?> posts = (BaseQuickAdapter<?, ?>) feed.getAdapter();
        for (int i = 0; i < 50 && posts.getData().isEmpty(); i++) {
            driver.idle(100);
        }
        feed.findViewHolderForAdapterPosition(posts.getHeaderLayoutCount()).itemView.performClick();
        Activity detail = driver.runUntil(DynamicDetailActivity.class.getName(), 5000, null);
        driver.idle(1000);
        assertEquals("今天赢了一局", ((TextView) view(detail, "content")).getText().toString());

        ((DynamicDetailActivity) detail).onSend(view(detail, "btn_send"), "恭喜", null);
        view(detail, "praise").performClick();
        driver.idle(2000);
        assertEquals("1", ((TextView) view(detail, "praise")).getText().toString());
        assertEquals("1", ((TextView) view(detail, "discuss")).getText().toString());

        Accounts.Account fan = flows.api.accounts.login("ali:fan");
        String post = ((FeedItem) posts.getData().get(0)).postId;
        flows.call(fan, "POST", "v1/social/comment", "{\"postId\":\"" + post + "\",\"txt\":\"厉害\"}");
        flows.call(fan, "POST", "v1/social/like", "{\"cType\":3,\"msgId\":\"" + post + "\"}");
        PraiseListActivity.start(detail);
        Activity praises = flows.next(PraiseListActivity.class);
        flows.waitFor(() -> rows(praises).size() == 2);
        // newest first: the like, then the comment
        assertEquals(Arrays.asList(fan.nickname + "赞了我的动态", fan.nickname + "回复了我的动态"), rows(praises));
    }

    /**
     * Another player's like on the user's post heads the message tab, and still does when the user
     * comes back to the lobby from a page opened there.
     */
    @Test
    public void aLikeHeadingTheMessageTabStaysAfterComingBack() throws Exception {
        Activity home = flows.start("liked");
        String posted = flows.call(flows.me(), "POST", "v1/social/post", "{\"txt\":\"再来一局\"}");
        String post = JsonParser.parseString(posted).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("post").get("postId").getAsString();
        Accounts.Account fan = flows.api.accounts.login("ali:liker");
        flows.call(fan, "POST", "v1/social/like", "{\"cType\":3,\"msgId\":\"" + post + "\"}");

        // The message tab, which loads the latest praise record as it shows.
        ((ViewPager) view(home, "viewPager")).setCurrentItem(2);
        String liked = fan.nickname + "赞了我的动态";
        flows.waitFor(() -> liked.equals(FamilyFlows.text(home, "sys_conversation_txt_content")));
        assertEquals(liked, FamilyFlows.text(home, "sys_conversation_txt_content"));

        // The friend list opened from the tab, the lobby paused under it; back, it resumes.
        view(home, "btn_friend").performClick();
        Activity friends = flows.next(FriendListActivity.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        friends.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        driver.idle(500);
        assertEquals(liked, FamilyFlows.text(home, "sys_conversation_txt_content"));
    }

    /** Opened from the praise list, the liked reply is on top; a like on another reply leaves its count. */
    @Test
    public void aLikeOnAnotherReplyLeavesTheTopOne() throws Exception {
        Activity home = flows.start("replier");
        Accounts.Account fan = flows.api.accounts.login("ali:skinfan");
        Activity replies = openLikedReply(home, fan, "好看吗", "好看", "真的");
        TextView top = StartDriver.find(replies.getWindow().getDecorView(), DiscussHeadContentView.class)
                .findViewById(ResourceHelper.getIdId("praise"));
        assertEquals("1", top.getText().toString());

        // the other reply, below the top one: scrolled to, then liked
        TextView other = scrolledTo(replies, "真的").findViewById(ResourceHelper.getIdId("praise"));
        other.performClick();
        flows.waitFor(() -> "1".equals(other.getText().toString()));
        assertEquals("1", other.getText().toString());
        assertEquals("1", top.getText().toString());
    }

    /**
     * Replies to a comment that ends with "@" and its writer's name quote the comment whole, the
     * link on the mention at its start: on top of the replies page and in the list below.
     */
    @Test
    public void aQuoteEndingWithTheMentionLinksItsStart() throws Exception {
        Activity home = flows.start("quoter");
        Accounts.Account fan = flows.api.accounts.login("ali:mapfan");
        String quoted = "谁来@" + fan.nickname;
        Activity replies = openLikedReply(home, fan, quoted, "我来", "我也来");
        String mention = "@" + fan.nickname + ":";
        TextView top = StartDriver.find(replies.getWindow().getDecorView(), DiscussHeadContentView.class)
                .findViewById(ResourceHelper.getIdId("report"));
        assertEquals(mention + " " + quoted, top.getText().toString());
        assertLinkOn(mention.length(), top);

        // the other reply, below the top one: scrolled to
        TextView other = scrolledTo(replies, "我也来").findViewById(ResourceHelper.getIdId("report"));
        assertEquals(mention + " " + quoted, other.getText().toString());
        assertLinkOn(mention.length(), other);
    }

    /**
     * The fan posts and comments, the user and then the fan reply, the fan likes the user's reply;
     * opened from the praise list, the replies page shows the user's reply on top.
     */
    private Activity openLikedReply(Activity home, Accounts.Account fan, String text, String mine, String his)
            throws Exception {
        String post = data(flows.call(fan, "POST", "v1/social/post", "{\"txt\":\"新动态\"}"))
                .getAsJsonObject().getAsJsonObject("post").get("postId").getAsString();
        flows.call(fan, "POST", "v1/social/comment", "{\"postId\":\"" + post + "\",\"txt\":\"" + text + "\"}");
        String comment = first(flows.call(fan, "GET", "v1/social/comment?postId=" + post, null), "commentId");
        flows.call(flows.me(), "POST", "v1/social/echo", "{\"pType\":1,\"msgId\":\"" + comment + "\",\"txt\":\"" + mine + "\"}");
        flows.call(fan, "POST", "v1/social/echo", "{\"pType\":1,\"msgId\":\"" + comment + "\",\"txt\":\"" + his + "\"}");
        String echo = first(flows.call(fan, "GET", "v1/social/echo?commentId=" + comment, null), "echoId");
        flows.call(fan, "POST", "v1/social/like", "{\"cType\":2,\"msgId\":\"" + echo + "\"}");

        PraiseListActivity.start(home);
        Activity praises = flows.next(PraiseListActivity.class);
        flows.waitFor(() -> rows(praises).size() == 1);
        view(praises, "look_for_more").performClick();
        Activity replies = flows.next(DiscussReportActivity.class);
        flows.waitFor(() -> mine.equals(head(replies, "content")));
        return replies;
    }

    /** The row of the reply with the text, below the top one: scrolled to once the list holds it. */
    private View scrolledTo(Activity replies, String text) throws Exception {
        RecyclerView list = StartDriver.find(replies.getWindow().getDecorView(), RecyclerView.class);
        flows.waitFor(() -> holds(list, text));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        flows.waitFor(() -> row(replies, text) != null);
        return row(replies, text);
    }

    /** Whether the replies list has loaded the reply with the text (the scroll needs its row). */
    private static boolean holds(RecyclerView list, String text) {
        for (Object reply : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (text.equals(((PostComment) reply).txt)) {
                return true;
            }
        }
        return false;
    }

    /** The text's one link runs from its start to the given end. */
    private static void assertLinkOn(int end, TextView text) {
        Spanned shown = (Spanned) text.getText();
        ClickableLinkSpan[] links = shown.getSpans(0, shown.length(), ClickableLinkSpan.class);
        assertEquals(1, links.length);
        assertEquals(0, shown.getSpanStart(links[0]));
        assertEquals(end, shown.getSpanEnd(links[0]));
    }

    private static JsonElement data(String answer) {
        return new JsonParser().parse(answer).getAsJsonObject().get("data");
    }

    private static String first(String answer, String key) {
        return data(answer).getAsJsonArray().get(0).getAsJsonObject().get(key).getAsString();
    }

    /** A text of the reply the replies page shows on top, or null. */
    private static String head(Activity replies, String id) {
        DiscussHeadContentView head = StartDriver.find(replies.getWindow().getDecorView(), DiscussHeadContentView.class);
        View text = head == null ? null : head.findViewById(ResourceHelper.getIdId(id));
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    /** The list row showing the text, or null. */
    private static View row(Activity replies, String text) {
        for (TextView shown : StartDriver.all(replies.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(shown.getText())) {
                View row = shown;
                while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                return row.getParent() instanceof RecyclerView ? row : null;
            }
        }
        return null;
    }

    /** The texts of the praise list's rows. */
    private static List<String> rows(Activity praises) {
        List<String> shown = new ArrayList<>();
        for (TextView text : StartDriver.all(praises.getWindow().getDecorView(), TextView.class)) {
            if (text.getId() == ResourceHelper.getIdId("content")) {
                shown.add(text.getText().toString());
            }
        }
        return shown;
    }
}
