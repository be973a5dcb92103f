/*
 * Holds one reward's id, name, icon source and count for RewardShowingDialog to display.
 */
package com.zenmelin.lrs.widget.dialog

data class RewardItem2(
    val id: String,
    val name: String,
    val icon: Any,
    val num: Int,
) {
    override fun toString(): String {
        return "RewardItem(id=$id, name=$name, icon=$icon, num=$num)"
    }
}
