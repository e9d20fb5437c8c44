/*
 * Supplies the Dao<Wod>, built by the module as an AccountDao, on each get() after resolving a
 * WorkoutDatabase. Nothing is cached, and a null result raises NullPointerException.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Wod;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkoutDaoFactory implements Provider<Dao<Wod>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public WorkoutDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Wod> get() {
    // Both the DataStore and DataRefresher factories draw this DAO type, each receiving a separate
    // instance from repeated calls.
    return provideWorkoutDao(module, databaseHelperProvider.get());
  }

  public static WorkoutDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new WorkoutDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Wod> provideWorkoutDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutDao(databaseHelper));
  }
}
