/*
 * Builds the GenerateWodRepository from the AppModule out of a DataStore, a SharedPrefHelper and
 * two DAOs, one for Equipment and one for EquipmentExercise. get() resolves the four providers
 * left to right and passes them to the static provideWodGenerator. Both the instance path and
 * direct callers use that method, and it rejects a null result.
 */
package app.di;

import app.database.Dao;
import app.db.model.Equipment;
import app.db.model.EquipmentExercise;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.SharedPrefHelper;
import repository.DataStore;

/**
 * Provider for the GenerateWodRepository from AppModule.provideWodGenerator.
 */
public final class GenerateWodRepositoryFactory implements Provider<GenerateWodRepository> {
  private final AppModule module;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  /**
   * Yields the Equipment DAO, passed to the module as its profileDao argument.
   */
  private final Provider<Dao<Equipment>> profileDaoProvider;

  /**
   * Yields the EquipmentExercise DAO, passed to the module as its clubDao argument.
   */
  private final Provider<Dao<EquipmentExercise>> clubDaoProvider;

  public GenerateWodRepositoryFactory(AppModule module, Provider<DataStore> dataStoreProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<Dao<Equipment>> profileDaoProvider, Provider<Dao<EquipmentExercise>> clubDaoProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.clubDaoProvider = clubDaoProvider;
  }

  @Override
  public GenerateWodRepository get() {
    // Argument order must match provideWodGenerator's parameters; the two DAO providers have
    // distinct generic types, so swapping them would fail to compile.
    return provideWodGenerator(module, dataStoreProvider.get(), sharedPrefHelperProvider.get(), profileDaoProvider.get(), clubDaoProvider.get());
  }

  public static GenerateWodRepositoryFactory create(AppModule module, Provider<DataStore> dataStoreProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<Dao<Equipment>> profileDaoProvider, Provider<Dao<EquipmentExercise>> clubDaoProvider) {
    return new GenerateWodRepositoryFactory(module, dataStoreProvider, sharedPrefHelperProvider, profileDaoProvider, clubDaoProvider);
  }

  public static GenerateWodRepository provideWodGenerator(AppModule instance, DataStore dataStore, SharedPrefHelper sharedPrefHelper, Dao<Equipment> profileDao, Dao<EquipmentExercise> clubDao) {
    // A null repository from the module throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideWodGenerator(dataStore, sharedPrefHelper, profileDao, clubDao));
  }
}
