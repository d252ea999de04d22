package com.talnodor.forum.entity

/** The links that open an authorised takeout platform. */
class WaiMaiLinkEntity {
    var wechat: Wechat? = null

    class Wechat {
        var mini_direct: String? = null
    }
}
