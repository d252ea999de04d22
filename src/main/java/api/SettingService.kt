/*
 * Retrofit declaration fetching the site settings as an Observable of wrapped InitIndexEntity.
 */
package api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.InitIndexEntity
import io.reactivex.Observable
import retrofit2.http.GET

interface SettingService {
    @GET("site/init-index")
    fun getInitIndex(): Observable<BaseEntity<InitIndexEntity>>
}
