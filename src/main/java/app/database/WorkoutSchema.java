/*
 * Defines a SQLite schema as string constants, one group per table: the column names, a CREATE
 * TABLE statement built from them, and an array of the same columns in the same order as that
 * statement. Every table uses db_row_id as its integer primary key. Some tables add AUTOINCREMENT
 * to it, so SQLite never hands out an id a second time, even after the row is deleted. The others
 * use a plain integer primary key, so rows can be stored under ids chosen by the caller. No column
 * declares REFERENCES, UNIQUE or DEFAULT, so links between tables and required values are not
 * enforced beyond the NOT NULL rules.
 */
package app.database;

public class WorkoutSchema {

	/**
	 * The name fields are not final, but the SQL strings and column arrays are built from their
	 * values once, when the class is initialized, so reassigning a field later does not change
	 * those strings or arrays.
	 */
	public static String userRowId = "db_row_id";
	public static String userUid = "uid";
	public static String userDisplayName = "display_name";
	public static String userEmail = "email";
	public static String userPhoneNumber = "phone_number";
	public static String userPhotoUrl = "photo_url";
	public static String userProviderData = "provider_data";
	public static String userFirestoreUid = "firestore_uid";


	/**
	 * Only db_row_id is required; every other user column accepts NULL, so a row may hold nothing
	 * more than its generated id.
	 */
	public static final String userTableSql =
		"create table user ("+
			userRowId+" integer primary key autoincrement NOT NULL ,"+userUid+" text   NULL ,"+
			userDisplayName+" text   NULL ,"+userEmail+" text   NULL ,"+userPhoneNumber+" text   NULL ,"+
			userPhotoUrl+" text   NULL ,"+userProviderData+" text   NULL ,"+
			userFirestoreUid+" text   NULL " + ");";
		/**
		 * Lists the eight columns in the same order as the CREATE statement, starting with
		 * db_row_id.
		 */
		public static final String [] userColumns = {
			userRowId,userUid,userDisplayName,userEmail,userPhoneNumber,userPhotoUrl,userProviderData,userFirestoreUid};


	public static String exerciseTypeRowId = "db_row_id";
	public static String exerciseTypeName = "name";


	/**
	 * No AUTOINCREMENT here, so an insert sets db_row_id explicitly or lets SQLite pick the next
	 * rowid; name must always be given.
	 */
	public static final String exerciseTypeTableSql =
		"create table exercise_type ("+
			exerciseTypeRowId+" integer primary key  NOT NULL ,"+exerciseTypeName+" text   NOT NULL " +
		");";
		public static final String [] exerciseTypeColumns = {
			exerciseTypeRowId,exerciseTypeName};


	public static String quantityUnitRowId = "db_row_id";
	public static String quantityUnitName = "name";


	/**
	 * Same two-column shape as exercise_type: an integer id without AUTOINCREMENT and a required
	 * name.
	 */
	public static final String quantityUnitTableSql =
		"create table quantity_unit ("+
			quantityUnitRowId+" integer primary key  NOT NULL ,"+quantityUnitName+" text   NOT NULL " +
		");";
		public static final String [] quantityUnitColumns = {
			quantityUnitRowId,quantityUnitName};


	public static String exerciseRowId = "db_row_id";
	public static String exerciseName = "name";
	public static String exerciseAbbr = "abbr";
	public static String exerciseDescription = "description";
	/**
	 * Holds an exercise_type id, but nothing in the schema stops it from naming a row that does
	 * not exist.
	 */
	public static String exerciseTypeId = "exercise_type_id";
	public static String exerciseDefaultWodQuantityValue = "default_wod_quantity_value";
	public static String exerciseCreatingUserFirestoreUid = "creating_user_firestore_uid";
	public static String exerciseIsDeleted = "is_deleted";
    public static String exerciseRequiresNoEquipment = "requires_no_equipment";


	/**
	 * name, abbr and exercise_type_id are required. is_deleted and requires_no_equipment are
	 * nullable integers, and SQLite has no boolean type, so code reading them has to handle NULL
	 * as well as numbers.
	 */
	public static final String exerciseTableSql =
		"create table exercise ("+
			exerciseRowId+" integer primary key  NOT NULL ,"+exerciseName+" text   NOT NULL ,"+
			exerciseAbbr+" text   NOT NULL ,"+exerciseDescription+" text   NULL ,"+exerciseTypeId+" integer   NOT NULL ,"+
			exerciseDefaultWodQuantityValue+" integer   NULL ,"+
			exerciseCreatingUserFirestoreUid+" text   NULL ,"+exerciseIsDeleted+" integer   NULL, "+exerciseRequiresNoEquipment+" integer   NULL " + ");";
		/**
		 * Nine columns, ending with requires_no_equipment, matching the DDL order.
		 */
		public static final String [] exerciseColumns = {
			exerciseRowId,exerciseName,exerciseAbbr,exerciseDescription,exerciseTypeId,exerciseDefaultWodQuantityValue,
			exerciseCreatingUserFirestoreUid,exerciseIsDeleted, exerciseRequiresNoEquipment};


	public static String measureTypeRowId = "db_row_id";
	public static String measureTypeName = "name";
	public static String measureTypeDescription = "description";
	public static String measureTypeQuantityUnitId = "quantity_unit_id";


	/**
	 * quantity_unit_id may be NULL, so a measure type does not have to reference any quantity_unit
	 * row.
	 */
	public static final String measureTypeTableSql =
		"create table measure_type ("+
			measureTypeRowId+" integer primary key  NOT NULL ,"+measureTypeName+" text   NOT NULL ,"+
			measureTypeDescription+" text   NULL ,"+measureTypeQuantityUnitId+" integer   NULL " +
		");";
		public static final String [] measureTypeColumns = {
			measureTypeRowId,measureTypeName,measureTypeDescription,measureTypeQuantityUnitId};


	public static String repSchemeRowId = "db_row_id";
	public static String repSchemeName = "name";
	public static String repSchemeDescription = "description";
	public static String repSchemeSortOrder = "sort_order";


	/**
	 * sort_order is NOT NULL here, so every rep_scheme insert has to supply one.
	 */
	public static final String repSchemeTableSql =
		"create table rep_scheme ("+
			repSchemeRowId+" integer primary key  NOT NULL ,"+repSchemeName+" text   NOT NULL ,"+
			repSchemeDescription+" text   NULL ,"+repSchemeSortOrder+" integer   NOT NULL " +
		");";
		public static final String [] repSchemeColumns = {
			repSchemeRowId,repSchemeName,repSchemeDescription,repSchemeSortOrder};


	public static String wodDefTypeRowId = "db_row_id";
	public static String wodDefTypeName = "name";
	public static String wodDefTypeDescription = "description";
	public static String wodDefTypeSortOrder = "sort_order";


	/**
	 * Same layout as rep_scheme: required name and sort_order, optional description, id without
	 * AUTOINCREMENT.
	 */
	public static final String wodDefTypeTableSql =
		"create table wod_def_type ("+
			wodDefTypeRowId+" integer primary key  NOT NULL ,"+wodDefTypeName+" text   NOT NULL ,"+
			wodDefTypeDescription+" text   NULL ,"+wodDefTypeSortOrder+" integer   NOT NULL " +
		");";
		public static final String [] wodDefTypeColumns = {
			wodDefTypeRowId,wodDefTypeName,wodDefTypeDescription,wodDefTypeSortOrder};


	public static String wodDefRowId = "db_row_id";
	public static String wodDefMeasureTypeId = "measure_type_id";
	public static String wodDefRepSchemeId = "rep_scheme_id";
	public static String wodDefCreatingUserFirestoreUid = "creating_user_firestore_uid";
	public static String wodDefRepSchemeCustom = "rep_scheme_custom";
	public static String wodDefTimecapInSecs = "timecap_in_secs";
	public static String wodDefName = "name";
	public static String wodDefDescription = "description";
	public static String wodDefQuantity = "quantity";
	public static String wodDefWodDefTypeId = "wod_def_type_id";


	/**
	 * measure_type_id and name are required; the rep scheme, timecap, quantity and wod_def_type
	 * link may all be NULL.
	 */
	public static final String wodDefTableSql =
		"create table wod_def ("+
			wodDefRowId+" integer primary key  NOT NULL ,"+wodDefMeasureTypeId+" integer   NOT NULL ,"+
			wodDefRepSchemeId+" integer   NULL ,"+wodDefCreatingUserFirestoreUid+" text   NULL ,"+
			wodDefRepSchemeCustom+" text   NULL ,"+wodDefTimecapInSecs+" integer   NULL ,"+wodDefName+" text   NOT NULL ,"+
			wodDefDescription+" text   NULL ,"+wodDefQuantity+" integer   NULL ,"+wodDefWodDefTypeId+" integer   NULL " +
		");";
		/**
		 * Ten columns in DDL order, with wod_def_type_id last.
		 */
		public static final String [] wodDefColumns = {
			wodDefRowId,wodDefMeasureTypeId,wodDefRepSchemeId,wodDefCreatingUserFirestoreUid,wodDefRepSchemeCustom,
			wodDefTimecapInSecs,wodDefName,wodDefDescription,wodDefQuantity,wodDefWodDefTypeId};


	public static String wodDefExerciseRowId = "db_row_id";
	public static String wodDefExerciseWodDefId = "wod_def_id";
	public static String wodDefExerciseExerciseId = "exercise_id";
	public static String wodDefExerciseRxMale = "rx_male";
	public static String wodDefExerciseRxFemale = "rx_female";
	public static String wodDefExerciseNotes = "notes";
	public static String wodDefExerciseSortOrder = "sort_order";
	public static String wodDefExerciseQuantity = "quantity";


	/**
	 * Joins a wod_def to an exercise: both ids and sort_order are required, while quantity,
	 * rx_male, rx_female and notes are optional.
	 */
	public static final String wodDefExerciseTableSql =
		"create table wod_def_exercise ("+
			wodDefExerciseRowId+" integer primary key autoincrement NOT NULL ,"+wodDefExerciseWodDefId+" integer   NOT NULL ,"+
			wodDefExerciseExerciseId+" integer   NOT NULL ,"+wodDefExerciseRxMale+" integer   NULL ,"+
			wodDefExerciseRxFemale+" integer   NULL ,"+wodDefExerciseNotes+" text   NULL ,"+
			wodDefExerciseSortOrder+" integer   NOT NULL ,"+wodDefExerciseQuantity+" integer   NULL " +
		");";
		/**
		 * Column order differs from wod_exercise: quantity comes last here but fourth there, so
		 * the two arrays cannot be used interchangeably by position.
		 */
		public static final String [] wodDefExerciseColumns = {
			wodDefExerciseRowId,wodDefExerciseWodDefId,wodDefExerciseExerciseId,wodDefExerciseRxMale,wodDefExerciseRxFemale,
			wodDefExerciseNotes,wodDefExerciseSortOrder,wodDefExerciseQuantity};


	public static String workoutRowId = "db_row_id";
	public static String workoutUserId = "user_id";
	public static String workoutDate = "workout_date";
	public static String workoutName = "name";
	public static String workoutDescription = "description";


	/**
	 * user_id, workout_date and name are required; workout_date is stored as an integer.
	 */
	public static final String workoutTableSql =
		"create table workout ("+
			workoutRowId+" integer primary key autoincrement NOT NULL ,"+workoutUserId+" integer   NOT NULL ,"+
			workoutDate+" integer   NOT NULL ,"+workoutName+" text   NOT NULL ,"+
			workoutDescription+" text   NULL " + ");";
		public static final String [] workoutColumns = {
			workoutRowId,workoutUserId,workoutDate,workoutName,workoutDescription};


	public static String wodRowId = "db_row_id";
	public static String wodWorkoutId = "workout_id";
	public static String wodWodDefId = "wod_def_id";
	public static String wodMeasureTypeId = "measure_type_id";
	public static String wodRepSchemeId = "rep_scheme_id";
	public static String wodRepSchemeCustom = "rep_scheme_custom";
	public static String wodTimecapInSecs = "timecap_in_secs";
	public static String wodName = "name";
	public static String wodDescription = "description";
	public static String wodQuantity = "quantity";
	public static String wodSortOrder = "sort_order";


	/**
	 * Repeats the wod_def fields alongside workout_id and sort_order. wod_def_id is nullable, so a
	 * wod can exist with no defining wod_def, while measure_type_id and name stay required.
	 */
	public static final String wodTableSql =
		"create table wod ("+
			wodRowId+" integer primary key autoincrement NOT NULL ,"+wodWorkoutId+" integer   NOT NULL ,"+
			wodWodDefId+" integer   NULL ,"+wodMeasureTypeId+" integer   NOT NULL ,"+wodRepSchemeId+" integer   NULL ,"+
			wodRepSchemeCustom+" text   NULL ,"+wodTimecapInSecs+" integer   NULL ,"+wodName+" text   NOT NULL ,"+
			wodDescription+" text   NULL ,"+wodQuantity+" integer   NULL ,"+wodSortOrder+" integer   NOT NULL " +
		");";
		/**
		 * Eleven columns in DDL order, from db_row_id to sort_order.
		 */
		public static final String [] wodColumns = {
			wodRowId,wodWorkoutId,wodWodDefId,wodMeasureTypeId,wodRepSchemeId,wodRepSchemeCustom,wodTimecapInSecs,
			wodName,wodDescription,wodQuantity,wodSortOrder};


	public static String wodExerciseRowId = "db_row_id";
	public static String wodExerciseWodId = "wod_id";
	public static String wodExerciseExerciseId = "exercise_id";
	public static String wodExerciseQuantity = "quantity";
	public static String wodExerciseRxMale = "rx_male";
	public static String wodExerciseRxFemale = "rx_female";
	public static String wodExerciseNotes = "notes";
	public static String wodExerciseSortOrder = "sort_order";


	/**
	 * Joins a wod to an exercise with a required sort_order; quantity and the rx columns are
	 * optional.
	 */
	public static final String wodExerciseTableSql =
		"create table wod_exercise ("+
			wodExerciseRowId+" integer primary key autoincrement NOT NULL ,"+wodExerciseWodId+" integer   NOT NULL ,"+
			wodExerciseExerciseId+" integer   NOT NULL ,"+wodExerciseQuantity+" integer   NULL ,"+
			wodExerciseRxMale+" integer   NULL ,"+wodExerciseRxFemale+" integer   NULL ,"+wodExerciseNotes+" text   NULL ,"+
			wodExerciseSortOrder+" integer   NOT NULL " + ");";
		public static final String [] wodExerciseColumns = {
			wodExerciseRowId,wodExerciseWodId,wodExerciseExerciseId,wodExerciseQuantity,wodExerciseRxMale,wodExerciseRxFemale,
			wodExerciseNotes,wodExerciseSortOrder};


	public static String resultMeasureRowId = "db_row_id";
	public static String resultMeasureTimeInSecs = "time_in_secs";
	public static String resultMeasureRounds = "rounds";
	public static String resultMeasureReps = "reps";
	public static String resultMeasureWeightLbs = "weight_lbs";
	public static String resultMeasureWeightKgs = "weight_kgs";
	public static String resultMeasureNotes = "notes";


	/**
	 * Every column except the id accepts NULL, so a row may fill only the fields a given result
	 * uses.
	 */
	public static final String resultMeasureTableSql =
		"create table result_measure ("+
			resultMeasureRowId+" integer primary key autoincrement NOT NULL ,"+resultMeasureTimeInSecs+" integer   NULL ,"+
			resultMeasureRounds+" integer   NULL ,"+resultMeasureReps+" integer   NULL ,"+
			resultMeasureWeightLbs+" integer   NULL ,"+resultMeasureWeightKgs+" integer   NULL ,"+
			resultMeasureNotes+" text   NULL " + ");";
		public static final String [] resultMeasureColumns = {
			resultMeasureRowId,resultMeasureTimeInSecs,resultMeasureRounds,resultMeasureReps,resultMeasureWeightLbs,
			resultMeasureWeightKgs,resultMeasureNotes};


	public static String wodResultMeasureRowId = "db_row_id";
	public static String wodResultMeasureWodId = "wod_id";
	public static String wodResultMeasureResultMeasureId = "result_measure_id";
	public static String wodResultMeasureIsPr = "is_pr";
	public static String wodResultMeasureIsRx = "is_rx";


	/**
	 * Links a wod to a result_measure row; is_pr and is_rx are NOT NULL, so every insert must give
	 * both.
	 */
	public static final String wodResultMeasureTableSql =
		"create table wod_result_measure ("+
			wodResultMeasureRowId+" integer primary key autoincrement NOT NULL ,"+wodResultMeasureWodId+" integer   NOT NULL ,"+
			wodResultMeasureResultMeasureId+" integer   NOT NULL ,"+wodResultMeasureIsPr+" integer   NOT NULL ,"+
			wodResultMeasureIsRx+" integer   NOT NULL " + ");";
		public static final String [] wodResultMeasureColumns = {
			wodResultMeasureRowId,wodResultMeasureWodId,wodResultMeasureResultMeasureId,wodResultMeasureIsPr,
			wodResultMeasureIsRx};


	public static String userWeightliftingResultMeasureRowId = "db_row_id";
	public static String userWeightliftingResultMeasureUserId = "user_id";
	public static String userWeightliftingResultMeasureExerciseId = "exercise_id";
	public static String userWeightliftingResultMeasureResultDate = "result_date";
	public static String userWeightliftingResultMeasureIsPr = "is_pr";
	public static String userWeightliftingResultMeasureReps = "reps";
	public static String userWeightliftingResultMeasureWeightLbs = "weight_lbs";
	public static String userWeightliftingResultMeasureWeightKgs = "weight_kgs";
	public static String userWeightliftingResultMeasureNotes = "notes";


	/**
	 * user_id, exercise_id, result_date and is_pr are required; reps, both weight columns and
	 * notes are optional.
	 */
	public static final String userWeightliftingResultMeasureTableSql =
		"create table user_weightlifting_result_measure ("+
			userWeightliftingResultMeasureRowId+" integer primary key autoincrement NOT NULL ,"+
			userWeightliftingResultMeasureUserId+" integer   NOT NULL ,"+
			userWeightliftingResultMeasureExerciseId+" integer   NOT NULL ,"+userWeightliftingResultMeasureResultDate+" integer   NOT NULL ,"+
			userWeightliftingResultMeasureIsPr+" integer   NOT NULL ,"+userWeightliftingResultMeasureReps+" integer   NULL ,"+
			userWeightliftingResultMeasureWeightLbs+" integer   NULL ,"+userWeightliftingResultMeasureWeightKgs+" integer   NULL ,"+
			userWeightliftingResultMeasureNotes+" text   NULL " + ");";
		/**
		 * Nine columns in DDL order, ending with notes.
		 */
		public static final String [] userWeightliftingResultMeasureColumns = {
			userWeightliftingResultMeasureRowId,userWeightliftingResultMeasureUserId,userWeightliftingResultMeasureExerciseId,
			userWeightliftingResultMeasureResultDate,userWeightliftingResultMeasureIsPr,userWeightliftingResultMeasureReps,
			userWeightliftingResultMeasureWeightLbs,userWeightliftingResultMeasureWeightKgs,userWeightliftingResultMeasureNotes};


	public static String equipmentRowId = "db_row_id";
	public static String equipmentName = "name";
	public static String equipmentDescription = "description";
	public static String equipmentSortOrder = "sort_order";


	/**
	 * Unlike the other tables with a description column, description is NOT NULL here, so inserts
	 * must provide one.
	 */
	public static final String equipmentTableSql =
		"create table equipment ("+
			equipmentRowId+" integer primary key NOT NULL ,"+equipmentName+" text   NOT NULL ,"+
			equipmentDescription+" text   NOT NULL ,"+equipmentSortOrder+" integer  NOT NULL " + ");";
		public static final String [] equipmentColumns = {
			equipmentRowId,equipmentName,equipmentDescription,equipmentSortOrder};


	public static String equipmentExerciseRowId = "db_row_id";
	public static String equipmentExerciseEquipmentId = "equipment_id";
	public static String equipmentExerciseExerciseId = "exercise_id";


	/**
	 * Pairs an equipment id with an exercise id. With no UNIQUE constraint, the same pair can be
	 * inserted more than once and each copy gets its own db_row_id.
	 */
	public static final String equipmentExerciseTableSql =
		"create table equipment_exercise ("+
			equipmentExerciseRowId+" integer primary key autoincrement NOT NULL ,"+equipmentExerciseEquipmentId+" integer   NOT NULL ,"+
			equipmentExerciseExerciseId+" integer   NOT NULL " + ");";
		/**
		 * Three columns in DDL order; this is the last table group defined.
		 */
		public static final String [] equipmentExerciseColumns = {
			equipmentExerciseRowId,equipmentExerciseEquipmentId,equipmentExerciseExerciseId};
}
