/*
 * Supplies the Dao<Invoice> that the DataStore receives as scoreDao. The module builds a new
 * InvoiceDao around a WorkoutDatabase fetched on every get(). A null result triggers
 * NullPointerException.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Invoice;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreDaoFactory implements Provider<Dao<Invoice>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public ScoreDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Invoice> get() {
    return provideScoreDao(module, databaseHelperProvider.get());
  }

  public static ScoreDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new ScoreDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Invoice> provideScoreDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    // Callable without a factory instance when the database is already at hand.
    return Preconditions.checkNotNullFromProvides(instance.provideScoreDao(databaseHelper));
  }
}
