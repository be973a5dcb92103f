/*
 * Shows a fixed layout under row type -99; bindExtra binds nothing from the message, so every row
 * of this type looks the same.
 */
package com.zenmelin.lrs.module.chat.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.app.chat.model.EaseUser;
import com.zenmelin.app.chat.provider.MessageItemProvider;
import com.zenmelin.wolf.common.ResourceHelper;

import io.rong.imlib.model.Message;

public class UnsupportedMessageProvider extends MessageItemProvider {
    @Override
    public void bindExtra(BaseViewHolder helper, EaseUser easeUser, Message message, int position) {
    }

    @Override
    public int viewType() {
        return -99;
    }

    @Override
    public int layout() {
        return ResourceHelper.getLayoutId("row_chat_unsupport_message");
    }
}
