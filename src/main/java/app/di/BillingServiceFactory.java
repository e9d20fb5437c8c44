/*
 * Builds a BillingService from the AppModule out of a Context, a SharedPrefHelper, an EventBus and
 * a Connection. The constructor and create only store the providers, so nothing is resolved until
 * get() runs. get() then pulls all four in that order and passes them to the static
 * provideBillingService, which forwards them to the module.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import events.EventBus;
import javax.inject.Provider;
import prefs.SharedPrefHelper;
import repository.BillingService;
import repository.Connection;

/**
 * Provider for the BillingService from AppModule.provideBillingService.
 */
public final class BillingServiceFactory implements Provider<BillingService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the Connection that the module method receives as its syncEngine argument.
   */
  private final Provider<Connection> syncEngineProvider;

  public BillingServiceFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<EventBus> eventBusProvider, Provider<Connection> syncEngineProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.syncEngineProvider = syncEngineProvider;
  }

  @Override
  public BillingService get() {
    // Each call asks every provider again; whether that yields fresh or shared instances depends
    // on how those providers are scoped.
    return provideBillingService(module, contextProvider.get(), sharedPrefHelperProvider.get(), eventBusProvider.get(), syncEngineProvider.get());
  }

  public static BillingServiceFactory create(AppModule module, Provider<Context> contextProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<EventBus> eventBusProvider, Provider<Connection> syncEngineProvider) {
    return new BillingServiceFactory(module, contextProvider, sharedPrefHelperProvider, eventBusProvider, syncEngineProvider);
  }

  public static BillingService provideBillingService(AppModule instance, Context context, SharedPrefHelper sharedPrefHelper, EventBus eventBus, Connection syncEngine) {
    // A null from the module method becomes a NullPointerException here rather than being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingService(context, sharedPrefHelper, eventBus, syncEngine));
  }
}
