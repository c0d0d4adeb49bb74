/*
 * Renders a numeric PIN field as a row of pinCount circles instead of text, while the EditText
 * still holds the typed digits. initAttributes reads sizes and colours from styled attributes and
 * builds four colour animators, and all of them drive fillPaint. On each text change,
 * onTextChanged trims input beyond pinCount, records whether characters were removed, and starts
 * the matching animator, whose updates trigger a redraw. onDraw then walks every box and picks,
 * for each dot, either the static paint or the animated fillPaint.
 */
package org.evrania.android.presentation.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.resources.BoolRes
import app.resources.ColorRes
import app.resources.Dimen
import app.resources.IntegerRes
import app.resources.StyleableIds
import kotlin.math.abs

class PinView : AppCompatEditText {

    private var pinCount: Int = 0
    private var spacing: Float = 0.toFloat()
    private var boxSize: Float = 0.toFloat()

    /**
     * True when the last text change removed characters; drawDots then shifts the index it checks
     * by one so the box just vacated keeps the animated paint.
     */
    private var deleting: Boolean = false
    private var currentPaint: Paint? = null
    /**
     * While true, applyDotColor paints every dot in errorColor, and the next deletion plays
     * resetAnimator instead of the other animators.
     */
    private var resetPending: Boolean = false

    /**
     * Its colour is changed only by the animators or by onTextChanged, so only the dots
     * getDotPaint selects show the transition.
     */
    private val fillPaint = Paint()

    private val center = PointF()
    private val bounds = RectF()

    private var defaultColor = Color.WHITE
    private var filledColor = Color.BLACK
    private var errorColor = Color.RED

    private var fillAnimator: ValueAnimator? = null
    private var unfillAnimator: ValueAnimator? = null
    private var errorAnimator: ValueAnimator? = null
    private var resetAnimator: ValueAnimator? = null

    /**
     * Number of characters replaced by the latest change, as TextView passes it to onTextChanged;
     * getDotPaint reads it.
     */
    private var beforeCount: Int = 0

    private var focusableOnTap: Boolean = true

    var listener: PinListener?
        get() = null
        set(value) {}

    /**
     * initAttributes runs in the delegated constructor and again here, so inflation from XML reads
     * attributes and builds animators twice.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Removes one character; the deletion fires onTextChanged again, which trims further if the
     * text is still too long.
     */
    private fun trimOverflow() {
        deleteLastChar()
    }

    /**
     * Does nothing on null or empty text; otherwise removes only the final character.
     */
    fun deleteLastChar() {
        text?.let {
            val length = it.length
            if (length > 0) {
                it.delete(length - 1, length)
            }
        }
    }

    /**
     * Reports the view as a text editor so an input method can attach even though no text is
     * drawn.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    /**
     * Radius is half of textSize, so dot size follows the text size rather than boxSize.
     */
    private fun drawDot(canvas: Canvas, index: Int) {
        currentPaint = getDotPaint(index)?.apply {
            canvas.drawCircle(center.x, center.y, textSize / 2, this)
        }
    }

    private fun drawDots(canvas: Canvas) {
        val length = text?.length ?: 0
        for (i in 0 until pinCount) {
            val isActive = (text?.length ?: 0) > i
            computeBounds(i)
            computeCenter()
            applyDotColor(isActive)

            // While deleting, the index is shifted down by one: after "123" becomes "12", box 2 is
            // checked as index 1, which equals length - 1, so the box just emptied gets fillPaint
            // and shows the reverse fade.
            drawDot(canvas, if (deleting) i - 1 else i)
        }
    }

    private fun getDotPaint(index: Int): Paint {
        return text?.run {
            // Picks fillPaint for the dot at the last entered position, for every dot once the
            // text is full, and for every dot when a deletion that replaced pinCount characters
            // leaves the text empty; all other dots use the view's own paint.
            if (index == text?.length?.minus(1) ||
                    text?.length == pinCount ||
                    deleting && length == 0 && beforeCount == pinCount) fillPaint else paint
        } ?: paint
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Focus starts off; onFinishInflate turns touch-mode focus on only when focusableOnTap is
        // true.
        isFocusable = false
        isFocusableInTouchMode = false
        isCursorVisible = false

        paint.style = Paint.Style.FILL
        // Copies the fill style and other settings of paint into fillPaint once; afterwards
        // fillPaint differs mainly by the colour the animators set.
        fillPaint.set(paint)

        // Styled attributes override the app-resource defaults passed below; the TypedArray is
        // recycled once read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.PinView, defStyleAttr, 0)

        pinCount = typedArray.getInteger(StyleableIds.PinView_pinCount, resources.getInteger(IntegerRes.pinCount))
        spacing = typedArray.getDimension(StyleableIds.PinView_spacing, resources.getDimension(Dimen.pinSpacing))
        boxSize = typedArray.getDimension(StyleableIds.PinView_boxSize, resources.getDimension(Dimen.pinBoxSize))

        defaultColor = typedArray.getColor(StyleableIds.PinView_defaultColor, ContextCompat.getColor(context, ColorRes.pinDefault))
        filledColor = typedArray.getColor(StyleableIds.PinView_filledColor, ContextCompat.getColor(context, ColorRes.pinFilled))
        errorColor = typedArray.getColor(StyleableIds.PinView_errorColor, ContextCompat.getColor(context, ColorRes.pinError))

        typedArray.getBoolean(StyleableIds.PinView_focusableOnTap, resources.getBoolean(BoolRes.pinFocusableOnTap)).also { focusableOnTap = it }
        typedArray.recycle()
        // Runs after the colours are read, because each animator's start and end colours are fixed
        // when it is created.
        createAnimators()
    }

    private fun createAnimators() {
        // Each animator interpolates between two colours over 150 ms with ArgbEvaluator, writes
        // the result into fillPaint and requests a redraw; they differ only in their endpoints.
        fillAnimator = ValueAnimator.ofObject(ArgbEvaluator(), defaultColor, filledColor).apply {
            duration = 150
            addUpdateListener {
                val color = it.animatedValue as Int
                fillPaint.color = color
                postInvalidate()
            }
        }

        errorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), filledColor, errorColor).apply {
            duration = 150
            addUpdateListener {
                val color = it.animatedValue as Int
                fillPaint.color = color
                postInvalidate()
            }
        }

        unfillAnimator = ValueAnimator.ofObject(ArgbEvaluator(), filledColor, defaultColor).apply {
            duration = 150
            addUpdateListener {
                val color = it.animatedValue as Int
                fillPaint.color = color
                postInvalidate()
            }
        }

        resetAnimator = ValueAnimator.ofObject(ArgbEvaluator(), errorColor, defaultColor).apply {
            duration = 150
            addUpdateListener {
                val color = it.animatedValue as Int
                fillPaint.color = color
                postInvalidate()
            }
        }
    }

    private fun computeCenter() {
        center.set(bounds.left + abs(bounds.width()) / 2, bounds.top + abs(bounds.height()) / 2)
    }

    private fun applyDotColor(isActive: Boolean) {
        paint.color = when {
            // Error state takes priority over filled state, so every box shows errorColor while
            // resetPending is set.
            resetPending -> errorColor
            isActive -> filledColor
            else -> defaultColor
        }
    }

    private fun computeBounds(currentBox: Int) {
        // With scrollX 0, start padding 0, boxSize 40 and spacing 8, box 2 starts at x = 2 * 48 =
        // 96.
        val startX = scrollX + ViewCompat.getPaddingStart(this) + currentBox * (boxSize + spacing)
        val startY = scrollY + paddingTop.toFloat()
        bounds.set(startX, startY, startX + boxSize, startY + boxSize)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (focusableOnTap) {
            // Runs after inflation so the touch-mode focus that initAttributes turned off comes
            // back only when the attribute allows it.
            isFocusableInTouchMode = true
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.run {
            actionLabel = null
            // Requests a numeric keyboard with a Done action.
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
        }

        return BaseInputConnection(this, false)
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so the entered digits themselves are never drawn; only the
        // dots appear.
        drawDots(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val width = if (widthMode == View.MeasureSpec.EXACTLY) {
            widthSize.toFloat()
        } else {
            // With boxSize 40, spacing 8, pinCount 4 and no padding, width is 160 + 24 = 184; with
            // spacing 0 it is 160.
            boxSize * pinCount + spacing * (pinCount - 1) + ViewCompat.getPaddingEnd(this) + ViewCompat.getPaddingStart(this)
        }

        val height = if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSize.toFloat()
        } else {
            // One box tall plus vertical padding; with boxSize 40 and padding 8 top and bottom the
            // height is 56.
            boxSize + paddingTop + paddingBottom
        }

        setMeasuredDimension(width.toInt(), height.toInt())
    }

    interface PinListener

    override fun onTextChanged(text: CharSequence, start: Int, beforeCount: Int, count: Int) {
        if (text.length > pinCount) {
            trimOverflow()
        }

        // An edit counts as deleting when fewer characters were inserted than replaced; a single
        // backspace gives count 0 and beforeCount 1.
        deleting = count - beforeCount < 0
        this.beforeCount = beforeCount

        if (deleting) {
            if (resetPending) {
                resetPending = false
                resetAnimator?.apply {
                    // end() jumps any running animation to its final colour before start(), so
                    // rapid edits restart from the first colour.
                    end()
                    start()
                }
            } else if (beforeCount == pinCount) {
                unfillAnimator?.apply {
                    end()
                    start()
                }
            } else if (beforeCount < pinCount) {
                fillAnimator?.apply {
                    end()
                    // Reversing fillAnimator fades the vacated dot from filledColor back to
                    // defaultColor.
                    reverse()
                }
            }
        } else if (text.length < pinCount) {
            fillAnimator?.apply {
                end()
                start()
            }
        } else {
            // May run from the superclass constructor, before fillPaint is initialized.
            fillPaint?.color = filledColor
        }
    }

    companion object
}
