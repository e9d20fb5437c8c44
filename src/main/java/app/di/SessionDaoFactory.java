/*
 * Supplies the Dao<ExerciseType> (ExerciseTypeDaoImpl) that the DataStore receives as sessionDao.
 * Each get() resolves a WorkoutDatabase, then calls the module. Nothing is cached, and a null
 * result throws NullPointerException.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.ExerciseType;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionDaoFactory implements Provider<Dao<ExerciseType>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public SessionDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<ExerciseType> get() {
    // A new DAO per call, since the module constructs one each time it is asked.
    return provideSessionDao(module, databaseHelperProvider.get());
  }

  public static SessionDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new SessionDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<ExerciseType> provideSessionDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDao(databaseHelper));
  }
}
