/*
 * Gives a lifecycle owner the cached coroutine scope of its lifecycle.
 */
@file:JvmName("q_2")

package androidx.lifecycle

public fun LifecycleOwner.a(): LifecycleCoroutineScope = lifecycle.a()
