/*
 * Supplies a UserBackendRepository from the module's provideUserBackendRepository, built from the
 * SharedPrefHelper its provider yields. get() and direct callers share the same static method.
 */
package app.di;

import com.dorrotro.workouttracker.backend.UserBackendRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPrefHelper;

/**
 * Provider for the UserBackendRepository from AppModule.provideUserBackendRepository.
 */
public final class UserBackendRepositoryFactory implements Provider<UserBackendRepository> {
  private final AppModule module;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  public UserBackendRepositoryFactory(AppModule module, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    this.module = module;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
  }

  @Override
  public UserBackendRepository get() {
    // The helper is fetched at call time, so it is not resolved when the factory is built.
    return provideUserBackendRepository(module, sharedPrefHelperProvider.get());
  }

  public static UserBackendRepositoryFactory create(AppModule module, Provider<SharedPrefHelper> sharedPrefHelperProvider) {
    return new UserBackendRepositoryFactory(module, sharedPrefHelperProvider);
  }

  public static UserBackendRepository provideUserBackendRepository(AppModule instance, SharedPrefHelper sharedPrefHelper) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserBackendRepository(sharedPrefHelper));
  }
}
