/*
 * Builds a random workout of the day for a user from filter settings stored per user in shared
 * preferences, and edits those settings. getGenerateWodInfo reads the stored id lists and ranges
 * and resolves the ids against the current exercises, exercise types, measure types and equipment.
 * It then publishes how many exercises pass the filters. loadInitialState calls it, picks a
 * measure type and a set of distinct exercises at random, and keeps the result for
 * getLastGeneratedWod until reset. The add and remove methods each rewrite one stored id list, and
 * most of them call getGenerateWodInfo again so subscribers see new counts.
 */
package com.dorrotro.workouttracker.generatewod

import app.calc.WorkoutHelper
import app.database.Dao
import app.db.model.Entity
import app.db.model.Equipment
import app.db.model.EquipmentExercise
import app.db.model.Exercise
import app.db.model.ExerciseType
import app.db.model.Movement
import app.db.model.User
import app.db.model.WodChoice
import app.db.model.isRoundBased
import app.db.model.isScoredType
import app.db.model.isTypeThreeFourOrFive
import prefs.SharedPrefHelper
import kotlin.random.Random
import repository.DataStore
import rx.Observable
import rx.subjects.PublishSubject

class WtGenerateWodService(
    private val workoutService: DataStore,
    private val sharedPrefHelper: SharedPrefHelper,
    private val equipmentRepository: Dao<Equipment>,
    private val equipmentExerciseRepository: Dao<EquipmentExercise>
) : GenerateWodRepository {
    /**
     * A subscriber from observeEligibleExercises receives only the counts published after it
     * subscribes, one for each getGenerateWodInfo call.
     */
    private val exercisesEligible = PublishSubject.create<ExercisesEligibleInfo>()
    /**
     * Holds the last result of loadInitialState; it is null before the first generation and after
     * reset.
     */
    private var wod: WodChoice? = null

    // Resolves a delimited list of stored ids against the given items.
    private fun <T> parseIdFilter(
        filterIds: String?,
        items: List<Entity<Long, String, T>>,
        delimiter: String = ","
    ): List<T> {
        // A null setting gives no ids, and tokens that do not parse as Long are dropped, so
        // "3,x,7" yields 3 and 7.
        val selectedIds = filterIds?.split(delimiter)
            ?.mapNotNull { it.toLongOrNull() }
            .orEmpty()
        // The output follows the order of items, not of the stored string. An id repeated in the
        // string still returns its item once, and ids with no matching item vanish, so writing a
        // parsed list back also drops stale ids.
        return items
            .filter { it.getItem() != null && it.id in selectedIds }
            .map { it.getItem() as T }
    }

    /**
     * Does the reverse of parseIdFilter with the default delimiter: items with ids 3 and 7 become
     * "3,7".
     */
    private fun <T> joinItemKeys(
        items: List<Entity<Long, String, T>>,
        separator: String = ","
    ): String =
        items.joinToString(separator) { it.id.toString() }

    /**
     * True when at least one entry's matchesId accepts the key.
     */
    private fun <T> List<Entity<Long, String, T>>.anyItemHasKey(key: Long) =
        filter { it.matchesId(key) }.isNotEmpty()

    // An empty filter list lets every item pass.
    private fun <T> List<Entity<Long, String, T>>.passesKeyFilter(item: Entity<Long, String, T>) =
        isNotEmpty() && anyItemHasKey(item.id) || isEmpty()

    /**
     * Keeps an exercise only if all four checks pass: equipment eligibility, an opt-in list
     * checked against the exercise, an opt-in list checked against its exercise type, and absence
     * from the exclude list. An exercise that is both opted in and excluded is therefore dropped.
     */
    private fun List<Exercise>.filterEligible(
        info: GenerateWodInfo,
        equipmentExercises: List<EquipmentExercise>
    ): List<Exercise> = filter { exercise ->
        equipmentExercises.isEligible(exercise)
                && info.exerciseOptInList.list.passesKeyFilter(exercise)
                && info.exerciseTypeOptInList.list.passesKeyFilter(exercise.exerciseType)
                && !info.exerciseExcludeList.list.anyItemHasKey(exercise.id)
    }

    /**
     * Reads a fresh exercise list for the user instead of reusing one loaded earlier, then applies
     * filterEligible.
     */
    private fun filteredEligibleExercises(
        user: User,
        info: GenerateWodInfo,
        equipmentExercises: List<EquipmentExercise>,
    ): List<Exercise> =
        workoutService.listExercises(user, null).filterEligible(info, equipmentExercises)

    private fun getEligibleEquipmentExercises(info: GenerateWodInfo): List<EquipmentExercise> {
        // Unlike the opt-in filters, an empty include list yields no equipment links at all, so
        // isEligible then admits only exercises whose requiresNoEquipment is true.
        return if (info.equipmentIncludeList.list.isEmpty()) emptyList() else
            equipmentExerciseRepository.getAll().filter { info.equipmentIncludeList.list.anyItemHasKey(it.equipmentId) }
    }

    // Flagged exercises pass; others need a matching equipment link.
    private fun List<EquipmentExercise>.isEligible(exercise: Exercise) =
        exercise.requiresNoEquipment() != null && exercise.requiresNoEquipment() == true ||
                this.any { it.exerciseId == exercise.dbRowId }

    override fun getLastGeneratedWod(): WodChoice? = wod

    /**
     * Each call re-reads every list and preference, so the result reflects the latest saved
     * settings. It also pushes the total and filtered exercise counts to exercisesEligible.
     */
    override suspend fun getGenerateWodInfo(user: User): GenerateWodInfo {
        val allExerciseTypes = workoutService.listHandles()
        val allMeasureType = workoutService.listAll()
        val allExercises = workoutService.listExercises(user, null)
        val allEquipment = equipmentRepository.getAll()

        val timeRangeInfo = TimeRangeInfo(
            minValue = sharedPrefHelper.getTimeMin(user.rowId),
            maxValue = sharedPrefHelper.getTimeMax(user.rowId)
        )

        val exerciseCountRangeInfo = ExerciseCountRangeInfo(
            minValue = sharedPrefHelper.getCountMin(user.rowId),
            maxValue = sharedPrefHelper.getCountMax(user.rowId)
        )

        val roundsRangeInfo = RoundsRangeInfo(
            minValue = sharedPrefHelper.getRoundsMin(user.rowId),
            maxValue = sharedPrefHelper.getRoundsMax(user.rowId)
        )

        // Each stored id list is resolved against the full list it refers to, so ids of rows that
        // no longer exist are left out of the returned info.
        val exerciseOptInList =
            ExerciseTypeInfo(parseIdFilter(sharedPrefHelper.getOptInTypeIds(user.rowId), allExerciseTypes))
        val measureTypeOptInList =
            MeasureTypeInfo(parseIdFilter(sharedPrefHelper.getOptInMeasureIds(user.rowId), allMeasureType))
        val exerciseOptInList2 =
            ExerciseInfo(parseIdFilter(sharedPrefHelper.getOptInExerciseIds(user.rowId), allExercises))
        val exerciseExcludeList =
            ExerciseExcludeInfo(parseIdFilter(sharedPrefHelper.getExcludeIds(user.rowId), allExercises))

        val equipmentIncludeList =
            EquipmentIncludeList(parseIdFilter(sharedPrefHelper.getEquipmentIncludeIds(user.rowId), allEquipment))

        val repsRangeInfo = RepsRangeInfo(
            minValue = sharedPrefHelper.getRepsMin(user.rowId),
            maxValue = sharedPrefHelper.getRepsMax(user.rowId)
        )

        val repsEnabledInfo = RepsEnabledInfo(isEnabled = sharedPrefHelper.isRepsEnabled(user.rowId))

        // The arguments are positional, so their order must match the GenerateWodInfo constructor.
        return GenerateWodInfo(
            timeRangeInfo,
            exerciseCountRangeInfo,
            roundsRangeInfo,
            repsRangeInfo,
            repsEnabledInfo,
            exerciseOptInList,
            measureTypeOptInList,
            exerciseOptInList2,
            exerciseExcludeList,
            equipmentIncludeList
        ).also { info ->
            val availableExercises =
                allExercises.filterEligible(info, getEligibleEquipmentExercises(info)).toMutableList()
            // The counts use the same filterEligible rules as loadInitialState. For example, 40
            // exercises with 12 passing publishes 40 and 12.
            exercisesEligible.onNext(
                ExercisesEligibleInfo(
                    allExercises = allExercises.size,
                    eligibleExercises = availableExercises.size
                )
            )
        }
    }

    /**
     * Exposes the subject only as an Observable, so callers cannot push values into it.
     */
    override fun observeEligibleExercises(): Observable<ExercisesEligibleInfo> =
        exercisesEligible.asObservable()

    override fun reset() {
        wod = null
    }

    /**
     * Builds and fills a new workout before storing it in wod, so getLastGeneratedWod keeps
     * returning the previous result while this runs or if it throws.
     */
    override suspend fun loadInitialState(user: User): WodChoice {
        val w = workoutService.createWod()
        val generatedWod = WodChoice(wod = w, isEdit = false)
        // Calling getGenerateWodInfo here also publishes fresh eligibility counts.
        val info = getGenerateWodInfo(user)
        val eligibleMeasureTypes =
            workoutService.listAll().filter {
                info.measureTypeOptInList.list.passesKeyFilter(
                    it
                )
            }
        // Requires at least one measure type to pass the opt-in filter, because Random.nextInt
        // throws IllegalArgumentException for a bound of zero.
        val chosenMeasureType: Movement = eligibleMeasureTypes[Random.nextInt(eligibleMeasureTypes.size)]
        w.setMovement(chosenMeasureType)
        w.setMovementId(chosenMeasureType.rowId)
        // The branches are tried in order and the first match wins. A measure type that matches
        // none of them leaves the quantity unset here.
        when {
            chosenMeasureType.isTypeThreeFourOrFive() ->
                w.setQuantity(info.timeRangeInfo.getRandomValue())

            chosenMeasureType.isRoundBased() ->
                w.setQuantity(info.roundsRangeInfo.getRandomValue())

            // Random.nextInt(1, 4) returns 1, 2 or 3, so the quantity is 5, 10 or 15.
            chosenMeasureType.isScoredType() ->
                w.setQuantity(Random.nextInt(1, 4) * 5)
        }
        val eExercises = getEligibleEquipmentExercises(info)
        val eligibleExercises =
            filteredEligibleExercises(user = user, info = info, equipmentExercises = eExercises).toMutableList()
        // A null random count means no exercises are added.
        repeat(info.exerciseCountRangeInfo.getRandomValue() ?: 0) {
            // This guard is needed because picks are removed: with a count of 5 and 3 eligible
            // exercises, three are added and the last two iterations do nothing.
            if (eligibleExercises.isNotEmpty()) {
                val randomExercise =
                    eligibleExercises[Random.nextInt(eligibleExercises.size)]
                val e = WorkoutHelper.createExercise(w, randomExercise)
                // When reps are disabled, no quantity is set on the exercise here.
                if (info.isRepsEnabled.isEnabled) {
                    e.setQuantity(info.repsRangeInfo.getRandomValue())
                }
                WorkoutHelper.addExercise(w, e)
                // Removing the pick keeps every exercise in the workout distinct.
                eligibleExercises.remove(randomExercise)
            }
        }

        wod = generatedWod
        return generatedWod
    }

    /**
     * The range setters store min and max as given and return their argument. No check that min is
     * at most max is made here, and none of them publishes new eligibility counts.
     */
    override suspend fun setTimeRange(user: User, timeRangeInfo: TimeRangeInfo): InfoBase {
        sharedPrefHelper.setTimeMin(user.rowId, timeRangeInfo.minValue)
        sharedPrefHelper.setTimeMax(user.rowId, timeRangeInfo.maxValue)
        return timeRangeInfo
    }

    override suspend fun setExerciseCountRange(
        user: User,
        exerciseCountRangeInfo: ExerciseCountRangeInfo
    ): InfoBase {
        sharedPrefHelper.setCountMin(user.rowId, exerciseCountRangeInfo.minValue)
        sharedPrefHelper.setCountMax(user.rowId, exerciseCountRangeInfo.maxValue)
        return exerciseCountRangeInfo
    }

    override suspend fun setRoundsRange(user: User, roundsRangeInfo: RoundsRangeInfo): InfoBase {
        sharedPrefHelper.setRoundsMin(user.rowId, roundsRangeInfo.minValue)
        sharedPrefHelper.setRoundsMax(user.rowId, roundsRangeInfo.maxValue)
        return roundsRangeInfo
    }

    override suspend fun setRepsRange(user: User, repsRangeInfo: RepsRangeInfo): InfoBase {
        sharedPrefHelper.setRepsMin(user.rowId, repsRangeInfo.minValue)
        sharedPrefHelper.setRepsMax(user.rowId, repsRangeInfo.maxValue)
        return repsRangeInfo
    }

    override suspend fun setRepsEnabled(user: User, repsEnabledInfo: RepsEnabledInfo): InfoBase {
        sharedPrefHelper.setRepsEnabled(user.rowId, repsEnabledInfo.isEnabled)
        return repsEnabledInfo
    }

    /**
     * Add-if-absent: resolves the stored ids, appends the type only when no entry matches its id,
     * and writes the list back. The write also drops ids of types that no longer exist.
     */
    override suspend fun setExerciseTypeOptIn(user: User, type: ExerciseType): InfoBase {
        val allExerciseTypes = workoutService.listHandles()
        val updatedList =
            parseIdFilter(sharedPrefHelper.getOptInTypeIds(user.rowId), allExerciseTypes)
                .let { currentList ->
                    if (currentList.anyItemHasKey(type.id)) {
                        currentList
                    } else {
                        currentList + type
                    }
                }
        sharedPrefHelper.setOptInTypeIds(user.rowId, joinItemKeys(updatedList))
        // The result is ignored; the call only republishes eligibility counts under the new
        // setting.
        getGenerateWodInfo(user)
        return ExerciseTypeInfo(updatedList)
    }

    /**
     * Applies the same add-if-absent update to measure types but makes no getGenerateWodInfo call,
     * so no counts are published. Measure-type settings are not used by filterEligible.
     */
    override suspend fun setMeasureTypeOptInList(user: User, type: Movement): InfoBase {
        val allMeasureTypes = workoutService.listAll()
        val updated =
            parseIdFilter(sharedPrefHelper.getOptInMeasureIds(user.rowId), allMeasureTypes)
                .let { currentList ->
                    if (currentList.anyItemHasKey(type.id)) {
                        currentList
                    } else {
                        currentList + type
                    }
                }
        sharedPrefHelper.setOptInMeasureIds(user.rowId, joinItemKeys(updated))
        return MeasureTypeInfo(updated)
    }

    /**
     * The same add-if-absent rule as for types applies, keyed by id.
     */
    override suspend fun addExerciseOptIn(user: User, exercise: Exercise): InfoBase {
        val allExercises = workoutService.listExercises(user, null)
        val updatedList =
            parseIdFilter(sharedPrefHelper.getOptInExerciseIds(user.rowId), allExercises)
                .let { currentList ->
                    if (currentList.anyItemHasKey(exercise.id)) {
                        currentList
                    } else {
                        currentList + exercise
                    }
                }

        sharedPrefHelper.setOptInExerciseIds(user.rowId, joinItemKeys(updatedList))
        getGenerateWodInfo(user)
        return ExerciseInfo(updatedList)
    }

    /**
     * Adding equipment widens getEligibleEquipmentExercises, so the published eligible count can
     * rise.
     */
    override suspend fun setEquipmentInclude(user: User, equipment: Equipment): InfoBase {
        val allEquipment = equipmentRepository.getAll()
        val updated =
            parseIdFilter(sharedPrefHelper.getEquipmentIncludeIds(user.rowId), allEquipment)
                .let { currentList ->
                    if (currentList.anyItemHasKey(equipment.id)) {
                        currentList
                    } else {
                        currentList + equipment
                    }
                }

        sharedPrefHelper.setEquipmentIncludeIds(user.rowId, joinItemKeys(updated))
        getGenerateWodInfo(user)
        return EquipmentIncludeList(updated)
    }

    /**
     * Adds the exercise to the exclude list. An exercise already in the exclude list is kept once. Exclusion overrides the opt-in list
     * during filtering.
     */
    override suspend fun addExerciseExclude(user: User, exercise: Exercise): InfoBase {
        val allExercises = workoutService.listExercises(user, null)
        val excluded =
            parseIdFilter(sharedPrefHelper.getExcludeIds(user.rowId), allExercises)
                .let { currentList ->
                    if (currentList.anyItemHasKey(exercise.id)) {
                        currentList
                    } else {
                        currentList + exercise
                    }
                }
        sharedPrefHelper.setExcludeIds(user.rowId, joinItemKeys(excluded))
        getGenerateWodInfo(user)
        return ExerciseExcludeInfo(excluded)
    }

    /**
     * Removes the given id from the included equipment.
     */
    override suspend fun removeEquipmentInclude(user: User, equipmentId: Long): InfoBase {
        // Removal compares dbRowId with the argument, whereas the add methods compare id through
        // matchesId.
        val allEquipment = equipmentRepository.getAll()
        // An id that is not in the list leaves the list unchanged, but the rewrite still drops
        // stale ids.
        val remainingList =
            parseIdFilter(sharedPrefHelper.getEquipmentIncludeIds(user.rowId), allEquipment)
                .filter { it.dbRowId != equipmentId }
        sharedPrefHelper.setEquipmentIncludeIds(
            user.rowId,
            joinItemKeys(remainingList)
        )
        getGenerateWodInfo(user)
        return EquipmentIncludeList(remainingList)
    }

    /**
     * Passes a condition true for every row, so all equipment is returned regardless of the user's
     * include list.
     */
    override suspend fun getAllEquipment(): List<Equipment> =
        equipmentRepository.findWhere("1=1")


    /**
     * Works like removeEquipmentInclude but for the exclude list. Removing an exclusion can raise
     * the published eligible count.
     */
    override suspend fun removeExerciseExclude(user: User, exerciseId: Long): InfoBase {
        val allExercises = workoutService.listExercises(user, null)
        val remainingList =
            parseIdFilter(sharedPrefHelper.getExcludeIds(user.rowId), allExercises)
                .filter { it.dbRowId != exerciseId }
        sharedPrefHelper.setExcludeIds(
            user.rowId,
            joinItemKeys(remainingList)
        )
        getGenerateWodInfo(user)
        return ExerciseExcludeInfo(remainingList)
    }

    /**
     * Removing the last opted-in exercise empties the list, which passesKeyFilter treats as
     * letting every exercise through.
     */
    override suspend fun removeExerciseOptIn(user: User, exerciseId: Long): InfoBase {
        val allExercises = workoutService.listExercises(user, null)
        val remainingList =
            parseIdFilter(sharedPrefHelper.getOptInExerciseIds(user.rowId), allExercises)
                .filter { it.dbRowId != exerciseId }
        sharedPrefHelper.setOptInExerciseIds(
            user.rowId,
            joinItemKeys(remainingList)
        )
        getGenerateWodInfo(user)
        return ExerciseInfo(remainingList)

    }

    /**
     * Compares rowId with the argument. As when adding measure types, no counts are published.
     */
    override suspend fun removeMeasureTypeOptIn(user: User, measureTypeId: Long): InfoBase {
        val allMeasureTypes = workoutService.listAll()
        val remainingList =
            parseIdFilter(sharedPrefHelper.getOptInMeasureIds(user.rowId), allMeasureTypes)
                .filter { it.rowId != measureTypeId }
        sharedPrefHelper.setOptInMeasureIds(
            user.rowId,
            joinItemKeys(remainingList)
        )
        return MeasureTypeInfo(remainingList)
    }

    /**
     * Works like removeMeasureTypeOptIn but for exercise types, and it also republishes the
     * eligibility counts.
     */
    override suspend fun removeExerciseTypeOptIn(user: User, exerciseTypeId: Long): InfoBase {
        val allExerciseTypes = workoutService.listHandles()
        val remainingList =
            parseIdFilter(sharedPrefHelper.getOptInTypeIds(user.rowId), allExerciseTypes)
                .filter { it.rowId != exerciseTypeId }
        sharedPrefHelper.setOptInTypeIds(
            user.rowId,
            joinItemKeys(remainingList)
        )
        getGenerateWodInfo(user)
        return ExerciseTypeInfo(remainingList)

    }
}
