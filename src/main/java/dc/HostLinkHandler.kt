package dc

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Handles the links of the app's own scheme whose host it claims; LinkRouter asks each in turn.
 */
abstract class HostLinkHandler {
    /** The Intent to start for the url, or null when there is nothing to start. */
    abstract fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent?

    abstract fun canHandle(context: Context, host: String): Boolean
}
