/*
 * Fetches a task's share content from a remote endpoint on a background thread and parses it on
 * the main thread. getPoolShareInfo stores the listener, product id and flag in instance fields,
 * then posts the raw response string to a main-looper Handler, which passes it to getShareContent.
 * The parsed ShareContent goes first to the QQ, WeChat and Weibo channel singletons and then to
 * the registered OnResultCallBack together with the stored listener. LtsSdkInterface's pool state
 * is set to (false, 0) when a request starts, and every failure path sets it to true with its own
 * code.
 */
package com.lt.innerinterface;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lt.bean.ShareContent;
import com.lt.net.LTHttpClientUtil;
import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShareListener;
import com.lt.sharechannel.TxShareFunction;
import com.lt.sharechannel.WbShareFunction;
import com.lt.sharechannel.WxShareFunction;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取线上任务内容
 * @see 结构化请求任务内容，并且持有类的实例
 *
 */

public class GetPoolShareInfo {
    public static String TAG = "LtShareSDK_GetPoolShareInfo";
    /**
     * Created on the first getInstance call and reused after that, so every caller shares the
     * fields below.
     */
    private static GetPoolShareInfo instance;
    /**
     * Overwritten by each getPoolShareInfo call and read only when the response is parsed.
     */
    private ShareListener poolListener;// 获取数据成功后，在主线程回调的listener

    public void setOnResultCallBack(OnResultCallBack onResultCallBack) {
        this.onResultCallBack = onResultCallBack;
    }

    /**
     * Receives the parsed content. If it is null when a response is parsed, the state becomes
     * (true, 2) and the content reaches only the three channel singletons.
     */
    private OnResultCallBack onResultCallBack;
    private String product_id;
    /**
     * Stays -1 until the first request. Any value other than 0 or 1 leaves task_type unset on the
     * ShareContent.
     */
    private int flag = -1;// 0 使用服务器返回的任务类型，1 任务类型固定为2
    // 做切换主线程动作的Handler
    private Handler GetPoolHandler = new Handler(Looper.getMainLooper()) {
        // The Handler is bound to the main looper, so getShareContent and every callback it
        // triggers run on the main thread, whichever thread sent the message.
        @Override
        public void handleMessage(Message msg) {

            String info = (String) msg.obj;
            getShareContent(info, poolListener);
        }
    };

    private GetPoolShareInfo() {

    }

    /**
     * 获取唯一实例
     *
     * @return GetPoolShareInfo 实例
     */
    public static GetPoolShareInfo getInstance() {
        if (instance == null) {
            instance = new GetPoolShareInfo();
        }
        return instance;
    }


    /**
     * 网络获取任务详细信息
     *
     * @param product_id 产品id
     * @param taskId 任务id
     * @param channelId 渠道id
     * @param listener 结果回调的listener
     * @param flag 请求类型
     */
    public void getPoolShareInfo(String product_id, String taskId, String channelId, ShareListener listener, int flag) {
        // These fields are read later on the main thread. A second call made before the first
        // response arrives replaces them, and the first response is then parsed with the second
        // call's values.
        poolListener = listener;
        this.product_id = product_id;
        this.flag = flag;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("product_id", product_id));
        params.add(new BasicNameValuePair("taskid", taskId));
        params.add(new BasicNameValuePair("channelid", channelId));
        Log.i(TAG, "product_id:" + product_id + " taskid:" + taskId + " channelid:" + channelId);
        Log.i(TAG, "taskUrl: http://p.share.example/sdkwcshare/index" + "?product_id=" + product_id + "&taskid=" + taskId + "&channelid=" + channelId);
        // The success path with a callback present does not set this state again here.
        LtsSdkInterface.getInstance().setsharePoolState(false, 0);
        // The blocking POST runs off the main thread. The thread only hands its result to the
        // Handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String info = LTHttpClientUtil.HttpPostRequest("http://p.share.example/sdkwcshare/index", params);
                Log.i(TAG, "info" + info);
                Message msg = new Message();
                msg.obj = info;
                GetPoolHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 服务器请求结果回调
     */
    private void getShareContent(String info, ShareListener listener) {
        // The outcomes are: a null response gives (true, 1), a "msg" of "error" gives (true, 4),
        // malformed JSON or a missing "data" object gives (true, 3), and no callback gives (true,
        // 2).
        try {
            if (info == null) {
                LtsSdkInterface.getInstance().setsharePoolState(true, 1);
            } else {
                ShareContent shareContent = new ShareContent();
                JSONObject json = new JSONObject(info);
                // optString returns an empty string when "msg" is absent, so only the literal
                // value "error" takes this branch.
                if ("error".equals(json.optString("msg"))) {
                    Log.e(TAG, "-------> product_id||taskid||channelid error!!!!!");
                    LtsSdkInterface.getInstance().setsharePoolState(true, 4);
                } else {
                    // getJSONObject throws when "data" is missing or is not an object. The catch
                    // below turns that into state 3.
                    JSONObject data = json.getJSONObject("data");
                    // Missing string fields become the literal text "null", shareid defaults to
                    // -1, and "l" defaults to a real null.
                    shareContent.setTask_name(data.optString("task_name", "null"));
                    shareContent.setTask_content(data.optString("task_content", "null"));
                    // With flag 0 the server's task_type is used, or -1 if it is absent. With flag
                    // 1 the type is forced to 2.
                    if (flag == 0) {
                        shareContent.setTask_type(data.optInt("task_type", -1));
                    } else if (flag == 1) {
                        shareContent.setTask_type(2);
                    }
                    shareContent.setRandom_img(data.optString("random_img", "null"));
                    shareContent.setTask_url_qq(data.optString("qq", "null"));
                    shareContent.setTask_url_weixin(data.optString("weixin", "null"));
                    shareContent.setTask_url_weibo(data.optString("weibo", "null"));
                    shareContent.setShareid(data.optInt("shareid", -1));
                    shareContent.setL(data.optString("l", null));
                    Log.i(TAG, "product_id: " + product_id);
                    if (product_id != null) {
                        shareContent.setProduct_id(product_id);
                    }
                    // The flag travels with the content so the channels and the callback can tell
                    // which mode produced it.
                    shareContent.setFlag(flag);
                    // qqfunction 接收到分享内容
                    TxShareFunction.getInstance().getShareContent(shareContent);
                    // wxfunction 接收到分享内容
                    WxShareFunction.getInstance().getShareContent(shareContent);
                    // wbfunction 接收到分享内容
                    WbShareFunction.getInstance().getShareContent(shareContent);
                    Log.i(TAG, "content.toString" + shareContent.toString());
                    // The same ShareContent object is handed to the channels first and then to
                    // this callback.
                    if (onResultCallBack != null) {
                        onResultCallBack.onResultCallBack(shareContent, listener);
                    } else {
                        Log.i(TAG, "onResultCallBack is null!!!");
                        LtsSdkInterface.getInstance().setsharePoolState(true, 2);
                    }
                }
            }
        } catch (JSONException e) {
            LtsSdkInterface.getInstance().setsharePoolState(true, 3);
        }
    }

}
