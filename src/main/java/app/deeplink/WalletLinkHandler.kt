/*
 * Accepts only the exact, case-sensitive host "wallet" and builds a plain Intent for
 * WalletActivity, ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.WalletActivity
import dc.HostLinkHandler

class WalletLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, WalletActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "wallet"
}
