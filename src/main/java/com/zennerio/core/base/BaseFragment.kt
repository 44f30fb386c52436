/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument. For
 * each created view it calls setupUI and addListener, and it calls lazyInit on the first resume
 * while not hidden. Subclasses can opt into EventBus delivery, registered in onStart and removed
 * in onDestroyView, and into ImmersionBar colors applied on every resume. mBinding is set only in
 * onCreateView, so it must not be read before then.
 */
package com.zennerio.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.zennerio.core.R
import com.zennerio.model.event.MessageEvent
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Fragment: inflates its ViewBinding by reflection like BaseActivity, sets up the views in
 * setupUI and addListener, and loads its data in lazyInit the first time it is resumed (the pager
 * and tab managers keep hidden fragments below RESUMED).
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {

    lateinit var mBinding: T

    private var isLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needs the concrete class to extend BaseFragment<SomeBinding> directly. An intermediate
        // generic or unparameterized subclass makes this cast, or the Class cast below, fail.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        val inflate = clazz.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        mBinding = inflate.invoke(null, inflater, container, false) as T
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so after the view is destroyed and recreated, lazyInit runs
        // again against the fresh binding.
        isLoaded = false
        setupUI()
        addListener()
    }

    override fun onStart() {
        super.onStart()
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            // Registering works because onMessageEvent here is a subscriber method. The fragment
            // stays registered while stopped, until onDestroyView.
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
        if (isUseImmersionBar()) {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(false)
                statusBarColor(getStatusBarColor())
                navigationBarColor(getNavigationBarColor())
            }.init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 是否注册事件分发
    open fun isRegisterEvent(): Boolean = false

    // 是否使用沉浸式状态栏
    open fun isUseImmersionBar(): Boolean = false

    // 初始化控件
    abstract fun setupUI()

    // 首次显示时加载数据
    abstract fun lazyInit()

    // 添加监听器
    abstract fun addListener()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {}

    @ColorRes
    open fun getStatusBarColor(): Int = R.color.status_bar_color

    @ColorRes
    open fun getNavigationBarColor(): Int = R.color.navigation_bar_color
}
