/*
 * Base screen for activities whose content comes from a ViewBinding type argument T. onCreate
 * fixes portrait orientation, sets the shared shell layout as content, inflates T by reflection
 * into the shell's container, then runs the subclass hooks setupUI, loadData and addListener in
 * that order. Overridable flags decide three things: whether status bar styling runs, whether the
 * shared toolbar stays visible, and whether the activity is an event bus subscriber from onStart
 * until onDestroy. initToolbar fills either the shared toolbar or same-id views inside T. A tap
 * outside a focused text field closes the keyboard.
 */
package com.zennerio.core.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.ruffian.library.widget.RTextView
import com.zennerio.core.R
import com.zennerio.core.databinding.ActivityBaseBinding
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.model.event.MessageEvent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基础Activity
 * 提供统一的生命周期、初始化、语言切换等功能
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Shell layout holding the shared toolbar and the container that receives mBinding's root; it
     * is assigned in onCreate before anything else reads it.
     */
    lateinit var baseBinding: ActivityBaseBinding

    // 泛型 ViewBinding
    open lateinit var mBinding: T

    /**
     * The subclass hooks run last, after the binding, status bar styling and toolbar visibility
     * are settled, so setupUI can rely on all three.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)

        // This must run after baseContainer exists and before setupUI, loadData and addListener,
        // which read mBinding. If reflection fails, the error is rethrown with its cause, so
        // onCreate stops here.
        initLayout()

        if (isUseImmersionBar()) {
            initImmersionBar()
        }

        if (!isToolbarEnabled()) {
            baseBinding.includeToolBar.toolbar.gone()
        }

        setupUI()
        loadData()
        addListener()
    }

    /**
     * onStart can run many times for one instance; the isRegistered check avoids a second
     * registration, which the event bus rejects with an exception.
     */
    override fun onStart() {
        super.onStart()
        if (isRegisterEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering only here keeps the subscription alive while the activity is stopped, so
     * events posted while it is in the background still reach onMessageEvent.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEvent()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 在接收到 Intent 时被调用的回调方法。
     * 方法接受一个名为 intent 的非空参数，类型为 Intent。
     * 在方法内部，可以使用 intent 来获取有关意图的信息，并根据需要执行相应的操作。
     */
    override fun onNewIntent(intent: Intent) {
        // Only forwards to the superclass; getIntent() keeps returning the launching intent
        // because setIntent is not called.
        super.onNewIntent(intent)
    }

    /**
     * app语言国际化
     */
    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the language library before any resources are loaded, so
        // strings and layouts resolve in the chosen language.
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }


    /**
     * 使用反射机制将布局绑定到 Activity 上
     */
    @SuppressLint("NewApi")
    protected open fun initLayout() {
        // 获取泛型 ViewBinding 的类
        val type = javaClass.genericSuperclass as ParameterizedType
        // T is read from the direct superclass's type arguments, so the concrete activity must
        // itself extend BaseActivity<SomeBinding>. A class extending another subclass has a
        // non-parameterized superclass, and the cast above fails.
        val clazz = type.actualTypeArguments[0] as Class<*>
        try {
            // Generated binding classes expose a static inflate(LayoutInflater), which is looked
            // up here by that exact signature.
            val inflateMethod = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            ) // 通过反射获取创建 ViewBinding 的方法
            // The receiver is null because inflate is static; the inflated root is not attached to
            // any parent, so it is added to baseContainer next.
            mBinding =
                inflateMethod.invoke(null, layoutInflater) as T // 使用 LayoutInflater 初始化 ViewBinding 对象
            // 将布局的根视图添加到 Activity 的内容视图中
            baseBinding.baseContainer.addView(mBinding.root)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            // Unwraps the exception thrown inside inflate, so the rethrown cause is the real
            // inflation error rather than the reflection wrapper.
            throw RuntimeException(e.targetException ?: e)
        }
    }


    /**
     * 初始化ToolBar
     *
     * @param title 标题
     * @param rightText 右边文字
     * @param rightIcon 右边文字图标
     * @param subTitle 标题下方文字
     * @param subColor 标题下方文字颜色
     * @param subDrawable 标题下方文字旁图标
     */
    fun initToolbar(
        title: String,
        rightText: String? = null,
        rightIcon: Int? = null,
        subTitle: String? = null,
        subColor: Int? = null,
        subDrawable: Drawable? = null
    ) {
        // When the shared toolbar is hidden, the same ids are looked up inside the subclass layout
        // instead, so that layout must contain at least iv_back and tv_title.
        if (!isToolbarEnabled()) {
            mBinding.root.findViewById<View>(R.id.iv_back).onClick {
                finish()
            }
            mBinding.root.findViewById<TextView>(R.id.tv_title).text = title
            rightText?.let {
                mBinding.root.findViewById<TextView>(R.id.tv_right).text = it
            }
            rightIcon?.let {
                mBinding.root.findViewById<ImageView>(R.id.iv_right).setImageResource(it)
            }
            subTitle?.let {
                // A null or empty subtitle leaves the subtitle view in whatever visibility its
                // layout declares; only non-empty text makes it visible.
                if(subTitle.isNotEmpty()) {
                    val tvSubTitle = mBinding.root.findViewById<RTextView>(R.id.tv_sub_title)
                    tvSubTitle.text = it
                    tvSubTitle.visible()
                    subColor?.let { color -> tvSubTitle.setTextColor(color) }
                    // The drawable is set on the left at 16 by 16 dp through the view's helper,
                    // with 4 dp between icon and text; without subDrawable the icon settings stay
                    // unchanged.
                    subDrawable?.let { drawable ->
                        tvSubTitle.helper.setIconSizeLeft(
                            16.dp2px(),
                            16.dp2px()
                        )
                        tvSubTitle.helper.setIconNormalLeft(drawable)
                        tvSubTitle.compoundDrawablePadding = 4.dp2px()
                    }
                }
            }
        } else {
            // Default path: the shell's included toolbar, whose back button finishes the activity.
            baseBinding.includeToolBar.ivBack.onClick {
                finish()
            }
            baseBinding.includeToolBar.tvTitle.text = title
            rightText?.let {
                baseBinding.includeToolBar.tvRight.text = it
            }
            rightIcon?.let {
                baseBinding.includeToolBar.ivRight.setImageResource(it)
            }
            subTitle?.let {
                if(subTitle.isNotEmpty()) {
                    baseBinding.includeToolBar.tvSubTitle.visible()
                    baseBinding.includeToolBar.tvSubTitle.text = it
                    subColor?.let { color -> baseBinding.includeToolBar.tvSubTitle.setTextColor(color) }
                    subDrawable?.let { drawable ->
                        baseBinding.includeToolBar.tvSubTitle.helper.setIconSizeLeft(
                            16.dp2px(),
                            16.dp2px()
                        )
                        baseBinding.includeToolBar.tvSubTitle.helper.setIconNormalLeft(drawable)
                        baseBinding.includeToolBar.tvSubTitle.compoundDrawablePadding = 4.dp2px()
                    }
                }
            }
        }
    }

    /**
     * 收起输入法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, so a drag that starts inside the field and ends
        // outside it does not hide the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // Compares the raw touch coordinates with the field's visible rectangle; a tap
                // anywhere outside it clears focus and hides the soft keyboard.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    val manager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        // The event is still dispatched normally afterwards, so the tapped view, including another
        // text field, still receives it.
        return super.dispatchTouchEvent(ev)
    }

    // 是否注册事件分发
    open fun isRegisterEvent(): Boolean = false

    // 是否启用Toolbar
    open fun isToolbarEnabled(): Boolean = true

    // 是否使用沉浸式状态栏
    open fun isUseImmersionBar(): Boolean = false

    // 初始化控件
    abstract fun setupUI()

    // 加载数据
    abstract fun loadData()

    // 添加监听器
    abstract fun addListener()

    /**
     * Gives every subclass at least one subscriber method, so registering in onStart succeeds.
     * Events are delivered on the main thread and ignored unless a subclass overrides this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(event: MessageEvent) {}

    /**
     * 获取状态栏颜色
     */
    @ColorRes
    open fun getStatusBarColor(): Int {
        return R.color.status_bar_color
    }

    /**
     * 获取底部导航栏颜色
     */
    @ColorRes
    open fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color
    }

    /**
     * 沉浸式状态栏初始化，支持看到相应视图下方内容
     *
     * @param titleBarView 需要让出状态栏高度的视图
     * @param navigationBarColor 底部导航栏颜色
     * @param statusBarColor 状态栏颜色
     */
    fun initImmersionBar(
        titleBarView: View? = null,
        @ColorRes navigationBarColor: Int = getNavigationBarColor(),
        @ColorRes statusBarColor: Int = getStatusBarColor()
    ) {
        // Default arguments are evaluated on each call, so subclass overrides of getStatusBarColor
        // and getNavigationBarColor apply. onCreate calls this with no arguments when
        // isUseImmersionBar is true, and subclasses may call it again with a titleBarView.
        val bar = ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false) // 状态栏图标/文字颜色（默认 false 白色）
            statusBarColor(statusBarColor)  // 状态栏背景色
            navigationBarColor(navigationBarColor)  // 底部导航栏颜色
        }
        // Without a titleBarView no view is offset, so content can sit under the status bar.
        titleBarView?.let {
            bar.titleBarMarginTop(it) // 设置需要让出状态栏高度的视图
        }
        // init applies the collected settings; none of the calls above take effect until this
        // runs.
        bar.init()
    }
}
