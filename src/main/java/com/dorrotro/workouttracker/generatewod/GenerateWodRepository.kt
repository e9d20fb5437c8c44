/*
 * Declares the store behind workout generation for a user. loadInitialState yields a WodChoice.
 * Setters and add/remove calls each change one setting and return an InfoBase, so a caller can
 * branch on the sealed subtype. getGenerateWodInfo gathers all the settings at once.
 */
package com.dorrotro.workouttracker.generatewod

import app.db.model.Equipment
import app.db.model.Exercise
import app.db.model.ExerciseType
import app.db.model.Movement
import app.db.model.User
import app.db.model.WodChoice
import rx.Observable

interface GenerateWodRepository {
    /**
     * Suspends and returns a WodChoice for the given user, unlike getLastGeneratedWod, which
     * returns without suspending.
     */
    suspend fun loadInitialState(user: User): WodChoice

    /**
     * This is neither suspending nor a Flow: it returns the last generated WodChoice directly, or
     * null after reset.
     */
    fun getLastGeneratedWod(): WodChoice?

    suspend fun removeExerciseOptIn(user: User, exerciseId: Long): InfoBase

    /**
     * Range setters take whole IntRange values, and getRandomValue returns null if a stored min is
     * larger than its max.
     */
    suspend fun setTimeRange(user: User, timeRange: TimeRangeInfo): InfoBase

    suspend fun setExerciseCountRange(
        user: User,
        exerciseCountRange: ExerciseCountRangeInfo
    ): InfoBase

    suspend fun setRoundsRange(user: User, roundsRange: RoundsRangeInfo): InfoBase

    /**
     * Removals take only an id, while additions and setters take the full model object.
     */
    suspend fun removeEquipmentInclude(user: User, equipmentId: Long): InfoBase

    suspend fun removeExerciseExclude(user: User, exerciseId: Long): InfoBase

    suspend fun setExerciseTypeOptIn(user: User, exerciseType: ExerciseType): InfoBase

    suspend fun setMeasureTypeOptInList(user: User, measureType: Movement): InfoBase

    suspend fun addExerciseExclude(user: User, exercise: Exercise): InfoBase

    suspend fun addExerciseOptIn(user: User, exercise: Exercise): InfoBase

    suspend fun setEquipmentInclude(user: User, movement: Equipment): InfoBase

    suspend fun removeExerciseTypeOptIn(user: User, exerciseTypeId: Long): InfoBase

    suspend fun removeMeasureTypeOptIn(user: User, measureTypeId: Long): InfoBase

    suspend fun setRepsRange(user: User, repsRange: RepsRangeInfo): InfoBase

    suspend fun setRepsEnabled(user: User, repsEnabled: RepsEnabledInfo): InfoBase

    suspend fun getAllEquipment():List<Equipment>

    /**
     * Returns the typed GenerateWodInfo, not the Gson DTO.
     */
    suspend fun getGenerateWodInfo(user: User): GenerateWodInfo

    fun reset()

    /**
     * Uses an RxJava 1 Observable from the rx package rather than a suspend function, and it emits
     * ExercisesEligibleInfo counts.
     */
    fun observeEligibleExercises(): Observable<ExercisesEligibleInfo>
}
