/*
 * Room list screen with two RoomListFragment tabs in a ViewPager, plus a game-type spinner, a
 * search button and a create-room button. The header tab labels and the pager stay in step both
 * ways: tapping a label moves the pager, and a page change reselects the labels. Spinner choices
 * are pushed to the pager's fragments through setGameType. The search button posts a
 * SearchRoomEvent on the EventBus for subscribers to act on.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.event.SearchRoomEvent;
import com.zenmelin.lrs.module.game.create.CreateRoomActivity;
import com.zenmelin.lrs.widget.spinner.NiceSpinner;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RoomListActivity extends BaseActivity implements View.OnClickListener {
    private TextView pageStartView ;
    private TextView pageEndView ;
    private NiceSpinner spinner ;
    private TextView searchButton;
    private ViewPager viewPager ;
    private TabPagerAdapter pagerAdapter ;
    private TextView createButton ;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_room_list");
    }
    @Override
    protected void initArgs() {
        super.initArgs();
        // The header gets a top margin for the status bar, and the bar library's keyboard handling
        // is turned off.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBarMarginTop(ResourceHelper.getIdId("headerView"))
                .init();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The tab labels and the spinner are looked up inside the header view, while the other
        // controls are found on the whole layout.
        View contentView = findViewById(ResourceHelper.getIdId("headerView"));
        pageStartView = contentView.findViewById(ResourceHelper.getIdId("pageStartView"));
        pageEndView = contentView.findViewById(ResourceHelper.getIdId("pageEndView"));
        spinner = contentView.findViewById(ResourceHelper.getIdId("niceSpanner"));

        searchButton = findViewById(ResourceHelper.getIdId("btn_search"));
        viewPager = findViewById(ResourceHelper.getIdId("viewPager"));
        createButton = findViewById(ResourceHelper.getIdId("btn_create"));


        List<Fragment> fragments = new ArrayList<>(2);
        // Pages 0 and 1 get first arguments 0 and 1 respectively, and both get 1 as the second
        // argument.
        fragments.add(RoomListFragment.newInstance(0,1));
        fragments.add(RoomListFragment.newInstance(1,1));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 2 and only two pages, neither page is torn down when it is off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Starts on the first page without animation and marks the first label selected to match.
        viewPager.setCurrentItem(0,false);
        pageStartView.setSelected(true);
        pageEndView.setSelected(false);
    }

    @Override
    protected void initData() {
        pageEndView.setOnClickListener(this);
        pageStartView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one label is selected: the start label for page 0 and the end label for
                // any other page.
                boolean first = position == 0 ;
                pageStartView.setSelected(first);
                pageEndView.setSelected(first?false:true);
            }
        });
        findViewById(ResourceHelper.getIdId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A room is created only when RoomEntry does not report entry as blocked;
                // otherwise the tap does nothing.
                if(!RoomEntry.isEntryBlocked()) {
                    CreateRoomActivity.start(activity);
                }
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity does not search by itself; it only posts the event.
                EventBus.getDefault().post(new SearchRoomEvent());
            }
        });
    }

    @Override
    protected void initViews() {
        // Spinner entries in order. Their position, 0 to 3, is what setGameType receives; for
        // example, the third entry passes 2.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,ResourceHelper.getLayoutId("simple_list_item_1"),new String[]{"全部游戏","标准场","娱乐场","锁住狼人"});
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every page gets the same game type, so both tabs filter alike.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    RoomListFragment fragment = (RoomListFragment) pagerAdapter.getItem(i);
                    fragment.setGameType(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping a label moves the pager with animation, and the page change listener then
        // updates which label is selected.
        if (v.getId() == ResourceHelper.getIdId("pageStartView")){
            viewPager.setCurrentItem(0,true);
        }else if (v.getId() == ResourceHelper.getIdId("pageEndView")){
            viewPager.setCurrentItem(1,true);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomListActivity.class));
    }

}
