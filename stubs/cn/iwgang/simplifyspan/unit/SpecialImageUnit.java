// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialImageUnit): a bitmap shown inline at a
// given size, centred on the line (gravity 2) or on its bottom.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class SpecialImageUnit extends BaseSpecialUnit {

    private static final int GRAVITY_CENTER = 2;

    private final BitmapDrawable drawable;
    private final int gravity;

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height, int gravity) {
        super("img");
        drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        this.gravity = gravity;
    }

    @Override
    protected Object[] spans() {
        return new Object[]{new ImageSpan(drawable, gravity == GRAVITY_CENTER ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BOTTOM)};
    }
}
