/*
 * Supplies the Dao<EquipmentExercise> by fetching a WorkoutDatabase from its provider on each
 * get() and passing it to the module, which wraps it in a new ClubDaoImpl. Nothing is cached, and
 * the static helper turns a null result into a NullPointerException.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.EquipmentExercise;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Provider} for {@link AppModule#provideClubDao(WorkoutDatabase)}.
 * 
 */
public final class ClubDaoFactory implements Provider<Dao<EquipmentExercise>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public ClubDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<EquipmentExercise> get() {
    // A repeated get() yields a new DAO object every time, even when the database provider returns
    // the same instance.
    return provideClubDao(module, databaseHelperProvider.get());
  }

  public static ClubDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new ClubDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<EquipmentExercise> provideClubDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideClubDao(databaseHelper));
  }
}
