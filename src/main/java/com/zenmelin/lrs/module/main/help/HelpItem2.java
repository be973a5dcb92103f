package com.zenmelin.lrs.module.main.help;

public class HelpItem2 {


    String label;
    int id;

    public HelpItem2(String label, int id) {
        this.label = label;
        this.id = id;
    }


    /**
     * Builds a new array on every call, so callers may change it; ids here run 0 to 4 and never
     * overlap the preset ids.
     */
    public static HelpItem2[] menuItems() {
        return new HelpItem2[] {
                new HelpItem2("教学视频",0),
                new HelpItem2("游戏流程",1),
                new HelpItem2("板子说明",2),
                new HelpItem2("角色说明",3),
                new HelpItem2("常用语",4),
        };
    }

    /**
     * Preset ids run consecutively from 10 to 20 in array order.
     */
    public static HelpItem2[] presetItems() {
        return new HelpItem2[] {
                new HelpItem2("3人双身份",10),
                new HelpItem2("6人双身份",11),
                new HelpItem2("6人标准",12),
                new HelpItem2("9人标准",13),
                new HelpItem2("12人标准",14),
                new HelpItem2("12人白神",15),
                new HelpItem2("12人白狼王",16),
                new HelpItem2("12人丘比特",17),
                new HelpItem2("9人狼猎",18),
                new HelpItem2("9人随机事件",19),
                new HelpItem2("锁住狼人",20),
        };
    }

}
