/*
 * Builds the app's object graph from one AppModule: the builder checks for the module, and
 * initialize wires a provider per binding, each built from the providers it depends on. Nothing is
 * constructed during wiring; a binding is created on its first get() and then reused. Every public
 * method either returns one of these singletons or passes an activity, fragment, adapter, dialog,
 * service or initializer to a private helper. The helper hands it the singletons through static
 * injector methods. A component's instances are shared by everything it injects but not across
 * separately built components.
 */
package app.di;

import android.content.Context;

import backup.BackupController;
import billing.BillingHandler;
import billing.InAppBilling;
import calendar.CalendarFragment;
import calendar.CalendarFragmentInjector;
import calendar.FeedViewFragment;
import calendar.FeedViewFragmentInjector;
import calendar.PersonalRecordsTabFragmentInjector;
import calendar.SettingsFragment;
import calendar.SettingsFragmentInjector;
import calendar.WorkoutListAdapter;
import calendar.WorkoutListAdapterInjector;
import calendar.WorkoutListFragmentInjector;
import calendar.WorkoutWodFragment;
import calendar.WorkoutWodFragmentInjector;
import com.dorrotro.workouttracker.activities.AuthenticationActivity;
import com.dorrotro.workouttracker.activities.CustomizeActivity;
import com.dorrotro.workouttracker.activities.DebugActivity;
import com.dorrotro.workouttracker.activities.FeedEntryViewActivity;
import com.dorrotro.workouttracker.activities.FeedViewActivity;
import com.dorrotro.workouttracker.activities.MainActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordAddActivityInjector;
import com.dorrotro.workouttracker.activities.PersonalRecordAddOrEditWeightliftingActivity;
import com.dorrotro.workouttracker.activities.PersonalRecordWeightliftingViewActivity;
import com.dorrotro.workouttracker.activities.PreferencesActivity;
import com.dorrotro.workouttracker.activities.PreferencesActivityInjector;
import com.dorrotro.workouttracker.activities.PurchaseActivity;
import com.dorrotro.workouttracker.activities.RootBottomNavActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WodAddOrEditActivityInjector;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivity;
import com.dorrotro.workouttracker.activities.WodResultHistoryActivityInjector;
import com.dorrotro.workouttracker.activities.WorkoutAddOrEditActivity;
import com.dorrotro.workouttracker.activities.WorkoutViewActivity;
import com.dorrotro.workouttracker.backend.UserBackendRepository;
import com.dorrotro.workouttracker.dialogs.CustomExerciseAddDialog;
import com.dorrotro.workouttracker.feeds.FeedLoaderMostRecentEntryNotificationIntentService;
import com.dorrotro.workouttracker.fragments.BackupRestoreFragment;
import com.dorrotro.workouttracker.fragments.BackupRestoreFragmentInjector;
import com.dorrotro.workouttracker.fragments.PersonalRecordFragment;
import com.dorrotro.workouttracker.fragments.PersonalRecordFragmentInjector;
import com.dorrotro.workouttracker.fragments.PersonalRecordsTabFragment;
import com.dorrotro.workouttracker.fragments.WodAddOrEditFragment;
import com.dorrotro.workouttracker.fragments.WodAddOrEditFragmentInjector;
import com.dorrotro.workouttracker.fragments.WodResultHistoryGraphFragment;
import com.dorrotro.workouttracker.fragments.WodResultHistoryGraphFragmentInjector;
import com.dorrotro.workouttracker.fragments.WodResultHistoryListFragment;
import com.dorrotro.workouttracker.fragments.WodResultHistoryListFragmentInjector;
import com.dorrotro.workouttracker.fragments.WorkoutListFragment;
import com.dorrotro.workouttracker.generatewod.GenerateWodActivity;
import com.dorrotro.workouttracker.generatewod.GenerateWodActivityInjector;
import com.dorrotro.workouttracker.generatewod.GenerateWodRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.database.Dao;
import app.database.WorkoutDatabase;
import dialogs.CustomExerciseAddDialogInjector;
import events.EventBus;
import feed.FeedViewModelInitializer;
import feed.FeedViewModelInitializerInjector;
import app.injectors.AuthenticationActivityInjector;
import app.injectors.CustomizeActivityInjector;
import app.injectors.DebugActivityInjector;
import app.injectors.FeedEntryViewActivityInjector;
import app.injectors.FeedViewActivityInjector;
import app.injectors.MainActivityInjector;
import app.injectors.PersonalRecordAddOrEditWeightliftingActivityInjector;
import app.injectors.PersonalRecordWeightliftingViewActivityInjector;
import app.injectors.PurchaseActivityInjector;
import app.injectors.RootBottomNavActivityInjector;
import app.injectors.WorkoutAddOrEditActivityInjector;
import app.injectors.WorkoutViewActivityInjector;
import javax.inject.Provider;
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
import prefs.SharedPrefHelper;
import repository.AnalyticsService;
import repository.BillingService;
import repository.Connection;
import repository.CrashReporting;
import repository.DataRefresher;
import repository.DataStore;
import repository.ReminderScheduler;
import text.FeedLoaderServiceInjector;
import app.text.RichTextLoader;
import app.text.StreamParser;

/**
 * Entry point; the only way to obtain a WorkoutComponentImpl is newBuilder() followed by
 * applicationComponent(...) and build().
 */
public final class DaggerWorkoutComponent {
    /**
     * Returns a new, empty builder on each call, so separate callers cannot see each other's
     * module.
     */
    public static WorkoutComponentBuilder newBuilder() {
        return new WorkoutComponentBuilder();
    }

    /**
     * Holds one Provider field per binding; the field names do not follow the bound types, so read
     * the generic type (for example sessionManager holds the EventBus and authService holds the
     * Connection).
     */
    private static final class WorkoutComponentImpl implements WorkoutComponent {
        /**
         * Assigned first in initialize because databaseProvider, preferenceStore,
         * notificationService, authService, syncService, purchaseManager and statsCalculator are
         * all built from it.
         */
        private Provider<Context> appContext;

        /**
         * Every Dao provider is built from this one field; being double-checked, any Dao factory
         * that asks it receives the same WorkoutDatabase instance.
         */
        private Provider<WorkoutDatabase> databaseProvider;

        private Provider<SharedPrefHelper> preferenceStore;

        private Provider<BackupController> analyticsTracker;

        private Provider<InAppBilling> purchaseManager;

        /**
         * The DataStore binding, built from preferenceStore and every Dao provider except
         * resultProvider and eventProvider; it is the dependency handed to the most injection
         * targets.
         */
        private Provider<DataStore> exerciseRepository;

        private Provider<RichTextLoader> feedRepository;

        private Provider<BillingHandler> billingClient;

        private Provider<StreamParser> workoutFeedProvider;

        /**
         * Dao providers: each wraps a factory given appModuleParam and databaseProvider, and the
         * entity type in the generic parameter is what it serves, whatever the field is called.
         */
        private Provider<Dao<Wod>> wodProvider;

        private Provider<DataRefresher> historyRepository;

        private Provider<Dao<Invoice>> recordProvider;

        private Provider<Dao<Movement>> exerciseProvider;

        private Provider<Dao<Exercise>> repProvider;

        private Provider<Dao<Workout>> timerProvider;

        private Provider<Dao<ExerciseType>> setProvider;

        private Provider<Dao<ExerciseTarget>> labelProvider;

        private Provider<Dao<WodResult2>> tagProvider;

        private Provider<GenerateWodRepository> generateWodPresenter;

        private Provider<Dao<HistoryDao>> weightProvider;

        private Provider<Dao<ExerciseResult>> cacheProvider;

        private Provider<Dao<Category>> calendarProvider;

        private Provider<Dao<QuantityUnit>> noteProvider;

        private Provider<Dao<User>> workoutProvider;

        private Provider<Dao<EquipmentExercise>> eventProvider;

        private Provider<Dao<Equipment>> resultProvider;

        /**
         * The Connection binding; besides the injection targets, syncService is built from it, so
         * it must be assigned before syncService.
         */
        private Provider<Connection> authService;

        private Provider<Dao<WodCategory>> photoProvider;

        private Provider<CrashReporting> workoutRepository;

        private Provider<ReminderScheduler> statsCalculator;

        private Provider<AnalyticsService> notificationService;

        private Provider<BillingService> syncService;

        /**
         * Built from preferenceStore only, and consumed by authService and the preferences
         * fragment.
         */
        private Provider<UserBackendRepository> userBackendRepository;

        private Provider<EventBus> sessionManager;

        private Provider<Dao<WodDef>> goalProvider;

        private final WorkoutComponentImpl self = this;

        /**
         * Private so that instances come only from WorkoutComponentBuilder.build(), which has
         * already checked the module.
         */
        private WorkoutComponentImpl(AppModule appModuleParam) {
            initialize(appModuleParam);

        }

        // Every binding is wrapped so that its instance is created only once per component.
        private void initialize(final AppModule appModuleParam) {
            // The order of assignments matters: a factory receives the current value of each
            // provider field it is given. A field still null at that point would stay null inside
            // that factory even after it is assigned later.
            appContext=DoubleCheck.provider(ContextFactory.create(appModuleParam));
            databaseProvider=DoubleCheck.provider(DatabaseHelperFactory.create(appModuleParam,appContext));
            // These Dao providers depend only on the module and databaseProvider, so their
            // relative order is free as long as they follow it.
            workoutProvider=DoubleCheck.provider(UserDaoFactory.create(appModuleParam,databaseProvider));
            setProvider=DoubleCheck.provider(SessionDaoFactory.create(appModuleParam,databaseProvider));
            repProvider=DoubleCheck.provider(GeneratorSettingsDaoFactory.create(appModuleParam,databaseProvider));
            exerciseProvider=DoubleCheck.provider(MoveDaoFactory.create(appModuleParam,databaseProvider));
            goalProvider=DoubleCheck.provider(ExerciseDaoFactory.create(appModuleParam,databaseProvider));
            weightProvider=DoubleCheck.provider(HistoryDaoFactory.create(appModuleParam,databaseProvider));
            timerProvider=DoubleCheck.provider(PlanDaoFactory.create(appModuleParam,databaseProvider));
            wodProvider=DoubleCheck.provider(WorkoutDaoFactory.create(appModuleParam,databaseProvider));
            recordProvider=DoubleCheck.provider(ScoreDaoFactory.create(appModuleParam,databaseProvider));
            labelProvider=DoubleCheck.provider(ExerciseTargetDaoFactory.create(appModuleParam,databaseProvider));
            tagProvider=DoubleCheck.provider(TagDaoFactory.create(appModuleParam,databaseProvider));
            noteProvider=DoubleCheck.provider(QuantityUnitDaoFactory.create(appModuleParam,databaseProvider));
            photoProvider=DoubleCheck.provider(WodCategoryDaoFactory.create(appModuleParam,databaseProvider));
            calendarProvider=DoubleCheck.provider(WodDaoFactory.create(appModuleParam,databaseProvider));
            cacheProvider=DoubleCheck.provider(BackendProviderFactory.create(appModuleParam,databaseProvider));
            // Must precede the DataStore wiring below and userBackendRepository, authService,
            // historyRepository, generateWodPresenter and the billing and reminder providers, all
            // of which are given this provider.
            preferenceStore=DoubleCheck.provider(SharedPrefHelperFactory.create(appModuleParam,appContext));
            // Receives preferenceStore plus fifteen Dao providers assigned above; resultProvider
            // and eventProvider are not among them.
            this.exerciseRepository=DoubleCheck.provider(WorkoutEngineFactory.create(appModuleParam,preferenceStore,workoutProvider,setProvider,repProvider,exerciseProvider,goalProvider,weightProvider,timerProvider,wodProvider,recordProvider,labelProvider,tagProvider,noteProvider,photoProvider,calendarProvider,cacheProvider));
            // workoutRepository and sessionManager depend only on the module, but sessionManager
            // must be in place before authService, syncService, analyticsTracker and
            // purchaseManager are wired.
            workoutRepository=DoubleCheck.provider(PreferencesStoreFactory.create(appModuleParam));
            sessionManager=DoubleCheck.provider(EventBusFactory.create(appModuleParam));
            // The AnalyticsService provider, needed later by purchaseManager and statsCalculator.
            notificationService=DoubleCheck.provider(AuthProviderFactory.create(appModuleParam,appContext));
            userBackendRepository=DoubleCheck.provider(UserBackendRepositoryFactory.create(appModuleParam,preferenceStore));
            // Placed after exerciseRepository, userBackendRepository, sessionManager and
            // workoutProvider because each of them is passed in here.
            this.authService=DoubleCheck.provider(SyncEngineFactory.create(appModuleParam,appContext,sessionManager,preferenceStore,workoutProvider,exerciseRepository,userBackendRepository));
            // The BillingService provider takes authService, so this line cannot move above the
            // previous one.
            this.syncService=DoubleCheck.provider(BillingServiceFactory.create(appModuleParam,appContext,preferenceStore,sessionManager,authService));
            workoutFeedProvider=DoubleCheck.provider(StreamParserFactory.create(appModuleParam));
            // feedRepository is built from workoutFeedProvider, which is therefore assigned on the
            // line before.
            this.feedRepository=DoubleCheck.provider(RichTextLoaderFactory.create(appModuleParam,workoutFeedProvider));
            // Shares the same preference helper, DataStore and Dao providers as the DataStore
            // binding, so both see the same DAO instances rather than copies.
            this.historyRepository=DoubleCheck.provider(WorkoutGeneratorFactory.create(appModuleParam,preferenceStore,workoutProvider,exerciseRepository,timerProvider,wodProvider,labelProvider,tagProvider,cacheProvider));
            // resultProvider and eventProvider are wired only here, just before
            // generateWodPresenter, which is the only binding built from them.
            resultProvider=DoubleCheck.provider(ProfileDaoFactory.create(appModuleParam,databaseProvider));
            eventProvider=DoubleCheck.provider(ClubDaoFactory.create(appModuleParam,databaseProvider));
            this.generateWodPresenter=DoubleCheck.provider(GenerateWodRepositoryFactory.create(appModuleParam,exerciseRepository,preferenceStore,resultProvider,eventProvider));
            // BackupController is built from the EventBus provider alone.
            this.analyticsTracker=DoubleCheck.provider(BillingHelperFactory.create(appModuleParam,sessionManager));
            // billingClient must exist before purchaseManager, which is also given
            // notificationService, sessionManager, preferenceStore and appContext.
            this.billingClient=DoubleCheck.provider(BillingHandlerFactory.create(appModuleParam));
            this.purchaseManager=DoubleCheck.provider(InAppBillingFactory.create(appModuleParam,appContext,sessionManager,preferenceStore,billingClient,notificationService));
            // statsCalculator is the last binding and is handed only to WorkoutListFragment.
            this.statsCalculator=DoubleCheck.provider(ReminderSchedulerFactory.create(appModuleParam,appContext,preferenceStore,notificationService));
        }

        /**
         * Each public inject method forwards to a private helper of the same name with a 2 suffix
         * and discards the instance it returns.
         */
        @Override
        public void injectSyncFragment(FeedViewFragment syncFragment) {
            injectSyncFragment2(syncFragment);
        }

        @Override
        public void injectCalendarFragment(CalendarFragment fragment) {
            injectCalendarFragment2(fragment);
        }

        @Override
        public void injectWodResultHistoryActivity(WodResultHistoryActivity wodResultHistoryActivity) {
            injectWodResultHistoryActivity2(wodResultHistoryActivity);
        }

        /**
         * Returns the CrashReporting instance; the first call here creates it, and later calls on
         * this component return the same object.
         */
        @Override
        public CrashReporting workoutRepository() {
            return workoutRepository.get();
        }

        @Override
        public void injectDebugActivity(DebugActivity debugActivity) {
            injectDebugActivity2(debugActivity);
        }

        @Override
        public void injectPersonalRecordFragment(PersonalRecordFragment personalRecordFragment) {
            injectPersonalRecordFragment2(personalRecordFragment);
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectRootBottomNavActivity(
                RootBottomNavActivity rootBottomNavActivity) {
            injectRootBottomNavActivity2(rootBottomNavActivity);
        }

        @Override
        public void injectWodResultHistoryListFragment(
                WodResultHistoryListFragment wodResultHistoryListFragment) {
            injectWodResultHistoryListFragment2(wodResultHistoryListFragment);
        }

        @Override
        public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
            injectAuthenticationActivity2(authenticationActivity);
        }

        @Override
        public void injectWorkoutAddOrEditActivity(WorkoutAddOrEditActivity activity) {
            injectWorkoutAddOrEditActivity2(activity);
        }

        @Override
        public void injectPreferencesFragment(
                PreferencesActivity.PreferencesFragment preferencesFragment) {
            injectPreferencesFragment2(preferencesFragment);
        }

        @Override
        public void injectWorkoutListAdapter(WorkoutListAdapter workoutListAdapter) {
            injectWorkoutListAdapter2(workoutListAdapter);
        }

        @Override
        public void injectCustomExerciseAddDialog(CustomExerciseAddDialog dialog) {
            injectCustomExerciseAddDialog2(dialog);
        }

        @Override
        public void injectPersonalRecordAddActivity(
                PersonalRecordAddActivity personalRecordAddActivity) {
            injectPersonalRecordAddActivity2(personalRecordAddActivity);
        }

        /**
         * Same SharedPrefHelper instance that the inject helpers hand to activities and fragments.
         */
        @Override
        public SharedPrefHelper preferenceStore() {
            return preferenceStore.get();
        }

        @Override
        public void injectCustomizeActivity(CustomizeActivity customizeActivity) {
            injectCustomizeActivity2(customizeActivity);
        }

        @Override
        public void injectDetailFragment(PersonalRecordsTabFragment personalRecordsTabFragment) {
            injectDetailFragment2(personalRecordsTabFragment);
        }

        @Override
        public void injectWodAddOrEditFragment(WodAddOrEditFragment wodAddOrEditFragment) {
            injectWodAddOrEditFragment2(wodAddOrEditFragment);
        }

        @Override
        public void injectBackupRestoreFragment(
                BackupRestoreFragment backupRestoreFragment) {
            injectBackupRestoreFragment2(backupRestoreFragment);
        }

        @Override
        public void injectPersonalRecordWeightliftingEdit(
                PersonalRecordAddOrEditWeightliftingActivity activity) {
            injectPersonalRecordWeightliftingEdit2(activity);
        }

        @Override
        public void injectWodAddOrEditActivity(WodAddOrEditActivity wodAddOrEditActivity) {
            injectWodAddOrEditActivity2(wodAddOrEditActivity);
        }

        @Override
        public void injectFeedLoaderService(
                FeedLoaderMostRecentEntryNotificationIntentService feedLoaderMostRecentEntryNotificationIntentService) {
            injectFeedLoaderService2(feedLoaderMostRecentEntryNotificationIntentService);
        }

        @Override
        public void injectWorkoutWodFragment(WorkoutWodFragment workoutWodFragment) {
            injectWorkoutWodFragment2(workoutWodFragment);
        }

        @Override
        public void injectPurchaseActivity(PurchaseActivity purchaseActivity) {
            injectPurchaseActivity2(purchaseActivity);
        }

        /**
         * Returns the Connection held in authService, not the EventBus held in the field named
         * sessionManager.
         */
        @Override
        public Connection sessionManager() {
            return authService.get();
        }

        @Override
        public void injectWodResultHistoryGraphFragment(
                WodResultHistoryGraphFragment wodResultHistoryGraphFragment) {
            injectWodResultHistoryGraphFragment2(wodResultHistoryGraphFragment);
        }

        /**
         * Getting BillingService for the first time also forces the Connection it was wired with,
         * if that has not been created yet.
         */
        @Override
        public BillingService syncService() {
            return syncService.get();
        }

        @Override
        public AnalyticsService notificationService() {
            return notificationService.get();
        }

        @Override
        public void injectFeedEntryViewActivity(FeedEntryViewActivity feedEntryViewActivity) {
            injectFeedEntryViewActivity2(feedEntryViewActivity);
        }

        @Override
        public void injectWorkoutListFragment(WorkoutListFragment workoutListFragment) {
            injectWorkoutListFragment2(workoutListFragment);
        }

        @Override
        public void injectPersonalRecordWeightliftingView(
                PersonalRecordWeightliftingViewActivity activity) {
            injectPersonalRecordWeightliftingView2(activity);
        }

        @Override
        public void injectWorkoutViewActivity(WorkoutViewActivity workoutViewActivity) {
            injectWorkoutViewActivity2(workoutViewActivity);
        }

        @Override
        public void injectFeedViewModelInitializer(FeedViewModelInitializer feedViewModelInitializer) {
            injectFeedViewModelInitializer2(feedViewModelInitializer);
        }

        @Override
        public void injectGenerateWodActivity(GenerateWodActivity generateWodActivity) {
            injectGenerateWodActivity2(generateWodActivity);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
            injectSettingsFragment2(settingsFragment);
        }

        @Override
        public void injectFeedViewActivity(FeedViewActivity feedViewActivity) {
            injectFeedViewActivity2(feedViewActivity);
        }

        /**
         * Each helper calls get() once per dependency; because every provider is double-checked,
         * two targets injected from this component receive the same objects.
         */
        private AuthenticationActivity injectAuthenticationActivity2(
                AuthenticationActivity instance) {
            AuthenticationActivityInjector.injectUserService(instance, authService.get());
            AuthenticationActivityInjector.injectEventBus(instance, sessionManager.get());
            return instance;
        }

        /**
         * The setter names do not match the types passed: injectPresenter receives the EventBus,
         * injectViewModel the DataStore, injectDataSource the Connection, injectSettings the
         * BackupController, injectStore the InAppBilling and injectRepository the DataRefresher.
         */
        private BackupRestoreFragment injectBackupRestoreFragment2(
                BackupRestoreFragment instance) {
            BackupRestoreFragmentInjector.injectPresenter(instance, sessionManager.get());
            BackupRestoreFragmentInjector.injectViewModel(instance, exerciseRepository.get());
            BackupRestoreFragmentInjector.injectDataSource(instance, authService.get());
            BackupRestoreFragmentInjector.injectSettings(instance, analyticsTracker.get());
            BackupRestoreFragmentInjector.injectStore(instance, purchaseManager.get());
            BackupRestoreFragmentInjector.injectRepository(instance, historyRepository.get());
            return instance;
        }

        private CustomExerciseAddDialog injectCustomExerciseAddDialog2(
                CustomExerciseAddDialog instance) {
            CustomExerciseAddDialogInjector.injectExerciseRepository(instance, exerciseRepository.get());
            return instance;
        }

        private CustomizeActivity injectCustomizeActivity2(CustomizeActivity instance) {
            CustomizeActivityInjector.injectUserService(instance, authService.get());
            CustomizeActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            CustomizeActivityInjector.injectAnalyticsService(instance, notificationService.get());
            CustomizeActivityInjector.injectSharedPrefHelper(instance, preferenceStore.get());
            return instance;
        }

        /**
         * Pulls seven bindings; an early call to it can be where DataRefresher and
         * GenerateWodRepository are first built.
         */
        private DebugActivity injectDebugActivity2(DebugActivity instance) {
            DebugActivityInjector.injectUserService(instance, authService.get());
            DebugActivityInjector.injectNotificationService(instance, syncService.get());
            DebugActivityInjector.injectFeedLoader(instance, feedRepository.get());
            DebugActivityInjector.injectSharedPrefHelper(instance, preferenceStore.get());
            DebugActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            DebugActivityInjector.injectWeightliftingPrConversionService(instance, historyRepository.get());
            DebugActivityInjector.injectWodGenerator(instance, generateWodPresenter.get());
            return instance;
        }

        private FeedEntryViewActivity injectFeedEntryViewActivity2(FeedEntryViewActivity instance) {
            FeedEntryViewActivityInjector.injectEventBus(instance, sessionManager.get());
            FeedEntryViewActivityInjector.injectFeedLoader(instance, feedRepository.get());
            return instance;
        }

        /**
         * Receives the Context from appContext, which is the same instance the module supplied,
         * together with the Connection, BillingService, RichTextLoader and preference helper.
         */
        private FeedLoaderMostRecentEntryNotificationIntentService injectFeedLoaderService2(
                FeedLoaderMostRecentEntryNotificationIntentService instance) {
            FeedLoaderServiceInjector.injectAppContext(instance, appContext.get());
            FeedLoaderServiceInjector.injectAuthService(instance, authService.get());
            FeedLoaderServiceInjector.injectSyncService(instance, syncService.get());
            FeedLoaderServiceInjector.injectFeedRepository(instance, feedRepository.get());
            FeedLoaderServiceInjector.injectPreferenceStore(instance, preferenceStore.get());
            return instance;
        }

        private FeedViewActivity injectFeedViewActivity2(FeedViewActivity instance) {
            FeedViewActivityInjector.injectEventBus(instance, sessionManager.get());
            return instance;
        }

        /**
         * The fragment passed to injectSyncFragment ends here and receives only the EventBus.
         */
        private FeedViewFragment injectSyncFragment2(FeedViewFragment instance) {
            FeedViewFragmentInjector.injectSessionManager(instance, sessionManager.get());
            return instance;
        }

        private FeedViewModelInitializer injectFeedViewModelInitializer2(
                FeedViewModelInitializer instance) {
            FeedViewModelInitializerInjector.injectAuthService(instance, authService.get());
            FeedViewModelInitializerInjector.injectPreferenceStore(instance, preferenceStore.get());
            FeedViewModelInitializerInjector.injectFeedRepository(instance, feedRepository.get());
            FeedViewModelInitializerInjector.injectNotificationService(instance, notificationService.get());
            return instance;
        }

        private GenerateWodActivity injectGenerateWodActivity2(GenerateWodActivity instance) {
            GenerateWodActivityInjector.injectDataSource(instance, authService.get());
            GenerateWodActivityInjector.injectPresenter(instance, generateWodPresenter.get());
            GenerateWodActivityInjector.injectRepository(instance, exerciseRepository.get());
            GenerateWodActivityInjector.injectSettings(instance, notificationService.get());
            return instance;
        }

        /**
         * Gets both RichTextLoader (through injectRepository) and DataRefresher (through
         * injectWeightliftingPrConversionService); the names differ from the types.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityInjector.injectEventBus(instance, sessionManager.get());
            MainActivityInjector.injectUnitService(instance, authService.get());
            MainActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            MainActivityInjector.injectRepository(instance, feedRepository.get());
            MainActivityInjector.injectNotificationService(instance, syncService.get());
            MainActivityInjector.injectWeightliftingPrConversionService(instance, historyRepository.get());
            return instance;
        }

        /**
         * setRecordSource receives the DataStore and setRecordRepository receives the Connection.
         */
        private PersonalRecordAddActivity injectPersonalRecordAddActivity2(
                PersonalRecordAddActivity instance) {
            PersonalRecordAddActivityInjector.setRecordSource(instance, exerciseRepository.get());
            PersonalRecordAddActivityInjector.setRecordRepository(instance, authService.get());
            return instance;
        }

        private PersonalRecordAddOrEditWeightliftingActivity injectPersonalRecordWeightliftingEdit2(
                PersonalRecordAddOrEditWeightliftingActivity instance) {
            PersonalRecordAddOrEditWeightliftingActivityInjector.injectUserService(instance, authService.get());
            PersonalRecordAddOrEditWeightliftingActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            PersonalRecordAddOrEditWeightliftingActivityInjector.injectRecordService(instance, notificationService.get());
            return instance;
        }

        private PersonalRecordFragment injectPersonalRecordFragment2(
                PersonalRecordFragment instance) {
            PersonalRecordFragmentInjector.injectPresenter(instance, sessionManager.get());
            PersonalRecordFragmentInjector.injectRepository(instance, exerciseRepository.get());
            PersonalRecordFragmentInjector.injectDataSource(instance, authService.get());
            return instance;
        }

        /**
         * Handles the PersonalRecordsTabFragment passed to injectDetailFragment.
         */
        private PersonalRecordsTabFragment injectDetailFragment2(
                PersonalRecordsTabFragment instance) {
            PersonalRecordsTabFragmentInjector.injectExerciseRepository(instance, exerciseRepository.get());
            PersonalRecordsTabFragmentInjector.injectAuthService(instance, authService.get());
            PersonalRecordsTabFragmentInjector.injectNotificationService(instance, notificationService.get());
            return instance;
        }

        private PersonalRecordWeightliftingViewActivity injectPersonalRecordWeightliftingView2(
                PersonalRecordWeightliftingViewActivity instance) {
            PersonalRecordWeightliftingViewActivityInjector.injectUserService(instance, authService.get());
            PersonalRecordWeightliftingViewActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            return instance;
        }

        /**
         * Go by argument types here: setPreferenceStore gets the Connection, setAlarmScheduler the
         * SharedPrefHelper, setUnitStore the BillingService and setThemeStore the
         * AnalyticsService.
         */
        private PreferencesActivity.PreferencesFragment injectPreferencesFragment2(
                PreferencesActivity.PreferencesFragment instance) {
            PreferencesActivityInjector.setPreferenceStore(instance, authService.get());
            PreferencesActivityInjector.setAlarmScheduler(instance, preferenceStore.get());
            PreferencesActivityInjector.setUnitStore(instance, syncService.get());
            PreferencesActivityInjector.setThemeStore(instance, notificationService.get());
            PreferencesActivityInjector.setUserBackendRepository(instance, userBackendRepository.get());
            return instance;
        }

        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
            SettingsFragmentInjector.injectAuthService(instance, authService.get());
            return instance;
        }

        /**
         * The first purchaseManager.get() builds InAppBilling, which was wired with billingClient
         * and notificationService, so those may be created here too.
         */
        private PurchaseActivity injectPurchaseActivity2(PurchaseActivity instance) {
            PurchaseActivityInjector.injectEventBus(instance, sessionManager.get());
            PurchaseActivityInjector.injectInAppBillingService(instance, purchaseManager.get());
            PurchaseActivityInjector.injectAnalyticsService(instance, notificationService.get());
            PurchaseActivityInjector.injectGenerateWodService(instance, generateWodPresenter.get());
            return instance;
        }

        private RootBottomNavActivity injectRootBottomNavActivity2(
                RootBottomNavActivity instance) {
            RootBottomNavActivityInjector.injectEventBus(instance, sessionManager.get());
            return instance;
        }

        private WodAddOrEditActivity injectWodAddOrEditActivity2(WodAddOrEditActivity instance) {
            WodAddOrEditActivityInjector.setWodStore(instance, exerciseRepository.get());
            return instance;
        }

        private WodAddOrEditFragment injectWodAddOrEditFragment2(WodAddOrEditFragment instance) {
            WodAddOrEditFragmentInjector.injectRepository(instance, exerciseRepository.get());
            WodAddOrEditFragmentInjector.injectDataSource(instance, authService.get());
            WodAddOrEditFragmentInjector.injectPresenter(instance, sessionManager.get());
            WodAddOrEditFragmentInjector.injectPicker(instance, notificationService.get());
            return instance;
        }

        /**
         * setHistoryWodStore receives the EventBus from the field named sessionManager.
         */
        private WodResultHistoryActivity injectWodResultHistoryActivity2(
                WodResultHistoryActivity instance) {
            WodResultHistoryActivityInjector.setHistorySource(instance, exerciseRepository.get());
            WodResultHistoryActivityInjector.setHistoryRepository(instance, authService.get());
            WodResultHistoryActivityInjector.setHistoryWodStore(instance, sessionManager.get());
            return instance;
        }

        private WodResultHistoryGraphFragment injectWodResultHistoryGraphFragment2(
                WodResultHistoryGraphFragment instance) {
            WodResultHistoryGraphFragmentInjector.injectPresenter(instance, sessionManager.get());
            WodResultHistoryGraphFragmentInjector.injectRepository(instance, exerciseRepository.get());
            WodResultHistoryGraphFragmentInjector.injectDataSource(instance, authService.get());
            return instance;
        }

        private WodResultHistoryListFragment injectWodResultHistoryListFragment2(
                WodResultHistoryListFragment instance) {
            WodResultHistoryListFragmentInjector.injectPresenter(instance, sessionManager.get());
            WodResultHistoryListFragmentInjector.injectRepository(instance, exerciseRepository.get());
            WodResultHistoryListFragmentInjector.injectDataSource(instance, authService.get());
            return instance;
        }

        private WorkoutAddOrEditActivity injectWorkoutAddOrEditActivity2(
                WorkoutAddOrEditActivity instance) {
            WorkoutAddOrEditActivityInjector.injectEventBus(instance, sessionManager.get());
            WorkoutAddOrEditActivityInjector.injectDataStore(instance, exerciseRepository.get());
            WorkoutAddOrEditActivityInjector.injectUserService(instance, authService.get());
            WorkoutAddOrEditActivityInjector.injectGenerateWodRepository(instance, generateWodPresenter.get());
            return instance;
        }

        private CalendarFragment injectCalendarFragment2(CalendarFragment instance) {
            CalendarFragmentInjector.injectSessionManager(instance, sessionManager.get());
            CalendarFragmentInjector.injectExerciseRepository(instance, exerciseRepository.get());
            return instance;
        }

        private WorkoutListAdapter injectWorkoutListAdapter2(WorkoutListAdapter instance) {
            WorkoutListAdapterInjector.injectSessionManager(instance, sessionManager.get());
            WorkoutListAdapterInjector.injectExerciseRepository(instance, exerciseRepository.get());
            return instance;
        }

        private WorkoutViewActivity injectWorkoutViewActivity2(WorkoutViewActivity instance) {
            WorkoutViewActivityInjector.injectWorkoutService(instance, exerciseRepository.get());
            WorkoutViewActivityInjector.injectEventBus(instance, sessionManager.get());
            return instance;
        }

        private WorkoutWodFragment injectWorkoutWodFragment2(WorkoutWodFragment instance) {
            WorkoutWodFragmentInjector.injectExerciseRepository(instance, exerciseRepository.get());
            WorkoutWodFragmentInjector.injectAuthService(instance, authService.get());
            WorkoutWodFragmentInjector.injectNotificationService(instance, notificationService.get());
            return instance;
        }

        /**
         * Injects six bindings; statsCalculator is handed to no other target, and analyticsTracker
         * only to this fragment and BackupRestoreFragment.
         */
        private WorkoutListFragment injectWorkoutListFragment2(WorkoutListFragment instance) {
            WorkoutListFragmentInjector.injectExerciseRepository(instance, exerciseRepository.get());
            WorkoutListFragmentInjector.injectAuthService(instance, authService.get());
            WorkoutListFragmentInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
            WorkoutListFragmentInjector.injectSessionManager(instance, sessionManager.get());
            WorkoutListFragmentInjector.injectStatsCalculator(instance, statsCalculator.get());
            WorkoutListFragmentInjector.injectPreferenceStore(instance, preferenceStore.get());
            return instance;
        }
    }

    /**
     * Collects the one required AppModule before a component can be built.
     */
    public static final class WorkoutComponentBuilder {
        /**
         * The AppModule to build from, despite the field name; it stays null until
         * applicationComponent is called.
         */
        private AppModule component;

        private WorkoutComponentBuilder() {
        }

        /**
         * Throws IllegalStateException if applicationComponent was never called. Each call creates
         * a new component with its own singletons, so building twice yields two databases and two
         * of every service.
         */
        public WorkoutComponent build() {
            Preconditions.checkBuilderRequirement(component, AppModule.class);
            return new WorkoutComponentImpl(component);
        }

        /**
         * Rejects null at once with NullPointerException; calling it again replaces the module,
         * and it returns the builder so calls can be chained.
         */
        public WorkoutComponentBuilder applicationComponent(AppModule component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
