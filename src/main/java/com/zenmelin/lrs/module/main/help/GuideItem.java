/*
 * Supplies static help texts in four groups: game stage flow, room admin rules, ranking rules and
 * live-duration definitions. Each static method builds a new list of GuideItem entries. All
 * entries share one drawable and pass their title and plain-text description to HelpItem.
 */
package com.zenmelin.lrs.module.main.help;

import android.support.annotation.NonNull;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideItem extends HelpItem {

    public GuideItem(@NonNull String title, @NonNull String description) {
        // Every guide entry uses the same drawable, resolved by name each time an item is
        // constructed.
        super(title, ResourceHelper.getDrawableId("ui_frame_fenye_01"), description);
    }

    /**
     * Entries follow the order of play: first night, first day, then the end conditions. List
     * position is the display order.
     */
    public static List<GuideItem> getStageRules() {
        List<GuideItem> guideList = new ArrayList<>();
        // Bullet lines are joined with newline characters, so each line starting with a dash shows
        // on its own line when displayed.
        guideList.add(new GuideItem("第一夜", "如板子不含以下角色，则依次跳过角色行动：\n" +
                "-狼人，袭击玩家。如意见不统一，则先下刀玩家先死。\n" +
                "-预言家，查验可疑玩家身份\n" +
                "-守卫，守护一名好人\n" +
                "-女巫，救/毒一名玩家"));

        guideList.add(new GuideItem("第一天白天", "如板子不含以下环节，则依次跳过阶段：\n" +
                "-上警环节，选出“警长”\n" +
                "-公布夜里死亡信息\n" +
                "-死亡玩家发布遗言\n" +
                "-幸存玩家依次发言\n" +
                "-投票可疑狼人出局\n" +
                "-出局玩家发表遗言\n" +
                "-出局玩家发表遗言/或发动技能"));

        guideList.add(new GuideItem("多个回合后", "-狼人全部阵亡，好人胜利\n" +
                "-村民或神民全部阵亡，狼人胜利"));
        return guideList;
    }

    public static List<GuideItem> getAdminRules() {
        List<GuideItem> guideList = new ArrayList<>();
        guideList.add(new GuideItem("管理员说明", "1.每个房间内房主可以设置10个管理员\n" +
                "2.管理员身份只在对应房间生效\n" +
                "2.可以在多个房间成为管理员，没有数量限制"));
        guideList.add(new GuideItem("管理员权限", "1.在房间内抱人上下麦\n" +
                "2.关闭/开启单个座位\n" +
                "3.关闭/开启座位的麦克风权限\n" +
                "4.在管理员身份所在房间，公屏文字聊天会有身份标识"));
        return guideList;
    }

    /**
     * Returns a single-entry list; callers still receive a List so all four groups can feed the
     * same display code.
     */
    public static List<GuideItem> getRankRules() {
        List<GuideItem> guideList = new ArrayList<>();
        guideList.add(new GuideItem("规则", "1.在房间内给上麦的用户或房主赠送礼物可以获得贡献值\n" +
                "2.排行榜根据贡献值从高到低进行排名\n" +
                "3.每场直播的贡献度不累加\n" +
                "4.更多排行榜功能敬请期待"));
        return guideList;
    }

    /**
     * The two effective-duration entries differ from the plain ones only by counting time when the
     * room holds more than one person, including the host.
     */
    public static List<GuideItem> getLiveDurationStats() {
        List<GuideItem> guideList = new ArrayList<>();
        guideList.add(new GuideItem("昨日直播时长", "上一天房主开通直播的时间总长。"));
        guideList.add(new GuideItem("昨日有效直播时长", "上一天房主开通直播且直播间人数（含房主）大于1时的时间总长。"));
        guideList.add(new GuideItem("月直播时长", "本月月初到上一天房主开通直播的时间总长。"));
        guideList.add(new GuideItem("月有效直播时长", "本月月初到上一天房主开通直播且直播间人数（含房主）大于1时的时间总长。"));
        return guideList;
    }

}
