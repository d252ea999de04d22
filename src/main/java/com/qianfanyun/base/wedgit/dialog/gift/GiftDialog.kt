/*
 * Uses the deprecated platform DialogFragment; show puts the source into the arguments and
 * onCreateDialog reads it back.
 */
package com.qianfanyun.base.wedgit.dialog.gift

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import com.qianfanyun.base.entity.gift.GiftSourceEntity

/** The gift dialog: it names the receiver that the source gives and offers 取消. */
@Suppress("DEPRECATION")
class GiftDialog : DialogFragment() {
    fun show(manager: FragmentManager, entity: GiftSourceEntity) {
        // Arguments are restored when the fragment is recreated, so the source outlives a
        // rotation.
        arguments = Bundle().apply { putSerializable(KEY_SOURCE, entity) }
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs the arguments set by show(manager, entity); otherwise the cast fails.
        val source = arguments.getSerializable(KEY_SOURCE) as GiftSourceEntity
        return AlertDialog.Builder(activity)
            .setTitle("送礼物")
            .setMessage("送给用户 ${source.toUid}")
            .setNegativeButton("取消", null)
            .create()
    }

    private companion object {
        const val TAG = "GiftDialog"
        const val KEY_SOURCE = "gift_source"
    }
}
