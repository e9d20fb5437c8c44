/*
 * Checks that WtGenerateWodService stores the generate-WOD settings per user, running against a
 * real WorkoutDatabase. Setup builds the database, the preference helper, a repository and a user
 * through WorkoutRepositoryTest helpers. Settings are written through one service instance and
 * read through fresh ones, so only stored state can carry them across. A second user must still
 * get the defaults.
 */
package com.dorrotro.workouttracker.generatewod

import app.dao.ClubDaoImpl
import app.dao.ProfileDaoImpl
import app.dao.UserDaoImpl
import app.database.WorkoutDatabase
import app.db.model.User
import app.signin.WorkoutRepository
import app.signin.WorkoutRepositoryTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPrefHelper

/**
 * The generate-WOD service's settings over the seeded database, wired as AppModule wires it (the
 * generation itself runs through the screen in GenerateWodActivityTest).
 */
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
        repository = WorkoutRepositoryTest.repository(db)
        user = WorkoutRepositoryTest.ann(db)
    }

    /**
     * Each call builds a new instance, so reads cannot come from anything held by the instance
     * that wrote.
     */
    private fun newService() = WtGenerateWodService(repository, prefs, ProfileDaoImpl(db), ClubDaoImpl(db))

    /**
     * Picks the equipment with the given row id from the full list; first throws
     * NoSuchElementException when the id is absent.
     */
    private fun equipment(service: WtGenerateWodService, id: Long) =
        runBlocking { service.getAllEquipment() }.first { it.dbRowId == id }

    @Test
    fun settingsAreKeptPerUserAndComeBack() = runBlocking {
        val other = User(0, "u2", "Bob", null, null, null, null, "fs2")
        // The second user's id is taken from the insert, so its settings are looked up under its
        // own row.
        other.id = UserDaoImpl(db).insert(other)
        val service = newService()
        val squat = repository.listExercises(user, null).first()
        service.setRoundsRange(user, RoundsRangeInfo(3, 6))
        service.setRepsEnabled(user, RepsEnabledInfo(true))
        service.setExerciseTypeOptIn(user, repository.listHandles().first())
        service.addExerciseOptIn(user, squat)
        service.setEquipmentInclude(user, equipment(service, 3))
        service.setEquipmentInclude(user, equipment(service, 9))
        // unchecking a chip, removing an opt-in chip
        service.removeEquipmentInclude(user, 3)
        service.removeExerciseOptIn(user, squat.dbRowId)

        val info = newService().getGenerateWodInfo(user)
        assertEquals(RoundsRangeInfo(3, 6), info.roundsRangeInfo)
        assertTrue(info.isRepsEnabled.isEnabled)
        assertEquals(listOf(repository.listHandles().first().rowId), info.exerciseTypeOptInList.list.map { it.rowId })
        assertEquals(listOf(9L), info.equipmentIncludeList.list.map { it.dbRowId })
        assertTrue(info.exerciseOptInList.list.isEmpty())
        // The other user must get exactly the default GenerateWodInfo: nothing written for the
        // first user carries over.
        assertEquals(GenerateWodInfo(), newService().getGenerateWodInfo(other))
    }


}
