/*
 * Wraps a TextMessage's extra string as a JSON object so callers can read and write keyed string
 * and int values. Parsing falls back to an empty object when the extra is empty or malformed.
 * build serializes the object into the message's extra and returns that message.
 */
package com.zenmelin.app.chat.model;

import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessageExtra {
  private TextMessage message;
  private JSONObject json;

  /**
   * A content that is not a TextMessage makes the cast throw ClassCastException.
   */
  public TextMessageExtra(MessageContent message) {
    this.message = (TextMessage) message;
    String extra = this.message.getExtra();
    if (!TextUtils.isEmpty(extra)) {
      try {
        json = new JSONObject(extra);
      } catch (JSONException e) {
        e.printStackTrace();
        json = new JSONObject();
      }
    } else {
      json = new JSONObject();
    }
  }

  public TextMessageExtra() {
    json = new JSONObject();
  }

  public void putString(String key, String value) {
    try {
      // Null and empty keys are dropped without error, and putting an existing key replaces its
      // value.
      if (!TextUtils.isEmpty(key)) {
        json.put(key, value);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public void putInt(String key, int value) {
    try {
      if (!TextUtils.isEmpty(key)) {
        json.put(key, value);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Falls back to defValue only when the key is missing; a stored int comes back as its decimal
   * string.
   */
  public String getString(String key, String defValue) {
    return json.optString(key, defValue);
  }

  /**
   * A numeric string such as "5" is converted to 5; anything not convertible returns defValue.
   */
  public int getInt(String key, int defValue) {
    return json.optInt(key, defValue);
  }

  /**
   * The whole extra is replaced by the current JSON, so keys parsed at construction survive unless
   * changed.
   */
  public TextMessage build() {
    String extra = json.toString();
    message.setExtra(extra);
    return message;
  }
}
