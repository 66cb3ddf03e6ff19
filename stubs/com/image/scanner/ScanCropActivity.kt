// Stand-in for the scanner module's crop and recognition screen (recognition is a service): shows what it received.
package com.image.scanner

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.bean.TranslateItemBean

@Route(path = "/scanner/ScanCropActivity")
class ScanCropActivity : AppCompatActivity() {
    @Autowired
    @JvmField
    var mPath: String? = null

    @Autowired
    @JvmField
    var mScaleType: String? = null

    @Autowired
    @JvmField
    var scanTypeText: String? = null

    @Autowired
    @JvmField
    var mTranslateItemBean: TranslateItemBean? = null

    @Autowired
    @JvmField
    var mWidth: String? = null

    @Autowired
    @JvmField
    var mHeight: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(TextView(this).apply {
            text = "mPath=$mPath\nmScaleType=$mScaleType\nscanTypeText=$scanTypeText\n" +
                "mTranslateItemBean=$mTranslateItemBean\nmWidth=$mWidth\nmHeight=$mHeight"
        })
    }
}
