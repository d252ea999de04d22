/*
 * Declares a bare Activity subclass with no members of its own.
 */
package com.talnodor.forum.powerfusearch.activity

import android.app.Activity

class PowerfulSearchActivity : Activity()
