/*
 * Keeps the list of other players shown in a person popup. The list is rebuilt from each game
 * type's player list or from live-room positions, then patched by join, leave, seat-change and
 * microphone messages. Entries are matched through PersonPopItem equality in contains, remove and
 * indexOf. After a change, most paths post a PersonListChangedEvent carrying the items list on the
 * default EventBus. The refresh methods skip that post on the very first refresh, and the
 * live-room handlers return early when LiveGame.isLiveGame() is true.
 */
package com.zenmelin.lrs.module.present;

import android.support.v4.util.ObjectsCompat;

import kotlin.Pair;

import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Live;
import com.zenmelin.wolf.common.protocol.Room;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersonPopList {

    /**
     * The one list returned by getItems and carried in every posted event; it is only ever
     * cleared, added to or removed from, never reassigned.
     */
    private ArrayList<PersonPopItem> items = new ArrayList<>();
    private int selfNumber;
    /**
     * True until the first refresh that runs to its end, so that refresh posts no event; every
     * refresh that completes sets it false. Join, leave and microphone handlers ignore it.
     */
    private boolean initialized = true;
    /**
     * Caches a positive hasSubscriberForEvent answer; once true it is never reset, so later posts
     * skip the lookup, while a false value makes each post site ask EventBus again through the
     * assignment inside the condition.
     */
    private boolean hasListener = false;

    public ArrayList<PersonPopItem> getItems() {
        return items;
    }

    /**
     * Rebuilds the list from a Csi player list, skipping the entry whose number equals self; for
     * example self 3 with players 1 to 4 leaves 1, 2 and 4.
     */
    public void refreshPlayers(int self, List<Csi.Player> players) {
        this.selfNumber = self;
        this.items.clear();
        for (Csi.Player p : players) {
            if (p.getNumber() != self) {
                items.add(PersonPopItem.createWithNum(p.getNumber(), p.getUserId(), p.getNickName(), p.getAvatar()));
            }
        }
        // 首次刷新不发送事件
        if (!initialized) {
            // The lookup runs only while hasListener is still false, and nothing is posted when no
            // subscriber exists for the event.
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
        initialized = false;
    }

    /**
     * Same rebuild and first-refresh rule as refreshPlayers, fed by the draw game's room player
     * list.
     */
    public void refreshDrawPlayers(int self, List<Draw.SRoomInfo.Player> players) {
        this.selfNumber = self;
        this.items.clear();
        for (Draw.SRoomInfo.Player p : players) {
            if (p.getNumber() != self) {
                items.add(PersonPopItem.createWithNum(p.getNumber(), p.getUserId(), p.getNickName(), p.getAvatar()));
            }
        }
        if (!initialized) {
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
        initialized = false;
    }

    /**
     * Same rebuild and first-refresh rule as refreshPlayers, fed by a Room player list.
     */
    public void refreshRoomPlayers(int self, List<Room.SRoomInfo.Player> players) {
        this.selfNumber = self;
        this.items.clear();
        for (Room.SRoomInfo.Player p : players) {
            if (p.getNumber() != self) {
                items.add(PersonPopItem.createWithNum(p.getNumber(), p.getUserId(), p.getNickName(), p.getAvatar()));
            }
        }
        if (!initialized) {
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
        initialized = false;
    }

    /**
     * Same rebuild and first-refresh rule as refreshPlayers, fed by an Avalon player list.
     */
    public void refreshAvalonPlayers(int self, List<Avalon.Player> players) {
        this.selfNumber = self;
        this.items.clear();
        for (Avalon.Player p : players) {
            if (p.getNumber() != self) {
                items.add(PersonPopItem.createWithNum(p.getNumber(), p.getUserId(), p.getNickName(), p.getAvatar()));
            }
        }
        // 首次刷新不发送事件
        if (!initialized) {
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
        initialized = false;
    }

    /**
     * Rebuilds from live-room positions, keeping only positions with a positive number and a user
     * other than the session user; each item also records the position type's protocol number as
     * its group index.
     */
    public void refreshLivePositions(int selfNumber, List<Live.Position> positions) {
        // 直播游戏管理,不应该走这里
        if (LiveGame.isLiveGame()) {
            // Returning here leaves both the list and the initialized flag unchanged.
            return;
        }

        this.selfNumber = selfNumber;
        this.items.clear();
        for (Live.Position position : positions) {
            // A missing number or a number of 0 or less drops the position before its user is even
            // looked at.
            if (!position.hasNum() || position.getNum() <= 0) {
                continue;
            }
            if (!position.hasUser()) {
                continue;
            }
            // 排除自己
            final String sessionKey = UserSession.getInstance().getSessionKey();
            // The user id is compared with the session key, so the session key is treated as the
            // local user's id; the key is fetched again for each position.
            if (position.getUser().getUserId().equals(sessionKey)) {
                continue;
            }
            final Live.User user = position.getUser();
            // setGroupIndex returns a PersonPopItem, and that returned value is what gets stored.
            final PersonPopItem item = PersonPopItem.createWithNum(position.getNum(), user.getUserId(), user.getNickName(), user.getAvatar())
                    .setGroupIndex(position.getType().getNumber());
            this.items.add(item);
        }
        if (!initialized) {
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
        initialized = false;
    }

    /**
     * Adds one player from a room join message; nothing is added or posted when an equal item is
     * already listed. The initialized flag does not affect whether it posts.
     */
    public void addJoinedPlayer(Room.SJoinRoom joinRoom) {
        final PersonPopItem newItem = PersonPopItem.createWithNum(joinRoom.getNumber(), joinRoom.getUserId(), joinRoom.getNickName(), joinRoom.getAvatar());
        if (!items.contains(newItem)) {
            items.add(newItem);
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
    }

    /**
     * 直播专用
     */
    public void addJoinedPlayer(Live.SJoinRoom joinRoom) {
        // 直播游戏管理,不应该走这里
        if (LiveGame.isLiveGame()) {
            return;
        }

        // Each guard below returns silently without posting: no position, no user, no positive
        // seat number, or the session user.
        final Live.Position position = joinRoom.getPosition();
        if (position == null) {
            return;
        }
        if (!position.hasUser()) {
            return;
        }
        if (!position.hasNum() || position.getNum() <= 0) {
            return;
        }

        // ObjectsCompat.equals accepts a null on either side, so a missing user id or session key
        // does not throw here.
        if (ObjectsCompat.equals(position.getUser().getUserId(), UserSession.getInstance().getSessionKey())) {
            return;
        }

        final Live.User user = position.getUser();
        final PersonPopItem newItem = PersonPopItem.createWithNum(position.getNum(), user.getUserId(), user.getNickName(), user.getAvatar())
                .setGroupIndex(position.getType().getNumber());
        // A repeated join for an equal item changes nothing and posts nothing.
        if (!items.contains(newItem)) {
            this.items.add(newItem);
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
    }

    /**
     * Applies a seat change by its numbers: moving from 0 to a seat adds the player, moving from a
     * seat to 0 removes them, and moving seat to seat renumbers the existing entry. The event at
     * the end posts even when no branch matched, but the first branch returns before it for a
     * duplicate or for the local player.
     */
    public void changePosition(Room.SChangePosition changePosition) {
        // For example fromNum 0 and toNum 5 adds the player as seat 5; hasToNum is not checked in
        // this branch.
        if (changePosition.hasFromNum() && changePosition.getFromNum() == 0) { // 从0号变到有号
            final PersonPopItem newItem = PersonPopItem.createWithNum(changePosition.getToNum(),
                    changePosition.getFromPlayer().getUserId(),
                    changePosition.getFromPlayer().getNickName(),
                    changePosition.getFromPlayer().getAvatar());
            if (items.contains(newItem)) {
                return;
            }
            // 排除自己
            if (changePosition.getFromPlayer().getUserId().equals(UserSession.getInstance().getSessionKey())) {
                return;
            }
            items.add(newItem);
        } else if (changePosition.hasFromNum() && changePosition.getFromNum() > 0 && changePosition.hasToNum() && changePosition.getToNum() == 0) {
            // 从有号变到0号
            final PersonPopItem removeItem = PersonPopItem.createWithNum(changePosition.getFromNum(),
                    changePosition.getFromPlayer().getUserId(),
                    changePosition.getFromPlayer().getNickName(),
                    changePosition.getFromPlayer().getAvatar());
            // Removal is keyed by the old seat number plus the player's data; when nothing equal
            // is listed the list stays the same, but the event still posts below.
            items.remove(removeItem);
        } else if (changePosition.hasFromNum() && changePosition.getFromNum() > 0 && changePosition.hasToNum() && changePosition.getToNum() > 0) { // 从有号换到有号
            // The lookup item carries null nickname and avatar; the entry found is renumbered
            // itself, so it keeps its own nickname, avatar and list position.
            final PersonPopItem verifyItem = PersonPopItem.createWithNum(changePosition.getFromNum(), changePosition.getFromPlayer().getUserId(), null, null);
            final int verifyIndex = items.indexOf(verifyItem);
            if (verifyIndex != -1 && verifyIndex < items.size()) {
                // For example a move from seat 2 to seat 7 changes that entry's number to 7
                // without re-adding it.
                items.get(verifyIndex).setPlayerNum(changePosition.getToNum());
            }
        }
        if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
            EventBus.getDefault().post(new PersonListChangedEvent(items));
        }
    }

    /**
     * 用于玩家退出时删除弹窗列表中数据
     */
    public void removeLivePlayerOnLeave(Room.SLeaveRoom leaveRoom) {
        // Builds the removal key from the leave number and user id; the event posts whether or not
        // an entry was removed.
        final PersonPopItem removeItem = PersonPopItem.createWithNum(leaveRoom.getLeaveNum(), leaveRoom.getUserId(), null, null);
        items.remove(removeItem);
        if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
            EventBus.getDefault().post(new PersonListChangedEvent(items));
        }
    }

    /**
     * Removes by user id, seat 0 and the leave position's type as group index; when the message
     * carries no user id nothing changes and nothing posts.
     */
    public void removeLivePlayerOnLeave(Live.SLeaveRoom leaveRoom) {
        // 直播游戏管理,不应该走这里
        if (LiveGame.isLiveGame()) {
            return;
        }

        final Live.Position position = leaveRoom.getPosition();
        if (leaveRoom.hasUserId()) {
            final PersonPopItem removeItem = PersonPopItem.createWithNum(0, leaveRoom.getUserId(), null, null)
                    .setGroupIndex(position.getType().getNumber());
            items.remove(removeItem);
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
    }

    /**
     * Dispatches on the microphone operation: arranging a user or a user requesting the microphone
     * adds the seated user, closing a position removes its occupant, and moving to the audience or
     * a kick removes the entry at the former seat. Operations not listed leave the switch with no
     * change and no event.
     */
    public void handleMicrophoneManage(Live.SMicrophoneManage smicrophoneManage) {
        // 直播游戏管理,不应该走这里
        if (LiveGame.isLiveGame()) {
            return;
        }

        switch (smicrophoneManage.getOp()) {
            case ARRANGE:
                final Live.Position toPosition = smicrophoneManage.getToPosition();
                final Live.User arrangeUser = toPosition.getUser();
                // 自己, 不用添加
                if (arrangeUser.getUserId().equals(UserSession.getInstance().getSessionKey())) {
                    // Returns from the whole method, so the local user is neither added nor
                    // announced.
                    return;
                }
                final PersonPopItem arrangeItem = PersonPopItem.createWithNum(toPosition.getNum(), arrangeUser.getUserId(), arrangeUser.getNickName(), arrangeUser.getAvatar())
                        .setGroupIndex(toPosition.getType().getNumber());
                if (!items.contains(arrangeItem)) {
                    items.add(arrangeItem);
                    if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                        EventBus.getDefault().post(new PersonListChangedEvent(items));
                    }
                }
                break;
            case CLOSE_POSITION:
                final Live.Position closePosition = smicrophoneManage.getToPosition();
                final Live.User closeUser = closePosition.getUser();
                // The removal key uses the target position's number, user and type; the event
                // posts even if nothing matched.
                final PersonPopItem closeItem = PersonPopItem.createWithNum(closePosition.getNum(),
                        closeUser.getUserId(), closeUser.getNickName(), closeUser.getAvatar())
                        .setGroupIndex(closePosition.getType().getNumber());
                items.remove(closeItem);
                if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                    EventBus.getDefault().post(new PersonListChangedEvent(items));
                }
                break;
            case REQUEST_FOR_MICROPHONE:
                // When the user came from another seat, the old seat's entry is removed first,
                // keyed by number and type only with null user data.
                if (smicrophoneManage.hasFromPositionNum()) {
                    final PersonPopItem upMicrophoneItem = PersonPopItem.createWithNum(smicrophoneManage.getFromPositionNum(), null, null, null)
                            .setGroupIndex(smicrophoneManage.getFromPositionType().getNumber());
                    items.remove(upMicrophoneItem);
                }

                final Live.Position requestForMicrophonePosition = smicrophoneManage.getToPosition();
                final Live.User requestForMicrophoneUser = requestForMicrophonePosition.getUser();
                // 自己, 不用添加
                if (requestForMicrophoneUser.getUserId().equals(UserSession.getInstance().getSessionKey())) {
                    // For the local user only the possible removal above applies, so the event
                    // posts and the method returns without adding.
                    if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                        EventBus.getDefault().post(new PersonListChangedEvent(items));
                    }
                    return;
                }
                final PersonPopItem requestForMicrophoneItem = PersonPopItem.createWithNum(requestForMicrophonePosition.getNum(), requestForMicrophoneUser.getUserId(),
                        requestForMicrophoneUser.getNickName(), requestForMicrophoneUser.getAvatar())
                        .setGroupIndex(requestForMicrophonePosition.getType().getNumber());
                if (items.contains(requestForMicrophoneItem)) {
                    // Already listed: leaves the switch without posting, even when the removal
                    // above changed the list.
                    break;
                }
                items.add(requestForMicrophoneItem);
                if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                    EventBus.getDefault().post(new PersonListChangedEvent(items));
                }
                break;
            case REQUEST_FOR_AUDIENCE:
            case KICK:
                // Removal is keyed only by the former seat number and type; with no from number
                // nothing is removed and nothing posts.
                if (smicrophoneManage.hasFromPositionNum()) {
                    final PersonPopItem downMicrophoneItem = PersonPopItem.createWithNum(smicrophoneManage.getFromPositionNum(), null, null, null)
                            .setGroupIndex(smicrophoneManage.getFromPositionType().getNumber());
                    items.remove(downMicrophoneItem);
                    if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                        EventBus.getDefault().post(new PersonListChangedEvent(items));
                    }
                }
                break;
        }

    }

    /**
     * Removes one entry per pair, with Pair.first as the group index and Pair.second as the seat
     * number; for example (1, 4) targets seat 4 in group 1.
     */
    public void removePositions(List<Pair<Integer, Integer>> positions) {
        // 直播游戏管理,不应该走这里
        if (LiveGame.isLiveGame()) {
            return;
        }

        int deleteCount = 0;
        for (Pair<Integer, Integer> pair : positions) {
            final PersonPopItem offlineItem = PersonPopItem.createWithNum(pair.getSecond(), null, null, null)
                    .setGroupIndex(pair.getFirst());
            items.remove(offlineItem);
            // Counts removal attempts rather than successes, so any non-empty input posts an event
            // and an empty input posts none.
            deleteCount++;
        }
        if (deleteCount > 0) {
            if (hasListener || (hasListener = EventBus.getDefault().hasSubscriberForEvent(PersonListChangedEvent.class))) {
                EventBus.getDefault().post(new PersonListChangedEvent(items));
            }
        }
    }

    /**
     * 替换弹窗列表中全部数据
     */
    public void setItems(List<PersonPopItem> list) {
        // Replaces the contents in place so holders of the getItems list see the new data; the
        // post below runs without the subscriber check used elsewhere.
        items.clear();
        items.addAll(list);
        EventBus.getDefault().post(new PersonListChangedEvent(items));
    }

    public void removeItem(PersonPopItem myItem) {
        // The event posts unconditionally, whether or not the item was present.
        items.remove(myItem);
        EventBus.getDefault().post(new PersonListChangedEvent(items));
    }
}
