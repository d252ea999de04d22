package com.talnodor.forum.activity.pangolin

import android.app.Activity

/** The information screen; its "type" extra says how its tabs are laid out. */
class ArticleActivity : Activity() {
    enum class TabType { MULTI_TAB }
}
