/*
 * Supplies the Dao<Equipment> used by the WOD generator. Each get() resolves a WorkoutDatabase and
 * lets the module wrap it in a new ProfileDaoImpl. The static helper converts a null from the
 * module into a NullPointerException.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Equipment;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Provider} for {@link AppModule#provideProfileDao(WorkoutDatabase)}.
 * 
 */
public final class ProfileDaoFactory implements Provider<Dao<Equipment>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public ProfileDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Equipment> get() {
    // No instance is cached, so two calls return two DAO objects over whatever database the
    // provider returns.
    return provideProfileDao(module, databaseHelperProvider.get());
  }

  public static ProfileDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new ProfileDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Equipment> provideProfileDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDao(databaseHelper));
  }
}
