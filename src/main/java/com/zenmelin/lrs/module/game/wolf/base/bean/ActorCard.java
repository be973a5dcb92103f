/*
 * Holds one identity card: a role type and whether that card is still alive. Setters return the
 * card itself so calls can be chained.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import com.zenmelin.wolf.common.protocol.Defined;

public class ActorCard {
    private Defined.ActorType role;
    private boolean alive;

    public ActorCard(Defined.ActorType role, boolean alive) {
        this.role = role;
        this.alive = alive;
    }

    public Defined.ActorType getRole() {
        return role;
    }

    public ActorCard setRole(Defined.ActorType role) {
        this.role = role;
        return this;
    }

    public boolean isAlive() {
        return alive;
    }

    public ActorCard setAlive(boolean alive) {
        this.alive = alive;
        return this;
    }

    /**
     * Placeholder used when a player has no cards: role UNKNOW, counted as alive.
     */
    public static ActorCard createUnknown() {
        return new ActorCard(Defined.ActorType.UNKNOW, true);
    }
}
