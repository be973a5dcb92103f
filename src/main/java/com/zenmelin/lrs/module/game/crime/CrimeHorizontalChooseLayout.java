/*
 * Shows a titled, optionally tipped horizontal string picker inside a RelativeLayout, and reads
 * its initial tip and title text from XML attributes. The constructor inflates the layout first,
 * then looks up the child views and applies the attributes. setTips and setTitle both edit the
 * margins of the "fl" container: tips change its top margin, and the title changes its left
 * margin. Because they change different fields, they can be called in any order without undoing
 * each other. The remaining public methods pass straight through to the picker, which is looked up
 * last in the constructor.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.lrs.widget.wheel.ScrollPickerView;
import com.zenmelin.lrs.widget.wheel.StringScrollPicker;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;

public class CrimeHorizontalChooseLayout extends RelativeLayout {

    private TextView tipView;
    private final TextView titleLabel;
    private final ImageView coverView;
    /**
     * Assigned at the end of the constructor; every picker method below dereferences it.
     */
    private StringScrollPicker horizontalPicker;

    public CrimeHorizontalChooseLayout(Context context) {
        this(context, null);
    }

    public CrimeHorizontalChooseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimeHorizontalChooseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as the root attaches the children here, so the findViewById calls
        // that follow only resolve after this line.
        inflate(context, ResourceHelper.getLayoutId("layout_crime_horizontal_choose"), this);
        tipView = (TextView)findViewById(ResourceHelper.getIdId("tipView"));
        titleLabel = (TextView)findViewById(ResourceHelper.getIdId("titleLabel"));
        coverView = (ImageView)findViewById(ResourceHelper.getIdId("coverView"));

        // With the one- or two-argument constructor, attrs may be null; the attributes are then
        // absent, getText returns null, and the null tip and title take the empty branches, hiding
        // both.
        TypedArray array = context.obtainStyledAttributes(attrs,
                ResourceHelper.getStyleableArray("CrimeHorizontalChooseLayout"));
        CharSequence tips = array.getText(ResourceHelper.getStyleableId("CrimeHorizontalChooseLayout_chcl_tips_text"));
        // The constructor always applies skin 0, so callers wanting skin 1 must call setTips and
        // setTitle again.
        setTips(tips, 0);
        CharSequence title = array.getText(
                ResourceHelper.getStyleableId("CrimeHorizontalChooseLayout_chcl_title_label"));
        setTitle(title, 0);

        // Returns the TypedArray to the framework, so it must not be read after this line.
        array.recycle();
        horizontalPicker = (StringScrollPicker)findViewById(ResourceHelper.getIdId("horizontalView"));

    }

    /**
     * Not called by the constructor; the picker keeps its own colors until a caller invokes this.
     */
    public void setPickerColors(){
        horizontalPicker.setColor(Color.parseColor("#f37b12"), Color.parseColor("#ffffff"));
    }

    /**
     * Empty or null tips collapse the tip container. Example: with no tip, fl's top margin is 0
     * and the title's is 7dp; with a tip they are 30dp and 37dp. Either way the title sits 7dp
     * below fl's top edge.
     */
    public void setTips(CharSequence tips, int skintype) {
        boolean hasTip = !TextUtils.isEmpty(tips);
        ((View)tipView.getParent()).setVisibility(hasTip?VISIBLE:GONE);
        tipView.setText(tips);
        if (!hasTip) {
            View flView = findViewById(ResourceHelper.getIdId("fl"));
            // The cast assumes fl sits in a FrameLayout; setLayoutParams is needed so the changed
            // margin triggers a new layout pass.
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)flView.getLayoutParams();
            flp.topMargin = 0;
            flView.setLayoutParams(flp);

            RelativeLayout.LayoutParams trlp = (RelativeLayout.LayoutParams)titleLabel.getLayoutParams();
            trlp.topMargin = DensityUtil.dp2px(getContext(), 7.0f);
            titleLabel.setLayoutParams(trlp);
        } else {
            View flView = findViewById(ResourceHelper.getIdId("fl"));
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)flView.getLayoutParams();
            flp.topMargin = DensityUtil.dp2px(getContext(), 30.0f);
            flView.setLayoutParams(flp);

            RelativeLayout.LayoutParams trlp = (RelativeLayout.LayoutParams)titleLabel.getLayoutParams();
            trlp.topMargin = DensityUtil.dp2px(getContext(), 37.0f);
            titleLabel.setLayoutParams(trlp);
        }
        // Skin 1 selects one pair of tip and cover drawables; any other value, including the
        // constructor's 0, selects the other pair. This also changes the cover image, not only the
        // tip.
        if (skintype == 1) {
            tipView.setBackgroundResource(ResourceHelper.getDrawableId("ui_biaoqian_05"));
            coverView.setImageResource(ResourceHelper.getDrawableId("ui_frame_gundong_cheng"));
        } else {
            tipView.setBackgroundResource(ResourceHelper.getDrawableId("ui_biaoqian_02"));
            coverView.setImageResource(ResourceHelper.getDrawableId("ui_frame_gundong"));
        }
    }

    /**
     * An empty or null title hides the label with GONE and resets fl's left margin to 0. Otherwise
     * a negative margin pulls fl 8dp to the left and the label is shown.
     */
    public void setTitle(CharSequence title, int skintype) {
        if (TextUtils.isEmpty(title)) {
            View flView = findViewById(ResourceHelper.getIdId("fl"));
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)flView.getLayoutParams();
            flp.leftMargin = 0;
            flView.setLayoutParams(flp);
            titleLabel.setVisibility(GONE);
        } else {
            View flView = findViewById(ResourceHelper.getIdId("fl"));
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)flView.getLayoutParams();
            flp.leftMargin = -DensityUtil.dp2px(getContext(), 8.0f);
            flView.setLayoutParams(flp);
            titleLabel.setVisibility(VISIBLE);
        }

        // Set in both branches, so an empty title also clears any earlier text.
        titleLabel.setText(title);
        if (skintype == 1) {
            titleLabel.setBackgroundResource(ResourceHelper.getDrawableId("ui_biaoqian_chengse"));
        }else {
            titleLabel.setBackgroundResource(ResourceHelper.getDrawableId("ui_biaoqian_zise"));
        }
    }

    /**
     * Replaces the picker's items; the selection position is whatever the picker keeps after new
     * data.
     */
    public void setListData(List<String> listData) {
        horizontalPicker.setData(listData);
    }

    public void setScrollEnabled(boolean enabled) {
        horizontalPicker.setScrollEnable(enabled);
    }

    public void setOnScrollSelectedListener(ScrollPickerView.OnScrollSelectedListener listener) {
        horizontalPicker.setOnSelectedListener(listener);
    }

    public void setSelection(int selected) {
        // Forwards the index as given; no range check happens here.
        horizontalPicker.setSelectedPosition(selected);
    }

    public int getSelection() {
        return horizontalPicker.getSelectedPosition();
    }
}
