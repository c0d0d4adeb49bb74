package org.evrania.android.presentation.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.History
import com.zhuinden.simplestack.SimpleStateChanger
import fragments.FragmentNavigator
import navigation.BottomSheetExtensions
import navigation.PlaceholderKey
import org.evrania.android.databinding.BottomSheetAppBinding

/**
 * The app's bottom sheet: shows the fragment of the top key of its own backstack (the global
 * service "BOTTOM_SHEET_BACKSTACK"), and hides itself while that key is the placeholder.
 */
class AppBottomSheetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = BottomSheetAppBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        /** The sheet's backstack, starting at the placeholder (no sheet shown). */
        fun createService(): Backstack = Backstack().apply { setup(History.of(PlaceholderKey(0))) }
    }

    fun bindBackstack() {
        val activity = context as FragmentActivity
        val navigator = FragmentNavigator(activity.supportFragmentManager, binding.fragmentContainer.id)
        BottomSheetExtensions.getBottomSheetBackstack(context).setStateChanger(SimpleStateChanger { stateChange ->
            visibility = if (stateChange.topNewKey<Any>() is PlaceholderKey) GONE else VISIBLE
            navigator.handleStateChange(stateChange)
        })
    }
}
