/*
 * Supplies the SharedPrefHelper from the module's provideStore, given the Context its provider
 * yields; several other factories here take this helper as an input.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPrefHelper;

/**
 * Provider for the SharedPrefHelper from AppModule.provideStore.
 */
public final class SharedPrefHelperFactory implements Provider<SharedPrefHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPrefHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefHelper get() {
    // The Context is resolved on each call.
    return provideStore(module, contextProvider.get());
  }

  public static SharedPrefHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPrefHelperFactory(module, contextProvider);
  }

  public static SharedPrefHelper provideStore(AppModule instance, Context context) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStore(context));
  }
}
