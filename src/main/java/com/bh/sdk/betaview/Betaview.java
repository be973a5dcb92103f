/*
 * Uses plain AlertDialogs in place of the channel's views and reports fixed result codes through
 * LTUnionSDK's callbacks, as a channel would. Init reports 1 and login reports 4 with the typed
 * account, or 6 on cancel. The pay view can only be closed, which reports 12. The exit view
 * reports 14 to quit or 15 to stay. The role view only displays three fields and reports nothing.
 */
package com.bh.sdk.betaview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The union's test environment (IsBeta): plain views stand in for the channel's. Sign-in still
 * goes to the union server for checking; payment here can only be closed.
 */
public class Betaview {

    /**
     * Created lazily by the synchronized getInstance.
     */
    private static Betaview instance;

    public static synchronized Betaview getInstance() {
        if (instance == null) {
            instance = new Betaview();
        }
        return instance;
    }

    public void ShowInitView(Activity activity) {
        // Not cancelable, so the dialog closes only through its button, and the init result 1 is
        // always reported once it is shown.
        new AlertDialog.Builder(activity)
                .setTitle("测试环境")
                .setMessage("联运SDK测试环境")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LTUnionSDK.getInstance().LTUnionSDKInitCallBack(1, "测试环境");
                    }
                })
                .show();
    }

    public void ShowLoginView(Activity activity) {
        // A new input field is made on every call, so no account text carries over from an earlier
        // login view.
        final EditText account = new EditText(activity);
        account.setHint("测试账号");
        new AlertDialog.Builder(activity)
                .setTitle("测试环境登录")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account goes on as a name-value list rather than an LTEntity. The
                        // text is sent as typed, with no check, so an empty field sends "".
                        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                        params.add(new BasicNameValuePair("account", account.getText().toString()));
                        LTUnionSDK.getInstance().LTUnionSDKLoginCallBack(4, "", params);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling sends null in place of the account list.
                        LTUnionSDK.getInstance().LTUnionSDKLoginCallBack(6, "测试环境取消登录", null);
                    }
                })
                .show();
    }

    public void ShowRoleInfoView(Activity activity, RoleInfo roleInfo) {
        // This dialog stays cancelable and has no callback, so dismissing it in any way reports
        // nothing.
        new AlertDialog.Builder(activity)
                .setTitle("测试环境角色信息")
                .setMessage("playerid=" + roleInfo.getPlayerid() + "\nrolename=" + roleInfo.getRolename()
                        + "\nserverid=" + roleInfo.getServerid())
                .setPositiveButton("确定", null)
                .show();
    }

    public void ShowPayView(Activity activity, LTProduct product) {
        // There is no success button; closing is the only exit and always reports 12. String
        // concatenation shows a name or price that was never set as "null".
        new AlertDialog.Builder(activity)
                .setTitle("测试环境支付")
                .setMessage(product.getProductName() + " " + product.getPrice())
                .setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LTUnionSDK.getInstance().LTUnionSDKPayCallBack(12, "测试环境支付取消");
                    }
                })
                .show();
    }

    public void ShowExitgameView(Activity activity) {
        // This dialog stays cancelable, so closing it with back or an outside tap reports neither
        // 14 nor 15.
        new AlertDialog.Builder(activity)
                .setTitle("测试环境")
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(14, "");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LTUnionSDK.getInstance().LTUnionSDKExitgameCallBack(15, "");
                    }
                })
                .show();
    }
}
