package app.db.model

import app.util.ListUtils

// Holds a filter predicate associated with a value
class LabeledFilter<S, out F>(
    val value: F,
    val predicate: ListUtils.Predicate<S>,
)
