/*
 * Lazily creates and caches one coroutine scope per lifecycle, on a supervisor job and the main
 * dispatcher.
 */
@file:JvmName("n_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public fun Lifecycle.a(): LifecycleCoroutineScope {
  while (true) {
    var existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
    if (existing != null) {
      return existing
    }
    var newScope = LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
    // Only the compare-and-set winner registers its scope; losers loop again and return the stored
    // one.
    if (mInternalScopeRef.compareAndSet(null, newScope)) {
      newScope.register()
      return newScope
    }
  }
}
