/*
 * Handles the "register" host by opening the registration flow through ForumNavigator and
 * returning null, so the caller never gets an Intent to start.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.util.ForumNavigator
import dc.HostLinkHandler

class RegisterLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        ForumNavigator.openRegister(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "register"
    }
}
