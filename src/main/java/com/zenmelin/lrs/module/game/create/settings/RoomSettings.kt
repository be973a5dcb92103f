/*
 * Mutable room settings: title, size range with step, player cap, lock and enabled flags.
 */
package com.zenmelin.lrs.module.game.create.settings

class RoomSettings {
    var title: String? = null
    var minSize = 0
    var maxSize = 0
    var step = 1
    var maxPlayers = 9
    var locked: Boolean = false
    var enabled: Boolean = true
}
