/*
 * Supplies the Dao<Exercise> that the DataStore receives as generatorSettingsDao. On each get(),
 * it resolves a WorkoutDatabase and lets the module wrap it in a new ExerciseDaoImpl. Nothing is
 * cached.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Exercise;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeneratorSettingsDaoFactory implements Provider<Dao<Exercise>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public GeneratorSettingsDaoFactory(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Exercise> get() {
    return provideGeneratorSettingsDao(module, databaseHelperProvider.get());
  }

  public static GeneratorSettingsDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new GeneratorSettingsDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Exercise> provideGeneratorSettingsDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    // Shared by get() and by callers that already hold a database. A null from the module becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneratorSettingsDao(databaseHelper));
  }
}
