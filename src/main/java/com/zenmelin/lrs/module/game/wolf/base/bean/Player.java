/*
 * Represents one seat in a game room: identity, profile fields, per-round flags and the list of
 * identity cards. Instances come from three room protocol messages, each copying a different
 * subset of fields. Lists built by fromRoomInfo also get their selected flag from a list of chosen
 * seats. Role queries ask WolfHelper whether the game is in double mode: outside it only the first
 * card counts, and in double mode the first two cards are read. Because it is Parcelable,
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;

import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class Player implements Parcelable {

    public String userId;
    public int number;
    public String nickName;
    public String avatar;
    /**
     * Identity cards; null or empty means unknown. The double-mode branches read indexes 0 and 1,
     * so they need at least two cards.
     */
    public ArrayList<ActorCard> roles;
    public boolean online = true;    // 在线状态
    public boolean ready = false;   // 准备 , true 准备好了 else 没有
    public boolean master;
    public boolean self;
    public boolean dead;
    public boolean sergeant;
    public boolean selected;
    public boolean eliminated = false;

    public String microphone;

    /**
     * Leaves every field at its default: online true, all other flags false, strings and roles
     * null.
     */
    public Player() {

    }

    /**
     * In single mode this returns the first card. In double mode it returns the first card while
     * that card is alive, and otherwise the second. With no cards it returns a fresh unknown
     * placeholder that counts as alive.
     */
    public ActorCard getRole() {
        if (EmptyUtils.isEmpty(roles)) {
            return ActorCard.createUnknown();
        } else {
            ActorCard actorCard = null;
            if (WolfHelper.isNotDoubleMode()) {
                actorCard = roles.get(0);
            } else {
                actorCard = roles.get(0);
                if (!actorCard.isAlive()) {
                    actorCard = roles.get(1);
                }
            }
            return actorCard;
        }
    }

    /**
     * Returns true when there are no cards or every relevant card is dead. Otherwise it returns
     * whether the first alive card, checked left then right in double mode, is a skill role per
     * WolfHelper. For example, in double mode a dead left card and an alive right wolf card give
     * isSkillRole of the wolf. If neither mode check matches, it also returns true.
     */
    public boolean canAct() {
        if (EmptyUtils.isEmpty(roles)) {
            return true;
        } else {
            if (WolfHelper.isNotDoubleMode()) {
                ActorCard actorCard = roles.get(0);
                if (!actorCard.isAlive()) {
                    return true;
                } else {
                    return WolfHelper.isSkillRole(actorCard.getRole());
                }
            } else if (WolfHelper.isDoubleMode()) {
                ActorCard left = roles.get(0);
                ActorCard right = roles.get(1);

                if (!left.isAlive() && !right.isAlive()) {
                    return true;
                }

                if (left.isAlive()) {
                    return WolfHelper.isSkillRole(left.getRole());
                } else if (right.isAlive()) {
                    return WolfHelper.isSkillRole(right.getRole());
                } else {
                    return true;
                }
            }
            return true;
        }
    }
    /**
     * Returns false with no cards. Single mode reads card 0, and double mode is true if either of
     * the first two cards is alive. If neither mode matches, the result is false.
     */
    public boolean hasAliveRole() {
        if (EmptyUtils.isEmpty(roles)) { return false; }
        if (WolfHelper.isNotDoubleMode()) {
            return roles.get(0).isAlive();
        } else if (WolfHelper.isDoubleMode()) {
            ActorCard left = roles.get(0);
            ActorCard right = roles.get(1);
            return left.isAlive() || right.isAlive();
        }
        return false;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Only the first alive card decides. Cards [dead WOLF, alive other] give false, while [dead
     * other, alive ACTOR_WHITE_WOLF] give true. Null roles or no alive card give false.
     */
    public boolean isWolf() {
        if (roles != null) {
            for (ActorCard role : roles) {
                if (role.isAlive()) {
                    return role.getRole() == Defined.ActorType.WOLF || role.getRole() == Defined.ActorType.ACTOR_WHITE_WOLF;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Keeps seat, identity, master and profile, but resets online, ready, dead and sergeant, and
     * passes the cards to WolfHelper.resetRoleTypes. The selected and eliminated flags are left as
     * they are.
     */
    public void resetRound() {
        this.online = true;
        this.ready = false;
        WolfHelper.resetRoleTypes(this.roles);
        this.dead = false;
        this.sergeant = false;
    }

    /**
     * Empties the seat by clearing profile, id and microphone and resetting flags. Number,
     * selected and eliminated are kept, and the roles list is passed to WolfHelper.resetRoleTypes
     * rather than dropped.
     */
    public void clear() {
        this.userId = null;
        this.nickName = null;
        this.avatar = null;
        this.ready = false;
        WolfHelper.resetRoleTypes(this.roles);
        this.online = true;
        this.master = false;
        this.self = false;
        this.dead = false;
        this.sergeant = false;
        this.microphone = null;
    }

    /**
     * An empty or null id gives 0. Any other value must be a decimal int, or parseInt throws
     * NumberFormatException.
     */
    public int getUserIdNumber() {
        return TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId);
    }

    /**
     * Equality uses only seat number and nickname, so two Players with the same seat and nickname
     * are equal even when their user ids differ. hashCode uses the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Player room = (Player) o;

        return number == room.number
                && ObjectsCompat.equals(nickName, room.nickName);
    }

    @Override
    public int hashCode() {
        int result = number;
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        return result;
    }

    /**
     * Converts each protocol player in order, marking the local seat and the selected seats; the
     * method is synchronized on the Player class. selectedPlayers must not be null, because
     * markSelected calls isEmpty on it.
     */
    public synchronized static List<Player> fromRoomInfo(List<Room.SRoomInfo.Player> playerList, int self, List<Integer> selectedPlayers) {
        List<Player> beanList = new ArrayList<>(playerList.size());
        for (Room.SRoomInfo.Player player : playerList) {
            Player realListPlayer = fromRoomPlayer(self, player);
            markSelected(selectedPlayers, realListPlayer);
            beanList.add(realListPlayer);
        }
        return beanList;
    }

    /**
     * An empty selection list leaves selected untouched, which is false on a fresh Player.
     * Otherwise selected follows membership: with seats [2, 5], seat 5 is marked and seat 3 is
     * cleared.
     */
    private static void markSelected(List<Integer> selectedPlayers, Player realListPlayer) {
        if (!selectedPlayers.isEmpty()) {
            boolean selected = selectedPlayers.indexOf(realListPlayer.number) >= 0;
            if (selected) {
                realListPlayer.selected = true;
            } else {
                realListPlayer.selected = false;
            }
        }
    }

    @NonNull
    private static Player fromRoomPlayer(int self, Room.SRoomInfo.Player roomBean) {
        Player player = new Player();
        player.master = roomBean.getMaster();
        player.avatar = roomBean.getAvatar();
        player.nickName = roomBean.getNickName();
        player.microphone = roomBean.getMicrophone();
        player.number = roomBean.getNumber();
        // Only a match sets self; for other seats a fresh Player already has false.
        if (player.number == self) {
            player.self = true;
        }
        player.userId = roomBean.getUserId();
        player.roles = WolfHelper.toIdentityCards(roomBean.getIdCardList());
        player.online = roomBean.getOnline();
        player.ready = roomBean.getReady();
        player.sergeant = roomBean.getIsSergeant();
        return player;
    }

    /**
     * Join messages carry no cards or ready state, so roles stays null (unknown) and ready is
     * false. Sergeant, self, dead and selected keep their defaults.
     */
    public static Player fromJoinRoom(Room.SJoinRoom joinRoom) {
        Player player = new Player();
        player.master = joinRoom.getMaster();
        player.avatar = joinRoom.getAvatar();
        player.nickName = joinRoom.getNickName();
        player.number = joinRoom.getNumber();
        player.userId = joinRoom.getUserId();
        player.microphone = joinRoom.getMicrophone();
        player.ready = false;
        player.roles = null;
        player.online = joinRoom.getOnline();
        return player;
    }

    /**
     * Copies only profile fields. The number stays 0, and roles and flags keep the constructor
     * defaults.
     */
    public static Player fromChangePosition(Room.SChangePosition.Player positionPlayer) {
        Player player = new Player();
        player.avatar = positionPlayer.getAvatar();
        player.nickName = positionPlayer.getNickName();
        player.userId = positionPlayer.getUserId();
        player.microphone = positionPlayer.getMicrophone();
        return player;
    }

    public String getMicrophone() {
        return microphone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the parcel layout, and the Parcel constructor reads in exactly the same
     * order. eliminated is not part of the parcel and reads back as false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.number);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeList(this.roles);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
        dest.writeByte(this.master ? (byte) 1 : (byte) 0);
        dest.writeByte(this.self ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sergeant ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.microphone);
    }

    protected Player(Parcel in) {
        this.userId = in.readString();
        this.number = in.readInt();
        this.nickName = in.readString();
        this.avatar = in.readString();
        // roles is always a non-null list after unparceling, even if it was null when written.
        this.roles = new ArrayList<ActorCard>();
        in.readList(this.roles, Defined.IdCard.class.getClassLoader());
        this.online = in.readByte() != 0;
        this.ready = in.readByte() != 0;
        this.master = in.readByte() != 0;
        this.self = in.readByte() != 0;
        this.dead = in.readByte() != 0;
        this.sergeant = in.readByte() != 0;
        this.selected = in.readByte() != 0;

        this.microphone = in.readString();
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel source) {
            return new Player(source);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
