/*
 * Adapts AppModule.provideAuthProvider to the javax.inject Provider interface. Each get() pulls a
 * Context from its provider and calls the module method again, with no caching. The static helper
 * rejects a null result with a NullPointerException.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.AnalyticsService;

public final class AuthProviderFactory implements Provider<AnalyticsService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AuthProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsService get() {
    return provideAuthProvider(module, contextProvider.get());
  }

  public static AuthProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AuthProviderFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds the module and a Context can get the AnalyticsService
   * without a factory object.
   */
  public static AnalyticsService provideAuthProvider(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthProvider(context));
  }
}
