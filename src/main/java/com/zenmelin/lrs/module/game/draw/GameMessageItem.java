/*
 * Builds the entries of the in-game message list, where getItemType tells the multi-type adapter
 * which layout each entry uses. Chat and gift entries mark themselves as self or others by
 * comparing the sender id with the session key. The text-only factories pick the opening, guess,
 * notice, system or leave type. Every entry records at creation whether the local player holds
 * seat 1.
 */
package com.zenmelin.lrs.module.game.draw;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.Locale;

public class GameMessageItem implements MultiItemEntity {

  public static final int TYPE_SELF = 0;
  public static final int TYPE_OTHERS = 1;
  public static final int TYPE_OPENING = 2;
  public static final int TYPE_GUESS = 3;
  public static final int TYPE_NOTICE = 4;
  public static final int TYPE_SYSTEM = 5;
  public static final int TYPE_LEAVE = 6;

  private int itemType;
  public String userId;
  public String avatar;
  public String nickname;
  public String text;
  private String bubble;
  public int number;
  public boolean isHost;

  public boolean highlighted;
  public String tag;
  public boolean visible = true;

  // gift
  public String receiverNick;
  public String giftIcon;
  public boolean isReward;
  public Long timeMillis;

  // player leave
  public long roomId;
  public int[] slots;
  public int playerCount;

  public GameMessageItem(int itemType) {
    this.itemType = itemType;
    // Read once at construction, so a later seat change does not update existing items.
    this.isHost = DrawGameState.getInstance().getYourNumber() == 1;
  }

  public GameMessageItem(boolean self, int number,
      String userId, String avatar, String nickname, String text, String bubble) {
    this(self ? TYPE_SELF : TYPE_OTHERS);
    this.number = number;
    this.userId = userId;
    this.avatar = avatar;
    this.nickname = nickname;
    this.text = text;
    this.bubble = bubble;
  }

  public String getBubble() {
    return bubble;
  }

  public static GameMessageItem fromRoomMessage(Room.SRoomMessage message) {
    // Self when the sender id equals the current session key; otherwise the message is laid out as
    // another player's.
    boolean self = message.getUserid().equals(UserSession.getInstance().getSessionKey());
    return new GameMessageItem(self, message.getNumber(), message.getUserid(),
        message.getAvatar(), message.getNickname(), message.getText(), message.getBubble());
  }

  public static GameMessageItem fromGift(int number, Item.SGiftReceive giftReceive) {
    boolean self = giftReceive.getGiverId().equals(UserSession.getInstance().getSessionKey());
    GameMessageItem giftItem = new GameMessageItem(self, number, giftReceive.getGiverId(),
        giftReceive.getGiverAvatar(), giftReceive.getGiverNick(), "", null);
    // Example: receive nick "x", gift name "rose", gift id "7" and count 3 give "送给 x rose[7] X3".
    // Gift entries have a null bubble.
    giftItem.text = String.format(Locale.getDefault(), "送给 %s %s[%s] X%d",
        giftReceive.getReceiveNick(), giftReceive.getGiftName(),
        giftReceive.getGiftId(), giftReceive.getGiftNum());
    giftItem.receiverNick = giftReceive.getReceiveNick();
    giftItem.giftIcon = giftReceive.getGiftIcon();
    giftItem.isReward = true;
    return giftItem;
  }

  public static GameMessageItem fromText(String text) {
    GameMessageItem item = new GameMessageItem(TYPE_OPENING);
    item.text = text;
    return item;
  }

  public static GameMessageItem fromGuessResult(RoomPlayer self, int result, String roomId, long currentTimeMillis) {
    GameMessageItem item = new GameMessageItem(TYPE_GUESS);
    item.timeMillis = currentTimeMillis;
    item.tag = roomId;
    // Only a result of 1 produces the success text with the player's nickname; any other value
    // gives the miss text. The room id is kept in tag and the time in timeMillis.
    item.text = result == 1
        ? String.format("优秀！恭喜%s猜对了！想看看谁是灵魂画手吗？来复盘看看吧", self.nickName)
        : "很遗憾，没有猜对！想看看是谁的锅吗？来复盘看看吧";
    return item;
  }

  public static GameMessageItem fromNotice(String text) {
    GameMessageItem item = new GameMessageItem(TYPE_NOTICE);
    item.text = text;
    return item;
  }

  public static GameMessageItem fromHighlight(String text) {
    // Uses the same TYPE_NOTICE layout as fromNotice and differs only by the highlighted flag.
    GameMessageItem item = new GameMessageItem(TYPE_NOTICE);
    item.text = text;
    item.highlighted = true;
    return item;
  }

  public static GameMessageItem fromSystem(String text) {
    GameMessageItem item = new GameMessageItem(TYPE_SYSTEM);
    item.text = text;
    return item;
  }

  public static GameMessageItem fromPlayerLeave(long roomId, int number, int playerNumber, int nextPlayerNumber) {
    GameMessageItem item = new GameMessageItem(TYPE_LEAVE);
    item.text = String.format(Locale.getDefault(), "%d号玩家离开游戏", number);
    item.playerCount = nextPlayerNumber;
    item.roomId = roomId;
    // One slot per seat, each starting at -1; for example, playerNumber 6 gives six -1 entries.
    // playerCount holds the next player count passed in.
    item.slots = new int[playerNumber];
    for (int i = 0; i < playerNumber; i++) {
      item.slots[i] = -1;
    }
    // Side effect: building this entry stores the room id on DrawGameState through setUserId.
    DrawGameState.getInstance().setUserId(roomId);
    return item;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
