/*
 * Describes one gift being sent: the GiftInfo, the sender as a PersonPopItem, note and message
 * text, a quantity, an anonymity flag, optional target ids and a tag. The setters for tag,
 * quantity, anonymity and targets return this, so they chain after either constructor.
 */
package com.zenmelin.lrs.module.present;

import java.util.List;

public class PresentMessage {

    private GiftInfo gift;
    private int number;
    /**
     * Starts at 1 and changes only through setQuantity; neither constructor sets it.
     */
    private int quantity = 1;
    private PersonPopItem sender;
    private boolean anonymous; //是否匿名礼物
    private String note;
    private String message;
    private List<String> targets;

    private String tag;

    public PresentMessage() {
    }

    /**
     * Leaves quantity at 1, anonymity false, and targets and tag null until the chained setters
     * run.
     */
    public PresentMessage(int number, GiftInfo gift, PersonPopItem sender, String note, String message) {
        this.number = number;
        this.sender = sender;
        this.gift = gift;
        this.note = note;
        this.message = message;
    }

    public int getNumber() {
        return number;
    }

    public String getTag() {
        return tag;
    }

    public PresentMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public PersonPopItem getSender() {
        return sender;
    }

    public GiftInfo getGift() {
        return gift;
    }

    public int getQuantity() {
        return quantity;
    }

    public PresentMessage setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public PresentMessage setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    public String getNote() {
        return note;
    }

    public String getMessage() {
        return message;
    }

    public PresentMessage setTargets(List<String> targets) {
        this.targets = targets;
        return this;
    }

    public List<String> getTargets() {
        return targets;
    }
}
