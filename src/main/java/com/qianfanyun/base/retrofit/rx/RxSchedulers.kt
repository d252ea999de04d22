package com.qianfanyun.base.retrofit.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object RxSchedulers {
    /** The main thread's looper as a scheduler. */
    @JvmField
    val mainThread: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /** Works on the io threads, answers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(mainThread)
    }
}
