/*
 * Wraps the JSON text kept in a LiveInviteMessage's extra field so callers can read and write
 * single keys, then write the result back. The message constructor parses extra once into a
 * private JSONObject, and the put and opt calls act only on that object. Nothing reaches the
 * message until toMessage stores the serialized JSON in its extra and returns that same message.
 */
package com.zenmelin.app.chat.model

import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

class LiveInviteExtra {

    private val json: JSONObject
    private var liveInviteMessage: LiveInviteMessage? = null

    constructor(message: MessageContent) {
        liveInviteMessage = message as? LiveInviteMessage
        val extra = liveInviteMessage?.extra
        // A null, empty or unparsable extra becomes an empty object, so every opt call then
        // returns its default.
        json = if (!extra.isNullOrEmpty()) {
            try {
                JSONObject(extra)
            } catch (e:JSONException) {
                e.printStackTrace()
                JSONObject()
            }
        } else {
            JSONObject()
        }
    }

    constructor() {
        json = JSONObject()
    }

    fun putString(key: String?, value: String?) {
        try {
            // A null or empty key is ignored without any error.
            if (!key.isNullOrEmpty()) json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun putInt(key: String, value: Int) {
        try {
            if (key.isNotEmpty()) json.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun optString(key: String, defaultValue: String?): String? = json.optString(key, defaultValue)

    fun optInt(key: String, defaultValue: Int): Int = json.optInt(key, defaultValue)

    fun toMessage(): LiveInviteMessage? {
        // The JSON is serialized on every call, so puts made after it need another toMessage.
        liveInviteMessage!!.extra = json.toString()
        return liveInviteMessage
    }
}
