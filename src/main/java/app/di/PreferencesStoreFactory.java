/*
 * Exposes AppModule.providePreferencesStore, which builds a new CrashReportingImpl, as a Provider
 * of CrashReporting. It needs no other provider, and a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.CrashReporting;

public final class PreferencesStoreFactory implements Provider<CrashReporting> {
  private final AppModule module;

  public PreferencesStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CrashReporting get() {
    return providePreferencesStore(module);
  }

  public static PreferencesStoreFactory create(AppModule module) {
    return new PreferencesStoreFactory(module);
  }

  public static CrashReporting providePreferencesStore(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore());
  }
}
