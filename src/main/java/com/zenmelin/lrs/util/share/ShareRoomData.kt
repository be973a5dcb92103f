/*
 * Room number and optional password for a share, plus mutable width, height, title and subtitle.
 * Equality, hashing and toString use only roomNo and pwd, so instances differing only in size or
 * titles compare equal.
 */
package com.zenmelin.lrs.util.share

class ShareRoomData(val roomNo: String? = null, val pwd: String? = null) {

    var width: Int = 0
    var height: Int = 0
    var title: String = ""
    var subtitle: String = ""

    override fun equals(other: Any?): Boolean {
        return this === other || other is ShareRoomData && this.roomNo == other.roomNo && this.pwd == other.pwd
    }

    override fun hashCode(): Int {
        var result = roomNo?.hashCode() ?: 0
        result = result * 31 + (pwd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareRoomData(roomNo=$roomNo, pwd=$pwd)"
    }
}
