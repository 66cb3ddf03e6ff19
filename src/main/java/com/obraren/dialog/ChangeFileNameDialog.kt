package com.obraren.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/** Asks for a new file name; confirm hands it to onConfirm, and onDismiss runs when the dialog goes away. */
class ChangeFileNameDialog(
    private val name: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val edit = EditText(requireContext()).apply { setText(name) }
        return confirmView(edit) { onConfirm(edit.text.toString()) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }
}
