/*
 * Builds a numeric keypad with digits 0 to 9 and a delete key from an inflated layout, and reports
 * each press to one listener. Every key has this view as its click handler and carries a KeyTag
 * that describes it, so onClick needs no per-key code. It reads the tag off the pressed view and
 * hands the view and the tag to the listener. Presses made before a listener is set, or after it
 * is set to null, are dropped.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 数字键盘
 */

public class NumberInputButtonView extends LinearLayout implements View.OnClickListener {

    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;
    private Button key0Button;
    private ImageButton deleteButton;

    private ItemClickListener itemClickListener;

    public NumberInputButtonView(Context context) {
        this(context, null);
    }

    public NumberInputButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_number_input_btn_view"), this);

        // Each lookup expects the layout to hold a view with that id and type. A missing id leaves
        // null, and the listener wiring below then throws.
        key1Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_1"));
        key2Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_2"));
        key3Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_3"));
        key4Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_4"));
        key5Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_5"));
        key6Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_6"));
        key7Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_7"));
        key8Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_8"));
        key9Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_9"));
        key0Button = (Button) findViewById(ResourceHelper.getIdId("btn_key_0"));
        deleteButton = (ImageButton) findViewById(ResourceHelper.getIdId("btn_key_delete"));

        key1Button.setOnClickListener(this);
        key2Button.setOnClickListener(this);
        key3Button.setOnClickListener(this);
        key4Button.setOnClickListener(this);
        key5Button.setOnClickListener(this);
        key6Button.setOnClickListener(this);
        key7Button.setOnClickListener(this);
        key8Button.setOnClickListener(this);
        key9Button.setOnClickListener(this);
        key0Button.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Every key wired to onClick needs a tag, because onClick casts the tag to KeyTag without
        // a check.
        key1Button.setTag(new KeyTag(1, "1"));
        key2Button.setTag(new KeyTag(2, "2"));
        key3Button.setTag(new KeyTag(3, "3"));
        key4Button.setTag(new KeyTag(4, "4"));
        key5Button.setTag(new KeyTag(5, "5"));
        key6Button.setTag(new KeyTag(6, "6"));
        key7Button.setTag(new KeyTag(7, "7"));
        key8Button.setTag(new KeyTag(8, "8"));
        key9Button.setTag(new KeyTag(9, "9"));
        key0Button.setTag(new KeyTag(0, "0"));
        // The delete key is the only one with delete set to true. Its value -1 keeps it apart from
        // every digit.
        deleteButton.setTag(new KeyTag(-1, "-1", true));
    }

    /**
     * Holds a single listener, and a new call replaces the previous one.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag set in the constructor tells the listener which key was hit. Pressing key 5,
            // for example, passes value 5, label "5" and delete false.
            KeyTag tag = (KeyTag) v.getTag();
            itemClickListener.onItemClick(v, tag);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, KeyTag key);
    }

    /**
     * Describes one key. Its fields are package-private, so only classes in this package can read
     * them directly.
     */
    public static class KeyTag {
        int value;
        String label;
        boolean delete;

        public KeyTag(int value, String label, boolean delete) {
            this.value = value;
            this.label = label;
            this.delete = delete;
        }

        /**
         * Digit keys use this form, which leaves delete at its default of false.
         */
        public KeyTag(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
