/*
 * Models one entry in the game chat list: player chat, gift notices, judge messages, system
 * notices and vote-result summaries. Each entry is built by one of the static factories, which set
 * every field explicitly and stamp the time from AppController's clock. The type field doubles as
 * the list item type read by the multi-item adapter, so it decides the row layout. Seat numbers
 * carry special meaning: 99 sets the host flag, -1000 marks judge and system entries, and -1001
 * marks vote-result summaries.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.List;
import java.util.Locale;

public class ChatMessage implements MultiItemEntity {

    /**
     * Seat number of the sender. The judge, system and vote-result factories put negative values
     * here instead of real seats.
     */
    public int playerNumber;
    public String nickname;
    public boolean host;

    public String text;
    /**
     * Row layout type. The factories set 0 for chat, gifts and system notices, 5 for vote results,
     * or the caller's value for judge messages.
     */
    public int type;
    public String bubble;

    public long time;  // 接收到这个消息的时间戳

    // 构造时候设置的一些flags
    public boolean self;
    public boolean systemNotice;
    public boolean gift;   // 送礼相关信息

    /**
     * Only fromVoteResults fills this; every other factory sets it to null.
     */
    public List<VoteResult> voteResults;
    /**
     * Every factory shown sets this to null.
     */
    public List<Integer> targetNumbers;

    public boolean isSelf() {
        return self;
    }

    public void setVoteResults(List<VoteResult> voteResults) {
        this.voteResults = voteResults;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public boolean isSystemNotice() {
        return systemNotice;
    }

    public void setSystemNotice(boolean systemNotice) {
        this.systemNotice = systemNotice;
    }

    /**
     * Returns the same flag as isSelf.
     */
    public boolean isMine() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    /**
     * The multi-item list adapter reads this to pick a layout; it simply returns type.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTargetNumbers(List<Integer> targetNumbers) {
        this.targetNumbers = targetNumbers;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    /********************************************Gift**********************************************/
    public String receiveNick;
    public String giftIcon;
    public String getReceiveNick() {
        return receiveNick;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }
    /********************************************Gift**********************************************/

    public static ChatMessage fromRoomMessage(Room.SRoomMessage roomMessage, int number) {
        ChatMessage chatMessage = new ChatMessage();
        // The entry is marked as the local user's only when the sender's seat matches and the
        // local seat is positive. An unseated viewer, at seat 0 or below, never gets messages
        // flagged as their own.
        chatMessage.setSelf(roomMessage.getNumber() == number && number > 0);
        chatMessage.setTime(AppController.get().getSystemCurrentTime());
        chatMessage.setText(roomMessage.getText());
        chatMessage.setType(0);
        chatMessage.setSystemNotice(false);
        chatMessage.setNickname(roomMessage.getNickname());
        chatMessage.setPlayerNumber(roomMessage.getNumber());
        // Seat 99 is treated as the host seat.
        chatMessage.setHost(roomMessage.getNumber() == 99);
        chatMessage.setVoteResults(null);
        chatMessage.setTargetNumbers(null);
        chatMessage.setBubble(roomMessage.getBubble());
        return chatMessage;
    }

    public static ChatMessage fromGift(int number, Item.SGiftReceive gift) {
        ChatMessage chatMessage = new ChatMessage();
        // A gift counts as the user's own only when the giver id equals the session key and the
        // room reports a local seat above zero. That seat comes from WolfGameRoom, not from the
        // number argument.
        boolean self = gift.getGiverId().equals(UserSession.getInstance().getSessionKey()) && WolfGameRoom.getInstance().getMySeatNumber() > 0;

        chatMessage.setSelf(self);
        chatMessage.setTime(AppController.get().getSystemCurrentTime());
        // Builds the display line from the receiver nickname, the gift name, the gift id in
        // brackets and the count after an X, so a count of 3 ends the text with X3.
        // Locale.getDefault means the %d digits follow the device locale.
        String format = String.format(Locale.getDefault(), "送给 %s %s[%s] X%d", gift.getReceiveNick(), gift.getGiftName(), gift.getGiftId(), gift.getGiftNum());
        chatMessage.setText(format);
        chatMessage.setType(0);
        chatMessage.setSystemNotice(false);

        chatMessage.setReceiveNick(gift.getReceiveNick());
        chatMessage.setGiftIcon(gift.getGiftIcon());

        chatMessage.setNickname(gift.getGiverNick());
        // The seat comes from the caller, not from the gift message, and it also decides the host
        // flag below.
        chatMessage.setPlayerNumber(number);

        chatMessage.setGift(true);
        chatMessage.setHost(number == 99);
        chatMessage.setVoteResults(null);
        chatMessage.setTargetNumbers(null);
        chatMessage.setBubble(gift.getBubble());
        return chatMessage;
    }

    /**
     * Vote summaries have no text or nickname, use type 5 and seat -1001, set the host flag, and
     * attach the result list for the row to render.
     */
    public static ChatMessage fromVoteResults(List<VoteResult> voteResults) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSelf(false);
        chatMessage.setTime(AppController.get().getSystemCurrentTime());
        chatMessage.setText(null);
        chatMessage.setType(5);
        chatMessage.setSystemNotice(false);
        chatMessage.setNickname(null);
        chatMessage.setPlayerNumber(-1001);
        chatMessage.setHost(true);
        chatMessage.setVoteResults(voteResults);
        chatMessage.setTargetNumbers(null);
        return chatMessage;
    }

    /**
     * Judge messages use a fixed nickname and seat -1000. The caller chooses the row type, and
     * noticeAll is stored in the host flag.
     */
    public static ChatMessage fromJudgeMessage(String text, int type, boolean noticeAll) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSelf(false);
        chatMessage.setTime(AppController.get().getSystemCurrentTime());
        chatMessage.setText(text);
        chatMessage.setType(type);
        chatMessage.setSystemNotice(false);
        chatMessage.setNickname("法官");
        chatMessage.setPlayerNumber(-1000);
        chatMessage.setHost(noticeAll);
        chatMessage.setVoteResults(null);
        chatMessage.setTargetNumbers(null);
        return chatMessage;
    }

    /**
     * Like a judge message, but always type 0 with both systemNotice and host set to true.
     */
    public static ChatMessage fromSystemNotice(String textLeft) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSelf(false);
        chatMessage.setTime(AppController.get().getSystemCurrentTime());
        chatMessage.setText(textLeft);
        chatMessage.setType(0);
        chatMessage.setSystemNotice(true);
        chatMessage.setNickname("法官");
        chatMessage.setPlayerNumber(-1000);
        chatMessage.setHost(true);
        chatMessage.setVoteResults(null);
        chatMessage.setTargetNumbers(null);
        return chatMessage;
    }
}
