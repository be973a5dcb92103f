/*
 * Multi-type feed adapter. Each item's type picks a layout: types 0 and 99 share the plain post
 * layout, 1 and 2 the wedding layout, and 3 the music-share layout. bindDynamic fills the views
 * for each type, and types 0, 1 and 3 share avatar, text, time, like icon, counts and click
 * registration through bindCommonFields. The payload overload of onBindViewHolder hands over to
 * convertPayloads. That method does a full bind when there are no payloads; otherwise it refreshes
 * only time, like state, counts and action-button visibility, without reloading images. The
 * official badge is decided at the end of every full bind.
 */
package com.zenmelin.lrs.module.usercenter.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.util.RoundedCornerTransform;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.ninelayout.NineGridDynamicPhotoLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DateUtils2;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class DynamicListAdapterV2 extends BaseMultiItemQuickAdapter<FeedItem, BaseViewHolder> {

    /**
     * Holds the rounded-corner transform set in the constructor; only the music-share cover load
     * uses it.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public DynamicListAdapterV2() {
        super(null);
        addItemType(0, ResourceHelper.getLayoutId("layout_item_dynamic"));
        addItemType(1, ResourceHelper.getLayoutId("layout_item_wedding_dynamic"));
        addItemType(2, ResourceHelper.getLayoutId("layout_item_wedding_dynamic"));
        addItemType(3, ResourceHelper.getLayoutId("layout_item_music_share"));
        addItemType(99, ResourceHelper.getLayoutId("layout_item_dynamic"));
        // transform returns the options to use, so the result is assigned back to the field.
        requestOptions = requestOptions.transform(new RoundedCornerTransform(8));
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedItem item) {
        bindDynamic(helper, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        convertPayloads(holder, positions, payloads);
    }

    public void convertPayloads(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, handed to the base adapter's two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int itemViewType = holder.getItemViewType();
            // Type 2 rows get no partial refresh, so any payload leaves them as they are.
            if (itemViewType != 2) {
                TextView praise = holder.getView(ResourceHelper.getIdId("praise"));
                TextView discuss = holder.getView(ResourceHelper.getIdId("discuss"));
                ImageView more = holder.getView(ResourceHelper.getIdId("more"));
                FeedItem feedItem = getItem(position);
                // A null item leaves the row unchanged.
                if (feedItem != null) {
                    holder.setText(ResourceHelper.getIdId("publish_time"), TimeFormatUtils.formatRelativeTime(new Date(feedItem.createTime)));
                    Drawable urlDrawable = feedItem.liked ? mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"))
                            : mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));
                    praise.setCompoundDrawablesWithIntrinsicBounds(urlDrawable, null, null, null);
                    holder.setText(ResourceHelper.getIdId("praise"), feedItem.likeCount <= 0 ? "" : String.valueOf(feedItem.likeCount));
                    holder.setText(ResourceHelper.getIdId("discuss"), feedItem.commentCount <= 0 ? "" : String.valueOf(feedItem.commentCount));
                    // INVISIBLE hides praise, discuss and more but keeps their space, so the row
                    // does not shift when the item is expanded.
                    if (feedItem.expanded) {
                        praise.setVisibility(View.INVISIBLE);
                        discuss.setVisibility(View.INVISIBLE);
                        more.setVisibility(View.INVISIBLE);
                    } else {
                        more.setVisibility(View.VISIBLE);
                        praise.setVisibility(View.VISIBLE);
                        discuss.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    protected void bindDynamic(BaseViewHolder helper, FeedItem item) {

        TextView praiseView = helper.getView(ResourceHelper.getIdId("praise"));
        TextView discussView = helper.getView(ResourceHelper.getIdId("discuss"));
        ImageView moreView = helper.getView(ResourceHelper.getIdId("more"));
        CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        // The praise, discuss, more and avatar lookups above run for every type; each branch then
        // reads only the views its layout provides.
        if (helper.getItemViewType() == 0) {

            NineGridDynamicPhotoLayout photosView = helper.getView(ResourceHelper.getIdId("photos_grid_view"));
            photosView.setIsShowAll(false);
            photosView.setUrlList(item.mediaUrls);
            // A null or empty mediaUrls hides the photo grid; otherwise the grid is shown with
            // those urls.
            if(item.mediaUrls==null||item.mediaUrls.size()==0)
                photosView.setVisibility(View.GONE);
            else
                photosView.setVisibility(View.VISIBLE);
            bindCommonFields(helper, item, praiseView, avatarView);

            // Applies the same expanded rule as convertPayloads, so full and partial binds leave
            // the buttons alike.
            if (item.expanded) {
                praiseView.setVisibility(View.INVISIBLE);
                discussView.setVisibility(View.INVISIBLE);
                moreView.setVisibility(View.INVISIBLE);
            } else {
                moreView.setVisibility(View.VISIBLE);
                praiseView.setVisibility(View.VISIBLE);
                discussView.setVisibility(View.VISIBLE);
            }
        } else if (helper.getItemViewType() == 1) {

            // Type 1 requires attachment, user1 and user2 to be non-null, since their avatars,
            // names, ring icon and time are read without checks.
            ImageView ringIconView = helper.getView(ResourceHelper.getIdId("ring_icon"));
            CircleImageView leftAvatarView = helper.getView(ResourceHelper.getIdId("left_avatar"));
            CircleImageView rightAvatarView = helper.getView(ResourceHelper.getIdId("right_avatar"));
            ImageLoader2.loadUrlIntoView(mContext, leftAvatarView, item.attachment.user1.avatarUrl);
            ImageLoader2.loadUrlIntoView(mContext, rightAvatarView, item.attachment.user2.avatarUrl);
            ImageLoader2.loadUrlIntoViewSimple(ringIconView, item.attachment.ring);
            helper.setText(ResourceHelper.getIdId("left_name"), item.attachment.user1.nickname);
            helper.setText(ResourceHelper.getIdId("right_name"), item.attachment.user2.nickname);
            // attachment.ts is formatted to minutes and placed after the 婚礼时间： label.
            helper.setText(ResourceHelper.getIdId("wedding_time"), "婚礼时间：" + DateUtils2.formatDate(item.attachment.ts, "yyyy-MM-dd HH:mm"));
            bindCommonFields(helper, item, praiseView, avatarView);
            // Taps on the wedding block and on each avatar container reach the adapter's
            // child-click callback.
            helper.addOnClickListener(ResourceHelper.getIdId("wedding_content"));
            helper.addOnClickListener(ResourceHelper.getIdId("left_avatar_content"));
            helper.addOnClickListener(ResourceHelper.getIdId("right_avatar_content"));

        } else if (helper.getItemViewType() == 3) {

            // The cover shows the singer's avatar, rounded by requestOptions.
            ImageView coverView = helper.getView(ResourceHelper.getIdId("cover"));

            // Type 3 needs song and song.singer present.
            ImageLoader2.loadUrlWithOptions(mContext, coverView, item.song.singer.avatar, requestOptions);
            helper.setText(ResourceHelper.getIdId("name"), item.song.name);
            helper.setText(ResourceHelper.getIdId("singer"), item.song.singer.nickname);
            bindCommonFields(helper, item, praiseView, avatarView);
        }
        else if(helper.getItemViewType()==2){
            // Type 2 binds avatar, nickname, text and time itself instead of through
            // bindCommonFields, so it sets no like icon or counts and registers no praise, discuss
            // or more clicks.
            ImageLoader2.loadUrlIntoView(mContext, avatarView, item.avatar);
            helper.setText(ResourceHelper.getIdId("nickname"), item.nickname);
            helper.setText(ResourceHelper.getIdId("content"), item.text);
            if (TextUtils.isEmpty(item.text)) {
                helper.getView(ResourceHelper.getIdId("content")).setVisibility(View.GONE);
            } else {
                helper.getView(ResourceHelper.getIdId("content")).setVisibility(View.VISIBLE);
            }
            helper.setText(ResourceHelper.getIdId("publish_time"), TimeFormatUtils.formatRelativeTime(new Date(item.createTime)));

            ImageView ringIconView = helper.getView(ResourceHelper.getIdId("ring_icon"));
            CircleImageView leftAvatarView = helper.getView(ResourceHelper.getIdId("left_avatar"));
            CircleImageView rightAvatarView = helper.getView(ResourceHelper.getIdId("right_avatar"));
            TextView weddingTimeView = helper.getView(ResourceHelper.getIdId("wedding_time"));

            RelativeLayout bottomContentView = helper.getView(ResourceHelper.getIdId("dynamic_bottom_content"));
            // Type 2 rows always hide the wedding time and the bottom content area.
            weddingTimeView.setVisibility(View.GONE);
            bottomContentView.setVisibility(View.GONE);

            // The couple's avatars, ring and names are filled only when attachment is present, and
            // user1 and user2 must then be non-null.
            if(item.attachment!=null) {
                ImageLoader2.loadUrlIntoView(mContext, leftAvatarView, item.attachment.user1.avatarUrl);
                ImageLoader2.loadUrlIntoView(mContext, rightAvatarView, item.attachment.user2.avatarUrl);
                ImageLoader2.loadUrlIntoViewSimple(ringIconView, item.attachment.ring);

                helper.setText(ResourceHelper.getIdId("left_name"), item.attachment.user1.nickname);
                helper.setText(ResourceHelper.getIdId("right_name"), item.attachment.user2.nickname);

            }
            helper.addOnClickListener(ResourceHelper.getIdId("wedding_content"));
            // Type 2 registers clicks on the avatar views themselves, while type 1 registers them
            // on the avatar containers.
            helper.addOnClickListener(ResourceHelper.getIdId("left_avatar"));
            helper.addOnClickListener(ResourceHelper.getIdId("right_avatar"));
        }
        else if(helper.getItemViewType() == 99){

            ImageLoader2.loadUrlIntoView(mContext, avatarView,item.avatar);
            // Binding overwrites the item's own postType with 99.
            item.postType = 99;
            helper.setText(ResourceHelper.getIdId("nickname"), item.nickname);
            // Shows a fixed message telling the user the post type is unknown and to update to the
            // latest version.
            helper.setText(ResourceHelper.getIdId("content"),"未知类型，请更新到最新版本查看~");
            helper.setText(ResourceHelper.getIdId("publish_time"), TimeFormatUtils.formatRelativeTime(new Date(item.createTime)));

            // Hides the bottom operation bar, so unknown posts offer no actions.
            RelativeLayout bottomContentView = helper.getView(ResourceHelper.getIdId("dynamic_operate_bottom"));
            bottomContentView.setVisibility(View.GONE);
        }

        // Only these two user ids show the official_auth view; its visibility is set on every full
        // bind of every type.
        if("1000".equals(item.userId) ||
                "100520".equals(item.userId)){
            helper.getView(ResourceHelper.getIdId("official_auth")).setVisibility(View.VISIBLE);
        }else{
            //这里必须要进行置空，因为会复用。
            helper.getView(ResourceHelper.getIdId("official_auth")).setVisibility(View.GONE);
        }

    }

    /**
     * Fills what types 0, 1 and 3 share and registers their praise, discuss and more clicks. The
     * praise icon is redrawn each time so a recycled row matches the item's liked flag.
     */
    private void bindCommonFields(BaseViewHolder helper, FeedItem item, TextView praiseView, CircleImageView avatarView) {
        ImageLoader2.loadUrlIntoView(mContext, avatarView, item.avatar);
        helper.setText(ResourceHelper.getIdId("nickname"), item.nickname);
        helper.setText(ResourceHelper.getIdId("content"), item.text);
        // Null or empty text hides the content view, so no blank line is left.
        if (TextUtils.isEmpty(item.text)) {
            helper.getView(ResourceHelper.getIdId("content")).setVisibility(View.GONE);
        } else {
            helper.getView(ResourceHelper.getIdId("content")).setVisibility(View.VISIBLE);
        }
        helper.setText(ResourceHelper.getIdId("publish_time"), TimeFormatUtils.formatRelativeTime(new Date(item.createTime)));

        Drawable urlDrawable = item.liked ? mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"))
                : mContext.getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));
        praiseView.setCompoundDrawablesWithIntrinsicBounds(urlDrawable, null, null, null);

        helper.addOnClickListener(ResourceHelper.getIdId("praise"));
        helper.addOnClickListener(ResourceHelper.getIdId("discuss"));
        helper.addOnClickListener(ResourceHelper.getIdId("more"));

        // Counts of zero or below show as empty text, so a post with no likes shows only the icon.
        helper.setText(ResourceHelper.getIdId("praise"), item.likeCount <= 0 ? "" : String.valueOf(item.likeCount));
        helper.setText(ResourceHelper.getIdId("discuss"), item.commentCount <= 0 ? "" : String.valueOf(item.commentCount));
    }
}
