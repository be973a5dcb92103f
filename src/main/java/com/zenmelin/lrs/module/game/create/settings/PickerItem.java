package com.zenmelin.lrs.module.game.create.settings;

/**
 * index and count are carried alongside name; only name is returned from getPickerViewText().
 */
public class PickerItem implements com.contrarywind.interfaces.IPickerViewData {


    public int index;
    public String name;

    public int count;

    public PickerItem(String name, int index, int count) {
        this.index = index;
        this.name = name;
        this.count = count;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
