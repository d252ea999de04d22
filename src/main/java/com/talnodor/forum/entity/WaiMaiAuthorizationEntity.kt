package com.talnodor.forum.entity

/** Whether the takeout platform is bound: "1" bound. */
class WaiMaiAuthorizationEntity {
    var bind: String = "0"
}
