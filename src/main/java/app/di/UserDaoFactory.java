/*
 * Supplies the User DAO from the module's provideUserDao, given the WorkoutDatabase its provider
 * yields on each get().
 */
package app.di;

import app.database.Dao;
import app.database.WorkoutDatabase;
import app.db.model.User;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider for the Dao<User> from AppModule.provideUserDao.
 */
public final class UserDaoFactory implements Provider<Dao<User>> {
  private final AppModule module;

  private final Provider<WorkoutDatabase> databaseHelperProvider;

  public UserDaoFactory(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Dao<User> get() {
    // The database is resolved lazily, once per call.
    return provideUserDao(module, databaseHelperProvider.get());
  }

  public static UserDaoFactory create(AppModule module, Provider<WorkoutDatabase> databaseHelperProvider) {
    return new UserDaoFactory(module, databaseHelperProvider);
  }

  public static Dao<User> provideUserDao(AppModule instance, WorkoutDatabase databaseHelper) {
    // Null from the module throws a NullPointerException instead of returning a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(databaseHelper));
  }
}
