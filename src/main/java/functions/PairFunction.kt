package functions

import io.reactivex.functions.BiFunction

/** Combines the values of two sources into one. */
interface PairFunction<A, B, R> : BiFunction<A, B, R>
