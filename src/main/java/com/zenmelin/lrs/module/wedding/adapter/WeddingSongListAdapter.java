/*
 * Binds songs to selectable rows: convert casts each item to SongInfo, and bindSong writes the
 * song name, loads the cover view from the uploader field, sets the checkbox from item.selected
 * and registers the checkbox for item child clicks.
 */
package com.zenmelin.lrs.module.wedding.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;

public class WeddingSongListAdapter extends BaseQuickAdapter{
    public WeddingSongListAdapter() {
        super(ResourceHelper.getLayoutId("layout_item_song"));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSong(helper, (SongInfo) item);
    }


    protected void bindSong(BaseViewHolder helper,SongInfo item) {

        SimpleAvatarView coverAvatar = helper.getView(ResourceHelper.getIdId("song_cover"));
        CheckBox checkBox = helper.getView(ResourceHelper.getIdId("selected_checkbox"));

        helper.setText(ResourceHelper.getIdId("song_name"), item.songName);
        ImageLoader2.loadAvatarUrl(mContext, coverAvatar, item.uploader);
        // The checked state is set on every bind, so a recycled row never keeps another song's
        // selection.
        checkBox.setChecked(item.selected);

        helper.addOnClickListener(ResourceHelper.getIdId("selected_checkbox"));

    }
}
