// Stand-in for Android-PickerView 4.1 (com.contrarywind.interfaces.IPickerViewData): an option that gives its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
