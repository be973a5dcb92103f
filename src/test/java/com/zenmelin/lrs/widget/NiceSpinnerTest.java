/*
 * Builds a NiceSpinner with three entries in a plain activity. Setting the index in code changes
 * the text without calling the listener. Tapping an entry in the drop-down popup calls the
 * listener with that entry's position, shows its text and closes the popup.
 */
package com.zenmelin.lrs.widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenmelin.lrs.widget.spinner.NiceSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NiceSpinnerTest {

    @Test
    public void choosingFromTheDropDownSelectsAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NiceSpinner spinner = new NiceSpinner(activity);
        activity.setContentView(spinner);
        final List<Integer> chosen = new ArrayList<>();
        spinner.attachDataSource(Arrays.asList("全部", "男", "女"));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chosen.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner.setSelectedIndex(1);
        assertEquals("男", spinner.getText().toString());
        // Selecting an entry from code does not notify the listener.
        assertEquals(0, chosen.size());

        spinner.performClick();
        // Clicking the spinner opens its list in a PopupWindow, taken here from Robolectric's
        // record of the latest popup shown.
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // Position 2 is 女. A null view is enough for the click to reach the list's item listener.
        list.performItemClick(null, 2, 2);
        assertEquals("[2]", chosen.toString());
        assertEquals("女", spinner.getText().toString());
        assertFalse(popup.isShowing());
    }
}
