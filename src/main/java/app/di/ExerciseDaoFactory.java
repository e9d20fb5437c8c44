/*
 * Supplies the Dao<WodDef> that the DataStore receives as its settingsDao. Each get() fetches a
 * WorkoutDatabase and calls the module, which builds a new UserDao around it. The static helper
 * null-checks the result.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.WodDef;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExerciseDaoFactory implements Provider<Dao<WodDef>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public ExerciseDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<WodDef> get() {
    return provideExerciseDao(module, databaseHelperProvider.get());
  }

  public static ExerciseDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new ExerciseDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<WodDef> provideExerciseDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    // Throws NullPointerException if the module returns null, so a missing DAO fails at creation
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideExerciseDao(databaseHelper));
  }
}
