/*
 * Describes a crime category from JSON and derives a comma-split detail list and a combined
 * numeric type code from it.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class CrimeCategory {

    @SerializedName("maintype") public int mainType;
    @SerializedName("subtype") public int subType;
    @SerializedName("typename") public String typeName;
    @SerializedName("detail") public String detail;

    private List<String> detailList;

    /**
     * Splits detail on commas once and reuses that list on later calls; stays null while detail is
     * null, so a later-set detail is still picked up.
     */
    public List<String> getDetailList() {
        if(detail == null) {
            return null;
        }
        if(detailList == null) {
            detailList = Arrays.asList(detail.split(","));
        }
        return detailList;
    }

    /**
     * Joins the two numbers as decimal text before parsing, e.g. mainType 3 and subType 5 give
     * "35", which becomes 35.
     */
    public int getTypeCode() {
        return Integer.parseInt(String.valueOf(mainType) + subType);
    }
}
