/*
 * Builds the seat views for a game room and numbers them. createPlayerViews and
 * createHelpPlayerViews read the room's number type, create PlayerView objects split between a
 * left and a right GamePlayerLayout, and return them in a SparseArray keyed by seat number
 * starting at 1. setPlayerNumbers and setHelpPlayerNumbers then walk seat numbers from 1 to the
 * array's size, fetch each view back through the activity and stamp its number on it. The two
 * pairs differ in the activity type they take, in whether a null room info is tolerated and in
 * whether the views get a view callback.
 */
package com.zenmelin.lrs.module.game.wolf;

import android.util.SparseArray;

import com.zenmelin.lrs.module.game.help.RoomReadyHelpActivity;
import com.zenmelin.lrs.module.game.wolf.base.RoomReadyActivity;
import com.zenmelin.lrs.module.game.wolf.base.widget.GamePlayerLayout;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;

/**
 * Holds only static helpers and keeps no state of its own.
 */
public class PlayerViewFactory {

    /**
     * Returns seats keyed in creation order, left column first: THREE gives 3 views, SIX 6, NINE 9
     * and TWELVE 12. A null info, or a number type outside these four, returns an empty array and
     * touches neither layout. Every view created here gets the activity as its view callback.
     */
    public static SparseArray<PlayerView> createPlayerViews(Room.SRoomInfo info, RoomReadyActivity activity, GamePlayerLayout left, GamePlayerLayout right) {
        // The initial capacity of 12 matches the largest case, TWELVE; a SparseArray still grows
        // past it if needed.
        SparseArray<PlayerView> p = new SparseArray<>(12);
        if(info != null) {
            // Only the left layout receives real PlayerViews in this branch. In every branch the
            // created views plus the addPlayers arguments total twelve: THREE 3+3+6, SIX 3+3+3+3,
            // NINE 6+3+3, TWELVE 6+6.
            if (info.getNumType() == Defined.NumType.THREE) {
                for (int i = 0; i < 3; i++) {
                    PlayerView v = new PlayerView(left.getContext());
                    // initView runs before the view is added to its layout and before badge and
                    // handle positions are set; its second argument is 1 in every branch of both
                    // factories.
                    v.initView(left.getContext(), 1);
                    left.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    // Keys come from the running size, so the first view gets 1, the second 2, and
                    // numbering carries on across the left and right loops; in SIX the right
                    // column holds seats 4 to 6.
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                left.addPlayers(3);
                right.addPlayers(6);
            } else if (info.getNumType() == Defined.NumType.SIX) {
                for (int i = 0; i < 3; i++) {
                    PlayerView v = new PlayerView(left.getContext());
                    v.initView(left.getContext(), 1);
                    left.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                // Right-column views in SIX swap the left-side values: badge position 1 and handle
                // position 0 instead of 0 and 1.
                for (int i = 0; i < 3; i++) {
                    PlayerView v = new PlayerView(right.getContext());
                    v.initView(right.getContext(), 1);
                    right.addPlayer(v);
                    v.setBadgePosition(1);
                    v.setHandlePosition(0);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                left.addPlayers(3);
                right.addPlayers(3);
            } else if (info.getNumType() == Defined.NumType.NINE) {
                // Six seats on the left (1 to 6) and three on the right (7 to 9). Here the right
                // views keep badge 0 and handle 1 like the left ones, and only the right layout
                // gets an addPlayers call.
                for (int i = 0; i < 6; i++) {
                    PlayerView v = new PlayerView(left.getContext());
                    v.initView(left.getContext(), 1);
                    left.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                for (int i = 0; i < 3; i++) {
                    PlayerView v = new PlayerView(right.getContext());
                    v.initView(right.getContext(), 1);
                    right.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                right.addPlayers(3);
            } else if (info.getNumType() == Defined.NumType.TWELVE) {
                // Six per side, seats 1 to 6 on the left and 7 to 12 on the right, with no
                // addPlayers call on either layout.
                for (int i = 0; i < 6; i++) {
                    PlayerView v = new PlayerView(left.getContext());
                    v.initView(left.getContext(), 1);
                    left.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
                for (int i = 0; i < 6; i++) {
                    PlayerView v = new PlayerView(right.getContext());
                    v.initView(right.getContext(), 1);
                    right.addPlayer(v);
                    v.setBadgePosition(0);
                    v.setHandlePosition(1);
                    p.put(p.size() + 1, v);
                    v.setAvatarLocked(false);
                    v.setViewCallback(activity);
                }
            }
        }
        return p;
    }

    /**
     * Produces the same layouts and seat keys as createPlayerViews for each number type, but info
     * is read without a null check, so it must be non-null, and no view callback is set on the
     * views.
     */
    public static SparseArray<PlayerView> createHelpPlayerViews(Room.SRoomInfo info, RoomReadyHelpActivity activity, GamePlayerLayout left, GamePlayerLayout right) {
        SparseArray<PlayerView> p = new SparseArray<>(12);
        if(info.getNumType() == Defined.NumType.THREE) {
            for (int i = 0; i < 3; i++) {
                PlayerView v = new PlayerView(left.getContext());
                v.initView(left.getContext(), 1);
                left.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            left.addPlayers(3);
            right.addPlayers(6);
        } else if(info.getNumType() == Defined.NumType.SIX) {
            for (int i = 0; i < 3; i++) {
                PlayerView v = new PlayerView(left.getContext());
                v.initView(left.getContext(), 1);
                left.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            for (int i = 0; i < 3; i++) {
                PlayerView v = new PlayerView(right.getContext());
                v.initView(right.getContext(), 1);
                right.addPlayer(v);
                v.setBadgePosition(1);
                v.setHandlePosition(0);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            left.addPlayers(3);
            right.addPlayers(3);
        } else if(info.getNumType() == Defined.NumType.NINE) {
            for (int i = 0; i < 6; i++) {
                PlayerView v = new PlayerView(left.getContext());
                v.initView(left.getContext(), 1);
                left.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            for (int i = 0; i < 3; i++) {
                PlayerView v = new PlayerView(right.getContext());
                v.initView(right.getContext(), 1);
                right.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            right.addPlayers(3);
        } else if(info.getNumType() == Defined.NumType.TWELVE) {
            for (int i = 0; i < 6; i++) {
                PlayerView v = new PlayerView(left.getContext());
                v.initView(left.getContext(), 1);
                left.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
            for (int i = 0; i < 6; i++) {
                PlayerView v = new PlayerView(right.getContext());
                v.initView(right.getContext(), 1);
                right.addPlayer(v);
                v.setBadgePosition(0);
                v.setHandlePosition(1);
                p.put(p.size() + 1, v);
                v.setAvatarLocked(false);
            }
        }
        return p;
    }

    /**
     * The array p only supplies the count; each view is fetched again through
     * activity.getPlayerView by seat number, so the activity must return a view for every number
     * from 1 to p.size(). With an empty array the loop does nothing.
     */
    public static void setPlayerNumbers(Room.SRoomInfo info, RoomReadyActivity activity, SparseArray<PlayerView> p) {
        for(int num = 1; num <= p.size(); num++) {
            PlayerView playerView = activity.getPlayerView(num);
            playerView.setPlayerNum(num);
        }
    }

    /**
     * Same numbering pass, run against the help activity's seats.
     */
    public static void setHelpPlayerNumbers(Room.SRoomInfo info, RoomReadyHelpActivity activity, SparseArray<PlayerView> p) {
        for(int num = 1; num <= p.size(); num++) {
            PlayerView playerView = activity.getPlayerView(num);
            playerView.setPlayerNum(num);
        }
    }
}
