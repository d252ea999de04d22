/*
 * Four bare Activity subclasses; ForumNavigator builds Intents for three of them.
 */
package com.talnodor.forum.activity.Forum

import android.app.Activity

class ForumPublishActivity : Activity()
class SelectTypeActivity : Activity()
class SideDetailActivity : Activity()
class ThreadDetailActivity : Activity()
