package com.qianfanyun.base.entity

/** An advert of the share layer. */
class QfAdEntity
