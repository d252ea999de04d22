package http

import java.util.concurrent.ConcurrentHashMap

/** Headers that RetrofitManager adds to every request to the API server. */
object HeadersManager {
    val headers: MutableMap<String, String> = ConcurrentHashMap()
}
