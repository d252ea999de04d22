package com.qianfanyun.base.entity.cmd

/** Posted on the event bus when the saved user info was refreshed. */
class UpdateUserInfoEvent
