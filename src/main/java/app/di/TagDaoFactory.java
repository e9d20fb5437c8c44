/*
 * Supplies the Dao<WodResult2>, built by the module as a ShipmentDao, to both the DataStore and
 * DataRefresher factories. Each get() resolves a WorkoutDatabase first, and the static helper
 * throws NullPointerException on a null result.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.WodResult2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagDaoFactory implements Provider<Dao<WodResult2>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public TagDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<WodResult2> get() {
    // Not cached, so the DataStore and DataRefresher each get their own DAO object.
    return provideTagDao(module, databaseHelperProvider.get());
  }

  public static TagDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new TagDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<WodResult2> provideTagDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagDao(databaseHelper));
  }
}
