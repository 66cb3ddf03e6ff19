/*
 * Base activity whose onCreate inflates the subclass binding, sets its root as content, runs
 * ARouter injection, and then calls initView and initData in that order. Both can therefore use
 * viewBinding and injected fields; binding is a read-only alias of viewBinding.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB
        private set

    val binding: VB get() = viewBinding

    abstract fun onCreateBinding(inflater: LayoutInflater): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = onCreateBinding(layoutInflater)
        setContentView(viewBinding.root)
        ARouter.getInstance().inject(this)
        initView()
        initData()
    }
}
