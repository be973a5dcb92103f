/*
 * Fixed help tabs: the menu tabs and the preset board tabs, each a label with an id.
 */
package com.zenmelin.lrs.module.main.help;

public class HelpTab {


    String label;
    int id;

    public HelpTab(String label, int id) {
        this.label = label;
        this.id = id;
    }


    /**
     * Ids 0 to 4, while the presets use 10 to 20, so an id alone tells which set a tab belongs to.
     */
    public static HelpTab[] menuItems() {
        return new HelpTab[] {
                new HelpTab("教学视频",0),
                new HelpTab("游戏流程",1),
                new HelpTab("板子说明",2),
                new HelpTab("角色说明",3),
                new HelpTab("常用语",4),
        };
    }

    /**
     * Each call builds a new array of new tabs.
     */
    public static HelpTab[] presetItems() {
        return new HelpTab[] {
                new HelpTab("3人双身份",10),
                new HelpTab("6人双身份",11),
                new HelpTab("6人标准",12),
                new HelpTab("9人标准",13),
                new HelpTab("12人标准",14),
                new HelpTab("12人白神",15),
                new HelpTab("12人白狼王",16),
                new HelpTab("12人丘比特",17),
                new HelpTab("9人狼猎",18),
                new HelpTab("9人随机事件",19),
                new HelpTab("锁住狼人",20),
        };
    }

}
