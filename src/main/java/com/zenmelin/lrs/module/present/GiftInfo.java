/*
 * Holds one gift's data as Gson fills it from the JSON keys named in each @SerializedName, and
 * splits the combined price string into a name part and an amount part on demand.
 */
package com.zenmelin.lrs.module.present;

import com.google.gson.annotations.SerializedName;

public class GiftInfo {

    @SerializedName("id") public String giftId;
    @SerializedName("name") public String giftName;
    @SerializedName("icon") public String icon;
    /**
     * Expected in the form "name:amount"; both getters below split it again on every call.
     */
    @SerializedName("price") public String price;
    @SerializedName("desc") public String desc;
    @SerializedName("fascination") public int fascination;
    @SerializedName("effectType") public int effectType;
    @SerializedName("effectFile") public String effectFile;
    @SerializedName("additional") public String additional;
    @SerializedName("star") public boolean star;
    @SerializedName("giftCat") public int giftCat;

    public String getPriceName() {
        if (price != null) {
            String[] pair = price.split(":");
            // Only exactly two parts count: "coin:100" yields "coin" and 100, while "coin",
            // "coin:" or "a:b:c" yield null and 0.
            if (pair.length == 2) {
                return pair[0];
            }
        }
        return null;
    }

    public int getPriceAmount() {
        if (price != null) {
            String[] pair = price.split(":");
            if (pair.length == 2) {
                // A non-numeric amount such as "coin:x" makes parseInt throw
                // NumberFormatException.
                return Integer.parseInt(pair[1]);
            }
        }
        return 0;
    }
}
