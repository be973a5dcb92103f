/*
 * Shows a user's credit score from a UserResponse.DetailResponse passed under the "detail" extra.
 * The score sets a progress bar and a number, picks a rating icon through DisplayTextUtil, and is
 * turned into a tag name by the CreditPresenter. A UserDetailCreditFragment for the user's id is
 * placed in the frame layout. Two buttons open credit feedback or the credit rule screen.
 * handleIntent has to store the response before initSavedState builds the fragment from its user
 * id.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.LevelScore;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.main.FeedbackActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;
import com.zenmelin.lrs.module.usercenter.presenter.CreditPresenter;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class UserDetailCreditActivity extends LrsCommonMVPActivity implements View.OnClickListener, UserTagContract.Presenter {

    private TextView scoreView, descView;
    private ImageView ruleButton, appealButton, levelView;
    private ProgressBar progressBar;

    /**
     * Read from the "detail" extra in handleIntent; initViews skips the score display when it or
     * its user is null.
     */
    private UserResponse.DetailResponse detailResponse;
    @Override
    public Presenter createPresenter(){
        return createCreditPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_detail_credit");
    }

    /**
     * Returns the CreditPresenter that initViews casts presenter back to in order to call
     * getTagName.
     */
    public UserTagContract.View2 createCreditPresenter() {
        return new CreditPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        detailResponse = intent.getParcelableExtra("detail");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("信誉积分", 0);
        scoreView = (TextView) findViewById(ResourceHelper.getIdId("scoreView"));
        descView = (TextView) findViewById(ResourceHelper.getIdId("desc"));
        appealButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_appeal"));
        ruleButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_rule"));
        levelView = (ImageView) findViewById(ResourceHelper.getIdId("levelView"));
        progressBar = (ProgressBar) findViewById(ResourceHelper.getIdId("progress_horizontal"));
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        // A UserDetailCreditFragment already held under the "list" tag is reused; any other
        // result, null included, leads to a new instance for the user's id.
        Fragment fragment = manager.findFragmentByTag("list");
        UserDetailCreditFragment imf;
        if (fragment instanceof UserDetailCreditFragment) {
            imf = (UserDetailCreditFragment) fragment;
        } else {
            imf = UserDetailCreditFragment.newInstance(detailResponse.user.id);
        }
        // replace swaps out whatever the frame holds, and commitAllowingStateLoss lets the commit
        // proceed even after state has been saved, at the risk of losing this change on restore.
        manager.beginTransaction().replace(ResourceHelper.getIdId("frameLayout"), imf, "detail").commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        if (detailResponse != null && detailResponse.user != null) {
            // The raw score becomes the bar's progress, so it is measured against the bar's
            // maximum.
            progressBar.setProgress(detailResponse.user.score);
            scoreView.setText(String.valueOf(detailResponse.user.score));
            levelView.setImageResource(DisplayTextUtil.getRatingIconRes(detailResponse.user.score));
            // The description text is the presenter's tag name for this score.
            descView.setText(((UserTagContract.View2) presenter).getTagName(detailResponse.user.score));
        }

    }

    @Override
    protected void initData() {
        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        appealButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_appeal")) {
            FeedbackActivity.startCreditFeedback(this, true);
        } else if (v.getId() == ResourceHelper.getIdId("btn_rule")) {
            CreditRuleActivity.start(activity);
        }
    }

    /**
     * The response is stored under "detail", the key handleIntent reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, UserResponse.DetailResponse d) {
        Intent intent = new Intent(context, UserDetailCreditActivity.class);
        intent.putExtra("detail", d);
        context.startActivity(intent);
    }

    @Override
    public void onTagsLoaded(List<LevelScore> tags) {

    }
}
