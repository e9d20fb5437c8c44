/*
 * Supplies a Dao<WodCategory> by passing the WorkoutDatabase from its provider to the module's
 * provideMoveDao, through a static method shared with get().
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.WodCategory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Dao<WodCategory> from AppModule.provideMoveDao.
 */
public final class WodCategoryDaoFactory implements Provider<Dao<WodCategory>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public WodCategoryDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<WodCategory> get() {
    // The database is resolved on each call, not at construction.
    return provideMoveDao(module, databaseHelperProvider.get());
  }

  public static WodCategoryDaoFactory create(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    return new WodCategoryDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<WodCategory> provideMoveDao(AppModule instance, WorkoutDatabase databaseHelper) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMoveDao(databaseHelper));
  }
}
