package app.db.model

// Value object representing an individual wod choice
class WodChoice(
    val wod: Wod,
    val isEdit: Boolean,
)
