/*
 * Shows one card tile in a FrameLayout, with a selection marker and an "over" overlay that can
 * each be toggled on their own. setCard fills the frame, image and caption from the card. The
 * marker hides with INVISIBLE, so the layout keeps its space, while the overlay hides with GONE.
 * isOverShown reads the overlay's current visibility back.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class CrimeInstrumentChooseLayout extends FrameLayout {

    private View rootView;
    private final View overView;
    private final TextView cardText;
    private final ImageView cardImage;
    private final View selectView;


    public CrimeInstrumentChooseLayout(Context context) {
        this(context, null);
    }

    public CrimeInstrumentChooseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimeInstrumentChooseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_crime_instrument_choose"), this);
        selectView = findViewById(ResourceHelper.getIdId("selectView"));
        cardImage = (ImageView) findViewById(ResourceHelper.getIdId("image"));
        cardText = (TextView) findViewById(ResourceHelper.getIdId("text"));
        overView = findViewById(ResourceHelper.getIdId("overView"));
        rootView = findViewById(ResourceHelper.getIdId("rootView"));
    }

    public void setShowSelected(boolean selected) {
        selectView.setVisibility(selected?VISIBLE:INVISIBLE);
    }

    /**
     * A null card is ignored and the tile keeps its previous content. Type 0 picks one frame
     * drawable and any other type picks the other. card.picture is a drawable name resolved at
     * runtime.
     */
    public void setCard(CrimeCard card) {
        if (card != null) {
            rootView.setBackgroundResource(card.type == 0 ? ResourceHelper.getDrawableId("ui_frame_lanka") : ResourceHelper.getDrawableId("ui_frame_hongka"));
            cardImage.setImageResource(ResourceHelper.getDrawableId(card.picture));
            System.out.println("Card Picture Name = " + card.picture);
            cardText.setText(card.name);
        }
    }

    public void setOverVisible(boolean visible) {
        overView.setVisibility(visible?VISIBLE:GONE);
    }

    /**
     * True only while the overlay is VISIBLE, either from setOverVisible(true) or from the
     * inflated layout's initial state.
     */
    public boolean isOverShown() {
        return overView.getVisibility() == VISIBLE;
    }
}
