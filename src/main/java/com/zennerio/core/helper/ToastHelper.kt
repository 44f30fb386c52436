/*
 * Shows short, centred toasts with a custom layout through the application context, and skips
 * empty messages.
 */
package com.zennerio.core.helper

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.zennerio.core.R
import com.zennerio.core.base.BaseApp

object ToastHelper {

    private var lastToast: Toast? = null

    fun show(content: String) {
        if (content.isEmpty()) return
        custom(content).show()
    }

    @SuppressLint("InflateParams")
    private fun custom(message: CharSequence): Toast {
        // The empty text is never shown, because the inflated layout's TextView replaces it.
        val toast = Toast.makeText(BaseApp.mContext, "", Toast.LENGTH_SHORT)
        val root = LayoutInflater.from(BaseApp.mContext).inflate(R.layout.view_custom_toast, null)
        root.findViewById<TextView>(R.id.tv_content).text = message
        with(toast) {
            view = root
            setGravity(Gravity.CENTER, 0, 0)
            // Cancelling the previous toast keeps only the newest one visible, so rapid calls
            // replace each other instead of queueing.
            lastToast?.cancel()
            lastToast = toast
        }
        return toast
    }
}
