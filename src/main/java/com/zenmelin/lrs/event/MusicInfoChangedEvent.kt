/*
 * Holds an id, a position, zan state, zan count and charm; only playing can change or be null.
 */
package com.zenmelin.lrs.event

data class MusicInfoChangedEvent(val id: String, val position: Int, var playing: Boolean?
                                 , val zanByYourself: Boolean, val zanNum: Int, val charm: Int)
