/*
 * Holds a nullable user id and a start flag that defaults to true.
 */
package com.zenmelin.lrs.event

data class LiveAvatarAnimLayerEvent(val userId: String?, val start: Boolean = true)
