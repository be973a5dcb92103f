/*
 * Shows the chosen item's text and owns a ListView inside a PopupWindow. A click on the text opens
 * the popup under it at the same width. A click in the list updates the text through
 * setSelectedIndex, closes the popup and only then calls the listener, so the listener already
 * sees the new text. The text and the list share one adapter.
 */
package com.zenmelin.lrs.widget.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

/**
 * A text that shows the selected item; a tap drops down the list of items below it. Choosing an
 * item selects it, closes the list and tells the OnItemSelectedListener.
 */
public class NiceSpinner extends AppCompatTextView {

    private final ListView listView;
    private final PopupWindow popupWindow;
    private ListAdapter adapter;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // The last argument makes the popup focusable; with the background set below, a touch
        // outside it closes it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no adapter, the adapter is empty, or the popup is
                // already open.
                if (adapter != null && adapter.getCount() > 0 && !popupWindow.isShowing()) {
                    popupWindow.setWidth(getWidth());
                    popupWindow.showAsDropDown(NiceSpinner.this);
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        // Shows the first item at once; an empty adapter leaves the old text.
        setSelectedIndex(0);
    }

    public <T> void attachDataSource(List<T> items) {
        // ArrayAdapter shows each item by its toString, and setSelectedIndex uses String.valueOf,
        // so an item's toString decides its text both in the rows and on the spinner.
        setAdapter(new ArrayAdapter<>(getContext(), ResourceHelper.getLayoutId("spinner_list_item"), items));
    }

    public <T> void setItems(List<T> items) {
        attachDataSource(items);
    }

    /**
     * Shows the item at index without telling the listener.
     */
    public void setSelectedIndex(int index) {
        // An index out of range, or a missing adapter, is ignored and the text stays as it was.
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            setText(String.valueOf(adapter.getItem(index)));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }
}
