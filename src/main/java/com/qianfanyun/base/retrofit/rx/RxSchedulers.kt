package com.qianfanyun.base.retrofit.rx

import android.os.Handler
import android.os.Looper
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

object RxSchedulers {
    /** Runs each task on the main thread's looper. */
    @JvmField
    val mainExecutor: Executor = Handler(Looper.getMainLooper()).let { handler -> Executor { handler.post(it) } }

    /** The main thread's looper as a scheduler. */
    @JvmField
    val mainThread: Scheduler = Schedulers.from(mainExecutor)

    /** Works on the io threads, answers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(mainThread)
    }
}
