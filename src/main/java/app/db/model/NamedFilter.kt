package app.db.model

import app.util.CollectionUtils

// Holds a wod result filter associated with an id and name
class NamedFilter(
    val id: Long,
    val name: String,
    val predicate: CollectionUtils.Predicate<WodResult>,
)
