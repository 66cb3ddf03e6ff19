package com.obraren.module_launch.task

import com.alibaba.android.arouter.launcher.ARouter
import com.web.NormalWebViewActivity

/** When the member page closes, goes on to the main page. */
class NonmemberLaunchCallback : NormalWebViewActivity.Callback {

    override fun onPageClosed() {
        ARouter.getInstance().build("/main/MainPage").navigation()
    }
}
