/*
 * Builds Handlers for a Looper and exposes the main looper's async handler as a coroutine
 * dispatcher.
 */
@file:JvmName("MainThreadHandler")

package app.lb

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * For async handlers, API 28 and above use createAsync, older versions use the hidden
 * three-argument constructor, and a plain Handler is used if that constructor is absent.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) {
        return Handler(looper)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
    }
    try {
        return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Constructor absent. Fall back to a plain handler.
        return Handler(looper)
    }

}

@Volatile
private var choreographer: Choreographer? = null

/**
 * This is null if building the handler or dispatcher throws, because runCatching swallows the
 * failure.
 */
@JvmField
val mainHandler: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()
