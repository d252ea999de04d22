package com.qianfanyun.base.retrofit.rx

import com.qianfanyun.base.entity.BaseEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * Sorts the outcome of an API Observable: its value to onSuccess, a non-zero ret to onOtherRet,
 * any other error to onFail; onAfter follows each.
 */
abstract class BaseObserver<T : Any> : Observer<T> {
    abstract fun onSuccess(t: T)

    abstract fun onFail(cause: Throwable, httpCode: Int)

    abstract fun onOtherRet(entity: BaseEntity<*>, ret: Int)

    abstract fun onAfter()

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) {
        when (e) {
            is ApiException -> onOtherRet(e.entity, e.entity.ret)
            is HttpException -> onFail(e, e.code())
            else -> onFail(e, -1)
        }
        onAfter()
    }

    override fun onComplete() = onAfter()
}
