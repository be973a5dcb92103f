/*
 * Turns the protocol's player briefs into plain holders, copying id, avatar and nickname field for
 * field.
 */
package com.zenmelin.lrs.module.basic.bean;

import com.zenmelin.wolf.common.protocol.Defined;

import java.util.ArrayList;
import java.util.List;

/**
 * A player as a list shows him: id, avatar and nickname.
 */
public class PlayerInfo {

    public String userId;
    public String avatar;
    public String nickName;

    public PlayerInfo(String userId, String avatar, String nickName) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickName = nickName;
    }

    /**
     * A null list gives a new empty list, never null, so callers can iterate at once; otherwise
     * two briefs yield two players in the same order.
     */
    public static List<PlayerInfo> fromBriefs(List<Defined.PlayerBrief> briefs) {
        List<PlayerInfo> players = new ArrayList<>();
        if (briefs != null) {
            for (Defined.PlayerBrief brief : briefs) {
                players.add(new PlayerInfo(brief.getUserId(), brief.getAvatar(), brief.getNickName()));
            }
        }
        return players;
    }
}
