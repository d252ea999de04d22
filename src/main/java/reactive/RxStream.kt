package reactive

import functions.PairFunction
import io.reactivex.Observable

object RxStream {
    /** Emits the pair function's result once both sources have emitted. */
    @JvmStatic
    fun <A, B, R> zip(first: Observable<A>, second: Observable<B>, function: PairFunction<A, B, R>): Observable<R> =
        Observable.zip(first, second, function)
}
