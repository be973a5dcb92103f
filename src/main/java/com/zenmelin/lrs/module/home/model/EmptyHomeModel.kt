/*
 * A GameContract.GameModel that adds no members of its own.
 */
package com.zenmelin.lrs.module.home.model

import com.zenmelin.lrs.module.home.contract.GameContract

class EmptyHomeModel: GameContract.GameModel
