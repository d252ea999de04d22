package dc

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Handles the links of the schemes it claims; ForumNavigator.openUrl asks each in turn.
 */
abstract class SchemeLinkHandler {
    /** The Intent to start for the url, or null when there is nothing to start. */
    abstract fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent?

    abstract fun canHandle(context: Context, scheme: String): Boolean
}
