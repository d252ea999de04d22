/*
 * Declares ChatActivity as a bare Activity that adds no members or behaviour.
 */
package com.talnodor.forum.activity.Chat

import android.app.Activity

class ChatActivity : Activity()
