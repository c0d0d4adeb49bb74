package app.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/** Look of a loading placeholder; the screens use only the default one. */
enum class SkeletonStyle { DEFAULT }

/**
 * Loading placeholder: while shown, a skeleton layout stands in the target view's place in its
 * parent, with the target's layout params; hiding puts the target back.
 */
object Skeleton {
    @JvmStatic
    fun bind(view: View): Builder = Builder(view)

    class Builder(private val view: View) {
        private var style = SkeletonStyle.DEFAULT
        @LayoutRes
        private var layoutRes = 0

        fun style(style: SkeletonStyle): Builder = apply { this.style = style }

        fun load(@LayoutRes layoutRes: Int): Builder = apply { this.layoutRes = layoutRes }

        fun show(): SkeletonScreen = SkeletonScreen(view, layoutRes).also { it.show() }
    }
}

class SkeletonScreen(private val view: View, @LayoutRes private val layoutRes: Int) {
    private var skeleton: View? = null

    fun show() {
        val parent = view.parent as? ViewGroup ?: return
        if (skeleton?.parent != null) return
        val placeholder = skeleton
            ?: LayoutInflater.from(view.context).inflate(layoutRes, parent, false).also { skeleton = it }
        val index = parent.indexOfChild(view)
        parent.removeViewAt(index)
        parent.addView(placeholder, index, view.layoutParams)
    }

    fun hide() {
        val placeholder = skeleton ?: return
        val parent = placeholder.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(placeholder)
        parent.removeViewAt(index)
        parent.addView(view, index, view.layoutParams)
    }
}
