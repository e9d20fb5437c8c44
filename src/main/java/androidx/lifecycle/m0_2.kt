/*
 * Returns an owner's default view model creation extras when it supplies a default factory, and
 * empty extras otherwise.
 */
@file:JvmName("m0_2")

package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

public fun a(owner: ViewModelStoreOwner): CreationExtras {
  var creationExtras: CreationExtras
  if (owner is HasDefaultViewModelProviderFactory) {
    creationExtras = owner.defaultViewModelCreationExtras
  } else {
    creationExtras = CreationExtras.Empty
  }
  return creationExtras
}
