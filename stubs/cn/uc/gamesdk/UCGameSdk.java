// Stand-in for the UC/Aligames game SDK (cn.uc.gamesdk.UCGameSdk): a plain sign-in with an account
// name checked by the account service (on the HTTP stand-in), a pay view that only ever answers
// "closed, unpaid" unless a test sets the next payment paid (then, as the channel's server would,
// it posts the paid order's notice to the order's notifyUrl), and SDK events delivered on the main
// thread to the receivers' @Subscribe methods.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the real SDK, whose login and pay open its own account and payment screens, this stub
 * draws only a plain dialog for login, which asks for a bare account name and posts it to
 * ACCOUNT_URL; pay shows no screen at all.
 */
public class UCGameSdk {

    public static final int INIT_SUCC = 1;
    public static final int INIT_FAILED = 2;
    public static final int LOGIN_SUCC = 4;
    public static final int LOGIN_FAILED = 5;
    public static final int CREATE_ORDER_SUCC = 7;
    public static final int PAY_USER_EXIT = 8;
    public static final int LOGOUT_SUCC = 13;
    public static final int LOGOUT_FAILED = 14;
    public static final int EXIT_SUCC = 15;
    public static final int EXIT_CANCELED = 16;

    /** The account service that signs a name in and hands out the session id (sid). */
    static final String ACCOUNT_URL = "http://sdk.uc.example/account/login";

    private static final UCGameSdk SDK = new UCGameSdk();

    private static volatile boolean nextPayPaid;

    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    private boolean initialized;

    private String sid;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    /** For tests only: the next payment is answered as paid instead of closed. */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object game = params == null ? null : params.get("gameParams");
        if (game instanceof ParamInfo && ((ParamInfo) game).getGameId() > 0) {
            initialized = true;
            fire(INIT_SUCC);
        } else {
            fire(INIT_FAILED, "no game id");
        }
    }

    public void login(final Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("UC账号登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signIn(account.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fire(LOGIN_FAILED, "用户取消登录");
                    }
                })
                .show();
    }

    private void signIn(final String name) {
        if (TextUtils.isEmpty(name)) {
            fire(LOGIN_FAILED, "账号为空");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject answer = new JSONObject(post(ACCOUNT_URL, "account=" + URLEncoder.encode(name, "UTF-8")));
                    String newSid = answer.optString("sid");
                    if (TextUtils.isEmpty(newSid)) {
                        fire(LOGIN_FAILED, answer.optString("error", "登录失败"));
                    } else {
                        sid = newSid;
                        fire(LOGIN_SUCC, newSid);
                    }
                } catch (Exception e) {
                    fire(LOGIN_FAILED, "网络异常");
                }
            }
        }, "uc-login").start();
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        if (sid == null) {
            fire(LOGOUT_FAILED);
        } else {
            sid = null;
            fire(LOGOUT_SUCC);
        }
    }

    /**
     * The event fires at once with no step by the user, and the order id is a random UUID made on
     * the device, whereas the real SDK gets its order id from its server.
     */
    public void pay(Activity activity, final SDKParams params) throws IllegalArgumentException, AliLackActivityException, AliNotInitException {
        check(activity);
        for (String key : new String[]{"callbackInfo", "amount", "cpOrderId", "accountId", "notifyUrl", "sign"}) {
            if (params == null || params.get(key) == null || TextUtils.isEmpty(params.get(key).toString())) {
                throw new IllegalArgumentException(key + " is empty");
            }
        }
        final OrderInfo order = new OrderInfo(UUID.randomUUID().toString(), Float.parseFloat(params.get("amount").toString()), 0, "");
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        if (paid) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuilder notice = new StringBuilder("orderStatus=S&orderId=" + order.getOrderId());
                    try {
                        for (String key : new String[]{"callbackInfo", "amount", "cpOrderId", "accountId"}) {
                            notice.append('&').append(key).append('=').append(URLEncoder.encode(params.get(key).toString(), "UTF-8"));
                        }
                        post(params.get("notifyUrl").toString(), notice.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "uc-pay-notify").start();
        }
        fire(paid ? CREATE_ORDER_SUCC : PAY_USER_EXIT, order);
    }

    /**
     * Only checks that roleId and roleName are present and sends nothing anywhere, whereas the
     * real SDK reports the role to its server.
     */
    public void submitRoleData(Activity activity, SDKParams params) throws IllegalArgumentException, AliNotInitException, AliLackActivityException {
        check(activity);
        if (params == null || params.get("roleId") == null || params.get("roleName") == null) {
            throw new IllegalArgumentException("roleId and roleName are required");
        }
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        check(activity);
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fire(EXIT_SUCC);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fire(EXIT_CANCELED);
                    }
                })
                .show();
    }

    private void check(Activity activity) throws AliLackActivityException, AliNotInitException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        if (!initialized) {
            throw new AliNotInitException();
        }
    }

    /** Calls, on the main thread, every receiver method subscribed to the event. */
    private void fire(final int event, final Object... args) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : receivers) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe == null || subscribe.event() != event) {
                            continue;
                        }
                        Object[] given = new Object[method.getParameterTypes().length];
                        System.arraycopy(args, 0, given, 0, Math.min(args.length, given.length));
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, given);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        connection.disconnect();
        return body.toString("UTF-8");
    }
}
