package callback

import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sorts an API answer: ret 0 goes to onSuc, any other ret to onOtherRet, a failed call or an HTTP
 * error to onFail; onAfter follows each.
 */
abstract class QfCallback<T : BaseEntity<*>> : Callback<T> {
    abstract fun onSuc(response: T?)

    abstract fun onOtherRet(response: T?, ret: Int)

    abstract fun onFail(call: Call<T>?, t: Throwable?, httpCode: Int)

    abstract fun onAfter()

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        when {
            body == null -> onFail(call, retrofit2.HttpException(response), response.code())
            body.ret == 0 -> onSuc(body)
            else -> onOtherRet(body, body.ret)
        }
        onAfter()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFail(call, t, -1)
        onAfter()
    }
}
