@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates a coroutine for this `suspend` function and starts it through its interceptor,
 * passing the optional [onCancellation] block along. If starting fails, [completion] is
 * resumed with the exception, which is then rethrown.
 *
 * @param completion Continuation for the coroutine.
 */
public fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    // Creation and interception sit inside the try, so their failures also reach completion.
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.failWith(e)
    }
}

/**
 * Resumes this continuation with [Unit] through its interceptor. If that fails, [completion]
 * is resumed with the exception, which is then rethrown.
 *
 * @param completion Continuation that receives a failure.
 */
public fun Continuation<Unit>.resumeCancellableWith(completion: Continuation<*>) {
    // A failure while intercepting or resuming goes to completion, not this continuation.
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.failWith(e)
    }
}

/**
 * Resumes with the failure, then rethrows, so the caller sees it too and nothing after the call
 * runs.
 */
private fun Continuation<*>.failWith(exception: Throwable) {
    resumeWith(Result.failure(exception))
    throw exception
}
