/*
 * Builds an AlertDialog through chained setters that each return this wrapper. The positive
 * button's colour and click listener are applied only in show(), because AlertDialog creates its
 * buttons when it is first shown.
 */
package com.talnodor.forum.wedgit.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View

/** A notice dialog with one positive button, whose colour and click the caller sets. */
class CommonDialog private constructor(activity: Activity) {
    private val dialog = AlertDialog.Builder(activity).create()
    private var positiveColor: Int? = null
    private var positiveListener: View.OnClickListener? = null

    fun setTitle(title: String) = apply { dialog.setTitle(title) }

    fun setMessage(message: String) = apply { dialog.setMessage(message) }

    fun setPositiveText(text: String) = apply {
        // The null listener only gives the button its label. The listener set in show() replaces
        // the dialog's own click handling, so a click dismisses only if that listener calls
        // dismiss().
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, null as DialogInterface.OnClickListener?)
    }

    fun setPositiveColor(color: Int) = apply { positiveColor = color }

    fun setPositiveListener(listener: View.OnClickListener) = apply { positiveListener = listener }

    fun show() {
        dialog.show()
        // Without setPositiveText there is no positive button, so colour and listener are skipped.
        val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE) ?: return
        positiveColor?.let { button.setTextColor(it) }
        positiveListener?.let { button.setOnClickListener(it) }
    }

    fun dismiss() = dialog.dismiss()

    companion object {
        @JvmStatic
        fun create(activity: Activity): CommonDialog = CommonDialog(activity)
    }
}
