/*
 * Builds InAppBilling from the AppModule out of a Context, an EventBus, a SharedPrefHelper, a
 * BillingHandler and an AnalyticsService. The constructor and create only keep the providers. On
 * each call, get() resolves all five in that order and hands them to the static
 * provideInAppBilling, which forwards them to the module and rejects a null result. The
 * BillingHandler input has the type BillingHandlerFactory supplies, but the caller of create
 * decides which provider is actually passed in.
 */
package app.di;

import android.content.Context;
import billing.BillingHandler;
import billing.InAppBilling;
import dagger.internal.Preconditions;
import events.EventBus;
import javax.inject.Provider;
import prefs.SharedPrefHelper;
import repository.AnalyticsService;

/**
 * Provider for the InAppBilling from AppModule.provideInAppBilling.
 */
public final class InAppBillingFactory implements Provider<InAppBilling> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  /**
   * Asked again on every get(), so a provider that creates new handlers would give each
   * InAppBilling its own.
   */
  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public InAppBillingFactory(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<BillingHandler> billingHandlerProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.billingHandlerProvider = billingHandlerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public InAppBilling get() {
    // Argument order follows provideInAppBilling's parameters, not the constructor's field order.
    return provideInAppBilling(module, contextProvider.get(), eventBusProvider.get(), sharedPrefHelperProvider.get(), billingHandlerProvider.get(), analyticsServiceProvider.get());
  }

  public static InAppBillingFactory create(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<BillingHandler> billingHandlerProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new InAppBillingFactory(module, contextProvider, eventBusProvider, sharedPrefHelperProvider, billingHandlerProvider, analyticsServiceProvider);
  }

  public static InAppBilling provideInAppBilling(AppModule instance, Context context, EventBus eventBus, SharedPrefHelper sharedPrefHelper, BillingHandler billingHandler, AnalyticsService analyticsService) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInAppBilling(context, eventBus, sharedPrefHelper, billingHandler, analyticsService));
  }
}
