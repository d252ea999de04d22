/*
 * Declares JoinBoardActivity as a bare Activity that adds no members.
 */
package com.talnodor.forum.activity.My

import android.app.Activity

class JoinBoardActivity : Activity()
