/*
 * Lets a user build an invitation card for one wedding and submit it through WeddingPresenter2.
 * The text and the background music are picked in two child screens, WeddingCardInfoActivity with
 * request code 100 and WeddingSongListActivity with 101, and their results come back in
 * onActivityResult. At start the first local song becomes the default music. Confirming creation
 * calls invite. On success the wedding's details are loaded, and showWeddingInfo closes the screen
 * and posts a WeddingHolder carrying them. Leaving by back posts a WeddingHolder with no data
 * instead, and ChurchActivity handles both kinds.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.WeddingHolder;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.module.wedding.contract.SongContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.presenter.WeddingPresenter2;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.WFFrameLayout;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateWeddingInviteCardActivity extends LrsCommonMVPActivity implements SongContract.SongCallback {

    private WFFrameLayout cardInfoView;
    private WFFrameLayout bgmView;
    private WFTextView createButton;
    private TextView bgmNameText;

    private String weddingId;
    /**
     * Default card text, kept until request 100 returns new content. invite sends this text if the
     * user never opens the editor.
     */
    private String inviteContent = "愿得一人心，白首不相离，\n心愿是如初见，不相忘，把手牵。";
    /**
     * bgmId and bgmName stay null until showSongList or the song picker fills them. So invite gets
     * a null bgmId when no local songs load and nothing is picked.
     */
    private String bgmId;
    private String bgmName;

    /**
     * Every cast of presenter to WeddingPresenter2 in this class expects the type built here.
     */
    @Override
    public Presenter createPresenter() {
        return createWeddingPresenter2();
    }

    public static void start(Context context, String weddingId) {
        Intent intent = new Intent(context, CreateWeddingInviteCardActivity.class);
        intent.putExtra("weddingId", weddingId);
        context.startActivity(intent);
    }

    public WeddingPresenter2 createWeddingPresenter2() {
        return new WeddingPresenter2(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("创建婚礼请柬", Color.WHITE);
        cardInfoView = (WFFrameLayout) findViewById(ResourceHelper.getIdId("card_info_content"));
        bgmView = (WFFrameLayout) findViewById(ResourceHelper.getIdId("wedding_card_bgm_content"));
        createButton = (WFTextView) findViewById(ResourceHelper.getIdId("create_wedding_card_btn"));
        bgmNameText = (TextView) findViewById(ResourceHelper.getIdId("bgm_name"));
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_create_wedding_invite_card");
    }

    @Override
    protected void initData() {
        cardInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current text is passed so the editor starts from it. onActivityResult
                // matches code 100 to read the edited text back.
                WeddingCardInfoActivity.start(activity, inviteContent, 100);
            }
        });
        bgmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 101 sends the picker's result to the branch of onActivityResult that stores
                // bgmId and bgmName.
                WeddingSongListActivity.start(activity, bgmId, 101);
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button creates the card. The negative one just closes the
                // dialog and leaves the user editing.
                DialogUtils.showCommonAlertDialog(activity, false, "创建请柬", "请柬创建后不能更改，确定创建请柬吗？", "确定创建", "继续编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The spinner stays up until showInviteResult reports a failure or
                        // showWeddingInfo runs.
                        showLoading("正在创建...");
                        ((WeddingPresenter2) presenter).invite(weddingId, inviteContent, bgmId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        // Read before anything uses it. The create button and showInviteResult pass it on, and it
        // may be null if the Intent lacked the extra.
        weddingId = getIntent().getStringExtra("weddingId");
        ((WeddingPresenter2) presenter).loadLocalSongs();
    }

    /**
     * The toolbar back arrow goes through the same exit confirmation as the system back key.
     */
    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once. Only the confirm button posts the event and finishes, and
        // cancel keeps the editor open.
        DialogUtils.showCommonAlertDialog(this, false, null, "确定退出请柬编辑？退出编辑将使用默认请柬", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // An event without card data means the default invitation is used
                EventBus.getDefault().post(new WeddingHolder(null));
                // Calls the superclass directly, because calling this class's onBackPressed would
                // open the confirmation dialog again.
                CreateWeddingInviteCardActivity.super.onBackPressed();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result with no data Intent, leaves the current text and music
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    // Replaces the text with whatever the editor returned, which is null if the
                    // content extra is absent.
                    inviteContent = data.getStringExtra("content");
                }
            } else if (requestCode == 101) {
                if (data != null) {
                    // The name is shown at once, while the id is used only later, when invite is
                    // sent.
                    bgmId = data.getStringExtra("bgmId");
                    bgmName = data.getStringExtra("bgmName");
                    bgmNameText.setText(bgmName);
                }
            }
        }
    }

    @Override
    public void showInviteResult(boolean success, String err) {
        // On success the wedding info is fetched by weddingId and reaches showWeddingInfo. Only
        // failure hides the spinner here.
        if (success) {
            ((WeddingPresenter2) presenter).loadBookingInfo(weddingId);
        } else {
            showToast(err);
            hideLoading();
        }
    }

    @Override
    public void showWeddingInfo(WeddingInviteInfo info, String err) {
        // err is shown whether or not info arrived. A null info leaves the editor open with the
        // spinner gone, so the user can try again.
        hideLoading();
        showToast(err);
        if (info != null) {
            // ChurchActivity receives the posted holder on the main thread, reloads its list and
            // opens the invitation dialog from this info.
            finish();
            EventBus.getDefault().post(new WeddingHolder(info));
        }
    }

    @Override
    public void showSongList(List<SongInfo> songs, String err) {
        // The first song serves as the default background music
        if (songs != null && songs.size() > 0) {
            // A null or empty list leaves bgmId and bgmName as they were, and err is never shown.
            bgmId = songs.get(0).id;
            bgmName = songs.get(0).songName;
            bgmNameText.setText(bgmName);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
