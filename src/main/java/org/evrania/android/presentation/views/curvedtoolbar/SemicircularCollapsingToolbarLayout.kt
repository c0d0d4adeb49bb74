/*
 * A collapsing toolbar that finds a CurvedBottomView child and the children marked curved in their
 * layout params. It passes the scroll range and offset to the curve view. When the curve's peak
 * moves, it centres the marked children vertically on the peak and forces a relayout. Both lookups
 * happen in onFinishInflate, so updateCurve and the peak listener have no effect before inflation
 * finishes.
 */
package org.evrania.android.presentation.views.curvedtoolbar

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources.StyleableIds
import com.google.android.material.appbar.CollapsingToolbarLayout

class SemicircularCollapsingToolbarLayout(context: Context, attributeSet: AttributeSet) :
    CollapsingToolbarLayout(context, attributeSet) {

    var curvePeakPosition = 0f
        private set
    private var curvedView: CurvedBottomView? = null
    private val childrenToMove: ArrayList<View> = ArrayList()

    private fun nudgeLayout() {
        //сдвигаем отступ на единицу и возвращаем его, чтобы форсировать перерасчет раскладки
        val params = layoutParams as LinearLayout.LayoutParams
        val topMargin = params.topMargin
        params.topMargin = topMargin + 1
        requestLayout()
        // The margin is restored in a posted message, so layout runs once with the extra pixel and
        // again with the original margin on the current thread's looper.
        Handler().post {
            params.topMargin = topMargin
            requestLayout()
        }
    }

    /**
     * Returning the nested LayoutParams makes each inflated child read the curved attribute from
     * XML; a null attrs throws here.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): CollapsingToolbarLayout.LayoutParams =
        LayoutParams(context, attrs!!)

    /**
     * передает диапазон и смещение скролла во вьюху кривой
     */
    fun updateCurve(totalScrollRange: Int, verticalOffset: Int) {
        curvedView?.updateScale(totalScrollRange, verticalOffset)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        (0 until childCount).map {
            Pair(getChildAt(it), getChildAt(it).layoutParams)
        }.forEach { (view, params) ->
            if (view is CurvedBottomView) this.curvedView = view
            if (params is LayoutParams && params.isCurved)
                childrenToMove.add(view)
        }

        curvedView?.apply {
            setCurvePeakPositionChangeListener(object : CurvedBottomView.PeakPositionListener {
                override fun onPeakPositionChanged(newPosition: Float) {
                    // The new position is compared before it is stored, so the relayout runs only
                    // on a real change. For example, a peak at 120 and a child height of 40 give y
                    // = 100, which puts the child's centre on the peak.
                    if (newPosition != curvePeakPosition) nudgeLayout()
                    curvePeakPosition = newPosition
                    //центрируем отмеченных детей по вершине кривой
                    childrenToMove.forEach { it.y = (newPosition - it.measuredHeight / 2.toFloat()) }
                }
            })
        }
    }

    class LayoutParams : CollapsingToolbarLayout.LayoutParams {

        var isCurved: Boolean = false
            private set

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.semicircularToolbarLayoutParams)
            // A missing attribute leaves the flag false; the typed array is recycled once the
            // value has been read.
            isCurved = typedArray.getBoolean(StyleableIds.semicircularToolbarLayoutParamsCurved, false)
            typedArray.recycle()
        }
    }
}
