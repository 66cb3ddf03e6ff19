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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        confirmView(TextView(requireContext()).apply { text = "确定删除该文件吗？" }, onConfirm)
}

/** A dialog's body: content above confirm and cancel buttons; both close the dialog, confirm runs onConfirm first. */
internal fun DialogFragment.confirmView(content: View, onConfirm: () -> Unit): View {
    val context = requireContext()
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
        addView(content)
        addView(confirm)
        addView(cancel)
    }
}
