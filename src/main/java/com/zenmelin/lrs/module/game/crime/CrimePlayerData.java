/*
 * Holds one seat's player state in the crime room. Three factories build it from a room join, a
 * seat change or a game player message, and each fills a different subset of fields. Only
 * fromPlayer sets actor and ready from the server. fromJoinRoom never sets isSelf, while the other
 * two derive it by comparing the session key with the user id. copy() duplicates the seat fields
 * but leaves actor, selected cards, selected clues and allegations unset.
 */
package com.zenmelin.lrs.module.game.crime;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.ArrayList;
import java.util.List;

public class CrimePlayerData {
    public boolean master;
    public String userId;
    public String nickName;
    public String avatar;
    /**
     * online starts true, and fromJoinRoom and fromPlayer overwrite it from the message.
     */
    public boolean online = true;
    public int number;
    public boolean ready = false;
    public boolean isSelf;
    public boolean isSpectator;
    /**
     * Package-private; copy() carries it over, but none of the factories set it.
     */
    boolean isDisabled = false;
    public Csi.CSIActor actor;
    public List<Integer> selectedCards;
    public List<Integer> selectedClues;
    public List<Csi.Allege> allegations;
    private String microphone;

    public void setAllegations(List<Csi.Allege> allegations) {
        if (this.allegations == null) {
            this.allegations = new ArrayList<>();
        }
        // The existing list is cleared and refilled instead of being replaced, so holders of the
        // old reference see the new contents. A null argument makes addAll throw.
        this.allegations.clear();
        this.allegations.addAll(allegations);
    }


    public void addAllegation(Csi.Allege allege) {
        if (this.allegations == null) {
            this.allegations = new ArrayList<>();
        }
        this.allegations.add(allege);
    }

    public static CrimePlayerData fromJoinRoom(Room.SJoinRoom room) {
        CrimePlayerData crimePlayerData = new CrimePlayerData();
        crimePlayerData.userId = room.getUserId();
        crimePlayerData.number = room.getNumber();
        crimePlayerData.nickName = room.getNickName();
        crimePlayerData.avatar = room.getAvatar();
        crimePlayerData.online = room.getOnline();
        crimePlayerData.ready = false;
        crimePlayerData.microphone = room.getMicrophone();
        crimePlayerData.master = room.getMaster();
        return crimePlayerData;
    }

    public static CrimePlayerData fromChangePosition(Room.SChangePosition position) {
        Room.SChangePosition.Player player = position.getFromPlayer();
        if (player == null) {
            return null;
        }

        CrimePlayerData crimePlayerData = new CrimePlayerData();
        crimePlayerData.userId = player.getUserId();
        // The seat number is the target seat toNum, not the player's previous seat.
        crimePlayerData.number = position.getToNum();
        crimePlayerData.nickName = player.getNickName();
        crimePlayerData.avatar = player.getAvatar();
        crimePlayerData.online = true;
        // master is derived from the seats, e.g. masterNum 3 and toNum 3 give true, while
        // masterNum 1 and toNum 3 give false.
        crimePlayerData.master = position.getMasterNum() == position.getToNum();
        // getSessionKey() must be non-null here, because equals is called on it.
        crimePlayerData.isSelf = UserSession.getInstance().getSessionKey().equals(player.getUserId());
        crimePlayerData.microphone = player.getMicrophone();
        return crimePlayerData;
    }


    public static CrimePlayerData fromPlayer(Csi.Player player) {
        CrimePlayerData crimePlayerData = null;
        if (player != null) {
            crimePlayerData = new CrimePlayerData();
            // actor stays null when the message has none, so callers can test for null instead of
            // getting a default instance.
            crimePlayerData.actor = player.hasActor() ? player.getActor() : null;
            crimePlayerData.userId = player.getUserId();
            crimePlayerData.number = player.getNumber();
            crimePlayerData.nickName = player.getNickName();
            crimePlayerData.avatar = player.getAvatar();
            crimePlayerData.online = player.getOnline();
            crimePlayerData.ready = player.getReady();
            crimePlayerData.master = player.getMaster();
            crimePlayerData.isSelf = UserSession.getInstance().getSessionKey().equals(player.getUserId());
            crimePlayerData.microphone = player.getMicrophone();
        }

        return crimePlayerData;
    }

    /**
     * The copy is shallow for strings, and actor, selectedCards, selectedClues and allegations are
     * left null.
     */
    public CrimePlayerData copy() {
        CrimePlayerData crimePlayerData = new CrimePlayerData();
        crimePlayerData.userId = userId;
        crimePlayerData.nickName = nickName;
        crimePlayerData.master = master;
        crimePlayerData.ready = ready;
        crimePlayerData.isSelf = isSelf;
        crimePlayerData.online = online;
        crimePlayerData.avatar = avatar;
        crimePlayerData.number = number;
        crimePlayerData.isSpectator = isSpectator;
        crimePlayerData.isDisabled = isDisabled;
        crimePlayerData.microphone = microphone;
        return crimePlayerData;
    }
    public String getMicrophone() {
      return microphone;
    }
}
