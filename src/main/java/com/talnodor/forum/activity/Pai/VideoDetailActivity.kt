/*
 * Declares VideoDetailActivity as a bare Activity that adds no members.
 */
package com.talnodor.forum.activity.Pai

import android.app.Activity

class VideoDetailActivity : Activity()
