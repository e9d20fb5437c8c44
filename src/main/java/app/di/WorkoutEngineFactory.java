/*
 * Supplies the DataStore by holding sixteen providers, the SharedPrefHelper and fifteen DAOs. On
 * each get() it resolves all of them and passes the results to AppModule.provideWorkoutEngine.
 * Nothing is cached, so every get() resolves every dependency again and yields a new
 * WorkoutRepository. Whether the DAOs it receives are new objects depends on the providers it was
 * given. The static provideWorkoutEngine adds the null check used throughout these factories, and
 * create only forwards to the constructor.
 */
package app.di;

import app.database.Dao;
import app.db.model.Category;
import app.db.model.Exercise;
import app.db.model.ExerciseResult;
import app.db.model.ExerciseTarget;
import app.db.model.ExerciseType;
import app.db.model.HistoryDao;
import app.db.model.Invoice;
import app.db.model.Movement;
import app.db.model.QuantityUnit;
import app.db.model.User;
import app.db.model.Wod;
import app.db.model.WodCategory;
import app.db.model.WodDef;
import app.db.model.WodResult2;
import app.db.model.Workout;
import prefs.SharedPrefHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.DataStore;

public final class WorkoutEngineFactory implements Provider<DataStore> {
  /**
   * The module whose provideWorkoutEngine builds the WorkoutRepository. It is passed as the
   * instance argument on every get().
   */
  private final AppModule module;

  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at get() time,
   * not when the factory is constructed.
   */
  private final Provider<SharedPrefHelper> storeProvider;

  private final Provider<Dao<User>> userDaoProvider;

  private final Provider<Dao<ExerciseType>> sessionDaoProvider;

  /**
   * Despite its name, this supplies the Dao<Exercise> that lands in the module's
   * generatorSettingsDao parameter.
   */
  private final Provider<Dao<Exercise>> generatorSettingsProvider;

  private final Provider<Dao<Movement>> recordDaoProvider;

  /**
   * Supplies the Dao<WodDef>, which the module stores under the settingsDao parameter.
   */
  private final Provider<Dao<WodDef>> settingsDaoProvider;

  private final Provider<Dao<HistoryDao>> historyDaoProvider;

  private final Provider<Dao<Workout>> planDaoProvider;

  private final Provider<Dao<Wod>> workoutDaoProvider;

  private final Provider<Dao<Invoice>> scoreDaoProvider;

  private final Provider<Dao<ExerciseTarget>> roundDaoProvider;

  private final Provider<Dao<WodResult2>> tagDaoProvider;

  private final Provider<Dao<QuantityUnit>> setDaoProvider;

  private final Provider<Dao<WodCategory>> moveDaoProvider;

  private final Provider<Dao<Category>> wodDaoProvider;

  private final Provider<Dao<ExerciseResult>> goalDaoProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory does not touch
   * the database. The seventeen parameters follow the same order as provideWorkoutEngine.
   */
  public WorkoutEngineFactory(AppModule module, Provider<SharedPrefHelper> storeProvider,
      Provider<Dao<User>> userDaoProvider, Provider<Dao<ExerciseType>> sessionDaoProvider,
      Provider<Dao<Exercise>> generatorSettingsProvider, Provider<Dao<Movement>> recordDaoProvider,
      Provider<Dao<WodDef>> settingsDaoProvider, Provider<Dao<HistoryDao>> historyDaoProvider,
      Provider<Dao<Workout>> planDaoProvider, Provider<Dao<Wod>> workoutDaoProvider,
      Provider<Dao<Invoice>> scoreDaoProvider, Provider<Dao<ExerciseTarget>> roundDaoProvider,
      Provider<Dao<WodResult2>> tagDaoProvider, Provider<Dao<QuantityUnit>> setDaoProvider,
      Provider<Dao<WodCategory>> moveDaoProvider, Provider<Dao<Category>> wodDaoProvider,
      Provider<Dao<ExerciseResult>> goalDaoProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userDaoProvider = userDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.generatorSettingsProvider = generatorSettingsProvider;
    this.recordDaoProvider = recordDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.planDaoProvider = planDaoProvider;
    this.workoutDaoProvider = workoutDaoProvider;
    this.scoreDaoProvider = scoreDaoProvider;
    this.roundDaoProvider = roundDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.setDaoProvider = setDaoProvider;
    this.moveDaoProvider = moveDaoProvider;
    this.wodDaoProvider = wodDaoProvider;
    this.goalDaoProvider = goalDaoProvider;
  }

  @Override
  public DataStore get() {
    // Java evaluates these calls left to right, so if one provider throws, the later providers are
    // never called. The argument order must match the module method's parameter list position for
    // position. If several providers share one database, all fifteen DAOs end up over it.
    return provideWorkoutEngine(module, storeProvider.get(), userDaoProvider.get(), sessionDaoProvider.get(), generatorSettingsProvider.get(), recordDaoProvider.get(), settingsDaoProvider.get(), historyDaoProvider.get(), planDaoProvider.get(), workoutDaoProvider.get(), scoreDaoProvider.get(), roundDaoProvider.get(), tagDaoProvider.get(), setDaoProvider.get(), moveDaoProvider.get(), wodDaoProvider.get(), goalDaoProvider.get());
  }

  /**
   * Static entry point with the same argument list as the constructor. It returns a new factory
   * each time and resolves nothing.
   */
  public static WorkoutEngineFactory create(AppModule module,
      Provider<SharedPrefHelper> storeProvider, Provider<Dao<User>> userDaoProvider,
      Provider<Dao<ExerciseType>> sessionDaoProvider,
      Provider<Dao<Exercise>> generatorSettingsProvider, Provider<Dao<Movement>> recordDaoProvider,
      Provider<Dao<WodDef>> settingsDaoProvider, Provider<Dao<HistoryDao>> historyDaoProvider,
      Provider<Dao<Workout>> planDaoProvider, Provider<Dao<Wod>> workoutDaoProvider,
      Provider<Dao<Invoice>> scoreDaoProvider, Provider<Dao<ExerciseTarget>> roundDaoProvider,
      Provider<Dao<WodResult2>> tagDaoProvider, Provider<Dao<QuantityUnit>> setDaoProvider,
      Provider<Dao<WodCategory>> moveDaoProvider, Provider<Dao<Category>> wodDaoProvider,
      Provider<Dao<ExerciseResult>> goalDaoProvider) {
    return new WorkoutEngineFactory(module, storeProvider, userDaoProvider, sessionDaoProvider, generatorSettingsProvider, recordDaoProvider, settingsDaoProvider, historyDaoProvider, planDaoProvider, workoutDaoProvider, scoreDaoProvider, roundDaoProvider, tagDaoProvider, setDaoProvider, moveDaoProvider, wodDaoProvider, goalDaoProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the DataStore without Provider
   * wrappers. The result goes through checkNotNullFromProvides, which throws NullPointerException
   * if the module returns null instead of letting a null DataStore reach consumers.
   */
  public static DataStore provideWorkoutEngine(AppModule instance,
      SharedPrefHelper sharedPrefHelper, Dao<User> userDao, Dao<ExerciseType> sessionDao,
      Dao<Exercise> generatorSettingsDao, Dao<Movement> recordDao, Dao<WodDef> settingsDao,
      Dao<HistoryDao> historyDao, Dao<Workout> planDao, Dao<Wod> workoutDao,
      Dao<Invoice> scoreDao, Dao<ExerciseTarget> roundDao, Dao<WodResult2> tagDao,
      Dao<QuantityUnit> setDao, Dao<WodCategory> moveDao, Dao<Category> wodDao,
      Dao<ExerciseResult> goalDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutEngine(sharedPrefHelper, userDao, sessionDao, generatorSettingsDao, recordDao, settingsDao, historyDao, planDao, workoutDao, scoreDao, roundDao, tagDao, setDao, moveDao, wodDao, goalDao));
  }
}
