package com.qianfanyun.base.entity.user

/** 手机号绑定限制 */
class PhoneLimitEntity
