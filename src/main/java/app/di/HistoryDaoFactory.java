/*
 * Supplies the Dao<HistoryDao> (an OrderDao built by the module) on each get() by resolving a
 * WorkoutDatabase first. The static helper throws NullPointerException on a null result.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.HistoryDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryDaoFactory implements Provider<Dao<HistoryDao>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public HistoryDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<HistoryDao> get() {
    // The database provider is consulted per call, so a new DAO is built each time but may share
    // one database.
    return provideHistoryDao(module, databaseHelperProvider.get());
  }

  public static HistoryDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new HistoryDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<HistoryDao> provideHistoryDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(databaseHelper));
  }
}
