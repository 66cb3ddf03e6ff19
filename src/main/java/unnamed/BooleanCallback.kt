package unnamed

typealias BooleanCallback<A, R> = (A) -> R
