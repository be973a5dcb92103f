/*
 * Adds no members; created by the like presenter's createModel.
 */
package com.zenmelin.lrs.module.music.model

import com.zenmelin.lrs.module.music.contract.MusicContract

class PraiseModelImpl : MusicContract.PraiseModel
