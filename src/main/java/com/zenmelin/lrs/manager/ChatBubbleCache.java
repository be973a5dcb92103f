/*
 * Keeps an in-memory map from bubble id to ChatBubbleBean and fills in each bean's three image
 * paths in the background. loadBubbles replaces the whole map from a config list. cacheBubble
 * registers a bean first and then starts three downloads. Each download's file path is written
 * into the bean on the main thread, but only if getBubble still finds that bean. clear empties the
 * map, so downloads that finish afterwards are dropped.
 */
package com.zenmelin.lrs.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.zenmelin.lrs.http.result.BubbleConfigResult;
import com.zenmelin.lrs.module.basic.bean.ChatBubbleBean;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.GlideUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ChatBubbleCache {

    /**
     * The Holder class is loaded on the first getInstance call, so the single instance and its
     * context are created lazily, once, and without locking.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        static ChatBubbleCache instance = new ChatBubbleCache(ResourceHelper.getContext());
    }

    public static ChatBubbleCache getInstance() {
        return Holder.instance;
    }

    private Map<String, ChatBubbleBean> bubbles = new ArrayMap<>();

    private Context appContext;

    private ChatBubbleCache(Context context) {
        this.appContext = context;
    }

    /**
     * Clearing before caching makes ids missing from the new list disappear. If a metaId appears
     * twice in the list, the later bean is the one left in the map.
     */
    public void loadBubbles(List<BubbleConfigResult.BubbleConfig> bubbles) {
        this.bubbles.clear();
        for (BubbleConfigResult.BubbleConfig bubble : bubbles) {
            cacheBubble(bubble);
        }
    }

    private void cacheBubble(BubbleConfigResult.BubbleConfig bubble) {
        ChatBubbleBean chatBubbleBean = new ChatBubbleBean();
        chatBubbleBean.cid = bubble.metaId;
        bubbles.put(bubble.metaId, chatBubbleBean);

        // These type codes are read back in downloadBubbleImage's callback: 1 sets roomBubblePath,
        // 2 sets sendBubblePath and 3 sets bubblePath. Any other code downloads the file but
        // stores nothing.
        downloadBubbleImage(bubble.metaId, 1, bubble.roomChatUrl);
        downloadBubbleImage(bubble.metaId, 2, bubble.sendBubbleUrl);
        downloadBubbleImage(bubble.metaId, 3, bubble.receiveBubbleUrl);
    }

    public void downloadBubbleImage(final String bubbleId, final int type, final String url) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // get() blocks until Glide has the file, which is why the emitter runs on the io
                // scheduler set below. A failed download goes to the error consumer, which only
                // prints the stack trace.
                emitter.onNext(GlideUtils.with(appContext).downloadOnly().load(url).submit().get());
            }
        })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The bean is looked up by id when the file arrives, not captured earlier.
                        // A bean removed meanwhile by clear or loadBubbles is therefore skipped.
                        ChatBubbleBean chatBubble = getBubble(bubbleId);
                        if (chatBubble != null) {
                            if (type == 1) {
                                chatBubble.roomBubblePath = file.getAbsolutePath();
                            } else if (type == 2) {
                                chatBubble.sendBubblePath = file.getAbsolutePath();
                            } else if (type == 3) {
                                chatBubble.bubblePath = file.getAbsolutePath();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public ChatBubbleBean getBubble(String id) {
        if (id == null) return null;
        if (bubbles == null || bubbles.size() <= 0) return null;
        return bubbles.get(id);
    }

    public void clear() {
        bubbles.clear();
    }
}
