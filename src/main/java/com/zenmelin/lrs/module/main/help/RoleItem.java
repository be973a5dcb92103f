/*
 * Supplies the role descriptions for the help screen. Each RoleItem carries an icon drawable, the
 * role's goal and its ability, and passes null title and description to HelpItem. getRoles builds
 * a new list of eleven roles in a fixed display order, starting with the werewolf. Icons are
 * resolved by drawable name at build time.
 */
package com.zenmelin.lrs.module.main.help;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法说明-角色说明范型类
 */

public class RoleItem extends HelpItem {

    /**
     * Package-private and set only in the constructor; holds the win-condition text for the role's
     * side.
     */
    String goal;

    /**
     * Package-private; holds the role's skill text, or a note that it has none.
     */
    String ability;

    public RoleItem(int iconId, String goal, String ability) {
        // Roles have no title or description, so anything showing a RoleItem must read goal and
        // ability, not the inherited text fields.
        super(null, iconId, null);
        this.goal = goal;
        this.ability = ability;
    }

    public static List<RoleItem> getRoles() {
        List<RoleItem> roleItems = new ArrayList<>();
        //狼人
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_02_1"),
                "找出并杀掉所有村民，或神民（预言家、女巫、猎人、守卫、白痴、丘比特）", "每晚可刀死一人，白天发言阶段可自爆"));
        //预言家
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_03_1"),
                "神民，好人阵营一员，找出并杀掉所有狼人", "每晚可查验一人身份"));

        // This entry is the witch, whose ability text covers the one antidote and one poison.
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_04_1"),
                "神民，好人阵营一员，找出并杀掉所有狼人", "共有一瓶解药和一瓶毒药，每晚可选择使用毒药 毒死狼人，或者用解药解救好人"));
        //猎人
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_05_1"),
                "神民，好人阵营一员，找出并杀掉所有狼人", "出局时可带走场上任意一名玩家（如被女巫毒死或被白狼王带走则无法开枪）"));
        //守卫
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_07_1"),
                "神民，好人阵营一员，找出并杀掉所有狼人", "每晚可以守护一人，但不能连续两晚守护同一名玩家"));
        //村民
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_identity_06_1"),
                "好人阵营一员，找出并杀掉所有狼人", "无特殊技能"));
        //金宝宝
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_jinbaobao"),
                "双身份的角色，两张身份卡中，拿到两张村民卡称之为“金宝宝”，好人阵营一员，找出并杀掉所有狼人",
                "无特殊技能"));
        //警长
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_jingzhang"),
                "通过竞选获得警徽的玩家成为警长", "可以决定白天发言顺序；投票时比其他人多0.5票"));
        //白痴
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_baichi"),
                "  神民，好人阵营一员，找出并杀掉所有狼人", "无法被投票出局"));
        //白狼王
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_blw"),
                "找出并杀掉所有村民，或神民（预言家、女巫、猎人、守卫、白痴、丘比特）", "每晚可刀死一人，白天发言阶段可自爆，自爆后可带走一人"));
        //丘比特
        roleItems.add(new RoleItem(ResourceHelper.getDrawableId("ui_icon_qiubite"), "神民，好人阵营一员，找出并杀掉所有狼人;如情侣为1人1狼，则你与他们组成“第三阵营”，需屠城取胜", "首夜让两人成为情侣，会共同殉情"));
        // Each call returns a new list in the order added, which is the order the roles are shown.
        return roleItems;
    }
}
