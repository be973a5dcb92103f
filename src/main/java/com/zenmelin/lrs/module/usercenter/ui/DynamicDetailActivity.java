/*
 * Shows the detail screen for one feed post and keeps its comment and like counts in step with the
 * rest of the app. initSavedState reads the launch extras and finds the views, initData asks the
 * presenter to load the post by id, and handleSummary stores the returned FeedItem and calls
 * bindDynamic to fill the header, comments fragment, wedding or song section and input bar. The
 * other UserDetailContract.Presenter callbacks here update the screen after a like, a deletion or
 * a wedding lookup. Count changes go out on EventBus with the list position, and several of these
 * events are only sent when the screen was opened with local set to true.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.DiscussMinusEvent;
import com.zenmelin.lrs.event.DiscussPlusEvent;
import com.zenmelin.lrs.event.DynamicCommentCountChangeEvent;
import com.zenmelin.lrs.event.DynamicCommentCountEvent;
import com.zenmelin.lrs.event.DynamicDeleteEvent;
import com.zenmelin.lrs.event.DynamicPraiseChangeEvent;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.singer.SongNavigation;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.module.usercenter.presenter.ReplyPresenter;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.util.RoundedCornerTransform;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.ChatBottomInputDialog;
import com.zenmelin.lrs.widget.dialog.DynamicOperateDialog;
import com.zenmelin.lrs.widget.ninelayout.NineGridDynamicPhotoLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DateUtils2;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.TimeFormatUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, handles clicks on the like and comment counters, and receives
 * text from the bottom input dialog through ChatInputCallback.
 */
public class DynamicDetailActivity extends LrsCommonMVPActivity implements View.OnClickListener, UserDetailContract.Presenter, ChatBottomInputDialog.ChatInputCallback {

    private LinearLayout headContent;
    /**
     * Created only in bindDynamic and only for posts whose postType is not 2, so it stays null
     * otherwise.
     */
    private DiscussListFragment discussFragment;
    /**
     * Created once per activity in initSavedState and shared by the inline input, the comment
     * counter and the showInput auto-open.
     */
    private ChatBottomInputDialog chatInputDialog;
    /**
     * Inline text field that mirrors the dialog's text after it hides, and is read by the send
     * button.
     */
    private TextView inputText;
    private WolfImageView sendButton;
    /**
     * Null until the first load returns, except in local mode, where the extra supplies it up
     * front.
     */
    private FeedItem dynamic;
    /**
     * Selects which extras are read: with true, the dynamic and position extras are used;
     * otherwise the record extra is used.
     */
    private boolean local;
    /**
     * Present only for startFromRecord launches; its comment fields pick which comment the list
     * focuses on.
     */
    private PostNotice record;
    /**
     * Set once a post has been bound; the more-options menu does nothing before then.
     */
    private boolean loaded;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView publishTimeView;
    private TextView contentView4;
    private NineGridDynamicPhotoLayout photosGrid;
    private TextView praiseView;
    private TextView discussCountView;
    /**
     * Index of the post in the caller's list, sent back in count, like and delete events; it stays
     * 0 when not launched with local set to true.
     */
    private int position;
    private RelativeLayout weddingContent;
    private ImageView ringIcon;
    private CircleImageView leftAvatar;
    private CircleImageView rightAvatar;
    private TextView leftNameView;
    private TextView rightNameView;
    private TextView weddingTimeView;
    private LinearLayout leftAvatarContent;
    private LinearLayout rightAvatarContent;
    private RelativeLayout bottomOperateLayout;
    private LinearLayout chatBottomContent;

    private LinearLayout musicShareContent;
    private ImageView coverImage;
    private TextView songNameView;
    private TextView singerNameView;
    /**
     * Only used when local is false and no record was passed.
     */
    private String postId;
    /**
     * When true, the input dialog opens right after the post is bound.
     */
    private boolean showInput;

    /**
     * ReplyPresenter is built with this activity, and the rest of the class casts presenter to
     * UserDetailContract.View2 to call it.
     */
    @Override
    public Presenter createPresenter() {
        return createReplyPresenter();
    }

    /**
     * Used when the post already sits in the caller's list; pass local as true so dynamic and
     * position are read back.
     */
    public static void startFromDynamic(Context context, boolean local, FeedItem dynamic, int position, boolean showInput){
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("local", local);
        intent.putExtra("dynamic", dynamic);
        intent.putExtra("position", position);
        intent.putExtra("showInput", showInput);
        context.startActivity(intent);
    }

    /**
     * The record extra is read only when local is false.
     */
    public static void startFromRecord(Context context, boolean local, PostNotice record) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("local", local);
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    /**
     * With local false and no record, initData loads the post by this postId.
     */
    public static void startFromPostId(Context context, boolean local, String postId) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("local", local);
        intent.putExtra("postId", postId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_dynamic_detail");
    }

    public UserDetailContract.View2 createReplyPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        // The title is set again in bindDynamic with a drawable, for posts whose postType is not
        // 2.
        setTitle("详情", -1);

        local = getIntent().getBooleanExtra("local",false);
        postId = getIntent().getStringExtra("postId");
        showInput = getIntent().getBooleanExtra("showInput", false);
        if (local){
            // Only the id of this copy is used at first; handleSummary replaces it with the loaded
            // FeedItem.
            dynamic = (FeedItem) getIntent().getSerializableExtra("dynamic");
            position = getIntent().getIntExtra("position",0);
        }else {
            record = (PostNotice) getIntent().getSerializableExtra("record");
        }

        headContent = (LinearLayout)findViewById(ResourceHelper.getIdId("head_content_ll"));
        inputText = (TextView)findViewById(ResourceHelper.getIdId("tv_send_message"));
        sendButton = (WolfImageView)findViewById(ResourceHelper.getIdId("btn_send"));
        avatarView = (CircleImageView)findViewById(ResourceHelper.getIdId("avatarView"));
        nicknameView = (TextView) findViewById(ResourceHelper.getIdId("nickname"));
        publishTimeView = (TextView) findViewById(ResourceHelper.getIdId("publish_time"));
        contentView4  = (TextView) findViewById(ResourceHelper.getIdId("content"));
        photosGrid = (NineGridDynamicPhotoLayout) findViewById(ResourceHelper.getIdId("photos_grid_view"));
        praiseView = (TextView) findViewById(ResourceHelper.getIdId("praise"));
        discussCountView = (TextView) findViewById(ResourceHelper.getIdId("discuss"));
        weddingContent = (RelativeLayout) findViewById(ResourceHelper.getIdId("wedding_content"));
        ringIcon = (ImageView) findViewById(ResourceHelper.getIdId("ring_icon"));
        leftAvatar = (CircleImageView)findViewById(ResourceHelper.getIdId("left_avatar"));
        rightAvatar = (CircleImageView)findViewById(ResourceHelper.getIdId("right_avatar"));
        leftNameView = (TextView)findViewById(ResourceHelper.getIdId("left_name"));
        rightNameView = (TextView)findViewById(ResourceHelper.getIdId("right_name"));
        weddingTimeView = (TextView) findViewById(ResourceHelper.getIdId("wedding_time"));
        leftAvatarContent = (LinearLayout)findViewById(ResourceHelper.getIdId("left_avatar_content"));
        rightAvatarContent = (LinearLayout)findViewById(ResourceHelper.getIdId("right_avatar_content"));
        bottomOperateLayout = (RelativeLayout) findViewById(ResourceHelper.getIdId("bottom_operate_rl"));
        chatBottomContent = (LinearLayout)findViewById(ResourceHelper.getIdId("chat_bottom_content"));
        musicShareContent = (LinearLayout)findViewById(ResourceHelper.getIdId("music_share_content"));
        coverImage = (ImageView)findViewById(ResourceHelper.getIdId("cover"));
        songNameView = (TextView)findViewById(ResourceHelper.getIdId("name"));
        singerNameView = (TextView)findViewById(ResourceHelper.getIdId("singer"));
        // Registering this activity as the callback routes onShown, onHidden and onSend here.
        chatInputDialog = ChatBottomInputDialog.newInstance(this);
        chatInputDialog.setCallback(this);
    }

    /**
     * Opens the more-options dialog for the loaded post; taps arriving before the first bind are
     * ignored.
     */
    @Override
    public void onSubmitClicked() {
        super.onSubmitClicked();
        if (!loaded || dynamic == null){
            return;
        }
        // The two owner flags both come from comparing the session key with the post's userId, so
        // they are true only on the current user's own post.
        DynamicOperateDialog dialog = DynamicOperateDialog.newInstance(3,
                UserSession.getInstance().getSessionKey().equals(dynamic.userId),
                UserSession.getInstance().getSessionKey().equals(dynamic.userId), true);
        DynamicOperateDialog.showDialog(activity, dialog, "operate");
        dialog.setListener(new DynamicOperateDialog.DynamicActionListener() {
            @Override
            public void onDiscussClick() {

            }

            @Override
            public void onReportClick() {
                // The post id is handed to the report screen.
                ReportActivity.startForMessage(activity, 3, 3, dynamic.postId);
            }

            @Override
            public void onCopyClick() {

            }

            @Override
            public void onDeleteClick() {
                ((UserDetailContract.View2) presenter).deletePost(position, dynamic.postId);
            }
        });
    }

    /**
     * The count lives only in the TextView, which shows a blank for zero, so a blank is parsed as
     * 0. For example, "" becomes 1 and "4" becomes 5. The event is posted whatever the launch
     * mode, and dynamic.commentCount is not changed.
     */
    private void incrementDiscussCount(){
        int discussCounts = Integer.parseInt(TextUtils.isEmpty(discussCountView.getText().toString().trim()) ? "0" : discussCountView.getText().toString().trim());
        discussCounts++;
        discussCountView.setText(discussCounts <= 0 ? "" : String.valueOf(discussCounts));
        EventBus.getDefault().post(new DynamicCommentCountChangeEvent(position, discussCounts));
    }

    /**
     * @param num 0 : 减1， 其余的减相应的数
     */
    private void decrementDiscussCount(int num){
        // A num of 0 subtracts one; any other value subtracts num. For example, "5" with num 3
        // gives 2. A result of zero or less is shown blank, but the event carries the raw value.
        int discussCounts = Integer.parseInt(TextUtils.isEmpty(discussCountView.getText().toString().trim()) ? "0" : discussCountView.getText().toString().trim());
        if (num == 0){
            discussCounts--;
        }else {
            discussCounts = discussCounts - num;
        }
        discussCountView.setText(discussCounts <= 0 ? "" : String.valueOf(discussCounts));
        EventBus.getDefault().post(new DynamicCommentCountChangeEvent(position, discussCounts));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because it edits the counter view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussPlusEvent(DiscussPlusEvent event) {
        incrementDiscussCount();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussMinusEvent(DiscussMinusEvent event) {
        decrementDiscussCount(0);
    }

    @Override
    protected int getBottomLayoutId() {
        return ResourceHelper.getLayoutId("layout_chat_bottom_content");
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        if (local){
            ((UserDetailContract.View2) presenter).loadDynamicDetail(dynamic.postId);
        }else {
            if (record == null){
                ((UserDetailContract.View2) presenter).loadDynamicDetail(postId);
            }else {
                ((UserDetailContract.View2) presenter).loadDynamicDetail(record.postId);
            }
        }
    }

    /**
     * Runs on every summary result, so each load rebinds all views and listeners and replaces the
     * comments fragment. Views of the wrong postType stay at their layout default.
     */
    private void bindDynamic(){
        if (dynamic != null){
            loaded = true;
            if(dynamic.postType != 2){
                FragmentManager manager = getSupportFragmentManager();
                String commentId = "";
                    // commentId stays empty for local or postId launches. It takes the record's
                    // commentId when commentType is 1, or when commentType is 3 and operation is
                    // 2. For example, commentType 3 with operation 1 leaves it empty.
                    if (local || record == null) {
                        commentId = "";
                    } else if(record.commentType == 1){
                        commentId = record.commentId;
                    }else if(record.commentType == 3 && record.operation == 2){
                        commentId = record.commentId;
                    }
                discussFragment = DiscussListFragment.newDynamicInstance(3, dynamic, commentId);
                // replace swaps out any earlier fragment under the "discuss" tag instead of
                // stacking a second one. commitAllowingStateLoss lets a load that finishes after
                // the state is saved still commit.
                manager.beginTransaction().replace(ResourceHelper.getIdId("frameLayout"), discussFragment, "discuss").commitAllowingStateLoss();
                // The fragment's refresh adds one to the counter, and its count-change callback
                // subtracts the reported number.
                discussFragment.setListener(new DiscussListFragment.OnDiscussListener() {
                    @Override
                    public void onEchoSelected(String commentID, String echoId) {

                    }

                    @Override
                    public void onRefresh() {
                        incrementDiscussCount();
                    }

                    @Override
                    public void onListChanged() {

                    }

                    @Override
                    public void onCommentCountChanged(int num) {
                        decrementDiscussCount(num);
                    }
                });
                // The drawable is added only here, which matches the menu being available for
                // posts that have a comment list.
                setTitle("详情", ResourceHelper.getDrawableId("ui_btn_gengduo"));
            }

            praiseView.setOnClickListener(this);
            discussCountView.setOnClickListener(this);
            inputText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chatInputDialog != null && !chatInputDialog.isShowing()){
                        chatInputDialog.show();
                    }
                }
            });

            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed inline text must not be empty and the network must be up before
                    // the comment goes to the presenter.
                    if (TextUtils.isEmpty(inputText.getText().toString().trim())) {
                        ToastUtil.show3("请先输入内容");
                    } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                        showToast(getString(ResourceHelper.getStringId("no_network")));
                    } else {
                        if (TextUtils.isEmpty(inputText.getText())) return;
                        DensityUtil.toggleSoftInput(DynamicDetailActivity.this, v);
                        ((UserDetailContract.View2) presenter).comment(dynamic.postId, inputText.getText().toString().trim());
                        // Clears the inline text and tells the dialog not to bring the old draft
                        // back the next time it opens.
                        inputText.setText("");
                        if(chatInputDialog != null) {
                            chatInputDialog.clearOnNextShow();
                        }
                    }
                }
            });

            ImageLoader2.loadUrlIntoView(activity, avatarView, dynamic.avatar);
            nicknameView.setText(dynamic.nickname);
            // createTime is used as epoch milliseconds and shown as a relative time.
            publishTimeView.setText(TimeFormatUtils.formatRelativeTime(new Date(dynamic.createTime)));
            if (TextUtils.isEmpty(dynamic.text)) {
                contentView4.setVisibility(View.GONE);
            }else {
                contentView4.setVisibility(View.VISIBLE);
            }
            contentView4.setText(dynamic.text);
            // Song share: shows the song card with a rounded cover loaded from the singer's
            // avatar; tapping the card opens the song by id.
            if (dynamic.postType == 3){//歌曲分享
                musicShareContent.setVisibility(View.VISIBLE);
                // The mediaUrls check further down sets the grid's visibility last, so this hide
                // lasts only when there are no media URLs.
                photosGrid.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions().transform(new RoundedCornerTransform(8));
                ImageLoader2.loadUrlWithOptions(activity, coverImage, dynamic.song.singer.avatar, options);
                songNameView.setText(dynamic.song.name);
                singerNameView.setText(dynamic.song.singer.nickname);
                musicShareContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SongNavigation.start(activity, dynamic.song.id);
                    }
                });
            }
            // Both wedding types show the two partners, the ring and their names. postType 2 also
            // hides the wedding time, the operate bar and the chat input.
            if (dynamic.postType == 1 || dynamic.postType == 2){//婚礼
                weddingContent.setVisibility(View.VISIBLE);
                photosGrid.setVisibility(View.GONE);
                ImageLoader2.loadUrlIntoView(activity, leftAvatar, dynamic.attachment.user1.avatarUrl);
                ImageLoader2.loadUrlIntoView(activity, rightAvatar, dynamic.attachment.user2.avatarUrl);
                ImageLoader2.loadUrlIntoViewSimple(ringIcon, dynamic.attachment.ring);
                leftNameView.setText(dynamic.attachment.user1.nickname);
                rightNameView.setText(dynamic.attachment.user2.nickname);
                if (dynamic.postType == 2){
                    weddingTimeView.setVisibility(View.GONE);
                    bottomOperateLayout.setVisibility(View.GONE);
                    chatBottomContent.setVisibility(View.GONE);
                }else {
                    // ts is formatted as date and minute. Tapping the card asks the presenter for
                    // the invite, which comes back through handleWeddingInfo.
                    weddingTimeView.setText("婚礼时间：" + DateUtils2.formatDate(dynamic.attachment.ts, "yyyy-MM-dd HH:mm"));
                    //非喜帖点击进去，显示喜帖
                    weddingContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((UserDetailContract.View2) presenter).loadWeddingInfo(dynamic.attachment.wedId);
                        }
                    });
                }
                // Opens a partner's profile unless that partner is the current user.
                leftAvatarContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!dynamic.attachment.user1.userId.equals(UserSession.getInstance().getSessionKey())) {
                            ChatOne chatOne = ChatOne.create(dynamic.attachment.user1.avatarUrl, dynamic.attachment.user1.nickname, dynamic.attachment.user1.userId);
                            UserDetailLauncher.openUserDetail(activity, chatOne, null, null);
                        }
                    }
                });

                rightAvatarContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!dynamic.attachment.user2.userId.equals(UserSession.getInstance().getSessionKey())) {
                            ChatOne chatOne = ChatOne.create(dynamic.attachment.user2.avatarUrl, dynamic.attachment.user2.nickname, dynamic.attachment.user2.userId);
                            UserDetailLauncher.openUserDetail(activity, chatOne, null, null);
                        }
                    }
                });
            }

            // The grid always receives the URL list, even when it is about to be hidden.
            photosGrid.setIsShowAll(false);
            photosGrid.setUrlList(dynamic.mediaUrls);


            if (dynamic.mediaUrls == null || dynamic.mediaUrls.size() == 0) {
                photosGrid.setVisibility(View.GONE);
            }else {
                photosGrid.setVisibility(View.VISIBLE);
            }
            updatePraiseIcon();


            // A like count of zero or less is shown blank, matching how the counter helpers read a
            // blank as 0.
            praiseView.setText(dynamic.likeCount <= 0 ? "" : String.valueOf(dynamic.likeCount));




            discussCountView.setText(dynamic.commentCount <= 0 ? "" : String.valueOf(dynamic.commentCount));

            //头像部分
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the author's own avatar does nothing.
                    if (!dynamic.userId.equals(UserSession.getInstance().getSessionKey())){
                        ChatOne chat = ChatOne.create(dynamic.avatar, dynamic.nickname, dynamic.userId);
                        UserDetailLauncher.openUserDetail(activity, chat, null, null);
                    }
                }
            });

            // The header appears only after a post has been bound.
            headContent.setVisibility(View.VISIBLE);

            // Because bindDynamic runs on every load, a showInput launch tries to reopen the
            // dialog on each reload; the isShowing check keeps it from opening twice.
            if (showInput){
                if (chatInputDialog != null && !chatInputDialog.isShowing()) {
                    chatInputDialog.show();
                }
            }

        }
    }

    /**
     * Picks the highlighted or normal praise icon from dynamic.liked and sets it as the left
     * drawable at its natural size.
     */
    private void updatePraiseIcon() {
        Drawable praiseDrawable = null;
        if (dynamic.liked) {
            praiseDrawable = getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"));
        } else {
            praiseDrawable = getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));

        }
        praiseView.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
    }

    /**
     * Both ids are looked up at runtime through ResourceHelper. The like counter sends a praise
     * request, and the comment counter opens the input dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("praise")){
            ((UserDetailContract.View2) presenter).praise(3, dynamic.postId);
        }else if (v.getId() == ResourceHelper.getIdId("discuss")){//评论框
            if (chatInputDialog != null && !chatInputDialog.isShowing()) {
                chatInputDialog.show();
            }
        }
    }

    /**
     * The 100 ms delay lets the dialog's EditText be on screen before the soft keyboard is toggled
     * for it.
     */
    @Override
    public void onShown(final EditText input, String old) {
        if (input != null)
            input.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtil.toggleSoftInput(DynamicDetailActivity.this, input);
                }
            }, 100);
    }

    /**
     * Copies the dialog's text back into the inline field, so the draft stays visible and the send
     * button can use it.
     */
    @Override
    public void onHidden(EditText input) {
        if (inputText != null) {
            inputText.setText(input.getText());
        }
    }

    /**
     * Returns true only after the comment has been handed to the presenter; empty input or no
     * network returns false after showing a toast.
     */
    @Override
    public boolean onSend(View v, String input, String old) {
        // 此处进行发送的动作
        if (TextUtils.isEmpty(input)) {
            ToastUtil.show3("请先输入内容");
            return false;
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast(getString(ResourceHelper.getStringId("no_network")));
            return false;
        } else {
            DensityUtil.toggleSoftInput(this, v);
            ((UserDetailContract.View2) presenter).comment(dynamic.postId, input);
            return true;
        }
    }



    /**
     * Flips the like locally and changes the count by one. For example, liked false with count 4
     * becomes liked true with count 5. Only local launches tell the list, through an event with
     * the new liked state.
     */
    @Override
    public void onPraiseChanged() {
        dynamic.liked = !dynamic.liked;
        if (dynamic.liked){
            dynamic.likeCount = dynamic.likeCount + 1;
        }else {
            dynamic.likeCount = dynamic.likeCount - 1;
        }
        praiseView.setText(dynamic.likeCount <= 0 ? "" : String.valueOf(dynamic.likeCount));
        updatePraiseIcon();
        if (local){
            EventBus.getDefault().post(new DynamicPraiseChangeEvent(position, dynamic.liked));
        }
    }

    /**
     * The comment list is null before binding and for postType 2, so then there is nothing to
     * refresh.
     */
    @Override
    public void loadAll() {
        if (discussFragment != null) {
            discussFragment.refreshToBottom();
        }
    }

    /**
     * The counts are compared before dynamic is replaced. The first load from a postId or record
     * has no earlier dynamic, so it sends no event. A local launch whose comment or like count
     * differs from the list copy sends the new counts for that position.
     */
    @Override
    public void handleSummary(FeedItem feedItem) {
        boolean needRefresh = dynamic != null && (dynamic.commentCount != feedItem.commentCount || dynamic.likeCount != feedItem.likeCount);
        dynamic = feedItem;
        if (local && needRefresh){
            EventBus.getDefault().post(new DynamicCommentCountEvent(position, feedItem.commentCount, feedItem.likeCount));
        }
        bindDynamic();
    }

    @Override
    public void handleResult(PostComment comment) {

    }

    /**
     * This position comes from the presenter and hides the field of the same name. The delete
     * event is only posted for local launches, and the screen always closes afterwards.
     */
    @Override
    public void onPostDeleted(int position) {
        ToastUtil.show3("删除成功");
        if (local){
            EventBus.getDefault().post(new DynamicDeleteEvent(position));
        }
        finish();
    }

    @Override
    public void onCommentDeleted(int position) {

    }

    /**
     * Shows the wedding invite fetched after a tap on a postType 1 wedding card.
     */
    @Override
    public void handleWeddingInfo(WeddingInviteInfo weddingInviteInfo) {
        WeddingInviteInfoDialog dialog = new WeddingInviteInfoDialog(activity, weddingInviteInfo);
        dialog.show();
    }
}
