package com.obraren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Asks before deleting a file; confirm runs onConfirm. */
class DeleteConfirmDialog(private val onConfirm: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val message = TextView(context).apply { text = "确定删除该文件吗？" }
        val confirm = Button(context).apply {
            text = "确定"
            setOnClickListener {
                onConfirm()
                dismiss()
            }
        }
        val cancel = Button(context).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(confirm)
            addView(cancel)
        }
    }
}
