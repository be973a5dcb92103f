/*
 * Drives the owner's live room through its screens to check two things: switching the room to the
 * blind-date kind and starting that game, and the love effect a matched pair plays. The first test
 * goes from the title bar's more button through the settings page to the info page, saves the new
 * kind, confirms, then starts the game from the stage and checks the toast. The second builds a
 * pair result by hand, plays it on an effect layout attached to the room, and reads back the texts
 * the animation was given.
 */
package com.zenmelin.lrs.module.game.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.game.live.widget.BDShowLoveSVGALayout;
import com.zenmelin.lrs.module.game.live.widget.BlindDateUserLayout;
import com.zenmelin.lrs.module.game.live.widget.LiveRoomTitleView;
import com.zenmelin.wolf.common.protocol.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The owner turns the room into a blind-date room from its settings and starts the game; the love
 * effect of a pair.
 */
@RunWith(RobolectricTestRunner.class)
public class BlindDateTest {

    @Test
    public void ownerSwitchesToBlindDateAndStartsTheGame() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("date1", "相亲");
        LiveFlows.view(StartDriver.all(room.getWindow().getDecorView(), LiveRoomTitleView.class).get(0), "btn_more").performClick();
        flows.pick("房间设置");
        LiveFlows.clickText(flows.next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomSettingActivity"), "房间信息");
        Activity info = flows.next("com.zenmelin.lrs.module.game.live.ui.voice.VoiceRoomInfoSettingActivity");
        // The info page fills its name field with the room's name asynchronously; changing the
        // kind before "相亲" (the name given on entering) shows could let the load overwrite the
        // choice.
        flows.waitUntil(() -> "相亲".contentEquals(((android.widget.TextView) LiveFlows.view(info, "inputView")).getText()));

        ((RadioButton) LiveFlows.view(info, "match_voice_button")).setChecked(true);
        LiveFlows.view(info, "save_room_info").performClick();
        // Switching the kind moves everyone off the seats: the page asks first.
        LiveFlows.confirm();
        flows.waitUntil(LiveGame::isBlindDateLive);
        assertTrue(LiveGame.isBlindDateLive());

        // The info page is closed and the loop idled so the room screen is in front and laid out
        // before its stage is looked up.
        info.finish();
        flows.driver.idle(300);
        BlindDateUserLayout stage = StartDriver.all(room.getWindow().getDecorView(), BlindDateUserLayout.class).get(0);
        stage.getBtnStart().performClick();
        // Waits on the prefix but asserts the whole text, which carries a line break after "并".
        flows.waitUntil(() -> LiveFlows.toast() != null && LiveFlows.toast().startsWith("游戏开始"));
        assertEquals("游戏开始，请嘉宾自我介绍并\n互相提问", LiveFlows.toast());
    }

    @Test
    public void theLoveEffectShowsThePairsSeatNumbersAndNames() throws Exception {
        LiveFlows flows = new LiveFlows();
        Activity room = flows.enterOwnRoom("date2", "牵手");
        // Seats 3 and 6 are used so the assertions can tell the first and second positions apart;
        // the effect is expected to write the seat numbers as strings.
        Live.CPResult pair = Live.CPResult.newBuilder().setSpEffectUrl("vr/ex/lihe.svga")
                .setP1(Live.Position.newBuilder().setNum(3).setUser(Live.User.newBuilder().setUserId("u3").setNickName("阿明")))
                .setP2(Live.Position.newBuilder().setNum(6).setUser(Live.User.newBuilder().setUserId("u6").setNickName("小红")))
                .build();
        BDShowLoveSVGALayout effect = new BDShowLoveSVGALayout(room).attachTo((ViewGroup) room.findViewById(android.R.id.content));
        effect.playLoveEffect(pair);
        ImageView player = (ImageView) LiveFlows.view(effect, "svgaImageView");
        flows.waitUntil(() -> player.getDrawable() != null);
        // the texts the effect puts into the animation's layers
        Object entity = ReflectionHelpers.getField(player.getDrawable(), "dynamicItem");
        Map<?, ?> texts = ReflectionHelpers.getField(entity, "dynamicTexts");
        assertEquals("3", texts.get("num1"));
        assertEquals("阿明", texts.get("name1"));
        assertEquals("6", texts.get("num2"));
        assertEquals("小红", texts.get("name2"));
    }
}
