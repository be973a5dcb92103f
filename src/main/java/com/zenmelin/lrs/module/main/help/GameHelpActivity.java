/*
 * Hosts the game help screen. It reads the requested help page and board from the launching intent
 * and places one HelpTypeFragment in the content view. Missing extras fall back to the static page
 * and board last recorded by HelpTypeFragment and BoardHelpFragment, so start() reopens where the
 * user left off.
 */
package com.zenmelin.lrs.module.main.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.wolf.common.ResourceHelper;

public class GameHelpActivity extends LrsCommonMVCActivity {

    private int itemType;
    private int itemBoardType;
    private Bundle savedState;

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_content");
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_game_help_page");
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        // Kept so initToolbar can tell a fresh launch from a recreation.
        savedState = savedInstanceState;
        super.handleIntent(intent, savedState);
        if(intent != null){
            itemType = intent.getIntExtra("itemType", HelpTypeFragment.selectedPage);
            itemBoardType = intent.getIntExtra("itemBoardType", BoardHelpFragment.boardType);
        }
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {}

    @Override
    protected void initToolbar(){
        super.initToolbar();
        // On recreation the fragment manager restores the fragment tagged GameHelp itself, so
        // adding it again would stack a second copy.
        if(savedState == null){
            final HelpTypeFragment typeFragment = HelpTypeFragment.newInstance(itemType, itemBoardType);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(ResourceHelper.getIdId("contentView"),
                            typeFragment,
                            "GameHelp")
                    .commit();
        }
        setTitle("帮 助", 0);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, GameHelpActivity.class));
    }

    /**
     * type picks the top help tab and boardType the board tab; both reach HelpTypeFragment through
     * its arguments.
     */
    public static void startWithItem(Context context, int type, int boardType){
        Intent i = new Intent(context, GameHelpActivity.class);
        i.putExtra("itemType", type);
        i.putExtra("itemBoardType", boardType);
        context.startActivity(i);
    }

}
