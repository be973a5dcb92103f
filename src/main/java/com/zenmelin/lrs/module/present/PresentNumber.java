package com.zenmelin.lrs.module.present;

/**
 * One row of the gift quantity popup: the label it shows ("x10") and the quantity it sets.
 */
public class PresentNumber {

    private final String label;
    private final int number;
    private final boolean enabled;

    public PresentNumber(String label, int number, boolean enabled) {
        this.label = label;
        this.number = number;
        this.enabled = enabled;
    }

    public int getNumber() {
        return number;
    }

    /** The row's text, as the popup's ArrayAdapter writes it. */
    @Override
    public String toString() {
        return label;
    }
}
