/*
 * Ranking entry that Gson maps from the JSON keys of the same names, with getters for display
 * code. Equality and hashing both use id, avatar, head, chatBubbleId and rank, so two entries
 * match only when all of these agree; nickname is left out of both.
 */
package com.zenmelin.lrs.manager.db.pojo;

import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

public class RankMember {
    /**
     * Starts as the empty string so that equals can call id.equals directly when the JSON has no
     * id key.
     */
    @SerializedName("id")
    @NonNull
    public String id = "";

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("head")
    public String head;

    @SerializedName("chatBubbleId")
    public String chatBubbleId;

    @SerializedName("rank")
    public int rank;

    public RankMember() {
    }

    public RankMember(@NonNull String id, String nickname, String avatar, String head, String chatBubbleId) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.head = head;
        this.chatBubbleId = chatBubbleId;
    }

    /**
     * Builds an entry that carries only the id. Because equals also compares avatar, head,
     * chatBubbleId and rank, this entry equals a full entry only when those are null or 0 there as
     * well.
     */
    public static RankMember ofId(String id) {
        RankMember rankMember = new RankMember();
        rankMember.id = id;
        return rankMember;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHead() {
        return head;
    }

    public String getChatBubbleId() {
        return chatBubbleId;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RankMember that = (RankMember) obj;
        // rank is boxed into an Integer for ObjectsCompat.equals, which then compares the two
        // values.
        return id.equals(that.id)
                && ObjectsCompat.equals(avatar, that.avatar)
                && ObjectsCompat.equals(head, that.head)
                && ObjectsCompat.equals(chatBubbleId, that.chatBubbleId)
                && ObjectsCompat.equals(rank, that.rank);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(id, avatar, head, chatBubbleId, rank);
    }
}
