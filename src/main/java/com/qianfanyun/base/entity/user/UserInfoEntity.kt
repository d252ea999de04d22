/*
 * Holds the current user's info in mutable fields named after the JSON keys; ints start at 0,
 * is_service at false, references at null.
 */
package com.qianfanyun.base.entity.user

/**
 * The current user's info that the API server returns with the init index.
 */
class UserInfoEntity {
    var allow_reply_like_ban = 0
    var allow_side_delete = 0
    var allow_side_lou_reply_delete = 0
    var allow_side_reply_delete = 0
    var allow_side_thread_delete = 0
    var face_auth_limit: FaceAuthLimitEntity? = null
    var forbid_reason: String? = null
    /**
     * JvmName makes Java see getIs_admin, not is_admin as Kotlin names is-prefixed getters; the
     * four below do the same.
     */
    @get:JvmName("getIs_admin")
    var is_admin = 0
    @get:JvmName("getIs_enterprise")
    var is_enterprise = 0
    @get:JvmName("getIs_forbid")
    var is_forbid = 0
    @get:JvmName("getIs_join_meet")
    var is_join_meet = 0
    @get:JvmName("getIs_service")
    var is_service = false
    var login_status = 0
    var phone_limit: PhoneLimitEntity? = null
    var third_app_token: String? = null
    var video_time_max = 0
    var wapToken: String? = null

    /** 实名认证限制 */
    class FaceAuthLimitEntity
}
