package com.qianfanyun.base.retrofit.rx

import com.qianfanyun.base.entity.BaseEntity
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object ResponseTransformer {
    /** Unwraps the data of a ret 0 answer; any other ret becomes an [ApiException]. */
    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<BaseEntity<T>, T> = ObservableTransformer { upstream ->
        upstream.flatMap { entity ->
            if (entity.ret == 0) Observable.just(entity.data!!) else Observable.error(ApiException(entity))
        }
    }
}

/** An answer whose ret is not 0. */
class ApiException(val entity: BaseEntity<*>) : RuntimeException(entity.text)
