package com.qianfanyun.base.entity.my

/** The face authentication result: -1 not identified yet, 1 already verified. */
class FaceAuthResultEntity {
    var status = 0
}
