package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.wolf.common.protocol.Csi;

public class CrimeActorInfo {

    public Csi.CSIActor actor;
    public Csi.MurderInfo murderInfo;

    public CrimeActorInfo(Csi.CSIActor actor, int number) {
        this.actor = actor;
        this.murderInfo = Csi.MurderInfo.newBuilder().setNumber(number).build();
    }

    /**
     * murderInfo stays null, so getNumber returns 0 unless the actor is MURDER.
     */
    public CrimeActorInfo(Csi.CSIActor actor) {
        this.actor = actor;
    }

    public void setMurderInfo(Csi.MurderInfo murderInfo) {
        this.murderInfo = murderInfo;
    }

    /**
     * MURDER always reports the user's own seat number and ignores murderInfo. Other actors use
     * murderInfo's number, or 0 when it is absent.
     */
    public int getNumber() {
        if (actor == Csi.CSIActor.MURDER) {
            return CrimeGame.getInstance().getMySeatNumber();
        }
        return murderInfo != null ? murderInfo.getNumber() : 0;
    }
}
