/*
 * Base presenter for a game screen. It receives socket messages and connection callbacks and hands
 * them to a handler built by the subclass. Messages that arrive before flushBufferedResponses are
 * held in a list and replayed in arrival order; after it they are dispatched at once, until
 * unregisterListeners turns buffering back on. Buffering therefore depends on call order:
 * registerListeners, then flushBufferedResponses once the screen can handle messages, then
 * unregisterListeners. Login and progress callbacks are posted through the handler and reach
 * whichever view is set when they run.
 */
package com.zenmelin.lrs.module.game.basic;

import android.support.annotation.CallSuper;

import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.http.support.ProgressListener;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.Channel;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.Resp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class GameBasePresenter<C extends GameView, D extends GlobalGameMessageParserHandler<C>> implements
        LoginCallback, ProgressListener, ResponseCallback {

    /**
     * 消息缓存：缓存状态下收到的消息先存起来，等到 flushBufferedResponses 时再统一分发
     */
    private boolean bufferingMessages = true;
    /**
     * A synchronized list that is also the lock object. Because of that, onResponse and flush
     * cannot interleave, and no message slips in between the replay and the switch to direct
     * dispatch.
     */
    private List<Resp.SResponse> bufferedResponses = Collections.synchronizedList(new ArrayList<Resp.SResponse>());

    protected D gameHandler;

    public GameBasePresenter() {
        // createHandler runs from this constructor, before subclass field initializers, so
        // implementations must not depend on subclass fields.
        this.gameHandler = createHandler();
    }

    protected abstract D createHandler();

    public abstract String getGameId();

    public abstract int getMySeatNumber();

    public abstract int getRoomStatus();

    /**
     * 分发缓存的消息并停止缓存
     */
    @CallSuper
    public void flushBufferedResponses() {
        synchronized (bufferedResponses) {
            if (bufferingMessages) {
                if (!bufferedResponses.isEmpty()) {
                    for (Resp.SResponse response : bufferedResponses) {
                        // Buffered entries use the proto number stored in each response, whereas
                        // onResponse uses the number passed to it.
                        gameHandler.dispatch(response.getProtoNum(), response.getData());
                    }
                    bufferedResponses.clear();
                }
            }
            // Buffering ends even when the list was empty or flush had already been called.
            bufferingMessages = false;
        }
        Channel ci = AgoraManager.obtain().getChannelInfo();
        // The latest game number is recorded only when channel info exists and is not live.
        if (ci != null && !ci.isLive()) {
            ProfileStorageUtil.setLatestGameNo(getGameId());
        }
    }

    @CallSuper
    public void registerListeners() {
        SocketManager.getInstance().addHttpListener(this);
        SocketManager.getInstance().addHttpStatusListener(this);
        SocketManager.getInstance().addHttpMessageListener(this);
        // The buffer is emptied on registration, dropping anything held from before; buffering
        // itself is not switched on here.
        if (null != bufferedResponses) {
            bufferedResponses.clear();
        }
    }

    @CallSuper
    public void unregisterListeners() {
        SocketManager.getInstance().removeHttpListener(this);
        SocketManager.getInstance().removeHttpStatusListener(this);
        SocketManager.getInstance().removeHttpMessageListener(this);
        // Turns buffering back on, so messages after registering again wait for the next flush.
        // The handler is released before the buffer is cleared.
        bufferingMessages = true;
        gameHandler.release();
        if (null != bufferedResponses) {
            bufferedResponses.clear();
        }
    }

    /**
     * 自己是否未入座
     *
     * @return true表示自己的座位号不大于 0
     */
    public boolean isUnseated() {
        // A zero or negative seat number counts as unseated.
        return getMySeatNumber() <= 0;
    }

    public boolean isPending() {
        boolean over = isUnseated();
        if (over) {

        }
        return false;
    }

    /**
     * @return 房间状态为 1 时表示游戏已经开始
     */
    public boolean isPlaying() {
        return getRoomStatus() == 1;
    }

    @Override
    public void onResponse(final int protoNum, Resp.SResponse response) throws Exception {
        synchronized (bufferedResponses) {
            // Runs under the same lock as flush. Once flush has run, messages go straight to the
            // handler; before that, the whole response is stored for replay.
            if (!bufferingMessages) {
                gameHandler.dispatch(protoNum, response.getData());
            } else {
                bufferedResponses.add(response);
            }
        }
    }

    @Override
    public void onSuccess() {
        // The view is looked up when the posted runnable runs, not now, so a view removed before
        // then gets no call.
        gameHandler.post(new Runnable() {
            @Override
            public void run() {
                C gameView = getCurrentGame();
                if (null != gameView) {
                    gameView.onSuccess();
                }
            }
        });
    }

    @Override
    public void onFailure() {
        gameHandler.post(new Runnable() {
            @Override
            public void run() {
                C gameView = getCurrentGame();
                if (null != gameView) {
                    gameView.onFailure();
                }
            }
        });
    }

    @Override
    public void onLoginValidated(final Auth.SValidateLogin validateLogin) {
        gameHandler.post(new Runnable() {
            @Override
            public void run() {
                C gameView = getCurrentGame();
                if (null != gameView) {
                    gameView.onLoginValidated(validateLogin);
                }
            }
        });
    }

    @Override
    public void onProgress(final int percent) {
        gameHandler.post(new Runnable() {
            @Override
            public void run() {
                C gameView = getCurrentGame();
                if (null != gameView) {
                    gameView.onProgress(percent);
                }
            }
        });
    }

    @Override
    public void onFinished() {
        gameHandler.post(new Runnable() {
            @Override
            public void run() {
                C gameView = getCurrentGame();
                if (null != gameView) {
                    gameView.onFinished();
                }
            }
        });
    }

    public C getCurrentGame() {
        // Null when there is no handler; otherwise whatever setGame last put on the handler.
        return null != gameHandler ? gameHandler.getView() : null;
    }

    public void setGame(C baseGame) {
        gameHandler.setView(baseGame);
    }
}
