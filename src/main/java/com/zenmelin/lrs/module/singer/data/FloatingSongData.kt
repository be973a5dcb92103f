/*
 * Holds a song's id, name and cover as a plain value. Two instances are equal when all three
 * fields match, and hashCode combines the same fields, so instances work as set or map keys.
 */
package com.zenmelin.lrs.module.singer.data

class FloatingSongData(val id: String, val name: String?, val cover: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatingSongData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (cover != other.cover) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FloatingSongData(id=$id, name=$name, cover=$cover)"
    }
}
