/*
 * Shows the credit rule text. When the toolbar is set up, the title is set and the target text
 * view is found. initViews then fetches the punishment config from the API on an IO thread and
 * writes one formatted line per entry into that view on the main thread. Its presenter is a
 * CreditPresenter that receives the request's subscription through attach, and failures are only
 * printed.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.http.result.PunishData;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;
import com.zenmelin.lrs.module.usercenter.presenter.CreditPresenter;
import com.zenmelin.wolf.common.ResourceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreditRuleActivity extends LrsCommonMVPActivity implements View.OnClickListener, UserTagContract.Presenter {

    /**
     * Found in initToolbar and written by the success callback in initViews.
     */
    private TextView punishConfigView;
    @Override
    public Presenter createPresenter(){
        return createCreditPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_credit_rule");
    }

    /**
     * Returns a CreditPresenter typed as UserTagContract.View2, the type createPresenter returns
     * and initViews casts presenter back to.
     */
    public UserTagContract.View2 createCreditPresenter() {
        return new CreditPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("积分规则", 0);
        punishConfigView = (TextView) findViewById(ResourceHelper.getIdId("tv_punish_config"));
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
    }

    /**
     * The Disposable returned by subscribe is handed to the presenter through attach instead of
     * being kept in a field here.
     */
    @Override
    protected void initViews() {
        ((UserTagContract.View2) presenter).attach(ApiClient.getApi().getPunishConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<PunishData>>>() {
                    @Override
                    public void accept(ApiResult<List<PunishData>> result) throws Exception {
                        // The text is left alone when the request failed or the activity is
                        // already finishing, so no view of a closing screen is updated.
                        if (result.isSuccess() && !isFinishing()) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < result.data.size(); i++) {
                                PunishData punishData = result.data.get(i);
                                // Each entry fills the punish_rule string with a 1-based index,
                                // its score and its seconds; the third entry in the list, at i =
                                // 2, gets index 3.
                                builder.append(getString(ResourceHelper.getStringId("punish_rule"), i+1, punishData.getScore(), punishData.getSecond()));
                                builder.append("\n");
                                // The view shows the text built so far, so after the last pass it
                                // holds every line, each ending in a newline.
                                punishConfigView.setText(builder);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Launches this screen with no extras, since nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CreditRuleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onTagsLoaded(List<LevelScore> tags) {

    }
}
