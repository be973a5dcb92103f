/*
 * One explanation entry; html defaults to false, which shows content as plain text.
 */
package com.zenmelin.lrs.module.basic

import java.io.Serializable

data class ExplainItem(val title: String, val content: String, val html: Boolean = false) : Serializable
