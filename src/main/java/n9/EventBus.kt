package n9

import io.reactivex.subjects.PublishSubject

/** The app's event bus, where the app posts what has changed. */
class EventBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
