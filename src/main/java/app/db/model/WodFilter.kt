package app.db.model

import app.util.CollectionUtils

// Holds a wod result filter associated with an id and wodName
class WodFilter(
    val id: Long,
    val wodName: String,
    val predicate: CollectionUtils.Predicate<WodResult>,
)
