/*
 * Renders mailbox rows from AppEmail records: read state picks the envelope icon and unread dot,
 * an empty title falls back to a default heading, and the body preview comes from
 * EmailManager.getDisplayText. A gift marker appears only for type 1 mails that are not starred.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.manager.EmailManager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import java.util.Date;

public class EmailListAdapter extends BaseQuickAdapter<AppEmail, BaseViewHolder> {

    public EmailListAdapter() {
        super(ResourceHelper.getLayoutId("item_email_list"));
    }

    @Override
    protected void convert(BaseViewHolder helper, AppEmail item) {
        bindEmailItem(helper, item);
    }

    protected void bindEmailItem(BaseViewHolder helper, final AppEmail item) {
        // email icon
        helper.setImageResource(ResourceHelper.getIdId("emailView"), ResourceHelper.getDrawableId(item.read ? "ui_icon_youjian02":"ui_icon_youjian"));
        helper.setVisible(ResourceHelper.getIdId("dotView"), !item.read);
        helper.setText(ResourceHelper.getIdId("titleView"), TextUtils.isEmpty(item.title) ? "邮件详情" : item.title);
        // createTime goes straight into Date, so it must already be in milliseconds, unlike the
        // seconds value scaled in the discover list.
        helper.setText(ResourceHelper.getIdId("timeView"), TimeFormatUtils.formatRelativeTime(new Date(item.createTime)));
        // Example: type 1 and starred false shows the gift icon; once starred is true, or for any
        // other type, it is hidden.
        helper.setVisible(ResourceHelper.getIdId("giftView"), !item.starred && item.type == 1);
        helper.setText(ResourceHelper.getIdId("contentView"), EmailManager.getDisplayText(item));
    }
}
