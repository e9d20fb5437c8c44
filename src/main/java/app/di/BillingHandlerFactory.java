/*
 * Supplies a BillingHandler by asking the AppModule for it; get() and the static billingHandler
 * share one path, and the module call takes no inputs, so only the module is kept.
 */
package app.di;

import billing.BillingHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the BillingHandler from AppModule.billingHandler.
 */
public final class BillingHandlerFactory implements Provider<BillingHandler> {
  private final AppModule module;

  public BillingHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BillingHandler get() {
    return billingHandler(module);
  }

  public static BillingHandlerFactory create(AppModule module) {
    return new BillingHandlerFactory(module);
  }

  public static BillingHandler billingHandler(AppModule instance) {
    // A null from the module method throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.billingHandler());
  }
}
