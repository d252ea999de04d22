/*
 * Declares CloudGameActivity as a bare Activity that adds no members.
 */
package com.talnodor.forum.activity.pangolin

import android.app.Activity

class CloudGameActivity : Activity()
