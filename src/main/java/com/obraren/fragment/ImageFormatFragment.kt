/*
 * Fragment page that inflates the shared binding without attaching it, because AbstractFragment
 * hands the root back from onCreateView. It sets the text of textView in initView, and initData
 * does nothing.
 */
package com.obraren.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.scan.databinding.StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding

/** Image-to-document page of the format screen; shows its title. */
class ImageFormatFragment : AbstractFragment<StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        StartscanreleaseComObrarenBusinessArmourdrunkenActivityDatezloudBinding.inflate(inflater, container, false)

    override fun initView() {
        viewBinding.textView.text = "图片转文档"
    }

    override fun initData() {}
}
