/*
 * Shows one user's profile: it takes either a chat contact from the intent, in which case the
 * presenter loads the details, or a detail response that is already loaded, and renders the
 * header, the record rows, the win rates and the follow button. The follow button's tag holds the
 * current relation code, which the click handler, the presenter callbacks and relation events all
 * read or update. Whether `userId` equals the signed-in user's id decides whether the submit
 * button edits or blacklists and whether the fan and follow counts open lists. EventBus events
 * keep the relation, the blacklist state and the user's own data in sync.
 */
package com.zenmelin.lrs.module.home;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.event.RefreshUserEvent;
import com.zenmelin.lrs.event.RelationChangeEvent;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.util.DialogHelper;
import com.zenmelin.lrs.util.ImageLoader;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.result.RelationText;
import com.zenmelin.lrs.http.result.RecordStats;
import com.zenmelin.lrs.manager.AvatarManager;
import com.zenmelin.lrs.manager.UserManager2;
import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.basic.bean.UserRecord;
import com.zenmelin.lrs.module.home.contract.HomeContract;
import com.zenmelin.lrs.module.home.presenter.HomePresenter;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonProfileActivity extends BaseMvpActivity implements HomeContract.View{
    private User pu;
    /**
     * Has two roles: on the user's own profile it opens the editor, and on anyone else's it asks
     * to blacklist them; the click handler re-checks the user id each time to pick the role.
     */
    private WolfImageView btn_submit;//编辑(自己)/拉黑按钮
    @Override
    public BasePresenter providePresenter() {
        // The presenter built here is cast to `HomePresenter` wherever it is used, so the two must
        // stay in step.
        return createPresenter();
    }

    @Override
    protected boolean onPreCreate(Bundle savedInstanceState) {
        // `requestFeature` must run before any content view is set, so this comes before
        // `super.onPreCreate`; on levels below 21 the feature is not requested.
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        }

        try {
            // Calls `addExtraFlags` on the window by reflection; where the method does not exist,
            // the exception is logged and the screen opens without those flags.
            Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE}).invoke(this.getWindow(), new Object[]{Integer.valueOf(768 | 1024)});
        } catch (Exception e) {
            Log.i("addExtraFlags", "addExtraFlags not found.");
        }

        return super.onPreCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // Layout and view ids are looked up through `ResourceUtil` by string name, not through R
        // constants, so a renamed resource fails only at runtime.
        return ResourceUtil.getLayoutId("activity_person_profile_v2");
    }
    private SimpleAvatarView iv_avatar;
    private TextView tv_nickname;
    private WFTextView tv_message,tv_follow;
    private LinearLayout recyclerView;
    private ImageView iv_sex;
    private TextView tv_city,tv_age,tv_fans,tv_flow,tv_often,tv_sign,tv_distance,tv_dentity;
    private TextView tv_lr_win_percent,tv_sz_win_percent,tv_pm_win_percent;
    /**
     * Filled by `initData` from the intent; `avatarUrl` can later be replaced by
     * `onRefreshUserEvent`.
     */
    private String userId,avatarUrl,nickname; // 聊天对象id 头像 昵称
    /**
     * Read from the intent with a default of true; when false, the user's own profile hides the
     * edit button.
     */
    private boolean editable;
    @Override
    protected void initView() {
        super.initView();
        iv_avatar=(SimpleAvatarView) findViewById(ResourceUtil.getViewId("avatar"));
        tv_nickname=findViewById(ResourceUtil.getViewId("nickname"));
        tv_message=findViewById(ResourceUtil.getViewId("btn_message"));
        tv_follow=findViewById(ResourceUtil.getViewId("btn_follow"));
        btn_submit=findViewById(ResourceUtil.getViewId("btn_submit"));
        recyclerView=findViewById(ResourceUtil.getViewId("recyclerView"));
        iv_sex=findViewById(ResourceUtil.getViewId("sexView"));
        tv_age=findViewById(ResourceUtil.getViewId("ageView"));
        tv_fans=findViewById(ResourceUtil.getViewId("fansView"));
        tv_flow=findViewById(ResourceUtil.getViewId("flowView"));
        tv_often=findViewById(ResourceUtil.getViewId("oftenView"));
        tv_sign=findViewById(ResourceUtil.getViewId("signView"));
        tv_city=findViewById(ResourceUtil.getViewId("cityView"));
        tv_distance=findViewById(ResourceUtil.getViewId("distanceView"));
        tv_dentity=findViewById(ResourceUtil.getViewId("identityView"));
        tv_lr_win_percent=findViewById(ResourceUtil.getViewId("lr_win_percent_view"));
        tv_sz_win_percent=findViewById(ResourceUtil.getViewId("sz_win_percent_view"));
        tv_pm_win_percent=findViewById(ResourceUtil.getViewId("pm_win_percent_view"));
        decorationHeadIv=findViewById(ResourceUtil.getViewId("decoration_head_iv"));
        // The header row goes in first, so the stat rows that `onUserDetailResult` appends appear
        // below it.
        View recordHeaderView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId("item_person_record_header"), null);
        recyclerView.addView(recordHeaderView);
    }

    @Override
    protected void initData() {
        //获取个人信息
        pu=UserManager2.getInstance().getUser();
        // Two entry paths: a `chatUser` carries only id, nickname and avatar and triggers a
        // network load, while a `detail` renders at once; `chatUser` wins if both are present.
        ChatOne chatUser=(ChatOne) getIntent().getParcelableExtra("chatUser");
        editable=getIntent().getBooleanExtra("editable",true);
        UserResponse.DetailResponse detailResponse=getIntent().getParcelableExtra("detail");
        if(null!=chatUser)
        {
            userId=chatUser.userId;
            nickname=chatUser.nickname;
            avatarUrl=chatUser.avatar;
            ((HomePresenter) presenter).loadUserDetail(userId);
        }
        else if(null!=detailResponse)
        {
            userId=detailResponse.user.id;
            nickname=detailResponse.user.nickname;
            avatarUrl=detailResponse.user.avatar;
            // Reuses the network callback with a success message, so both paths fill the view the
            // same way.
            onUserDetailResult(detailResponse,"用户详情获取成功");
        }
        ImageLoader.loadAvatar(this,iv_avatar,avatarUrl);
        tv_nickname.setText(nickname);
        // The headwear comes from the cached signed-in user, since on this path the profile being
        // shown is the user's own.
        if(UserManager2.getInstance().getUserId().equals(userId))
        {
            btn_submit.setImageResource(ResourceUtil.getDrawableId("ui_btn_xiugai"));
            btn_submit.setVisibility(editable?View.VISIBLE:View.GONE);
            ImageLoader.loadHeadWear(activity, decorationHeadIv, pu.headWear);
        }
        else
            btn_submit.setImageResource(ResourceUtil.getDrawableId("ui_btn_common_lahei"));

    }

    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initListener() {
        findViewById(ResourceUtil.getViewId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(UserManager2.getInstance().getUserId().equals(userId))
                   onEditClick();
               else
                   onBlackClick();
            }
        });
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarClick();
            }
        });
        tv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatClick();
            }
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
        //自己的粉丝和关注列表
        if (UserManager2.getInstance().getUserId().equals(userId))
        {
            tv_fans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Argument 1 opens the fans list and 0 opens the follow list, matching the
                    // views they are attached to.
                    FriendListActivity.start(activity, 1);
                }
            });
            tv_flow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendListActivity.start(activity, 0);
                }
            });
        }
        else
        {
            // Clearing the listeners leaves the counts as plain text on other users' profiles.
            tv_fans.setOnClickListener(null);
            tv_flow.setOnClickListener(null);
        }
    }

    /***
     * 退出...
     */
    public void onBackClick(){
        onBackPressed();
    }

    /***
     * 编辑...
     */
    public void onEditClick(){
        AvatarManager.showEditor(this, iv_avatar);
    }
    /***
     * 拉黑...
     */
    public void onBlackClick(){
        DialogHelper.showConfirmDialog(this, "提示", "确定拉黑对方？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The loading indicator stays up until `onBlackResult` hides it.
                showLoading("正在拉黑...");
                ((HomePresenter) presenter).blackUser(userId); //userId
            }
        });
    }

    /***
     * 查看头像...
     */
    public void onAvatarClick(){
         PhotoViewActivity.start(this, iv_avatar, avatarUrl);
    }
    /***
     * 跳转聊天...
     */
    public void onChatClick(){
        if (UserManager2.getInstance().getUserId().equals(userId))
        {
            showToast("不能与自己聊天");
        }
        else
        {
            ChatActivity.start(this, ChatOne.create(avatarUrl, nickname, userId));
        }
    }
    /***
     * 关注...
     */
    public void onFollowClick(){
        if(UserManager2.getInstance().getUserId().equals(userId))
        {
            showToast("不能关注自己");
        }
        else {
            // The tag is set only once details have arrived, so clicks made before that are
            // ignored.
            if(null==tv_follow||null==tv_follow.getTag())
                return;
            // Relation 0 sends a follow request and 1 or 2 send an unfollow; any other code does
            // nothing.
            int relation=(int)tv_follow.getTag();
            if(relation==0)
                ((HomePresenter) presenter).follow(userId);
            else if(relation==1||relation==2)
                ((HomePresenter) presenter).unfollow(userId);
        }
    }

    @Override
    public void onBlackResult(boolean success, String msg) {
        showToast(msg);
        hideLoading();
    }
    ImageView decorationHeadIv;
    @Override
    public void onUserDetailResult(UserResponse.DetailResponse detailResponse,String msg) {
        // A missing response or user is treated as a failed load: `msg` is shown and the screen
        // closes.
        if (detailResponse == null || detailResponse.user == null) {
            showToast(msg);
            finish();
        } else {
            // Guards against a late network callback arriving after the screen has started
            // closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            UserResponse.UserDetail user=detailResponse.user;
            UserRecord userRecord = detailResponse.record;
            //胜率列表句柄赋值
            if (userRecord != null) {
                List<RecordStats.Item> items = new ArrayList<>(3);
                // The first row sums the standard and entertainment games; for example, 5 and 3
                // wins with 2 and 4 losses give 8 wins and 6 losses.
                items.add(RecordStats.create("总场数", userRecord.standardWin + userRecord.entertainWin, userRecord.standardLose + userRecord.entertainLose));
                items.add(RecordStats.create("标准场", userRecord.standardWin, userRecord.standardLose));
                items.add(RecordStats.create("娱乐场", userRecord.entertainWin, userRecord.entertainLose));
                for (RecordStats.Item item : items) {
                    // Rows are inflated without a parent and appended after the header that
                    // `initView` added.
                    View itemView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId("item_person_record"), null);
                    ((TextView) itemView.findViewById(ResourceUtil.getViewId("tv_label"))).setText(item.label);
                    ((TextView) itemView.findViewById(ResourceUtil.getViewId("tv_total"))).setText(String.valueOf(item.getTotal()));
                    ((TextView) itemView.findViewById(ResourceUtil.getViewId("tv_total_win"))).setText(String.valueOf(item.win));
                    ((TextView) itemView.findViewById(ResourceUtil.getViewId("tv_total_failed"))).setText(String.valueOf(item.fail));
                    ((TextView) itemView.findViewById(ResourceUtil.getViewId("tv_total_win_radio"))).setText(item.getWinRate());
                    recyclerView.addView(itemView);
                }
                //胜率
                tv_lr_win_percent.setText(String.format(Locale.getDefault(),"%d%%",userRecord.lrTotal==0?0:(int)(userRecord.lrWin *1.0f/userRecord.lrTotal*100)));
                tv_sz_win_percent.setText(String.format(Locale.getDefault(),"%d%%",userRecord.szTotal==0?0:(int)(userRecord.szWin*1.0f/userRecord.szTotal*100)));
                tv_pm_win_percent.setText(String.format(Locale.getDefault(),"%d%%",userRecord.pmTotal==0?0:(int)(userRecord.pmWin*1.0f/userRecord.pmTotal*100)));

            }
            tv_follow.setText(RelationText.getText(user.relation));
            // The tag stores the raw relation code so that `onFollowClick` can decide between
            // follow and unfollow.
            tv_follow.setTag(user.relation);
            //性别
            iv_sex.setImageResource(user.sex==0? ResourceUtil.getDrawableId("ui_icon_nan"): user.sex==1?ResourceUtil.getDrawableId("ui_icon_nv"):ResourceUtil.getDrawableId("ui_icon_nannv"));
            //地址
            String city=TextUtils.isEmpty(user.getCity().trim())?"火星":user.getCity();
            tv_city.setText(city);
            // An empty distance hides the view; the text is still set afterwards.
            if(TextUtils.isEmpty(user.getDistance()))
                tv_distance.setVisibility(View.GONE);
            tv_distance.setText(user.getDistance());
            //ID
            tv_dentity.setText(String.format("ID:%s",user.id));
            //年龄
            tv_age.setText(String.format(Locale.getDefault(),"%d岁",user.getAge()));
            //签名
            tv_sign.setText(user.signStr);
            //常在时段
            tv_often.setText(String.format(Locale.getDefault(),"常在时段：%s",getOftenStr(user.oftenStart,user.oftenEnd)));
            //关注
            tv_flow.setText(String.format(Locale.getDefault(), "%d\n关注", detailResponse.followCount));
            //粉丝
            tv_fans.setText(String.format(Locale.getDefault(),"%d\n粉丝",detailResponse.fansCount));
            // Reloads the avatar from the fresh details, which may differ from the one passed in
            // the intent.
            ImageLoader.loadAvatar((FragmentActivity) activity, iv_avatar,user.avatar);
            ImageLoader.loadHeadWear(activity, decorationHeadIv, detailResponse.user.headWear);
        }
    }

    /**
     * @param idx
     * @param type
     * 常在时间判断
     */
    private String getOftenStr(int idx,int type){
        // Builds a day part from `idx` (0 weekdays, 1 weekends, 2 every day) followed by a time
        // part from `type` (0 daytime, 1 evening, 2 all day), so (0, 1) gives "工作日晚上". Only (3, 3)
        // returns the special phrase; other unknown codes add nothing, so (3, 0) gives just "白天"
        // and (5, 5) gives "".
        String str="";
        if(idx==3&&type==3) {
            str="神出鬼没";
            return str;
        }
        if(idx==0)
            str+="工作日";
        else if(idx==1)
            str+="周末";
        else if(idx==2)
            str+="每天";
        if(type==0)
            str+="白天";
        else if(type==1)
            str+="晚上";
        else if(type==2)
            str+="全天";
        return str;
    }

    @Override
    public void onFollowResult(int relation, String msg) {
        // -1 marks a failed request: the message is shown and the tag and text keep the old
        // relation.
        if(relation==-1)
        {
            showToast(msg);
            return;
        }
        tv_follow.setTag(relation);
        tv_follow.setText(RelationText.getText(relation));
        // Broadcasts the new relation so other screens showing this user can update; this screen
        // also receives it through `onRelationEvent`.
        EventBus.getDefault().post(new RelationChangeEvent(userId,relation));
    }

    @Override
    public void onUnfollowResult(int relation, String msg) {
        if(relation==-1)
        {
            showToast(msg);
            return;
        }
        tv_follow.setTag(relation);
        tv_follow.setText(RelationText.getText(relation));
        EventBus.getDefault().post(new RelationChangeEvent(userId,relation));
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationChangeEvent event) {
        // Only events for the user shown here are applied; events with a null id are ignored.
        if(null!=event.userId&&event.userId.equals(userId))
        {
            tv_follow.setTag(event.relation);
            tv_follow.setText(RelationText.getText(event.relation));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event) {
        // Closes on any blacklist event, whichever user it names.
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(RefreshUserEvent event) {
        // Applies only while the user's own profile is shown, and takes the new values from the
        // cached signed-in user.
        if(userId!=null&&userId.equals(UserManager2.getInstance().getUserId()))
        {
            if(null!=event.avatarPath){
                File file=new File(event.avatarPath);
                // A local avatar file is shown only if it still exists on disk; otherwise the
                // current image stays.
                if(file.exists())
                    ImageLoader.loadAvatar((FragmentActivity) activity, iv_avatar,file);
            }
            User pu=UserManager2.getInstance().getUser();
            tv_nickname.setText(pu.nickname);
            //性别
            iv_sex.setImageResource(pu.sex==0? ResourceUtil.getDrawableId("ui_icon_nan"): pu.sex==1?ResourceUtil.getDrawableId("ui_icon_nv"):ResourceUtil.getDrawableId("ui_icon_nannv"));
            tv_age.setText(String.format(Locale.getDefault(),"%d岁",pu.getAge()));
            tv_sign.setText(pu.signStr);
            tv_often.setText(String.format(Locale.getDefault(),"常在时段：%s",getOftenStr(pu.oftenStart,pu.oftenEnd)));
            // Keeps the full-size avatar viewer in step with the updated avatar.
            avatarUrl=UserManager2.getInstance().getUser().avatar;
        }
    }
}
