/*
 * Shows a user's game record, received as a UserRecord under the "user_stat" extra. handleIntent
 * stores the record. initSavedState finds the three role win-rate views and resets the record
 * container to a single header row. initViews then appends rows for all games, standard games and
 * entertainment games, and fills the three role win rates. When no record was passed, only the
 * header and the layout's default texts remain.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.ProgressHelper;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.module.basic.bean.UserRecord;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 个人战绩
 */
public class UserCombatGainsActivity extends LrsCommonMVCActivity {

    /**
     * Null when the intent carries no "user_stat" extra; initViews then adds no rows and sets no
     * percentages.
     */
    private UserRecord userRecord;

    private TextView lrWinPercentView, szWinPercentView, pmWinPercentView;
    private LinearLayout recordContainer;

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_user_combat_gains");
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        lrWinPercentView = (TextView) findViewById(ResourceHelper.getIdId("lr_win_percent_view"));
        szWinPercentView = (TextView) findViewById(ResourceHelper.getIdId("sz_win_percent_view"));
        pmWinPercentView = (TextView) findViewById(ResourceHelper.getIdId("pm_win_percent_view"));
        recordContainer = (LinearLayout) findViewById(ResourceHelper.getIdId("recyclerView"));
        // Clearing first makes the header the container's only child, so the record rows appended
        // later sit directly below it.
        recordContainer.removeAllViews();
        View header = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("item_person_record_header"), null);
        recordContainer.addView(header);
        setTitle("个人战绩", 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        userRecord = intent.getParcelableExtra("user_stat");
    }

    @Override
    protected void initViews() {
        if (userRecord != null) {
            List<ProgressHelper.ProgressInfo> pis = new ArrayList<>(3);
            // The overall row adds both game types together: 3 standard wins plus 2 entertainment
            // wins give 5 wins, and losses are summed the same way.
            pis.add(ProgressHelper.create("总场数", userRecord.standardWin + userRecord.enterWin, userRecord.standardLost + userRecord.enterLost));
            pis.add(ProgressHelper.create("标准场", userRecord.standardWin, userRecord.standardLost));
            pis.add(ProgressHelper.create("娱乐场", userRecord.enterWin, userRecord.enterLost));
            // Each ProgressInfo becomes one inflated row showing its label, getTotal, wins as
            // done, losses as remaining, and the percent text ProgressHelper formats.
            for (ProgressHelper.ProgressInfo i : pis) {
                View item = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId("item_person_record"), null);
                ((TextView)item.findViewById(ResourceHelper.getIdId("tv_label"))).setText(i.label);
                ((TextView)item.findViewById(ResourceHelper.getIdId("tv_total"))).setText(String.valueOf(i.getTotal()));
                ((TextView)item.findViewById(ResourceHelper.getIdId("tv_total_win"))).setText(String.valueOf(i.done));
                ((TextView)item.findViewById(ResourceHelper.getIdId("tv_total_failed"))).setText(String.valueOf(i.remaining));
                ((TextView)item.findViewById(ResourceHelper.getIdId("tv_total_win_radio"))).setText(i.getPercentText());
                recordContainer.addView(item);

            }
            // The rate is wins divided by games, times 100, truncated by the int cast: 7 wins out
            // of 9 games gives 77.7, shown as 77%. A game count of 0 shows 0% instead of dividing
            // by zero.
            lrWinPercentView.setText(
                    String.format(Locale.getDefault(), "%d%%",
                            userRecord.wolfAll != 0 ? (int) (userRecord.wolfWin * 1.0F / userRecord.wolfAll * 100.0F) : 0
                    )
            );
            // Same formula and zero guard as above, using godWin over godAll.
            szWinPercentView.setText(
                    String.format(Locale.getDefault(), "%d%%",
                            userRecord.godAll != 0 ? (int) (userRecord.godWin * 1.0F / userRecord.godAll * 100.0F) : 0
                    )
            );
            // Same formula and zero guard again, using vlgWin over vlgAll.
            pmWinPercentView.setText(
                    String.format(Locale.getDefault(), "%d%%",
                            userRecord.vlgAll != 0 ? (int) (userRecord.vlgWin * 1.0F / userRecord.vlgAll * 100.0F) : 0
                    )
            );
        }
    }

    /**
     * Stores the record under "user_stat", the key handleIntent reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, UserRecord d) {
        Intent intent = new Intent(context, UserCombatGainsActivity.class);
        intent.putExtra("user_stat", d);
        context.startActivity(intent);
    }

}
