/*
 * Two bare Activity subclasses that add no members or behaviour of their own.
 */
package com.talnodor.forum.activity.My.identification

import android.app.Activity

class IdentificationInfoActivity : Activity()
class VerifiedResultActivity : Activity()
