/*
 * Adds no members; created by the music presenter's createModel.
 */
package com.zenmelin.lrs.module.music.model

import com.zenmelin.lrs.module.music.contract.MusicContract

class MusicModelImpl : MusicContract.MusicModel
