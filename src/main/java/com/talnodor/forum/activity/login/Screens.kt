/*
 * Two bare Activity subclasses; ForumNavigator starts each with an Intent without extras.
 */
package com.talnodor.forum.activity.login

import android.app.Activity

class LoginActivity : Activity()
class RegisterActivity : Activity()
