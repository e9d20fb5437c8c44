/*
 * Supplies a Dao<Movement> by passing the WorkoutDatabase from its provider to the module's
 * provideRecordDao; get() and the static method share one path.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Movement;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Dao<Movement> from AppModule.provideRecordDao.
 */
public final class MoveDaoFactory implements Provider<Dao<Movement>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public MoveDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Movement> get() {
    // Resolves the database only when a DAO is requested, on each call.
    return provideRecordDao(module, databaseHelperProvider.get());
  }

  public static MoveDaoFactory create(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    return new MoveDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Movement> provideRecordDao(AppModule instance, WorkoutDatabase databaseHelper) {
    // Null from the module becomes a NullPointerException instead of a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideRecordDao(databaseHelper));
  }
}
