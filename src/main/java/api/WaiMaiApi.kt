/*
 * Retrofit calls for takeout platforms: setPlatform picks one by number, authorize requests its
 * link; each returns a Call the caller runs or enqueues.
 */
package api

import com.qianfanyun.base.entity.BaseEntity
import com.talnodor.forum.entity.WaiMaiAuthorizationEntity
import com.talnodor.forum.entity.WaiMaiLinkEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Takeout platforms: 1 美团, 2 others, 3 饿了么. */
interface WaiMaiApi {
    @GET("waimai/set-platform")
    fun setPlatform(@Query("platform") platform: Int): Call<BaseEntity<WaiMaiAuthorizationEntity>>

    @GET("waimai/authorize")
    fun authorize(@Query("platform") platform: Int): Call<BaseEntity<WaiMaiLinkEntity>>
}
