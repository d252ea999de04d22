package api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.qianfanyun.base.entity.user.UserInfoEntity
import com.wangjing.dbhelper.model.UserDataEntity
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService {
    @GET("user/user-info")
    fun getUserInfo(@QueryMap params: Map<String, String>): Observable<BaseEntity<UserInfoEntity>>

    /** The data of the user [uid]; 0 asks for the user that this device signs in without a password. */
    @GET("user/user-data")
    fun getUserData(@Query("uid") uid: Int): Call<BaseEntity<UserDataEntity>>

    /** The face authentication status of the user [uid]. */
    @GET("user/face-auth-status")
    fun getFaceAuthStatus(@Query("uid") uid: Int): Call<BaseEntity<FaceAuthResultEntity>>
}
