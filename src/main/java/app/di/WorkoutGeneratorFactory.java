/*
 * Supplies the DataRefresher. On each get() it resolves a SharedPrefHelper, the DataStore and six
 * DAO providers, then hands them to AppModule.provideWorkoutGenerator. The DataStore arrives
 * through a provider, so each get() asks that provider again. If it is a bare
 * WorkoutEngineFactory, every DataRefresher comes with its own newly built WorkoutRepository and
 * fifteen DAOs. The static helper null-checks the result like the other factories.
 */
package app.di;

import app.database.Dao;
import app.db.model.ExerciseResult;
import app.db.model.ExerciseTarget;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodResult2;
import app.db.model.Workout;
import prefs.SharedPrefHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.DataRefresher;
import repository.DataStore;

public final class WorkoutGeneratorFactory implements Provider<DataRefresher> {
  /**
   * The module instance whose provideWorkoutGenerator constructs the WorkoutGeneratorImpl.
   */
  private final AppModule module;

  private final Provider<SharedPrefHelper> storeProvider;

  private final Provider<Dao<User>> userDaoProvider;

  /**
   * Holds the DataStore provider, whose value becomes the module's dataStore argument. The name
   * does not reflect its type.
   */
  private final Provider<DataStore> generatorSettingsProvider;

  private final Provider<Dao<Workout>> planDaoProvider;

  private final Provider<Dao<Wod>> workoutDaoProvider;

  private final Provider<Dao<ExerciseTarget>> roundDaoProvider;

  private final Provider<Dao<WodResult2>> tagDaoProvider;

  private final Provider<Dao<ExerciseResult>> goalDaoProvider;

  /**
   * Keeps the providers unresolved until get(), so the DataStore and DAOs are not built when the
   * factory is constructed.
   */
  public WorkoutGeneratorFactory(AppModule module, Provider<SharedPrefHelper> storeProvider,
      Provider<Dao<User>> userDaoProvider, Provider<DataStore> generatorSettingsProvider,
      Provider<Dao<Workout>> planDaoProvider, Provider<Dao<Wod>> workoutDaoProvider,
      Provider<Dao<ExerciseTarget>> roundDaoProvider, Provider<Dao<WodResult2>> tagDaoProvider,
      Provider<Dao<ExerciseResult>> goalDaoProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userDaoProvider = userDaoProvider;
    this.generatorSettingsProvider = generatorSettingsProvider;
    this.planDaoProvider = planDaoProvider;
    this.workoutDaoProvider = workoutDaoProvider;
    this.roundDaoProvider = roundDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.goalDaoProvider = goalDaoProvider;
  }

  @Override
  public DataRefresher get() {
    // Arguments go in the order store, userDao, DataStore. The module method then passes DataStore
    // before userDao to WorkoutGeneratorImpl, so a change to the argument list must be checked at
    // both call sites.
    return provideWorkoutGenerator(module, storeProvider.get(), userDaoProvider.get(), generatorSettingsProvider.get(), planDaoProvider.get(), workoutDaoProvider.get(), roundDaoProvider.get(), tagDaoProvider.get(), goalDaoProvider.get());
  }

  /**
   * Static alias for the constructor with the identical parameter order.
   */
  public static WorkoutGeneratorFactory create(AppModule module,
      Provider<SharedPrefHelper> storeProvider, Provider<Dao<User>> userDaoProvider,
      Provider<DataStore> generatorSettingsProvider, Provider<Dao<Workout>> planDaoProvider,
      Provider<Dao<Wod>> workoutDaoProvider, Provider<Dao<ExerciseTarget>> roundDaoProvider,
      Provider<Dao<WodResult2>> tagDaoProvider, Provider<Dao<ExerciseResult>> goalDaoProvider) {
    return new WorkoutGeneratorFactory(module, storeProvider, userDaoProvider, generatorSettingsProvider, planDaoProvider, workoutDaoProvider, roundDaoProvider, tagDaoProvider, goalDaoProvider);
  }

  /**
   * For callers that already hold the resolved DataStore and DAOs. A null from the module becomes
   * a NullPointerException here rather than a later failure in a consumer.
   */
  public static DataRefresher provideWorkoutGenerator(AppModule instance,
      SharedPrefHelper sharedPrefHelper, Dao<User> userDao, DataStore dataStore,
      Dao<Workout> planDao, Dao<Wod> workoutDao, Dao<ExerciseTarget> roundDao,
      Dao<WodResult2> tagDao, Dao<ExerciseResult> goalDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutGenerator(sharedPrefHelper, userDao, dataStore, planDao, workoutDao, roundDao, tagDao, goalDao));
  }
}
