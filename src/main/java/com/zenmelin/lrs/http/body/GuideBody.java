package com.zenmelin.lrs.http.body;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.home.model.MenuEntry;

/**
 * Guide-completion flags. Boxed Booleans let each factory set exactly one flag. The others stay
 * null and are omitted under Gson's default settings.
 */
public class GuideBody {

    @SerializedName("guideR")
    public Boolean guideR;
    @SerializedName("guideWH")
    public Boolean guideWH;
    @SerializedName("guideD3")
    public Boolean guideD3;
    @SerializedName("guideDraw")
    public Boolean guideDraw;
    @SerializedName("guideAv")
    public Boolean guideAv;

    public static GuideBody ofD3(boolean isValue) {
        GuideBody body = new GuideBody();
        body.guideD3 = isValue;
        return body;
    }

    public static GuideBody ofR(boolean isValue) {
        GuideBody body = new GuideBody();
        body.guideR = isValue;
        return body;
    }

    public  static GuideBody ofWH(boolean isValue) {
        GuideBody body = new GuideBody();
        body.guideWH = isValue;
        return body;
    }

    public static GuideBody ofDraw(boolean isValue) {
        GuideBody body = new GuideBody();
        body.guideDraw = isValue;
        return body;
    }

    public static GuideBody ofAv(boolean isValue) {
        GuideBody body = new GuideBody();
        body.guideAv = isValue;
        return body;
    }


    /**
     * Only tab 0 reads menuEntry, so it may be null for other tabs. Tab 0 picks a flag by the
     * entry's game type and player count, e.g. 2x3 or 2x6 gives D3. An unmatched pair, or any tab
     * other than 0 or 1, returns null.
     */
    @Nullable
    public static GuideBody fromHomeTask(int tabIndex, MenuEntry menuEntry) {
        // picks the guide flag matching the home tab and menu entry, or null if none applies
        GuideBody body = null;
        if (tabIndex == 0) {
            if (menuEntry.gameType == 2 && (menuEntry.playerCount == 3 || menuEntry.playerCount == 6)) {
                body = ofD3(true);
            } else if (menuEntry.gameType == 4 && menuEntry.playerCount == 9) {
                body = ofR(true);
            } else if (menuEntry.gameType == 3 && menuEntry.playerCount == 9) {
                body = ofWH(true);
            } else if (menuEntry.gameType == 12 && menuEntry.playerCount == 5) {
                body = ofAv(true);
            }
        } else if (tabIndex == 1) {
            // Tab 1 always maps to the draw guide, whatever the entry.
            body = ofDraw(true);
        }
        return body;
    }
}
