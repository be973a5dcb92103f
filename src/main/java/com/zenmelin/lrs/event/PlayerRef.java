/*
 * Holds a public player reference, which stays null until assigned because no constructor sets it.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.module.game.wolf.base.bean.Player;

public class PlayerRef {
    public Player player;
}
