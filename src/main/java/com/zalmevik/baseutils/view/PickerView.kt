/*
 * State is the item list, the selected index and a drag offset in pixels. onDraw places each item
 * by its distance from the selected one plus the offset; onTouchEvent moves the offset while a
 * finger is down, and on release turns it into whole item steps for select, which clamps the index
 * and notifies the listener.
 */
package com.zalmevik.baseutils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical picker: the selected item is drawn in the middle, the others above and below it.
 * Dragging moves the items and selects the one nearest the middle on release; a tap selects the
 * tapped item. The select listener runs when the user picks another item.
 */
class PickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var data: List<String> = emptyList()
    private var selectedIndex = 0
    /**
     * Pixels the items are shifted by the current drag; added to every item's position and cleared
     * on release or cancel.
     */
    private var offset = 0f
    /**
     * Where the press began; the slop test measures total movement from here.
     */
    private var downY = 0f
    /**
     * Previous move position, so each ACTION_MOVE adds only its own delta to offset.
     */
    private var lastY = 0f
    /**
     * Set once the finger leaves touchSlop and kept until the next press; on release it chooses
     * drag handling over tap handling.
     */
    private var dragging = false
    private var onSelectListener: ((String) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    /**
     * Row spacing is 2.5 times the text size: 18sp at density 2 gives 36px text and 90px rows.
     */
    private val itemHeight: Float
        get() = paint.textSize * 2.5f

    fun setData(list: List<String>) {
        data = list
        // Goes back to the first item without calling the listener.
        selectedIndex = 0
        invalidate()
    }

    /**
     * Text not in the list leaves the selection as it is; the listener is not called either way.
     */
    fun setSelected(text: String) {
        val index = data.indexOf(text)
        if (index >= 0) {
            selectedIndex = index
            invalidate()
        }
    }

    fun setOnSelectListener(listener: (String) -> Unit) {
        onSelectListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent puts the baseline below the view's middle.
        val baseline = height / 2f - (paint.descent() + paint.ascent()) / 2
        data.forEachIndexed { i, text ->
            paint.color = if (i == selectedIndex) Color.BLACK else Color.GRAY
            // Item i is drawn (i - selectedIndex) rows from the centre: with selectedIndex 2 and
            // 90px rows, item 0 lands 180px above the middle baseline, then the offset shifts it.
            canvas.drawText(text, width / 2f, baseline + (i - selectedIndex) * itemHeight + offset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Offset still follows small moves inside the slop, but a release that stays
                // inside it is read as a tap.
                if (abs(event.y - downY) > touchSlop) dragging = true
                offset += event.y - lastY
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Dragging down gives a positive offset and earlier items, hence the minus: offset
                // 200 at 90px rows gives -2.22, rounded to -2. A tap 100px below the centre gives
                // 1.11, rounded to 1, the next item.
                val steps = if (dragging) -offset / itemHeight else (event.y - height / 2f) / itemHeight
                offset = 0f
                select(selectedIndex + steps.roundToInt())
            }
            MotionEvent.ACTION_CANCEL -> {
                offset = 0f
                invalidate()
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun select(index: Int) {
        // The upper bound is held at 0 for an empty list, so coerceIn always gets a valid range.
        val picked = index.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        // Redraws even when the choice stays, because the offset was just cleared.
        invalidate()
        // The listener fires only on a real change; an empty list never reaches the data lookup.
        if (picked == selectedIndex || data.isEmpty()) return
        selectedIndex = picked
        onSelectListener?.invoke(data[picked])
    }
}
