/*
 * Builds a ReminderScheduler from the AppModule's provideNotifier out of a Context, a
 * SharedPrefHelper and an AnalyticsService. On each call, get() resolves the three providers in
 * that order and goes through the static provideNotifier. Direct callers can also use that method
 * with values they already hold.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.ReminderScheduler;

/**
 * Provider for the ReminderScheduler from AppModule.provideNotifier.
 */
public final class ReminderSchedulerFactory implements Provider<ReminderScheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ReminderSchedulerFactory(AppModule module, Provider<Context> contextProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ReminderScheduler get() {
    // Nothing is resolved before this call, so the factory can be built before its providers' own
    // inputs are ready.
    return provideNotifier(module, contextProvider.get(), sharedPrefHelperProvider.get(), analyticsServiceProvider.get());
  }

  public static ReminderSchedulerFactory create(AppModule module, Provider<Context> contextProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ReminderSchedulerFactory(module, contextProvider, sharedPrefHelperProvider, analyticsServiceProvider);
  }

  public static ReminderScheduler provideNotifier(AppModule instance, Context context, SharedPrefHelper sharedPrefHelper, AnalyticsService analyticsService) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifier(context, sharedPrefHelper, analyticsService));
  }
}
