/*
 * Builds the fixed list of game jargon terms for the help screen, each with a title and a
 * description that carries HTML markup. getTactics makes a new list on each call, in display
 * order. ClaimTactic declares no fields of its own; every entry shares one header drawable passed
 * to HelpItem.
 */
package com.zenmelin.lrs.module.main.help;

import android.support.annotation.NonNull;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩法说明-发言技巧范型类
 */

public class ClaimTactic extends HelpItem {

    public ClaimTactic(@NonNull String title, @NonNull String description) {
        // The drawable is looked up by resource name on every construction, so getTactics does
        // eleven identical lookups.
        super(title, ResourceHelper.getDrawableId("ui_frame_title_03"), description);
    }

    /**
     * Each call returns a new mutable list, so a caller changing it does not affect later calls.
     */
    public static List<ClaimTactic> getTactics() {
        List<ClaimTactic> tacticList = new ArrayList<>();
        // Descriptions mix a plain newline with an HTML br tag and wrap the term in a font color
        // tag. These tags only take effect if the consumer renders the text as HTML; shown as
        // plain text they appear literally.
        tacticList.add(new ClaimTactic("丢水包", "轻度怀疑某玩家是狼人。\n" +
                        "\n<br>发言用法：1号发言不好，我给他丢个<font color='#ff61ff'>水包</font>"));
        tacticList.add(new ClaimTactic("查杀",
                "预言家晚上查验出狼人身份的玩家。\n" +
                        "\n<br>发言用法：我是预言家，昨晚1号是我的<font color='#ff61ff'>查杀</font>"));
        tacticList.add(new ClaimTactic("金水",
                "预言家晚上查验出好人身份的玩家\n" +
                        "\n<br>发言用法：我是预言家，昨晚验出1号是我的<font color='#ff61ff'>金水</font>"));
        tacticList.add(new ClaimTactic("银水",
                "女巫晚上用解药救起的玩家\n" +
                        "\n<br>发言用法：我是女巫，昨晚我救了1号，1号是我的<font color='#ff61ff'>银水</font>"));
        tacticList.add(new ClaimTactic("聊爆",
                "形容狼人发言有矛盾或漏洞\n" +
                        "\n<br>发言用法：我觉得1号玩家<font color='#ff61ff'>聊爆</font>了，他就是狼人"));
        tacticList.add(new ClaimTactic("对跳",
                "两个玩家自称同一个神民身份\n" +
                        "\n<br>发言用法：现在1号和2号<font color='#ff61ff'>对跳</font>预言家，我分不清谁是真的"));
        tacticList.add(new ClaimTactic("挡刀",
                "村民自称神后晚上被狼人刀\n" +
                        "\n<br>发言用法：1号昨天说是猎人，晚上就被刀，应该是村民<font color='#ff61ff'>挡刀</font>了"));
        tacticList.add(new ClaimTactic("抗推",
                "村民白天被公投出局\n" +
                        "\n<br>发言用法：1号是村民，应该是<font color='#ff61ff'>抗推</font>出局的"));
        tacticList.add(new ClaimTactic("上警",
                "参与警长竞选的行为\n" +
                        "\n<br>发言用法：4号玩家<font color='#ff61ff'>上警</font>了，我觉得他像预言家"));
        tacticList.add(new ClaimTactic("退水",
                "参与警长竞选，但在投票前放弃竞选的行为\n" +
                        "\n<br>发言用法：4号全场真预言家，永不<font color='#ff61ff'>退水</font>"));
        tacticList.add(new ClaimTactic("PK",
                "两名以上玩家平票后再进行一轮发言\n" +
                        "\n<br>发言用法：我想听4号和5号玩家<font color='#ff61ff'>PK</font>"));
        return tacticList;
    }

}
