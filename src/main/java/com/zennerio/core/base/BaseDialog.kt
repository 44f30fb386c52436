/*
 * Bottom popup base that binds the ViewBinding type argument T to the popup's already inflated
 * content by reflection, then runs the subclass hooks setupUI, loadData and addListener. It hides
 * the keyboard on taps outside a focused text field and wires optional title, close and back views
 * in initToolbar. It also caps the popup height below the status bar.
 */
package com.zennerio.core.base

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.zennerio.core.R
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.onClick
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 基础Dialog
 */
abstract class BaseDialog<T : ViewBinding>(context: Context) : BottomPopupView(context) {

    /**
     * Assigned only in onCreate; subclasses may replace it, other code can only read it, and
     * reading it before the popup is created throws.
     */
    lateinit var mBinding: T
        protected set

    // 已经达到过顶部
    private var reachedTopOnce = false

    override fun onCreate() {
        super.onCreate()
        // 获取泛型 ViewBinding 的类，
        val type = javaClass.genericSuperclass as ParameterizedType?
        val clazz = type?.actualTypeArguments?.get(0) as Class<*>
        // Reflection failures are rethrown as IllegalStateException, and none of the setup hooks
        // run. Exceptions thrown inside setupUI, loadData or addListener are not caught here.
        try {
            // As in the activity base, T is read from the direct superclass, so the concrete
            // dialog must itself extend BaseDialog<SomeBinding>. The public static bind(View) is
            // invoked with a null receiver on popupImplView, so no new views are inflated.
            val bindMethod = clazz.getMethod("bind", View::class.java) // 通过反射获取 bind 方法
            // 使用 View 类型的参数调用 bind 方法，并将返回的对象赋值给 mBinding
            mBinding = bindMethod.invoke(null, popupImplView) as T
            // The hooks run only after mBinding is set, and always in this order.
            setupUI()
            loadData()
            addListener()
            setupScrollListener()
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("Cannot bind ${clazz.name}", e)
        } catch (e: IllegalAccessException) {
            throw IllegalStateException("Cannot bind ${clazz.name}", e)
        } catch (e: InvocationTargetException) {
            // Here the reflection wrapper itself is kept as the cause, so the error thrown by bind
            // appears one level deeper in the cause chain.
            throw IllegalStateException("Cannot bind ${clazz.name}", e)
        }
    }

    /**
     * 收起输入法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // findFocus searches only this popup's own view tree, so only a focused field inside
            // the dialog is considered.
            val view = findFocus()
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val manager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The touch is still dispatched after the keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化ToolBar，可在 iv_back/iv_close 点击处添加自定义逻辑
     *
     * @param title 标题
     */
    fun initToolbar(title: String) {
        // Each view is optional: a missing id yields null and the ?. calls skip it, so layouts
        // without a back or close button still work.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val ivBack = findViewById<ImageView>(R.id.iv_back)

        tvTitle?.text = title

        // Close and back both only dismiss the popup.
        ivClose?.onClick {
            dismiss()
        }
        ivBack?.onClick {
            dismiss()
        }
    }

    /**
     * 设置是否允许拖动
     */
    @Suppress("unused")
    private fun setDrag(enable: Boolean) {
        // 如果允许拖动，则设置内容视图的可点击状态为!enable
        // 否则，设置内容视图为可点击状态
        popupContentView?.isClickable = !enable
        // 设置是否启用拖动
        popupInfo?.enableDrag = enable
    }


    fun requestInterceptDragEvent(targetView: View) {
    }

    /**
     * 返回弹窗的最大高度，默认为屏幕高度减去状态栏高度及44dp，可由子类复写
     */
    override fun getMaxHeight(): Int {
        // Example: a 2400 px screen with an 80 px status bar and 44.dp2px() of 132 px gives a
        // maximum of 2400 - 80 - 132 = 2188 px.
        val activity = context as? Activity
        return XPopupUtils.getScreenHeight(context) -
                XPopupUtils.getStatusBarHeight(activity?.window) - 44.dp2px()
    }

    private fun setupScrollListener() {
    }

    /**
     * 获取目标可滚动视图对象
     */
    open fun getScrollableView(): View? {
        return null
    }

    // 初始化控件
    abstract fun setupUI()

    // 加载数据
    abstract fun loadData()

    // 添加监听器
    abstract fun addListener()
}
