package app.util

import android.os.Bundle

/** The long stored under the key, or null when the bundle has none. */
fun Bundle.getLongOrNull(key: String): Long? = if (containsKey(key)) getLong(key) else null
