/*
 * Uses the same binding class as ImageFormatFragment and differs only in the text written to
 * textView during initView. The binding is inflated unattached because AbstractFragment returns
 * its root to the fragment host.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.scan.databinding.StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding

/** PDF tools page of the format screen; shows its title. */
class PDFFragment : AbstractFragment<StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding.inflate(inflater, container, false)

    override fun initView() {
        viewBinding.textView.text = "PDF工具"
    }

    override fun initData() {}
}
