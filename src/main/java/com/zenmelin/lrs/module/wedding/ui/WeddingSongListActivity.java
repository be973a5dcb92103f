/*
 * Lets the user pick one background song for the wedding from a list loaded from the server, and
 * returns the song's id and name. start passes in the current bgm id. initViews reads that id and
 * calls loadSongs, which fetches the list on the io scheduler and marks the matching song as
 * selected. It then shows the list and installs a checkbox listener that leaves at most one song
 * selected. Submitting returns the first selected song as "bgmId" and "bgmName" with RESULT_OK, or
 * shows a toast when none is selected.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.module.game.live.data.SongInfo;
import com.zenmelin.lrs.module.wedding.adapter.WeddingSongListAdapter;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WeddingSongListActivity extends LrsCommonMVCActivity {

    private LrsRecyclerView songList;

    private WeddingSongListAdapter songAdapter;

    /**
     * Replaced by the server list on a successful load; the checkbox listener changes the selected
     * flags in this list.
     */
    private List<SongInfo> songs = new ArrayList<>();

    private CompositeDisposable disposables;

    /**
     * May be null, in which case no song is preselected, since equals(null) is false.
     */
    private String selectedBgmId;

    public static void start(Activity activity, String bgmId, int requestCode) {
        Intent intent = new Intent(activity, WeddingSongListActivity.class);
        intent.putExtra("bgmId", bgmId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("设置背景音乐", ResourceHelper.getDrawableId("ui_btn_queding"));
        songList = (LrsRecyclerView) findViewById(ResourceHelper.getIdId("song_list"));
        songAdapter = new WeddingSongListAdapter();
        songList.setLayoutManager(new LinearLayoutManager(activity));
        songList.setAdapter(songAdapter);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_wedding_song_list");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Each request's disposable is collected here.
        disposables = new CompositeDisposable();
        selectedBgmId = getIntent().getStringExtra("bgmId");
        loadSongs();
    }

    private void loadSongs() {
        Disposable d = ApiClient.getApi().getLocalSongs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<SongInfo>>>() {
                    @Override
                    public void accept(ApiResult<List<SongInfo>> pageResult) throws Exception {
                        // A failed or empty result leaves the list and its click handling unset.
                        if (pageResult.isSuccess() && pageResult.data != null) {
                            for (SongInfo song : pageResult.data) {
                                if (song.id.equals(selectedBgmId)) song.selected = true;
                            }
                            songs = pageResult.data;
                            songAdapter.replaceData(songs);
                            songAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only taps on the checkbox change the selection.
                                    if (view.getId() == ResourceHelper.getIdId("selected_checkbox")) {
                                       // A checkbox toggles before its click listener runs, so
                                       // this is the state after the tap. Unchecking the selected
                                       // song therefore leaves no song selected.
                                       boolean selected = ((CheckBox) view).isChecked();
                                       // reset
                                       for (SongInfo song : songs) song.selected = false;
                                       // set
                                       songs.get(position).selected = selected;
                                       // A full refresh redraws every checkbox from the flags,
                                       // clearing the box that was checked before.
                                       songAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Load errors are ignored, so the list stays empty and submit shows the
                    // "choose a song" toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        disposables.add(d);
    }

    @Override
    public void onBtnSubmitClicked(View v) {
        List<SongInfo> songs = songAdapter.getData();
        boolean songSelected = false;
        SongInfo song = null;
        // Takes the first song whose flag is set. With songs A, B and C where only B is selected,
        // B's id and name are returned.
        for (SongInfo s : songs) {
            if (s.selected) {
                song = s;
                songSelected =  true;
                break;
            }
        }
        if (!songSelected) {
           showToast("请选择相应的背景音乐~");
        } else {
            Intent intent = new Intent();
            intent.putExtra("bgmId", song.id);
            intent.putExtra("bgmName", song.songName);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
