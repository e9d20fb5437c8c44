/*
 * Supplies the WorkoutDatabase by fetching a Context on each get() and calling the module. The
 * static helper rejects a null result with NullPointerException.
 */
package app.di;

import android.content.Context;
import app.database.WorkoutDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseHelperFactory implements Provider<WorkoutDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DatabaseHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutDatabase get() {
    // Neither this factory nor the module caches, so each call constructs a new WorkoutDatabase
    // unless a caching provider wraps this factory.
    return provideDatabaseHelper(module, contextProvider.get());
  }

  public static DatabaseHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new DatabaseHelperFactory(module, contextProvider);
  }

  public static WorkoutDatabase provideDatabaseHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(context));
  }
}
