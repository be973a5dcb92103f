/*
 * Empty model that the review presenter creates and holds as its model.
 */
package com.zenmelin.lrs.module.game.wolf.base.model;

import com.zenmelin.lrs.module.game.wolf.base.contract.ReviewCallbacks;

public class ReviewModelImpl implements ReviewCallbacks.ReviewBaseListener {
}
