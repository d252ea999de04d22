/*
 * For the "dialog" scheme, shows a gift dialog over the top activity when the link's authority
 * equals giftHost and carries a uid. It always returns null.
 */
package app.link.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.qianfanyun.base.entity.gift.GiftSourceEntity
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ActivityUtils
import dc.SchemeLinkHandler

class GiftLinkHandler : SchemeLinkHandler() {
    @JvmField
    val giftHost = "easemobGift"
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        showGiftDialog(url)
        return null
    }

    override fun canHandle(context: Context, scheme: String): Boolean = "dialog" == scheme

    fun showGiftDialog(url: String) {
        val uri = Uri.parse(url)
        val host = uri.authority
        if (TextUtils.isEmpty(host)) {
            return
        }
        try {
            if (giftHost == host && ActivityUtils.getTopActivity() != null && uri.getQueryParameter(
                    "uid"
                ) != null
            ) {
                val toUid = uri.getQueryParameter("uid")
                // The uid must parse as an Int; a value like "abc" throws NumberFormatException,
                // which is caught below, so no dialog appears.
                val intUid = toUid!!.toInt()
                val giftDialog = GiftDialog()
                val giftSourceEntity = GiftSourceEntity()
                // The same uid fills toUid, targetId and fid; type 5 is passed through as is.
                giftSourceEntity.type = 5
                giftSourceEntity.toUid = intUid
                giftSourceEntity.targetId = intUid
                giftSourceEntity.fid = intUid
                // The cast throws if the top activity is not a FragmentActivity; that exception is
                // also caught and only printed.
                giftDialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                    giftSourceEntity
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
