/*
 * Builds the app's object graph by hand. Each method constructs one concrete implementation and
 * returns it as an interface or Dao type. The stored application is the Context behind
 * WorkoutDatabase, SharedPrefHelper and several services. WorkoutDatabase then feeds every Dao
 * method, and the DataStore built from fifteen of those DAOs feeds the DataRefresher, the
 * Connection and the GenerateWodRepository. The only state kept is the application, so each call
 * returns a new object, and one instance is shared only if the caller reuses it.
 */
package app.di;

import android.content.Context;

import backup.BackupController;
import app.backup.impl.BillingHelperImpl;
import billing.BillingHandler;
import billing.InAppBilling;
import app.database.Dao;
import app.database.WorkoutDatabase;
import app.dao.AccountDao;
import app.dao.ClubDaoImpl;
import app.dao.ExerciseDaoImpl;
import app.dao.ExerciseTargetDaoImpl;
import app.dao.ExerciseTypeDaoImpl;
import app.dao.InvoiceDao;
import app.dao.ItemDao;
import app.dao.MovementDaoImpl;
import app.dao.OrderDao;
import app.dao.ProductDao;
import app.dao.ProfileDaoImpl;
import app.dao.QuantityUnitDaoImpl;
import app.dao.ReceiptDao;
import app.dao.ShipmentDao;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.dao.WodCategoryDaoImpl;
import app.db.model.Category;
import app.db.model.Equipment;
import app.db.model.EquipmentExercise;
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
import events.EventBus;
import app.events.impl.EventBusImpl;
import app.feed2.ArticleFetcher;
import app.feed2.XmlFeedParser;
import prefs.SharedPrefHelper;
import app.signin.AuthManager;
import app.signin.AuthProviderImpl;
import app.signin.BillingServiceImpl;
import app.signin.CrashReportingImpl;
import app.signin.RatePromptImpl;
import app.signin.WorkoutGeneratorImpl;
import app.signin.WorkoutRepository;
import app.text.RichTextLoader;
import app.text.StreamParser;
import com.dorrotro.workouttracker.WorkoutTrackerApplication;
import com.dorrotro.workouttracker.backend.UserBackendRepository;
import com.dorrotro.workouttracker.backend.impl.FirebaseStorageUserBackendRepository;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;
import com.dorrotro.workouttracker.generatewod.WtGenerateWodService;
import com.dorrotro.workouttracker.inappbilling.impl.BillingManager;
import com.dorrotro.workouttracker.inappbilling.impl.ReceiptValidator;
import repository.AnalyticsService;
import repository.BillingService;
import repository.Connection;
import repository.CrashReporting;
import repository.DataRefresher;
import repository.DataStore;
import repository.ReminderScheduler;

public class AppModule {
    /**
     * The only state the module holds. It is handed out by getContext, so every Context-taking
     * provider here depends on it being set at construction.
     */
    private final WorkoutTrackerApplication application;

    public AppModule(WorkoutTrackerApplication application) {
        this.application = application;
    }

    /**
     * The provider methods have no access modifier, so only code in app.di, such as the factory
     * classes, can call them. The application object itself is returned as the Context, so
     * consumers get the application-wide context rather than that of one screen.
     */
    Context getContext() {
        return application;
    }

    /**
     * Constructs a new WorkoutDatabase on every call. Each DAO method below wraps whichever
     * instance its caller passes, so DAOs share a database only when they are handed the same one.
     */
    WorkoutDatabase provideDatabaseHelper(Context context) {
        return new WorkoutDatabase(context);
    }

    /**
     * Returns a new EventBusImpl on every call. Nothing in this module shares one instance between
     * the services that take an EventBus.
     */
    EventBus provideEventBus() {
        return new EventBusImpl();
    }

    SharedPrefHelper provideStore(Context context) {
        return new SharedPrefHelper(context);
    }

    /**
     * The backend repository is built from the SharedPrefHelper alone, with no Context or DAO.
     */
    UserBackendRepository provideUserBackendRepository(SharedPrefHelper sharedPrefHelper) {
        return new FirebaseStorageUserBackendRepository(sharedPrefHelper);
    }

    /**
     * Passes SharedPrefHelper and fifteen DAOs, one per entity type, to WorkoutRepository in the
     * exact order of this parameter list. Parameter names are no guide to their types: recordDao
     * is a Dao<Movement> and scoreDao a Dao<Invoice>. Match arguments by type when adding or
     * moving one.
     */
    DataStore provideWorkoutEngine(SharedPrefHelper sharedPrefHelper, Dao<User> userDao, Dao<ExerciseType> sessionDao, Dao<Exercise> generatorSettingsDao, Dao<Movement> recordDao, Dao<WodDef> settingsDao, Dao<HistoryDao> historyDao, Dao<Workout> planDao, Dao<Wod> workoutDao, Dao<Invoice> scoreDao, Dao<ExerciseTarget> roundDao, Dao<WodResult2> tagDao, Dao<QuantityUnit> setDao, Dao<WodCategory> moveDao, Dao<Category> wodDao, Dao<ExerciseResult> goalDao) {
        return new WorkoutRepository(sharedPrefHelper, userDao, sessionDao, generatorSettingsDao, recordDao, settingsDao, historyDao, planDao, workoutDao, scoreDao, roundDao, tagDao, setDao, moveDao, wodDao, goalDao);
    }

    /**
     * Takes the DataStore built above plus six of the same DAO types. It passes dataStore before
     * userDao to WorkoutGeneratorImpl, the reverse of this method's own parameter order.
     */
    DataRefresher provideWorkoutGenerator(SharedPrefHelper sharedPrefHelper, Dao<User> userDao, DataStore dataStore, Dao<Workout> planDao, Dao<Wod> workoutDao, Dao<ExerciseTarget> roundDao, Dao<WodResult2> tagDao, Dao<ExerciseResult> goalDao) {
        return new WorkoutGeneratorImpl(sharedPrefHelper, dataStore, userDao, planDao, workoutDao, roundDao, tagDao, goalDao);
    }

    /**
     * AuthManager is returned as the Connection. It needs the user DAO, the DataStore and the
     * backend repository, so it sits downstream of both the database branch and the remote-storage
     * branch of the graph.
     */
    Connection provideSyncEngine(Context context, EventBus eventBus, SharedPrefHelper sharedPrefHelper, Dao<User> userDao, DataStore dataStore, UserBackendRepository userBackendRepository) {
        return new AuthManager(context, eventBus, sharedPrefHelper, userDao, dataStore, userBackendRepository);
    }

    /**
     * Returned as the AnalyticsService. The second constructor argument is fixed to false here, so
     * any other setting needs a change in this method.
     */
    AnalyticsService provideAuthProvider(Context context) {
        return new AuthProviderImpl(context, false);
    }

    /**
     * The BillingService needs the Connection, so the chain Context, WorkoutDatabase, DAOs,
     * DataStore, Connection must all be buildable before it.
     */
    BillingService provideBillingService(Context context, SharedPrefHelper sharedPrefHelper, EventBus eventBus, Connection syncEngine) {
        return new BillingServiceImpl(context, sharedPrefHelper, eventBus, syncEngine);
    }

    /**
     * The ReminderScheduler is a RatePromptImpl that also takes the AnalyticsService produced by
     * provideAuthProvider.
     */
    ReminderScheduler provideNotifier(Context context, SharedPrefHelper sharedPrefHelper, AnalyticsService analyticsService) {
        return new RatePromptImpl(context, sharedPrefHelper, analyticsService);
    }

    /**
     * Takes no inputs. The ReceiptValidator returned here is the BillingHandler that
     * provideInAppBilling consumes.
     */
    BillingHandler billingHandler() {
        return new ReceiptValidator();
    }

    /**
     * Combines the BillingHandler and AnalyticsService with the EventBus and preferences into one
     * BillingManager.
     */
    InAppBilling provideInAppBilling(Context context, EventBus eventBus, SharedPrefHelper sharedPrefHelper, BillingHandler billingHandler, AnalyticsService analyticsService) {
        return new BillingManager(context, eventBus, sharedPrefHelper, billingHandler, analyticsService);
    }

    /**
     * Has no dependencies, so it can be built before anything else in the graph.
     */
    CrashReporting providePreferencesStore() {
        return new CrashReportingImpl();
    }

    /**
     * Returned as the BackupController. Its only dependency is the EventBus.
     */
    BackupController provideBillingHelper(EventBus eventBus) {
        return new BillingHelperImpl(eventBus);
    }

    /**
     * ArticleFetcher wraps the StreamParser from provideGeneratorConfig and is returned as the
     * RichTextLoader.
     */
    RichTextLoader provideGeneratorCore(StreamParser streamParser) {
        return new ArticleFetcher(streamParser);
    }

    StreamParser provideGeneratorConfig() {
        return new XmlFeedParser();
    }

    /**
     * Besides the DataStore, this takes the only two DAO types the DataStore does not receive,
     * Equipment and EquipmentExercise.
     */
    GenerateWodRepository provideWodGenerator(DataStore dataStore, SharedPrefHelper sharedPrefHelper, Dao<Equipment> profileDao, Dao<EquipmentExercise> clubDao) {
        return new WtGenerateWodService(dataStore, sharedPrefHelper, profileDao, clubDao);
    }

    /**
     * Each DAO method from here down wraps the passed WorkoutDatabase in a new DAO object per
     * call. The implementation is chosen by the Dao type argument, not the method name; for
     * example, Dao<Category> is served by ProductDao.
     */
    Dao<Category> provideWodDao(WorkoutDatabase databaseHelper) {
        return new ProductDao(databaseHelper);
    }

    Dao<Exercise> provideGeneratorSettingsDao(WorkoutDatabase databaseHelper) {
        return new ExerciseDaoImpl(databaseHelper);
    }

    Dao<ExerciseType> provideSessionDao(WorkoutDatabase databaseHelper) {
        return new ExerciseTypeDaoImpl(databaseHelper);
    }

    Dao<Movement> provideRecordDao(WorkoutDatabase databaseHelper) {
        return new MovementDaoImpl(databaseHelper);
    }

    /**
     * Supplies the Dao<WodDef> that provideWorkoutEngine receives as settingsDao, built as a
     * UserDao. The Dao<User> comes from provideUserDao instead.
     */
    Dao<WodDef> provideExerciseDao(WorkoutDatabase databaseHelper) {
        return new UserDao(databaseHelper);
    }

    Dao<QuantityUnit> provideSetDao(WorkoutDatabase databaseHelper) {
        return new QuantityUnitDaoImpl(databaseHelper);
    }

    Dao<HistoryDao> provideHistoryDao(WorkoutDatabase databaseHelper) {
        return new OrderDao(databaseHelper);
    }

    Dao<Workout> providePlanDao(WorkoutDatabase databaseHelper) {
        return new ReceiptDao(databaseHelper);
    }

    Dao<Wod> provideWorkoutDao(WorkoutDatabase databaseHelper) {
        return new AccountDao(databaseHelper);
    }

    Dao<Invoice> provideScoreDao(WorkoutDatabase databaseHelper) {
        return new InvoiceDao(databaseHelper);
    }

    Dao<WodCategory> provideMoveDao(WorkoutDatabase databaseHelper) {
        return new WodCategoryDaoImpl(databaseHelper);
    }

    Dao<ExerciseTarget> provideRoundDao(WorkoutDatabase databaseHelper) {
        return new ExerciseTargetDaoImpl(databaseHelper);
    }

    Dao<WodResult2> provideTagDao(WorkoutDatabase databaseHelper) {
        return new ShipmentDao(databaseHelper);
    }

    Dao<User> provideUserDao(WorkoutDatabase databaseHelper) {
        return new UserDaoImpl(databaseHelper);
    }

    Dao<ExerciseResult> provideGoalDao(WorkoutDatabase databaseHelper) {
        return new ItemDao(databaseHelper);
    }


    /**
     * Within this module, the EquipmentExercise and Equipment DAOs are consumed only by
     * provideWodGenerator.
     */
    Dao<EquipmentExercise> provideClubDao(WorkoutDatabase databaseHelper) {
        return new ClubDaoImpl(databaseHelper);
    }

    Dao<Equipment> provideProfileDao(WorkoutDatabase databaseHelper) {
        return new ProfileDaoImpl(databaseHelper);
    }
}
