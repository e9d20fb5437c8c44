/*
 * Supplies the Dao<Workout>, built by the module as a ReceiptDao around a WorkoutDatabase resolved
 * on each get(). A null result from the module raises NullPointerException in the static helper.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Workout;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlanDaoFactory implements Provider<Dao<Workout>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public PlanDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Workout> get() {
    // Both the DataStore and the DataRefresher factories take this DAO type, and each get() here
    // creates a separate instance.
    return providePlanDao(module, databaseHelperProvider.get());
  }

  public static PlanDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new PlanDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Workout> providePlanDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePlanDao(databaseHelper));
  }
}
