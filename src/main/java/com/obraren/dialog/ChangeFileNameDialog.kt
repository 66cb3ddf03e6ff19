package com.obraren.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/** Asks for a new file name; confirm hands it to onConfirm, and onDismiss runs when the dialog goes away. */
class ChangeFileNameDialog(
    private val name: String,
    onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) : DialogFragment() {

    private val dismissCallback = onDismiss

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val edit = EditText(context).apply { setText(name) }
        val confirm = Button(context).apply {
            text = "确定"
            setOnClickListener {
                onConfirm(edit.text.toString())
                dismiss()
            }
        }
        val cancel = Button(context).apply {
            text = "取消"
            setOnClickListener { dismiss() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(edit)
            addView(confirm)
            addView(cancel)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }
}
