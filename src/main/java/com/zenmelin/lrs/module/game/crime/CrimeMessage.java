/*
 * Holds one row of the crime chat list and builds it from a notice, a room chat message, a gift, a
 * tip or a hint. Each factory sets type, which getItemType hands to the list adapter so it can
 * pick a row layout. isSelf marks rows sent from the local player's seat; the fragment's
 * addMessage uses it to decide whether to scroll. Gift rows also keep the giver, receiver and icon
 * for display.
 */
package com.zenmelin.lrs.module.game.crime;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmelin.wolf.common.protocol.Item;
import com.zenmelin.wolf.common.protocol.Room;

import java.util.Locale;

public class CrimeMessage implements MultiItemEntity {

    public String text;
    public boolean isSelf;
    public int number;
    /**
     * Type 0 is used for chat and gifts, 1 for tips and hints, and 2 for notices.
     */
    public int type;

    /**
     * Hints share type 1 with tips, so this flag is what tells them apart.
     */
    public boolean isHint;

    public boolean isGift;
    public String giverNick;
    public String receiverNick;
    public String giftIcon;

    public static CrimeMessage ofNotice(String text) {
        CrimeMessage crimeMessage = new CrimeMessage();
        // A notice leaves isSelf false and number 0 at their field defaults.
        crimeMessage.type = 2;
        crimeMessage.text = text;
        return crimeMessage;
    }

    public static CrimeMessage ofRoomMessage(Room.SRoomMessage message) {
        CrimeMessage crimeMessage = new CrimeMessage();
        // The text becomes "[nickname]:text"; e.g. nickname Cat and text hi give "[Cat]:hi".
        crimeMessage.text = String.format("[%s]:%s", message.getNickname(), message.getText());
        // isSelf is true only when the message carries a number equal to the manager's
        // getMySeatNumber() value. addMessage uses it to force a scroll.
        crimeMessage.isSelf = message.hasNumber() && message.getNumber() == CrimeGame.getInstance().getMySeatNumber();
        // number is copied even when hasNumber() is false, in which case it holds the protobuf
        // default.
        crimeMessage.number = message.getNumber();
        crimeMessage.type = 0;
        return crimeMessage;
    }

    public static CrimeMessage ofGift(int number, Item.SGiftReceive message) {
        CrimeMessage crimeMessage = new CrimeMessage();
        // The count is formatted with the default locale; e.g. receiver Cat, gift Rose, id g1 and
        // count 3 give "送给 Cat Rose[g1] X3".
        crimeMessage.text = String.format(Locale.getDefault(), "送给 %s %s[%s] X%d", message.getReceiveNick(), message.getGiftName(), message.getGiftId(), message.getGiftNum());
        crimeMessage.giverNick = message.getGiverNick();
        crimeMessage.receiverNick = message.getReceiveNick();
        crimeMessage.giftIcon = message.getGiftIcon();
        // number > 0 keeps a zero number from counting as self when getMySeatNumber() is also 0.
        crimeMessage.isSelf = number == CrimeGame.getInstance().getMySeatNumber() && number > 0;
        crimeMessage.number = number;
        crimeMessage.isGift = true;
        crimeMessage.type = 0;
        return crimeMessage;
    }

    public static CrimeMessage ofTip(String text) {
        CrimeMessage crimeMessage = new CrimeMessage();
        crimeMessage.text = text;
        crimeMessage.isSelf = false;
        crimeMessage.number = 0;
        crimeMessage.type = 1;
        return crimeMessage;
    }

    public static CrimeMessage ofHint(String text) {
        CrimeMessage crimeMessage = new CrimeMessage();
        crimeMessage.text = text;
        crimeMessage.isSelf = false;
        crimeMessage.number = 0;
        crimeMessage.isHint = true;
        crimeMessage.type = 1;
        return crimeMessage;
    }

    @Override
    public int getItemType() {
        return this.type;
    }
}
