/*
 * Hides app diagnostics behind a password. A tap on confirm goes from onClick to checkPassword,
 * which trims the input and compares it with the stored value. On a match, it hides the keyboard
 * and calls showAppInfo; otherwise it shows a toast. showAppInfo swaps the password layout for the
 * info layout and fills it with channel details and the device id.
 */
package com.obraren.module_info.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.module_info.databinding.LayoutActivityAppInfoBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.SoftInputUtils
import unnamed.ChannelInfo
import unnamed.ApkChannelUtils
import unnamed.DeviceIdUtils

/**
 * The router opens this screen from this path.
 */
@Route(path = "/info/AppInfoActivity")
class AppInfoActivity : AbstractActivity<LayoutActivityAppInfoBinding>(), View.OnClickListener {

    private val password = "a1b2c3d4e5"

    private var verified = false
    private var unlocked = false

    private var ready = false

    override fun initView() {
        initListeners()
    }

    /**
     * Only the confirm button is handled; clicks from other views are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            viewBinding.btnConfirm.id -> {
                //先校验密码，
                checkPassword()
            }
            else -> {}
        }
    }

    /**
     * 校验输入密码是否一致，一致则显示  输入框隐藏
     */
    private fun checkPassword() {
        val inputPassword = viewBinding.etPassword.text.toString()
        // Surrounding spaces are ignored, and input that is blank after trimming goes straight to
        // the toast because the empty check short-circuits the comparison.
        val trimmedPassword = inputPassword.trim()
        if (!TextUtils.isEmpty(trimmedPassword) && isPasswordValid(trimmedPassword)) {
            SoftInputUtils.hide(this)
            showAppInfo()
        } else {
            ToastUtils.showSingleToast(this, "Please enter the correct password")
        }
    }

    /**
     * The parameter shadows the field, so this.password is the stored value; the match is exact
     * and case-sensitive.
     */
    private fun isPasswordValid(password: String): Boolean {
        return this.password == password
    }

    /**
     * 构建动态信息文本内容。
     *
     * @return 动态信息的字符串构建器。
     */
    private fun buildInfoText(): StringBuilder {
        // Each trimIndent block keeps its blank middle line, so every entry ends in a newline. For
        // example, the text becomes
        // "apkChannel:a\nactivityChannel:b\nisNatural:true\n是否审核状态:false\n", with a trailing
        // newline.
        val stringBuilder = StringBuilder()
        //应用市场包的渠道信息
        stringBuilder.append("apkChannel:" + ApkChannelUtils.getChannel(applicationContext) + "\n")
        //activity渠道
        stringBuilder.append(
            """
            activityChannel:${ChannelInfo.getActivityChannel()}
            
            """.trimIndent()
        )
        stringBuilder.append(
            """
            isNatural:${ChannelInfo.isNatural()}
            
            """.trimIndent()
        )
        stringBuilder.append(
            """
            是否审核状态:${ChannelInfo.isReviewState()}
            
            """.trimIndent()
        )
        return stringBuilder
    }

    /**
     * 初始化监听器。
     *
     */
    private fun initListeners() {
        // The activity itself handles the click through onClick.
        viewBinding.btnConfirm.setOnClickListener(this)
    }

    /**
     * 显示应用信息。
     *
     */
    private fun showAppInfo() {
        unlocked = true
        // GONE removes the password form from the layout entirely, so the info layout takes its
        // place.
        viewBinding.layoutPassword.visibility = View.GONE
        viewBinding.layoutInfo.visibility = View.VISIBLE
        //应用信息（包含渠道、activity渠道、自然/非自然、审核状态）
        viewBinding.tvInfo.text = buildInfoText()
        //设备id
        val phoneIdText = "phoneId:" + DeviceIdUtils.getPhoneId(this)
        viewBinding.tvPhoneId.text = phoneIdText
    }

    override fun initData() {
    }

    /**
     * Only the inflated binding is returned; the activity uses it as its view.
     */
    override fun onCreateBinding(layoutInflater: LayoutInflater): LayoutActivityAppInfoBinding {
        return LayoutActivityAppInfoBinding.inflate(layoutInflater)
    }
}
