@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kb.o1_2
import kb.t_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.a0_2
import kotlinx.coroutines.internal.v_2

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
        val oldValue = a0_2.c(newContext, null)

        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
        } finally {
            a0_2.a(newContext, oldValue)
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

internal fun <T, R> v_2<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A throw becomes a t_2 state, so it takes the same path as a returned value.
        t_2(e, false, 2, null)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = Z(result)
    return when {
        state === o1_2.b -> COROUTINE_SUSPENDED
        // A t_2 state ends in a throw rather than a returned value.
        state is t_2 -> {
            throw state.a
        }
        else -> o1_2.h(state)
    }
}
