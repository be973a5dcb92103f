/*
 * Shows the dress-up shop tab as five category rows, each mapped to a fixed category code. A tap
 * fetches that category's goods from the API on an IO thread and handles the result on the main
 * thread. It then opens the dialog for that category, or shows a "no data" toast on a non-zero
 * code, null goods or an error. Each subscription goes into a CompositeDisposable that is created
 * in initData and disposed in onDetach.
 */
package com.zenmelin.lrs.module.store.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.ShopResult;
import com.zenmelin.lrs.listener.ThrottledClickListener;
import com.zenmelin.lrs.widget.dialog.ShopChatBubbleSelectedDialog;
import com.zenmelin.lrs.widget.dialog.ShopDecorationSelectedDialog;
import com.zenmelin.lrs.widget.dialog.ShopEnterEffectSelectedDialog;
import com.zenmelin.lrs.widget.dialog.ShopHomepageSelectedDialog;
import com.zenmelin.lrs.widget.dialog.ShopMicrophoneSelectedDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 装饰Fragment
 */

public class DecorationFragment extends BaseFragment {

    /**
     * Each row maps to one category code in initListeners: decoration, home_decor, microphone,
     * chat_bubble and enter_sp_effect.
     */
    private RelativeLayout decorationContentRl;
    private RelativeLayout personalHomepageRl;
    private RelativeLayout microphoneContentRl;
    private RelativeLayout chatPaoContentRl;
    private RelativeLayout enterEffectContentRl;

    private CompositeDisposable disposables;


    public static DecorationFragment newInstance() {
        Bundle args = new Bundle();
        DecorationFragment fragment = new DecorationFragment();
        // Arguments are set even though empty, because initData only creates disposables when
        // getArguments() is non-null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_decoration");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        decorationContentRl = (RelativeLayout) view.findViewById(ResourceHelper.getIdId("decoration_content_rl"));
        personalHomepageRl = (RelativeLayout) view.findViewById(ResourceHelper.getIdId("personal_homepage_rl"));
        microphoneContentRl = (RelativeLayout) view.findViewById(ResourceHelper.getIdId("microphone_content_rl"));
        chatPaoContentRl = (RelativeLayout) view.findViewById(ResourceHelper.getIdId("chat_pao_content_rl"));
        enterEffectContentRl = (RelativeLayout) view.findViewById(ResourceHelper.getIdId("enter_effect_content_rl"));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Must exist before any tap, since requestItemList adds each subscription to it.
            disposables = new CompositeDisposable();
        }
    }

    @Override
    protected void initListeners() {
        // The first three rows use a throttled listener so repeated taps are suppressed.
        decorationContentRl.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onDebouncedClick() {
                requestItemList("decoration");
            }
        });

        personalHomepageRl.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onDebouncedClick() {
                requestItemList("home_decor");
            }
        });

        microphoneContentRl.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onDebouncedClick() {
                requestItemList("microphone");
            }
        });

        // These last two rows use a plain listener, so each tap sends its own request.
        chatPaoContentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestItemList("chat_bubble");
            }
        });

        enterEffectContentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestItemList("enter_sp_effect");

            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestItemList(final String type) {
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where the dialogs can be created.
        Disposable disposable = ApiClient.getApi().getDecorationItemListV2(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<ShopResult.ShopGoodsList>>() {
                    @Override
                    public void accept(ApiResult<ShopResult.ShopGoodsList> result) throws Exception {
                        // The result code must be 0 and goods non-null to open a dialog. A type
                        // that matches none of the branches does nothing.
                        if (result.code == 0) {
                            if (result.data.goods != null) {
                                if ("decoration".equals(type)) {
                                    showDecorationDialog(result, type);

                                } else if ("home_decor".equals(type)) {
                                    showHomepageDialog(result, type);

                                } else if ("microphone".equals(type)) {
                                    showMicrophoneDialog(result, type);

                                } else if ("chat_bubble".equals(type)) {
                                    showChatBubbleDialog(result, type);

                                } else if ("enter_sp_effect".equals(type)) {
                                    showEnterEffectDialog(result, type);

                                }
                            } else {
                                ToastUtil.show("暂无数据");
                            }
                        } else {
                            ToastUtil.show("暂无数据");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.show("暂无数据");
                    }
                });
        // Tracked so onDetach can cancel a request still in flight.
        disposables.add(disposable);

    }

    private void showMicrophoneDialog(ApiResult<ShopResult.ShopGoodsList> result, String type) {
        // Each dialog gets the host activity, the category code and the whole goods list from the
        // response.
        ShopMicrophoneSelectedDialog shopMicrophoneSelectedDialog = new ShopMicrophoneSelectedDialog(getActivity(), type, result.data);
        shopMicrophoneSelectedDialog.show();
    }

    private void showHomepageDialog(ApiResult<ShopResult.ShopGoodsList> result, String type) {
        ShopHomepageSelectedDialog shopHomepageSelectedDialog = new ShopHomepageSelectedDialog(getActivity(), type, result.data);
        shopHomepageSelectedDialog.show();
    }

    private void showDecorationDialog(ApiResult<ShopResult.ShopGoodsList> result, String type) {
        ShopDecorationSelectedDialog shopDecorationSelectedDialog = new ShopDecorationSelectedDialog(getActivity(), type, result.data);
        shopDecorationSelectedDialog.show();
    }

    private void showChatBubbleDialog(ApiResult<ShopResult.ShopGoodsList> result, String type) {
        ShopChatBubbleSelectedDialog dialog = new ShopChatBubbleSelectedDialog(getActivity(), type, result.data);
        dialog.show();
    }

    private void showEnterEffectDialog(ApiResult<ShopResult.ShopGoodsList> result, String type) {
        ShopEnterEffectSelectedDialog dialog = new ShopEnterEffectSelectedDialog(getActivity(), type, result.data);
        dialog.show();
    }

    @Override
    public String getPageName() {
        return "DecorationFragment";
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (disposables != null) {
            // Disposing stops pending results from opening dialogs after detach. A disposed
            // CompositeDisposable also disposes anything added to it later.
            disposables.dispose();
        }
    }
}
