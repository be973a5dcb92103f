/*
 * Maps a ranked member list plus the requesting user's own entry from JSON. GuardRanking is a
 * separate holder that splits members into first, second and third places, a list and a last
 * entry. GuardRanking has no Gson annotations and only getters, so its contents are fixed when the
 * constructor fills it.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuardListResponse {

    public static class GuardMember {
        /**
         * The JSON keys differ from the field names: id lands in userId, avatar in avatarUrl and
         * guardian in guardianLevel.
         */
        @SerializedName("id")
        public String userId;
        @SerializedName("rank")
        public int rank;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("sex")
        public int sex;
        @SerializedName("avatar")
        public String avatarUrl;
        @SerializedName("guardian")
        public int guardianLevel;

        public GuardMember(String userId, int rank, String nickname, int sex, String avatarUrl, int guardianLevel) {
            this.userId = userId;
            this.rank = rank;
            this.nickname = nickname;
            this.sex = sex;
            this.avatarUrl = avatarUrl;
            this.guardianLevel = guardianLevel;
        }
    }

    /**
     * Read-only once built, because it has no setters, so changing any place needs a new instance.
     * The constructor checks nothing, so any slot or the list may be null.
     */
    public static class GuardRanking {
        private GuardMember first;
        private GuardMember second;
        private GuardMember third;
        private List<GuardMember> items;
        private GuardMember last;

        public GuardRanking(GuardMember first, GuardMember second, GuardMember third, List<GuardMember> items, GuardMember last) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.items = items;
            this.last = last;
        }

        public GuardMember getFirst() {
            return first;
        }

        public GuardMember getSecond() {
            return second;
        }

        public GuardMember getThird() {
            return third;
        }

        public List<GuardMember> getItems() {
            return items;
        }

        public GuardMember getLast() {
            return last;
        }

    }

    @SerializedName("items")
    public List<GuardMember> items;
    @SerializedName("myGuard")
    public GuardMember myGuard;
}
