/*
 * An app bar that listens to its own scroll offset, switches its shadow on only when fully
 * collapsed, and passes the offset on to its SemicircularCollapsingToolbarLayout child so that
 * child can redraw its curve. onFinishInflate finds that child, and the offset listener registered
 * in init then drives elevate or flatten and updateCurve on every scroll. When the feature flag is
 * on, a curved background drawable is used and elevation is left untouched.
 */
package org.evrania.android.presentation.views.curvedtoolbar

import android.content.Context
import android.util.AttributeSet
import app.extensions.FeatureFlags
import app.resources.Dimen
import app.resources.Drawable2
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class SemicircularAppBarLayout(context: Context, attributeSet: AttributeSet) :
    AppBarLayout(context, attributeSet) {

    companion object {
        // открывает flatten() для вызова извне класса
        fun SemicircularAppBarLayout.flatten() {
            this.flatten()
        }
    }

    private val defaultElevation = context.resources.getDimension(Dimen.appBarElevation)
    private var collapsingToolbar: SemicircularCollapsingToolbarLayout? = null
    private var elevated = true

    private var _verticalOffset = 0 //экспонируемые поля
    private var _scrollFraction = 0f

    init {
        /**
         * вызывает onOffsetChanged при каждом скролле
         */
        addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(appBarLayout, offset)
        })

        viewTreeObserver.addOnGlobalLayoutListener(CurvedLayoutListener(this))

        if (FeatureFlags.isEnabled())
            setBackgroundResource(Drawable2.curvedBackground)
    }

    val verticalOffset get() = _verticalOffset
    val curvePeakPosition get() = collapsingToolbar?.curvePeakPosition ?: 0f

    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        this._verticalOffset = verticalOffset
        // For example, an offset of -150 with a range of 300 gives 0.5, and -300 gives exactly 1,
        // the fully collapsed state.
        _scrollFraction = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

        // The elevated flag limits elevate and flatten to state changes rather than every scroll
        // event; it starts true, so the first offset short of full collapse removes the shadow.
        if (_scrollFraction == 1f && !elevated) { //показываем тень
            elevate()
        } else if (_scrollFraction < 1f && elevated) { //убираем тень
            flatten()
        }
        // The curve is updated on every offset, whatever the shadow state.
        collapsingToolbar?.updateCurve(appBarLayout.totalScrollRange, verticalOffset)
    }

    private fun elevate() {
        elevated = true
        if (!FeatureFlags.isEnabled()) {
            this.elevation = defaultElevation
        }
    }

    private fun flatten() {
        elevated = false
        if (!FeatureFlags.isEnabled()) {
            elevation = 0f
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first matching child is kept; if there is none, the curve updates are skipped
        // and curvePeakPosition reports 0.
        for (i in 0 until childCount) {
            if (getChildAt(i) !is SemicircularCollapsingToolbarLayout) {
                continue
            }
            collapsingToolbar = getChildAt(i) as SemicircularCollapsingToolbarLayout
            break
        }
    }
}
