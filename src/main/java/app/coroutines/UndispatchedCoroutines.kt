@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Starts a coroutine directly in the current thread. Unless it suspends, its result
 * or exception is passed to [completion].
 */
public fun <R, T> (suspend R.() -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // The block runs against the returned continuation, not completion directly.
    val coroutine = probeCoroutineCreated(completion)
    kotlin.runCatching {
        val newContext = completion.context
        // The value saved here is restored in finally, even when the block throws.
        val oldValue = updateThreadContext(newContext, null)

        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
        } finally {
            restoreThreadContext(newContext, oldValue)
        }
    }.onSuccess { coroutineResult ->
        if (coroutineResult !== COROUTINE_SUSPENDED) {
            coroutine.resumeWith(Result.success(coroutineResult as T))
        }
    }.onFailure {
        // A synchronous throw is delivered through the continuation instead of escaping to the
        // caller.
        coroutine.resumeWith(Result.failure(it))
    }
}

internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A throw becomes a CompletedExceptionally state, so it takes the same path as a returned value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        // A CompletedExceptionally state ends in a throw rather than a returned value.
        state is CompletedExceptionally -> {
            throw state.cause
        }
        else -> state.unboxState()
    }
}
