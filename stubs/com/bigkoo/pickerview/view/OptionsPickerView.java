// Stand-in for Android-PickerView 4.1 (view.OptionsPickerView): one to three option columns, either
// linked (the second column lists the choices under the first) or independent.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> linkedItems;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showLinked(newVal);
            }
        });
    }

    private void showLinked(int option1) {
        if (linkedItems != null) {
            wheel2.setItems(option1 < linkedItems.size() ? linkedItems.get(option1) : null);
        }
    }

    /** Linked columns: options2Items.get(i) lists the second column under option i of the first. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        linkedItems = options2Items;
        wheel1.setItems(options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(View.GONE);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2);
    }

    /** Independent columns; a null list leaves its column out. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedItems = null;
        wheel1.setItems(options1Items);
        wheel2.setItems(options2Items);
        wheel3.setItems(options3Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, mPickerOptions.option2);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        wheel1.setCurrentItem(option1);
        showLinked(wheel1.getCurrentItem());
        wheel2.setCurrentItem(option2);
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), submit);
        }
    }
}
