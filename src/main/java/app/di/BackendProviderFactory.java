/*
 * Supplies the Dao<ExerciseResult> binding. Each get() takes a WorkoutDatabase from the injected
 * provider and hands it, with the stored AppModule, to provideRepository. That method asks the
 * module's provideGoalDao for the DAO and rejects a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.database.Dao;
import app.database.WorkoutDatabase;
import javax.inject.Provider;
import app.db.model.ExerciseResult;

public final class BackendProviderFactory implements Provider<Dao<ExerciseResult>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> provider;

  public BackendProviderFactory(AppModule module, Provider<WorkoutDatabase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Dao<ExerciseResult> get() {
    // Caches nothing, so each call asks the module again; DaggerWorkoutComponent wraps this
    // factory in DoubleCheck to keep a single instance.
    return provideRepository(module, provider.get());
  }

  public static BackendProviderFactory create(AppModule module,
      Provider<WorkoutDatabase> provider) {
    return new BackendProviderFactory(module, provider);
  }

  public static Dao<ExerciseResult> provideRepository(AppModule instance,
      WorkoutDatabase factory) {
    // Throws NullPointerException if provideGoalDao returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGoalDao(factory));
  }
}
