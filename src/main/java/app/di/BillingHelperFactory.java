/*
 * Exposes AppModule.provideBillingHelper as a Provider of BackupController. Each get() resolves
 * the EventBus provider and builds a new BillingHelperImpl through the module. The static helper
 * throws NullPointerException if the module returns null.
 */
package app.di;

import backup.BackupController;
import events.EventBus;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingHelperFactory implements Provider<BackupController> {
  private final AppModule module;

  private final Provider<EventBus> eventBusProvider;

  public BillingHelperFactory(AppModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BackupController get() {
    // The EventBus is fetched on every call, so this is only as shared as the provider behind
    // eventBusProvider.
    return provideBillingHelper(module, eventBusProvider.get());
  }

  public static BillingHelperFactory create(AppModule module, Provider<EventBus> eventBusProvider) {
    return new BillingHelperFactory(module, eventBusProvider);
  }

  public static BackupController provideBillingHelper(AppModule instance, EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingHelper(eventBus));
  }
}
