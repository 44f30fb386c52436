// Stand-in for the unserved BRV library: only the members this project calls, written from its call
// sites.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV

/**
 * A RecyclerView adapter over a list of models of any type. Each model class is registered with
 * [addType] and the layout it is shown with; the layout id is the view type. Items are filled in
 * [onBind]; data-binding item layouts also get the model set as variable [BRV.modelId].
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to the layout of a model at a position. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var itemTouchHelper: ItemTouchHelper? = null
    private var recyclerView: RecyclerView? = null

    private var modelList: MutableList<Any?>? = null

    /**
     * The models shown. A set ArrayList is kept as it is, so the caller's later changes to it show
     * after a notify; any other list is copied into one.
     */
    @Suppress("UNCHECKED_CAST")
    var models: List<Any?>?
        get() = modelList
        @JvmName("assignModels")
        set(value) {
            modelList = if (value == null || value is ArrayList<*>) value as ArrayList<Any?>? else ArrayList(value)
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models as a mutable list (an empty one is created when none are set). */
    val mutable: MutableList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }

    /** Shows models of type [M] with [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Shows models of type [M] with the layout the block returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    /** Same, for a block taking the model and its position as two parameters (`{ model, position -> }`). */
    inline fun <reified M> addType(layout: ItemLayout<M>) {
        addType<M> { position: Int -> layout.layout(this, position) }
    }

    /** The layout of a model of type [M] at a position. */
    fun interface ItemLayout<M> {
        fun layout(model: M, position: Int): Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click listener for the item views with these ids (an item's root may carry one of them). */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    /** Click listener for the item views with this id. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    /** Attaches the helper (e.g. drag to reorder) to the RecyclerView this adapter is set on. */
    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper?.attachToRecyclerView(null)
        this.itemTouchHelper = itemTouchHelper
        recyclerView?.let { itemTouchHelper.attachToRecyclerView(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = modelList!![position] as M

    override fun getItemCount(): Int = modelList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = modelList!![position]
        val layout = model?.let { typePool[it.javaClass] }
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No addType registered for model ${model?.javaClass?.name} at $position")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val tag = itemView.tag
        if (tag is String && tag.startsWith("layout/")) {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        }
        val holder = BindingViewHolder(itemView)
        clickListeners.forEach { (id, block) ->
            itemView.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(modelList!![position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView === recyclerView) {
            itemTouchHelper?.attachToRecyclerView(null)
            this.recyclerView = null
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        private var model: Any? = null

        /** The item's binding once [getBinding] has made it (callers may also store one here). */
        var viewBinding: ViewBinding? = null

        /** Position of this item's model in [models]. */
        val modelPosition: Int
            get() = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: layoutPosition

        internal fun bind(model: Any?) {
            this.model = model
            val dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
            if (dataBinding != null) {
                dataBinding.setVariable(BRV.modelId, model)
                dataBinding.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The item's binding: its data binding, or [B]`.bind(itemView)` for a view binding. */
        inline fun <reified B : ViewBinding> getBinding(): B = getBinding(B::class.java)

        @PublishedApi
        internal fun <B : ViewBinding> getBinding(type: Class<B>): B {
            viewBinding?.let { if (type.isInstance(it)) return type.cast(it)!! }
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
                ?.takeIf { type.isInstance(it) }
                ?: type.getMethod("bind", View::class.java).invoke(null, itemView)
            viewBinding = binding as ViewBinding
            return type.cast(binding)!!
        }
    }
}
