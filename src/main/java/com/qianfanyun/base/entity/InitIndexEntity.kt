/*
 * Holds the site settings answer as plain mutable fields, one per JSON key, plus the nested
 * white-domain lists. Numeric fields start at 0 and references at null, so a value never set reads
 * as zero or absent, and the list fields are null rather than empty by default.
 */
package com.qianfanyun.base.entity

/**
 * The site settings that the API server's init index returns; the JSON names are the field names.
 */
class InitIndexEntity {
    var admin_easemob_account: String? = null
    var admin_icon: String? = null
    var admin_uid = 0
    var admin_username: String? = null
    var bbs_post_tip: String? = null
    var bbs_upload_num = 0
    var chat_group_create = 0
    var close_site_tip: String? = null
    var create_side_need_tag = 0
    var default_feedback_direct: String? = null
    var default_fid = 0
    var default_fid_issort = 0
    var default_fid_type = 0
    var default_fname: String? = null
    var default_national_country: String? = null
    var default_national_prefix: String? = null
    var follow_feed_recommend = 0
    var forbid_video: ForbidVideoBean? = null
    var forum_compress_rate: String? = null
    var gold_name: String? = null
    var gold_url: String? = null
    var guide_reply_tip: String? = null
    var h5_auth: List<H5Auth>? = null
    var hijack_hosts: List<String>? = null
    var home_guide_login = 0
    /**
     * The only Float field here; it starts at 0f, unlike the Int fields around it.
     */
    var img_compress_max_filesize = 0f
    var img_referer: String? = null
    var in_review = 0
    var information_is_show_call = 0
    /**
     * Without JvmName, Kotlin would name the getter of an is-prefixed property after the property
     * itself; this makes Java see getIs_floor_publish_digFace instead.
     */
    @get:JvmName("getIs_floor_publish_digFace")
    var is_floor_publish_digFace = 0
    /**
     * Same getter naming as above, giving getIs_open_rename.
     */
    @get:JvmName("getIs_open_rename")
    var is_open_rename = 0
    var jiaoyou_matchmaker_type = 0
    var layer_ad_show_again_time = 0
    var matchmaker_service_avatar: String? = null
    var matchmaker_service_uid = 0
    var matchmaker_service_username: String? = null
    var matchmaker_wechat_account: String? = null
    var matchmaker_wechat_qrcorde: String? = null
    /**
     * Like the other open_ fields, an Int with no range check here, so any number the answer
     * carries is stored as is.
     */
    var open_buy_gold = 0
    var open_hide_poster_content = 0
    var open_jiaoyou_advanced = 0
    var open_national = 0
    var open_pay = 0
    var open_phone_reg = 0
    var open_radar = 0
    var open_reward = 0
    var open_share_poster = 0
    var open_site = 0
    var package_share_status = 0
    var publish_mode = 0
    var quality_cert_images: List<String>? = null
    var red_package_rank_url: String? = null
    var rename_card_url: String? = null
    var reply_ban_tip: String? = null
    var retrieve_password_tip: String? = null
    var search_mode = 0
    var search_url: String? = null
    var self_select = 0
    var setting_mode = 0
    var share_host: String? = null
    /**
     * Adverts of the share layer, each a QfAdEntity; null until set.
     */
    var share_layer_top_ad: List<QfAdEntity>? = null
    var share_word: String? = null
    var side_compress_rate: String? = null
    var side_push_tip: String? = null
    var site_gray = 0
    var start_ad_show_again = 0
    var start_ad_show_again_time = 0
    var subject_start_ad_show_again_time = 0
    var tag_limit = 0
    var title_must = 0
    var today_hot_account: String? = null
    var umeng_login_num = 0
    var use_x5_core = 0
    var video_play_style = 0
    var video_upload_max_filesize = 0
    var wallet_notice_url: String? = null
    var white_domain: WhiteDomain? = null

    /** 南岸禁视频提示 */
    class ForbidVideoBean

    class H5Auth

    /** Domains the web screen opens silently, and those it asks the user to confirm first. */
    class WhiteDomain {
        /**
         * Each entry wraps one domain in a Confirm object, whereas silence holds bare domain
         * strings.
         */
        var confirm: List<Confirm>? = null
        var silence: List<String>? = null

        class Confirm {
            /**
             * The only field of a Confirm entry; null when unset.
             */
            var domain: String? = null
        }
    }
}
