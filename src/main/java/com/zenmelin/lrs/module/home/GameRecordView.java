/*
 * Compound view that inflates a layout holding an image, a center text and a bottom text, and
 * fills them from XML attributes of the GameRecordView styleable. The image comes from
 * android:src, the center text from itemText and the bottom text from resultText. setResultText
 * can replace the bottom text later.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;

public class GameRecordView extends ConstraintLayout{
    private ImageView imageView ;
    private TextView centerTextView ;
    private TextView bottomTextView ;
    public GameRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_person_game_data"),this);
        imageView = findViewById(ResourceHelper.getIdId("image"));
        centerTextView = findViewById(ResourceHelper.getIdId("centerTextView")) ;
        bottomTextView = findViewById(ResourceHelper.getIdId("bottomTextView")) ;
        TypedArray attributes = context.obtainStyledAttributes(attrs,ResourceHelper.getStyleableArray("GameRecordView"));
        Drawable drawable = attributes.getDrawable(ResourceHelper.getStyleableId("GameRecordView_android_src"));
        // Without a src attribute, the image the layout already has is kept.
        if (drawable != null){
            imageView.setImageDrawable(drawable);
        }
        String center = attributes.getString(ResourceHelper.getStyleableId("GameRecordView_itemText"));
        centerTextView.setText(center);
        // The center text is set but then hidden, so only the image and the bottom text are
        // visible.
        centerTextView.setVisibility(View.GONE);
        String bottom = attributes.getString(ResourceHelper.getStyleableId("GameRecordView_resultText"));
        bottomTextView.setText(bottom);
        // The TypedArray is released once all attributes have been read.
        attributes.recycle();
    }

    /**
     * The two shorter constructors chain to the three-argument one, so inflation and attribute
     * reading happen in one place.
     */
    public GameRecordView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GameRecordView(Context context) {
        this(context,null);
    }

    public void setResultText(String resultText){
        bottomTextView.setText(resultText);
    }

}
