/*
 * Draws one slice of a prize wheel behind that prize's label and icon. The children are sized from
 * the slice dimensions the caller passes in. draw fills a pie wedge centered on the view's bottom
 * middle, so rotating the view about that point places the slice on the wheel.
 */
package com.zenmelin.lrs.widget.luckywheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.http.result.LuckyWheelConfig
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.ResourceHelper

@SuppressLint("ViewConstructor")
class LuckyWheelItemView(
    context: Context, private val item: LuckyWheelConfig.LuckyItem,
    private val wheelSize: Double, private val sweepAngle: Float,
    private val itemHeight: Int,
    private val color: Int
) : LinearLayout(context) {

    private val paint: Paint
    private val rect: RectF

    private val textView: TextView
    private val imageView: ImageView

    init {
        View.inflate(context, ResourceHelper.getLayoutId("item_lucky_wheel_view"), this)
        this.gravity = Gravity.CENTER
        // ViewGroups default to not drawing themselves, and without this the overridden draw would
        // be bypassed.
        this.setWillNotDraw(false)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL

        rect = RectF()

        textView = findViewById(ResourceHelper.getIdId("text")) as TextView
        imageView = findViewById(ResourceHelper.getIdId("image")) as ImageView

        val imageViewLp = imageView.layoutParams
        imageViewLp.width = (wheelSize * 0.5f).toInt()
        imageViewLp.height = (itemHeight * 0.3f).toInt()

        val textViewLp = textView.layoutParams as MarginLayoutParams
        textViewLp.topMargin = (itemHeight * 0.136f).toInt()
        textView.layoutParams = textViewLp

        textView.text = item.name
        ImageLoader2.loadUrlIntoView(context, imageView, item.icon)
    }

    override fun draw(canvas: Canvas?) {
        if (canvas != null) {
            // Paint this item's pie slice behind its content
            canvas.save()
            // Shifts the origin so the 2*itemHeight square is centered on the view's bottom
            // middle. For example, width 200 and itemHeight 300 shift it by -200, which puts the
            // circle center at x=100, y=300.
            canvas.translate(-(itemHeight - measuredWidth / 2f), 0f)

            rect.set(0f, 0f, 2f * itemHeight, 2f * itemHeight)
            // The wedge is centered on straight up. With 6 items sweepAngle is 60, so it spans
            // -120 to -60 degrees.
            canvas.drawArc(
                rect,
                -90 - sweepAngle / 2,
                sweepAngle,
                true,
                paint
            )

            canvas.restore()
        }
        // Runs after the wedge, so the text and image paint over it.
        super.draw(canvas)
    }

}
