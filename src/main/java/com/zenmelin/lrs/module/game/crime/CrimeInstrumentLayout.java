/*
 * Shows a single card as a static tile in a LinearLayout, with no selection marker or overlay. The
 * constructor inflates the layout and finds the frame, image and caption views; setInfo then fills
 * them the same way the selectable card tile does.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class CrimeInstrumentLayout extends LinearLayout {

    private View rootView;
    private ImageView iconView;
    private TextView textView;

    public CrimeInstrumentLayout(Context context) {
        this(context, null);
    }

    public CrimeInstrumentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimeInstrumentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_crime_instrument"), this);
        iconView = (ImageView)findViewById(ResourceHelper.getIdId("image"));
        textView = (TextView)findViewById(ResourceHelper.getIdId("text"));
        rootView = findViewById(ResourceHelper.getIdId("rootView"));
    }

    /**
     * A null card is ignored and the previous content stays. Type 0 selects one frame drawable and
     * every other type selects the other. The picture field is looked up as a drawable name.
     */
    public void setInfo(CrimeCard card) {
        if (card != null) {
            rootView.setBackgroundResource(card.type == 0 ? ResourceHelper.getDrawableId("ui_frame_lanka") : ResourceHelper.getDrawableId("ui_frame_hongka"));
            iconView.setImageResource(ResourceHelper.getDrawableId(card.picture));
            textView.setText(card.name);
        }
    }
}
