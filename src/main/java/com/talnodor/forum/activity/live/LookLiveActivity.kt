/*
 * Declares LookLiveActivity as a bare Activity that adds no members.
 */
package com.talnodor.forum.activity.live

import android.app.Activity

class LookLiveActivity : Activity()
