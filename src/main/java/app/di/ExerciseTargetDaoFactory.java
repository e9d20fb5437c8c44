/*
 * Supplies a Dao<ExerciseTarget> by resolving a WorkoutDatabase from its provider on each get()
 * and handing it to the module's provideRoundDao through the shared static method.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ExerciseTarget;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Dao<ExerciseTarget> from AppModule.provideRoundDao.
 */
public final class ExerciseTargetDaoFactory implements Provider<Dao<ExerciseTarget>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public ExerciseTargetDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ExerciseTarget> get() {
    // The database is fetched here, not in the constructor, so building the factory does not
    // resolve it.
    return provideRoundDao(module, databaseHelperProvider.get());
  }

  public static ExerciseTargetDaoFactory create(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    return new ExerciseTargetDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ExerciseTarget> provideRoundDao(AppModule instance, WorkoutDatabase databaseHelper) {
    // Null from the module throws a NullPointerException instead of returning a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideRoundDao(databaseHelper));
  }
}
