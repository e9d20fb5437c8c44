/*
 * Builds the Connection from the module's provideSyncEngine out of six inputs: a Context, an
 * EventBus, a SharedPrefHelper, the User DAO, a DataStore and a UserBackendRepository. The
 * constructor and create only keep the providers. On each call, get() resolves all six in that
 * order and hands them to the static provideSyncEngine, which forwards them and rejects a null
 * result. The Connection type this yields is also an input of BillingServiceFactory.
 */
package app.di;

import android.content.Context;
import app.database.Dao;
import app.db.model.User;
import com.dorrotro.workouttracker.backend.UserBackendRepository;
import dagger.internal.Preconditions;
import events.EventBus;
import javax.inject.Provider;
import prefs.SharedPrefHelper;
import repository.Connection;
import repository.DataStore;

/**
 * Provider for the Connection from AppModule.provideSyncEngine.
 */
public final class SyncEngineFactory implements Provider<Connection> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPrefHelper> sharedPrefHelperProvider;

  /**
   * The User DAO, of the type UserDaoFactory supplies.
   */
  private final Provider<Dao<User>> userDaoProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Of the type UserBackendRepositoryFactory supplies, which itself is built from a
   * SharedPrefHelper.
   */
  private final Provider<UserBackendRepository> userBackendRepositoryProvider;

  public SyncEngineFactory(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<Dao<User>> userDaoProvider, Provider<DataStore> dataStoreProvider, Provider<UserBackendRepository> userBackendRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPrefHelperProvider = sharedPrefHelperProvider;
    this.userDaoProvider = userDaoProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userBackendRepositoryProvider = userBackendRepositoryProvider;
  }

  @Override
  public Connection get() {
    // Argument order follows provideSyncEngine's parameters; each of the six providers is asked
    // again on every call.
    return provideSyncEngine(module, contextProvider.get(), eventBusProvider.get(), sharedPrefHelperProvider.get(), userDaoProvider.get(), dataStoreProvider.get(), userBackendRepositoryProvider.get());
  }

  public static SyncEngineFactory create(AppModule module, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<SharedPrefHelper> sharedPrefHelperProvider, Provider<Dao<User>> userDaoProvider, Provider<DataStore> dataStoreProvider, Provider<UserBackendRepository> userBackendRepositoryProvider) {
    return new SyncEngineFactory(module, contextProvider, eventBusProvider, sharedPrefHelperProvider, userDaoProvider, dataStoreProvider, userBackendRepositoryProvider);
  }

  public static Connection provideSyncEngine(AppModule instance, Context context, EventBus eventBus, SharedPrefHelper sharedPrefHelper, Dao<User> userDao, DataStore dataStore, UserBackendRepository userBackendRepository) {
    // A null Connection from the module throws a NullPointerException here rather than reaching
    // its users.
    return Preconditions.checkNotNullFromProvides(instance.provideSyncEngine(context, eventBus, sharedPrefHelper, userDao, dataStore, userBackendRepository));
  }
}
