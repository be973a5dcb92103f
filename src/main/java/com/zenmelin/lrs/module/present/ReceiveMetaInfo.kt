/*
 * An immutable pair of a receive id and a meta id, exposed through getters.
 */
package com.zenmelin.lrs.module.present

class ReceiveMetaInfo(
        private val receiveId: String,
        private val metaId: String
) {

    fun getReceiveId(): String {
        return receiveId
    }

    fun getMetaId(): String {
        return metaId
    }
}
