package app.db.model

import app.util.CollectionUtils

// Holds a filter predicate associated with a value
class LabeledFilter<S, out F>(
    val value: F,
    val predicate: CollectionUtils.Predicate<S>,
)
