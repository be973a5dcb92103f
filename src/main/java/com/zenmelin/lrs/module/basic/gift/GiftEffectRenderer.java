/*
 * Adapts the generic gift-effect interface to GiftInfo: each GiftEffect method casts its GiftData
 * arguments to GiftInfo and forwards them to a typed method, so any other GiftData type raises
 * ClassCastException. bindGiftView fills a gift view for its first showing and records its count
 * as the base. bindComboView adds a repeated send onto that base, updates the view and stamps the
 * show time, and playCountAnimation runs the combo pulse. Count totals live in the GiftInfo
 * objects, not in the views.
 */
package com.zenmelin.lrs.module.basic.gift;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.gifteffects.GiftAnimations;
import com.zenmelin.lrs.widget.gifteffects.GiftData;
import com.zenmelin.lrs.widget.gifteffects.GiftEffect;
import com.zenmelin.lrs.widget.gifteffects.GiftNumberEffect;
import com.zenmelin.wolf.common.ResourceHelper;

public class GiftEffectRenderer implements GiftEffect {
    @Override
    public View bindView(View giftView, ViewGroup container, GiftData data) {
        return bindGiftView(giftView, container, (GiftInfo) data);
    }

    @Override
    public View bindCountView(View giftView, GiftData data) {
        return bindComboView(giftView, (GiftInfo) data);
    }

    @Override
    public GiftData copyItem(GiftData data) {
        return copyGift((GiftInfo) data);
    }

    @Override
    public boolean isSameGift(GiftData a, GiftData b) {
        return isSameGift((GiftInfo) a, (GiftInfo) b);
    }

    @Override
    public void onExit(GiftData info) {
        onGiftEnd((GiftInfo) info);
    }

    @Override
    public void onEnter(GiftData info) {
        onGiftStart((GiftInfo) info);
    }

    public View bindGiftView(View giftView, ViewGroup giftContainer, GiftInfo giftInfo) {
        View root = giftView;
        ImageView image = (ImageView) root.findViewById(ResourceHelper.getIdId("image"));
        TextView giftName = (TextView) root.findViewById(ResourceHelper.getIdId("gift_name"));
        ImageView headView = (ImageView) root.findViewById(ResourceHelper.getIdId("avatarView"));
        TextView numberView = (TextView) root.findViewById(ResourceHelper.getIdId("numView"));
        TextView nickNameView = (TextView) root.findViewById(ResourceHelper.getIdId("fromNickView"));
        TextView toNickNameView = (TextView) root.findViewById(ResourceHelper.getIdId("toNickView"));

        numberView.setText(DisplayTextUtil.buildDigitSpannable(root.getContext(), String.valueOf(giftInfo.getCount())));
        // The base starts at the shown count so that a later combo adds onto it; for example, a
        // first send of 3 sets the base to 3.
        giftInfo.setBaseCount(giftInfo.getCount());
        ImageLoader2.loadUrlIntoViewSimple(image, giftInfo.getGiftImageUrl());
        giftName.setText(giftInfo.getGiftName());
        nickNameView.setText(giftInfo.getFromNick());
        toNickNameView.setText(giftInfo.getToNick());
        ImageLoader2.loadUrlIntoView(root.getContext(), headView, giftInfo.getAvatarUrl());
        return root;
    }

    public View bindComboView(View giftView, GiftInfo newGift) {
        View root = giftView;
        ImageView image = (ImageView) root.findViewById(ResourceHelper.getIdId("image"));
        TextView numberView = (TextView) root.findViewById(ResourceHelper.getIdId("numView"));
        TextView giftName = (TextView) root.findViewById(ResourceHelper.getIdId("gift_name"));

        // The running total is base plus this send's count, and it is stored back as the new base.
        // For example, base 3 plus count 2 shows 5 and leaves base 5, so a next combo of 1 shows
        // 6. Only newGift is changed, so the caller must pass the item that carries the running
        // base.
        int sumCount = newGift.getBaseCount() + newGift.getCount();
        numberView.setText(DisplayTextUtil.buildDigitSpannable(root.getContext(), String.valueOf(sumCount)));
        ImageLoader2.loadUrlIntoViewSimple(image, newGift.getGiftImageUrl());
        giftName.setText(newGift.getGiftName());
        new GiftNumberEffect().play(numberView);
        newGift.setBaseCount(sumCount);
        // GiftInfo.compareSendTime orders by the show time stamped here, and the tag ties the view
        // to the gift it now shows.
        newGift.setLastShowTime(System.currentTimeMillis());
        root.setTag(newGift);

        return root;
    }

    /**
     * Gifts merge into one combo only when gift id, sender and recipient all match; item's ids
     * must be non-null because equals is called on them.
     */
    public boolean isSameGift(GiftInfo item, GiftInfo current) {
        return item.getGiftId().equals(current.getGiftId())
                && item.getUserId().equals(current.getUserId())
                && item.getToUserId().equals(current.getToUserId());
    }

    @Override
    public void playCountAnimation(View giftView) {
        /* 连击动画 */
        final TextView numView = (TextView) giftView.findViewById(ResourceHelper.getIdId("numView"));
        // Two separate combo animations are built, one for the whole view and one for the image,
        // so the image's listener and start time do not touch the container's animation.
        final ImageView image = (ImageView) giftView.findViewById(ResourceHelper.getIdId("image"));
        Animation giftContainerAnim = GiftAnimations.createComboAnimation(giftView.getContext());
        Animation giftImageAnim = GiftAnimations.createComboAnimation(giftView.getContext());
        final GiftNumberEffect numberEffect = new GiftNumberEffect();
        giftImageAnim.setStartTime(500);
        // The number is hidden while the image animates and comes back with the number effect when
        // the animation ends, so the count pop follows the image pulse.
        giftImageAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                numView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                numView.setVisibility(View.VISIBLE);
                //礼物图片的动画和数字效果是在这里链接起来的
                numberEffect.play(numView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        giftView.startAnimation(giftContainerAnim);
        image.startAnimation(giftImageAnim);
    }

    @Override
    public AnimationSet createEnterAnimation(View giftView) {
        return GiftAnimations.createEnterAnimation(giftView.getContext());
    }

    public void onGiftStart(GiftInfo gift) {}

    public void onGiftEnd(GiftInfo gift) {}

    public GiftInfo copyGift(GiftInfo giftInfo) {
        // Makes a shallow copy through Object.clone, so the String fields are shared; if cloning
        // fails the stack trace is printed and null is returned, which callers must handle.
        GiftInfo copyInfo = null;
        try {
            copyInfo = (GiftInfo) giftInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copyInfo;
    }
}
