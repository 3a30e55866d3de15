/*
 * Shows a short toast centred on screen, using an inflated custom layout whose contentText holds
 * the message.
 */
package com.media.hvfp.mall.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.media.hvfp.mall.databinding.LayoutToastItemBinding

object ToastUtils2 {

    fun showToast(context: Context,content:String) {
        val bind= LayoutToastItemBinding.inflate(LayoutInflater.from(context))
        bind.contentText.text=content
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        // The inflated root replaces the default toast view, so the toast's look comes entirely
        // from that layout.
        toast.view =bind.root
        toast.show()
    }
}
