/*
 * Declares BaseFunctionPostActivity as a bare Activity that adds no members.
 */
package com.talnodor.forum.activity.basefunction

import android.app.Activity

class BaseFunctionPostActivity : Activity()
