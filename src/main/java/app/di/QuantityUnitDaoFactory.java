/*
 * Supplies a Dao<QuantityUnit> by giving the module's provideSetDao the WorkoutDatabase that its
 * provider yields, through a static method shared with get().
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.QuantityUnit;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Dao<QuantityUnit> from AppModule.provideSetDao.
 */
public final class QuantityUnitDaoFactory implements Provider<Dao<QuantityUnit>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public QuantityUnitDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<QuantityUnit> get() {
    // The database is resolved at call time, not when the factory is built.
    return provideSetDao(module, databaseHelperProvider.get());
  }

  public static QuantityUnitDaoFactory create(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    return new QuantityUnitDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<QuantityUnit> provideSetDao(AppModule instance, WorkoutDatabase databaseHelper) {
    // Null from the module throws a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSetDao(databaseHelper));
  }
}
