package c5

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity

/** Posted on the event bus when face authentication has a result. */
class FaceAuthEvent : BaseEntity<FaceAuthResultEntity>()
