package com.qianfanyun.base.entity

import com.qianfanyun.base.entity.user.UserInfoEntity

/** The loaded site settings together with the current user's info. */
class BaseSettingDataEntity {
    var initIndexEntity: InitIndexEntity? = null
    var userInfoEntity: UserInfoEntity? = null
}
