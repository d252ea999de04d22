package n9

import callback.QfCallback
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.retrofit.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: what is posted reaches every subscriber of its type; answers in the API's
 * form can be subscribed to with a callback.
 */
class EventBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T : BaseEntity<*>> toObservable(type: Class<T>): Events<T> = Events(subject.ofType(type))

    class Events<T : BaseEntity<*>>(private val observable: Observable<T>) {
        /** 0: deliver on the main thread; otherwise on the posting thread. */
        fun thread(thread: Int): Events<T> =
            if (thread == 0) Events(observable.observeOn(RxSchedulers.mainThread)) else this

        fun subscribe(callback: QfCallback<in T>) {
            observable.subscribe { callback.onSuc(it) }
        }
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
