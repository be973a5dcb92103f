/*
 * Both draw and getSize fetch the drawable through resolveDrawable, which falls back to
 * ImageSpan.getDrawable and re-caches the result whenever the weak reference is unset or cleared.
 * draw positions the drawable according to the span's vertical alignment. For ALIGN_CENTER only,
 * getSize rewrites the font metrics so the line reserves about the icon's height; other alignments
 * keep ImageSpan's sizing.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that keeps its drawable only through a weak reference; ALIGN_CENTER centres it on the
 * text.
 */
public class WeakDrawableImageSpan extends ImageSpan {

	private WeakReference<Drawable> drawableRef;


	public WeakDrawableImageSpan(@NonNull Drawable d, int verticalAlignment) {
		super(d, verticalAlignment);
	}

	public WeakDrawableImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
		super(context, resourceId, verticalAlignment);
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text,
	                 int start, int end, float x,
	                 int top, int y, int bottom, @NonNull Paint paint) {

		Drawable drawable = resolveDrawable();
		canvas.save();

		// Default placement sets the drawable's bottom on the line's bottom.
		int transY = bottom - drawable.getBounds().bottom;

		Paint.FontMetricsInt fm = paint.getFontMetricsInt();


		// Baseline alignment lifts it by the descent; ALIGN_CENTER centres it between top and
		// bottom.
		if (mVerticalAlignment == ALIGN_BASELINE) {
			transY -= fm.descent;
		} else if (mVerticalAlignment == ALIGN_CENTER) {
			// 居中对齐
			transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
		}

		// Example for centring: top 0, bottom 60 and a 40px drawable give (60-0-40)/2+0 = 10,
		// leaving 10px above and below.
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();

	}

	private Drawable resolveDrawable() {
		Drawable drawable = null;
		if (drawableRef != null) {
			drawable = drawableRef.get();
		}

		if (drawable == null) {
			drawable = getDrawable();
			drawableRef = new WeakReference<>(drawable);
		}
		return drawable;

	}

	@Override
	public int getSize(@NonNull Paint paint, CharSequence text,
	                   int start, int end,
	                   @Nullable Paint.FontMetricsInt fm) {
		int size = 0;
		if (mVerticalAlignment == ALIGN_CENTER) {
			Rect bounds = resolveDrawable().getBounds();
			if (fm != null) {
				Paint.FontMetricsInt origin = paint.getFontMetricsInt();
				int origin_height = origin.bottom - origin.top;
				int icon_height = bounds.bottom - bounds.top;
				// Example: text height 40 and icon height 60 give origin_middle 10 and icon_middle
				// 30. Ascent and top become -40, and descent and bottom become 20, reserving 60px,
				// the icon's height.
				int origin_middle = origin_height / 4;
				int icon_middle = icon_height / 2;
				int top = icon_middle - origin_middle;
				int bottom = icon_middle + origin_middle;
				fm.ascent = -bottom;
				fm.top = -bottom;
				fm.bottom = top;
				fm.descent = top;
			}
			// The advance width is the right edge of the bounds, which equals the width when the
			// left edge is 0.
			size = bounds.right;
		} else {
			size = super.getSize(paint, text, start, end, fm);
		}
		return size;
	}

}
