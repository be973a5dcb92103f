/*
 * Abstract help activity whose destroy step only hands off to its parent.
 */
package com.zenmelin.lrs.module.game.help;

public abstract class AgoraProxyHelpActivity extends NineWolfGameHelpActivity {


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
