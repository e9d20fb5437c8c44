/*
 * Supplies the Dao<Category>, which the module builds as a ProductDao, from a WorkoutDatabase
 * resolved on every get(). The static helper fails with NullPointerException if the module returns
 * null.
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.Category;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WodDaoFactory implements Provider<Dao<Category>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public WodDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<Category> get() {
    // The DataStore receives this DAO as its wodDao argument, although its type argument is
    // Category.
    return provideWodDao(module, databaseHelperProvider.get());
  }

  public static WodDaoFactory create(AppModule module,
      Provider<WorkoutDatabase> databaseHelperProvider) {
    return new WodDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<Category> provideWodDao(AppModule instance,
      WorkoutDatabase databaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideWodDao(databaseHelper));
  }
}
