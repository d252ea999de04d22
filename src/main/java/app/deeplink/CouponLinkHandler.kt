/*
 * Accepts only the exact, case-sensitive host "coupon" and builds a plain Intent for
 * CouponActivity, ignoring the url and bundle it gets.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talnodor.forum.activity.CouponActivity
import dc.HostLinkHandler

class CouponLinkHandler : HostLinkHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CouponActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean = host == "coupon"
}
