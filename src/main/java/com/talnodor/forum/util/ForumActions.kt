package com.talnodor.forum.util

typealias ForumActions = ForumNavigator
