@file:JvmName("n_2")

package androidx.lifecycle

import kb.r0_2
import kb.z1_2

public fun Lifecycle.a(): LifecycleCoroutineScope {
  // Retries until one scope is stored; a scope that loses the race is dropped and never started.
  while (true) {
    var existing = a_5.get() as LifecycleCoroutineScopeImpl?
    if (existing != null) {
      return existing
    }
    var newScope = LifecycleCoroutineScopeImpl(this, z1_2.b(null, 1, null) + r0_2.c().e0())
    if (a_5.compareAndSet(null, newScope)) {
      newScope.j()
      return newScope
    }
  }
}
