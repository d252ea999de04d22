/*
 * Accepts only the exact, case-sensitive host "account" and builds a plain Intent for
 * AccountActivity, ignoring the url and bundle it is given.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.AccountActivity
import dc.HostLinkHandler

class AccountLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, AccountActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "account"
}
