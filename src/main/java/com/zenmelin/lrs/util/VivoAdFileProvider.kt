/*
 * An empty FileProvider subclass; all the behaviour comes from the support library's FileProvider,
 * registered under this class's own name.
 */
package com.zenmelin.lrs.util

import android.support.v4.content.FileProvider

class VivoAdFileProvider : FileProvider()
