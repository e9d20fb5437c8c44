package com.dorrotro.workouttracker.generatewod

import app.dao.AccountDao
import app.dao.ClubDaoImpl
import app.dao.ExerciseDaoImpl
import app.dao.ExerciseTargetDaoImpl
import app.dao.ExerciseTypeDaoImpl
import app.dao.InvoiceDao
import app.dao.ItemDao
import app.dao.MovementDaoImpl
import app.dao.OrderDao
import app.dao.ProductDao
import app.dao.ProfileDaoImpl
import app.dao.QuantityUnitDaoImpl
import app.dao.ReceiptDao
import app.dao.ShipmentDao
import app.dao.UserDao
import app.dao.UserDaoImpl
import app.dao.WodCategoryDaoImpl
import app.database.WorkoutDatabase
import app.db.model.User
import app.signin.WorkoutRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPrefHelper

/** The generate-WOD service over the seeded database, wired as AppModule wires it. */
@RunWith(RobolectricTestRunner::class)
class WtGenerateWodServiceTest {
    private lateinit var db: WorkoutDatabase
    private lateinit var repository: WorkoutRepository
    private lateinit var prefs: SharedPrefHelper
    private lateinit var user: User

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        db = WorkoutDatabase(app)
        prefs = SharedPrefHelper(app)
        repository = WorkoutRepository(prefs, UserDaoImpl(db), ExerciseTypeDaoImpl(db), ExerciseDaoImpl(db),
            MovementDaoImpl(db), UserDao(db), OrderDao(db), ReceiptDao(db), AccountDao(db), InvoiceDao(db),
            ExerciseTargetDaoImpl(db), ShipmentDao(db), QuantityUnitDaoImpl(db), WodCategoryDaoImpl(db),
            ProductDao(db), ItemDao(db))
        user = User(0, "u1", "Ann", null, null, null, null, "fs1")
        user.id = UserDaoImpl(db).insert(user)
    }

    private fun newService() = WtGenerateWodService(repository, prefs, ProfileDaoImpl(db), ClubDaoImpl(db))

    private fun count(sql: String): Int = db.rawQuery<Any>(sql, null).use { it.moveToFirst(); it.getInt(0) }

    private fun equipment(service: WtGenerateWodService, id: Long) =
        runBlocking { service.getExerciseTypes() }.first { it.dbRowId == id }

    @Test
    fun generatesFromTheIncludedEquipmentWithinTheTimeRange() = runBlocking {
        val service = newService()
        var eligible: ExercisesEligibleInfo? = null
        service.observeEligibleExercises().subscribe { eligible = it }
        service.setEquipmentInclude(user, equipment(service, 3))
        service.setEquipmentInclude(user, equipment(service, 5))
        service.setTimeRange(user, TimeRangeInfo(10, 15))
        service.setMeasureTypeOptInList(user, repository.listAll().first { it.rowId == 3L })

        service.getGenerateWodInfo(user)
        val usable = "from exercise where db_row_id < 1000000 and (requires_no_equipment = 1 or db_row_id in " +
                "(select exercise_id from equipment_exercise where equipment_id in (3, 5)))"
        assertEquals(count("select count(*) from exercise where db_row_id < 1000000"), eligible!!.allExercises)
        assertEquals(count("select count(*) $usable"), eligible!!.eligibleExercises)

        val choice = service.loadInitialState(user)
        val wod = choice.wod
        assertEquals(3L, wod.movementId)
        assertTrue("${wod.quantity}", wod.quantity in 10..15)
        assertTrue(wod.exercises.size in 2..10)
        for (invoice in wod.exercises) {
            assertEquals(1, count("select count(*) $usable and db_row_id = ${invoice.exerciseId}"))
        }
        assertEquals(wod.exercises.size, wod.exercises.map { it.exerciseId }.toSet().size)
        assertTrue(service.getSettingsFlow() === choice)
    }

    @Test
    fun settingsAreKeptPerUserAndComeBack() = runBlocking {
        val other = User(0, "u2", "Bob", null, null, null, null, "fs2")
        other.id = UserDaoImpl(db).insert(other)
        val service = newService()
        val squat = repository.listGroups(user, null).first()
        service.setRoundsRange(user, RoundsRangeInfo(3, 6))
        service.setRepsEnabled(user, RepsEnabledInfo(true))
        service.setExerciseTypeOptIn(user, repository.listHandles().first())
        service.setExerciseIncludeList(user, squat)
        service.setEquipmentInclude(user, equipment(service, 3))
        service.setEquipmentInclude(user, equipment(service, 9))
        // unchecking a chip, removing an opt-in chip
        service.setRoundCount(user, 3)
        service.setTimeLimit(user, squat.dbRowId)

        val info = newService().getGenerateWodInfo(user)
        assertEquals(RoundsRangeInfo(3, 6), info.roundsRangeInfo)
        assertTrue(info.isRepsEnabled.isEnabled)
        assertEquals(listOf(repository.listHandles().first().rowId), info.exerciseTypeOptInList.list.map { it.rowId })
        assertEquals(listOf(9L), info.equipmentIncludeList.list.map { it.dbRowId })
        assertTrue(info.exerciseOptInList.list.isEmpty())
        assertEquals(GenerateWodInfo(), newService().getGenerateWodInfo(other))
    }

    @Test
    fun withNoEligibleExerciseTheCountIsZeroAndTheWodHasNoExercises() = runBlocking {
        val service = newService()
        var eligible: ExercisesEligibleInfo? = null
        service.observeEligibleExercises().subscribe { eligible = it }
        val burpee = repository.listGroups(user, null).first { it.dbRowId == 5L }
        service.setExerciseIncludeList(user, burpee)
        service.setExerciseOptIn(user, burpee)

        assertEquals(0, eligible!!.eligibleExercises)
        assertTrue(service.loadInitialState(user).wod.exercises.isEmpty())
    }
}
