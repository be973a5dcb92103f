/*
 * Keeps one Netty socket connection to a configured host and port, logs in over it and writes
 * protobuf packets, with the work driven by RxJava chains. init or updateConfig stores the config
 * and calls resume, which runs autoReconnect; connectWithRetry dials, the channel handler hands
 * over the open channel through setChannel, and login then sends a signed auth packet through
 * authenticateWithRetry. The flags connecting, authenticating, serverReachable, authenticated,
 * cancelled and stopped are shared by these chains, the network listener and the foreground hooks,
 * and each step checks them before acting. stop, release and exitRemoteServer tear everything down
 * and clear initialized so that a later init or updateConfig can configure the client again.
 */
package com.zenmelin.wolf.common.communication.netty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.protobuf.MessageLite;
import com.zenmelin.wolf.common.monitor.NetworkListener;
import com.zenmelin.wolf.common.monitor.NetworkMonitor;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.Md5Util;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class NettyClient {
    public static final String TAG = NettyClient.class.getSimpleName();

    /**
     * Volatile so that the unsynchronized first read in getInstance sees a fully built client.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile NettyClient instance;

    // 与网络服务状态相关
    private boolean stopped;// 是否已经停止网络服务
    /**
     * Built lazily by getBootstrap with a single event-loop thread and reused for every later
     * connect.
     */
    private EventLoopGroup eventLoopGroup;
    private Bootstrap bootstrap;

    /**
     * cancelPending sets this and resume clears it first thing; while it is true autoReconnect
     * returns early, so a network loss or a move to background blocks reconnects until resume
     * runs.
     */
    private boolean cancelled;// 是否已经取消服务

    private String token;
    private String secret;
    private String host = null;
    private int port = 0;

    /**
     * The channel that every write goes to; setChannel replaces it, closeChannel nulls it and
     * isCurrent compares against it.
     */
    private SocketChannel channel;

    private Context context;
    private ScreenWakeLock wakeLock;

    /**
     * Stops two connects running at once: connectOnce claims it with compareAndSet and connectTo
     * sets it again, while setChannel, cancelPending, stop, release and exitRemoteServer clear it.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);// 是否已经发起连接
    /**
     * Set when an auth write starts and cleared when it succeeds, when login's error handler runs
     * after the retries run out, or by cancelPending; while it is set, login and
     * authenticateWithRetry start nothing new.
     */
    private AtomicBoolean authenticating = new AtomicBoolean(false);// 是否已经发起验证
    private boolean serverReachable;//  服务端是否可到达
    private boolean authenticated;// 是否已经验证成功
    private AtomicBoolean initialized = new AtomicBoolean(false);//是否已经初始化

    /**
     * Passed into each new BasicChannelHandler; stop, release and exitRemoteServer close its
     * channel context.
     */
    private BaseNettyHandler channelHolder;

    /**
     * lastWriteTime and connected change only after a write in writeMessage completes
     * successfully.
     */
    public long lastWriteTime;
    public boolean connected;

    private Timer heartbeatTimer = null;

    /**
     * Added to the local clock to build the login timestamp; release and exitRemoteServer reset it
     * to 0.
     */
    private long serverTimeOffset;


    private boolean inForeground; // APP是否运行在前台


    /**
     * Registered by init. When the network comes back, it reconnects only if the app is in the
     * foreground. When the network drops, it cancels pending chains and clears the reachable,
     * connecting, authenticating and authenticated flags, so the next resume dials afresh instead
     * of trusting a dead channel.
     */
    private NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onNetworkChanged(NetworkListener.NetworkState networkState) {
            if (networkState.available) {
                // 如果互联网网络连接恢复，且APP在前台
                if (inForeground) {
                    resume();
                }
            } else {
                cancelPending();
                setServerReachable(false);
                connecting.set(false);
                authenticating.set(false);
                setAuthenticated(false);
            }
        }
    };


    private int maxRetry = 10;

    private CompositeDisposable authSubscriptions = new CompositeDisposable();
    private CompositeDisposable connectSubscriptions = new CompositeDisposable();

    /**
     * Loads the protocol registry once, when the singleton is first built; an IOException is only
     * printed, so construction still succeeds.
     */
    private NettyClient() {
        try {
            ParseRegistryMap.initRegistry();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    void setServerReachable(boolean reachable) {
        this.serverReachable = reachable;
    }

    /**
     * The outer check avoids taking the lock after the first call; the inner check stops two
     * threads that both saw null from each building a client.
     */
    public static NettyClient getInstance() {
        // double check
        if (instance == null)
            synchronized (NettyClient.class) {
                if (instance == null)
                    instance = new NettyClient();
            }

        return instance;
    }

    /**
     * channelActive calls this on the event loop once the server is reachable, before login: the
     * connect is over here, not when connectTo's sync() returns on its own thread, by which time
     * the channel may have been read from, closed and asked to reconnect.
     */
    void setChannel(SocketChannel channel) {
        this.channel = channel;
        connecting.set(false);
    }

    /** Whether this is the channel the client writes to, not one it has closed or replaced. */
    boolean isCurrent(Channel channel) {
        return channel == this.channel;
    }

    /**
     * Fire-and-forget write: it runs on an io thread and a failure is only logged, so the caller
     * learns nothing of the outcome. Each call also keeps the wake lock held for another 200 ms.
     */
    void sendAsync(MessageLite message) {
        extendWakeLock();// 每次写数据都会扩展网络服务保持锁的时间
        writeMessage(message).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean sent) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                AppLogger.logTagged(TAG, "async write failed: " + throwable.getMessage());
            }
        });
    }

    /**
     * Returns a cold Observable: the frame is encoded now, but writeAndFlush runs, and blocks
     * until it finishes, only when someone subscribes. If the channel is null or shut down, this
     * resets the state and starts a reconnect at once, at call time, and returns an Observable of
     * false rather than an error.
     */
    Observable<Boolean> writeMessage(MessageLite message) {
        Observable<Boolean> observable;
        final ByteBuf buf = PacketEncoder.encode(message);
        if (isChannelOpen()) {
            observable =
                    Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                    try {
                        ChannelFuture channelFuture = channel.writeAndFlush(buf).sync();
                        if (channelFuture.isSuccess()) {
                            lastWriteTime = System.currentTimeMillis();
                            connected = true;

                            emitter.onNext(true);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new NettyException("网络连接异常，请检查网络配置"));
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        emitter.onError(new NettyException("网络连接异常，请检查网络配置"));
                    }
                }
            });
        } else {
            AppLogger.logTagged(TAG, "the write channel is open failed");
            resetConnection();
            observable = Observable.just(false);
        }
        return observable;
    }

    /**
     * Clearing serverReachable first is what makes connectOnce dial again instead of returning
     * true without connecting.
     */
    private void resetConnection() {
        resetState();
        autoReconnect(); // 重新尝试连接服务器
    }

    /**
     * The authenticating check runs when the Flowable is built, but the body runs on every
     * subscription, so each retry from retryWhen re-encodes and rewrites the auth packet and sets
     * the flag again. A completed write is treated as success and sets authenticated.
     */
    private Flowable<Boolean> sendAuth(final MessageLite message) {
        if (authenticating.get()) {
            return Flowable.empty();
        }
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                extendWakeLock();
                authenticating.set(true);
                // A missing or shut channel is reported as an auth failure so that retryWhen waits
                // and tries again.
                if (!isChannelOpen()) {
                    emitter.onError(ActionExtData.authFailure());
                } else {
                    final ByteBuf buf = PacketEncoder.encode(message);
                    ChannelFuture channelFuture = channel.writeAndFlush(buf).sync();
                    if (channelFuture.isSuccess()) {
                        AppLogger.logTagged(TAG, "auth write success!!!");
                        authenticating.set(false);
                        authenticated = true;
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        emitter.onError(ActionExtData.authFailure());
                    }
                }
            }
        }, BackpressureStrategy.DROP);
    }


    /**
     * 验证长连接并等待返回结果
     *
     * @param message 认证信息
     */
    private synchronized Flowable<Boolean> authenticateWithRetry(MessageLite message) {
        if (authenticating.get()) {
            return Flowable.empty();
        }
        // Waits 5 s between attempts and lets the error through to login on the 1000th failure.
        // Ending the retries early is done by disposing the chain through authSubscriptions.
        return sendAuth(message)
                .retryWhen(new RetryWithDelay(5_000, 1_000))
                .takeUntil(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean v) throws Exception {
                        return isCancelled() || isStopped();
                    }
                });
    }

    private synchronized Flowable<Boolean> connectWithRetry() {
        // Same pattern with 3 s between attempts. Each resubscription reruns only connectOnce's
        // inner body, not its connecting check, and cancelPending disposes the chain through
        // connectSubscriptions.
        return connectOnce()
                .retryWhen(new RetryWithDelay(3_000, 1_000))
                .takeUntil(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean v) throws Exception {
                        return isCancelled() || isStopped();
                    }
                });
    }

    /**
     * Starts one connect chain on an io thread unless there is no context, no network, or pending
     * work has been cancelled; the chain is kept in connectSubscriptions so it can be disposed.
     */
    void autoReconnect() {
        if (context == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        if (isCancelled())
            return;

        AppLogger.logTagged(TAG, "client is resume real to auto connect");

        connectSubscriptions.add(NettyClient.getInstance().connectWithRetry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    /**
     * Only the first call after construction, or after stop, release or exitRemoteServer, does
     * anything, because compareAndSet flips initialized just once; later calls are ignored even if
     * they carry new values. It stores the config, registers the network and screen hooks, and
     * then resume starts connecting.
     */
    public void init(Context context,
                     String token,
                     String secret,
                     String host,
                     int port
    ) {
        boolean isInitialized = initialized.compareAndSet(false, true);
        if (isInitialized) {
            stopped = false;
            AppLogger.logTagged(TAG, "netty server initialize start....");
            AppLogger.logTagged(TAG, "config detail: token = [***], secret = [***], host = [" + host + "], port = [" + port + "]");
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // holds no shorter-lived context.
            this.context = context.getApplicationContext();
            wakeLock = new ScreenWakeLock(context);

            this.host = host;
            this.port = port;
            this.token = token;
            this.secret = secret;

            NetworkMonitor.getInstance().init(context);
            NetworkMonitor.getInstance().addListener(networkListener);
            ScreenStatus.register(context);

            resume();

            AppLogger.logTagged(TAG, "netty server initialize end....");
        }
    }

    /**
     * Does the same as init but does not register the network monitor or screen status again; it
     * works only after exitRemoteServer or release has cleared initialized.
     */
    public void updateConfig(Context context,
                             String token,
                             String secret,
                             String host,
                             int port
    ) {
        boolean isInitialized = initialized.compareAndSet(false, true);
        if (isInitialized) {
            stopped = false;

            AppLogger.logTagged(TAG, "netty start update.... address:" + host + ":" + port);
            this.context = context.getApplicationContext();
            wakeLock = new ScreenWakeLock(context);

            this.host = host;
            this.port = port;
            this.token = token;
            this.secret = secret;

            resume();

            AppLogger.logTagged(TAG, "netty update end....");
        }
    }

    void setListener(BaseNettyHandler listener) {
        this.channelHolder = listener;
    }

    void setServerTimeOffset(long offset) {
        this.serverTimeOffset = offset;
    }

    /**
     * 登录验证（当连接成功时）
     */
    void login() {
        // Returns early when there is no token or secret, no context or no network, or while an
        // auth is already in flight. Example: with the local clock at 1000 ms and serverTimeOffset
        // 250, the timestamp is 1250, and the sign is built by Md5Util.md5Concat from token,
        // "1250" and secret.
        if (token == null || secret == null) {
            return;
        }
        if (context == null)
            return;

        if (!NetworkUtils.isNetworkAvailable(context))
            return;

        if (authenticating.get()) {
            return;
        }

        // 重置订阅，取消正在等待认证的请求
        authSubscriptions.clear();
        Log.d(TAG, "start to server auth");

        // 发送登录信息
        // 当前时间戳加上与服务器时间的差值
        long timestamp = System.currentTimeMillis() + serverTimeOffset;
        // 登录验证签名
        String sign = Md5Util.md5Concat(token, String.valueOf(timestamp), secret, "");

        // 封装网络数据
        Auth.CValidateLogin loginReq = Auth.CValidateLogin.newBuilder()
                .setAccessToken(token)
                .setTimestamp(timestamp)
                .setSign(sign)
                .build();
        // The clear above disposes any earlier auth chain but leaves the composite usable for this
        // add, which dispose would not.
        authSubscriptions.add(
                authenticateWithRetry(loginReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean aBoolean) throws Exception {
                                // 可以通过该结果接入 全局异常 上报
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                AppLogger.logTagged(TAG, "auth failed: " + throwable.getMessage());
                                // Let the next login try again after the last failure.
                                authenticating.set(false);
                            }
                        }));
    }

    /**
     * Creates the wake lock lazily if init has not, then holds it for 200 ms. acquireFor removes
     * the pending release before posting a new one, so repeated writes keep the lock until 200 ms
     * after the last write.
     */
    private void extendWakeLock() {
        if (context != null && wakeLock == null) {
            wakeLock = new ScreenWakeLock(context);
        }
        if (wakeLock != null) {
            wakeLock.acquireFor(200);
        }
    }

    /**
     * 单次长连接服务
     */
    private Flowable<Boolean> connectOnce() {

        // The claim is made when the Flowable is built. Example: a second autoReconnect while a
        // chain is dialling finds connecting true and gets an empty Flowable that completes at
        // once. If the server is already reachable, the flag is released and true is emitted
        // without dialling.
        if (!connecting.compareAndSet(false, true)) {
            AppLogger.logTagged(TAG, "the remote server is connecting...");
            return Flowable.empty();
        } else if (serverReachable) {
            connecting.set(false);
            return Flowable.just(true);
        }
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // channelActive has set serverReachable and cleared connecting.
                if (connectTo(host, port)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    emitter.onError(ActionExtData.connectFailure());
                }
            }
        }, BackpressureStrategy.DROP)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        AppLogger.logTagged(TAG, "the remote server connect throw exception :" + throwable.getMessage());
                    }
                });
    }

    /**
     * Blocks the calling io thread until the connect resolves. sync rethrows the cause of a failed
     * connect, and Flowable.create turns that into onError so retryWhen can retry. connecting is
     * set here again because a retry reaches this method without going through connectOnce's
     * compareAndSet.
     */
    private boolean connectTo(String host, int port) throws NettyException, InterruptedException, ExecutionException {
        extendWakeLock();
        connecting.set(true);
        ChannelFuture future = getBootstrap().connect(host, port).sync();
        future.get();
        return future.isSuccess();
    }

    /**
     * The group and bootstrap are built once and reused. The initializer reads context and
     * channelHolder each time a channel is created, so values set before a connect apply to that
     * connect.
     */
    private Bootstrap getBootstrap() {
        if (eventLoopGroup == null) {
            eventLoopGroup = new NioEventLoopGroup(1, Executors.newSingleThreadExecutor());
        }

        if (bootstrap == null) {
            bootstrap = new Bootstrap().group(eventLoopGroup)
                    .channel(NioSocketChannel.class)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .handler(new ChannelInitializer() {
                        @Override
                        protected void initChannel(Channel ch) throws Exception {
                            initSocketChannel((SocketChannel) ch);
                        }

                        protected void initSocketChannel(SocketChannel ch) throws Exception {
                            // 设置链接数据保持周期,写超过2s，读超过4s 会进行心跳
                            ch.pipeline().addLast("timeout", new IdleStateHandler(4, 2, 0, TimeUnit.SECONDS));
                            ch.pipeline().addLast("MessageDecoder", new PacketDecoder());
                            ch.pipeline().addLast("BasicChannelHandler", new BasicChannelHandler(context, channelHolder));

                        }
                    });
        }
        return bootstrap;
    }

    /**
     * This closes at once without a graceful shutdown or a close future. The client lets the
     * channel go: its close reaches BasicChannelHandler later, maybe once the next one is open.
     */
    public void closeChannel() {
        if (channel != null) {
            channel.unsafe().closeForcibly();// 非优雅式的立即关闭
            channel = null;
        }
    }

    /**
     * A null channel, as left by closeChannel, counts as closed and makes writeMessage reconnect.
     */
    private boolean isChannelOpen() {
        return channel != null && !channel.isShutdown();
    }

    boolean isServerReachable() {
        return serverReachable;
    }

    boolean isConnecting() {
        return connecting.get();
    }

    // 设置是否认证
    void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;

        // 如果验证通过则取消计时器
        if (this.authenticated) {
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
            }
        }
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Clears the flags, disposes pending chains, closes the handler's context and the channel,
     * then sets stopped so that resume refuses to reconnect until init or updateConfig runs again.
     * Token and secret are kept, unlike in release. Exceptions are printed, not thrown.
     */
    public void stop() {
        AppLogger.logTagged(TAG, "the remote server stopping");
        try {
            initialized.set(false);// 已经初始化，即SDK已经init
            connecting.set(false);// 是否正在连接
            authenticating.set(false);// 是否正在登录验证

            cancelPending();// 取消登录、重连等活动
            resetState(); // 重置连接信息

            if (channelHolder != null && channelHolder.getChannelContext() != null) {
                channelHolder.getChannelContext().close();
            }
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
            }

            closeChannel();

            stopped = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only reachability and authentication; the in-flight flags and pending subscriptions
     * are handled by cancelPending.
     */
    void resetState() {
        setServerReachable(false);
        setAuthenticated(false);
    }

    /**
     * Disposes pending connect and auth chains without closing the channel, and sets cancelled so
     * autoReconnect stays idle until resume clears it.
     */
    private void cancelPending() {
        cancelled = true;
        if (connectSubscriptions != null) // 取消还未响应的连接请求
            connectSubscriptions.clear();
        if (authSubscriptions != null) // 取消未响应的验证请求
            authSubscriptions.clear();
        connecting.set(false);
        authenticating.set(false);
    }

    private boolean isCancelled() {
        return cancelled;
    }

    /**
     * Clears cancelled before anything else so that autoReconnect can run. It then does nothing if
     * the client is stopped, already authenticated on a reachable server, or never initialized.
     */
    void resume() { // 当网络可连接或APP回到前台的时候会调用
        cancelled = false;
        if (isStopped()) {
            return;
        }
        if (isAuthenticated() && isServerReachable()) {
            return;
        }

        if (initialized.get()) {// 已经初始化才进行连接服务器
            AppLogger.logTagged(TAG, "client is resume to auto connect");
            autoReconnect();
        }
    }

    /**
     * Sends a "ping" packet fire-and-forget; if the channel is closed, writeMessage starts a
     * reconnect instead.
     */
    void sendHeartbeat() {
        if (context == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        if (isStopped()) {
            return;
        }

        Resp.CHeartbeat heartbeat = Resp.CHeartbeat.newBuilder().setText("ping").build();
        NettyClient.getInstance().sendAsync(heartbeat);
    }

    /**
     * Works like stop but also drops token, secret and the server time offset, so login returns
     * early until init supplies them again. cancelPending runs after cancelled is cleared, so
     * cancelled ends up true.
     */
    void release() {
        try {
            secret = null;
            token = null;
            if (authSubscriptions != null) {// 取消还未响应的登录请求
                authSubscriptions.clear();
            }
            serverReachable = false;
            authenticated = false;
            cancelled = false;
            connecting.set(false);
            authenticating.set(false);
            initialized.set(false);
            serverTimeOffset = 0;
            cancelPending();// 取消登录、重连等活动
            resetState(); // 重置连接信息

            if (channelHolder != null && channelHolder.getChannelContext() != null) {
                channelHolder.getChannelContext().close();
            }
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
            }

            closeChannel();

            stopped = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does release's teardown only when subscribed, then emits true whether or not a channel was
     * open; NettyManager waits for that emission, or for an error, before applying new config.
     */
    public Flowable<Boolean> exitRemoteServer() {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                AppLogger.logTagged(TAG, "start exit remote server");
                secret = null;
                token = null;
                if (authSubscriptions != null) {// 取消还未响应的登录请求
                    authSubscriptions.clear();
                }
                serverReachable = false;
                authenticated = false;
                cancelled = false;
                connecting.set(false);
                authenticating.set(false);
                initialized.set(false);
                serverTimeOffset = 0;
                cancelPending();// 取消登录、重连等活动
                resetState(); // 重置连接信息

                if (channelHolder != null && channelHolder.getChannelContext() != null) {
                    channelHolder.getChannelContext().close();
                }
                if (heartbeatTimer != null) {
                    heartbeatTimer.cancel();
                }
                stopped = true;
                if (channel != null) {
                    closeChannel();
                    AppLogger.logTagged(TAG, "exit remote server end");
                    emitter.onNext(true);
                } else {
                    AppLogger.logTagged(TAG, "exit remote server end");
                    emitter.onNext(true);
                }
            }
        }, BackpressureStrategy.DROP);
    }

    /**
     * Marks the app as in the foreground, so that later network recovery reconnects, and resumes
     * now.
     */
    void onForeground() { // app到前台，则尝试连接服务器
        AppLogger.logTagged(TAG, "the app to foreground");
        inForeground = true;
        NettyClient.getInstance().resume();
    }

    /**
     * Cancels pending connect and auth chains but leaves any open channel alone; with inForeground
     * false, the network listener no longer reconnects when the network returns.
     */
    void onBackground() { // app到后台，则取消登录、重连等活动
        inForeground = false;
        AppLogger.logTagged(TAG, "the app to background");
        cancelPending();
    }
}
