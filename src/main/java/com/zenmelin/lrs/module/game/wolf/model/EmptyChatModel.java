/*
 * A chat model with no members that fills the contract's model role.
 */
package com.zenmelin.lrs.module.game.wolf.model;

import com.zenmelin.lrs.module.game.wolf.contract.WolfChatContract;

public class EmptyChatModel implements WolfChatContract.ChatModel {
}
