/*
 * Turns raw counts and ids into display text and drawable resource ids for the UI. The format
 * helpers cap or abbreviate numbers at fixed thresholds. The span builders replace each digit of a
 * string with an image found by name through ResourceHelper, and fall back to plain text when an
 * image is missing. Every resource id here comes from ResourceHelper.getDrawableId looked up by
 * name.
 */
package com.zenmelin.lrs.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.zenmelin.lrs.widget.WeakDrawableImageSpan;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.Locale;

/**
 * 显示文本以及图标的工具类
 */

public class DisplayTextUtil {

    /**
     * "10002" and "10001" select distinct icons; any other id, including null, gets the same icon
     * as "10001".
     */
    public static int getCurrencyIconRes(String currencyTypeId) {
        if ("10002".equals(currencyTypeId)) {
            return ResourceHelper.getDrawableId("ui_icon_jinbi_02");
        } else if ("10001".equals(currencyTypeId)) {
            return ResourceHelper.getDrawableId("ui_icon_zuanshi");
        }
        return ResourceHelper.getDrawableId("ui_icon_zuanshi");
    }

    /**
     * Mirrors getCurrencyIconRes: unknown or null ids get the same name as "10001".
     */
    public static String getCurrencyName(String currencyTypeId) {
        if ("10002".equals(currencyTypeId)) {
            return "金币";
        } else if ("10001".equals(currencyTypeId)) {
            return "钻石";
        }
        return "钻石";
    }

    /**
     * Clamps count into 0..99 before formatting and appends "+" above 99. With format "%d", 150
     * gives "99+" and -3 gives "0".
     */
    public static String formatCappedCount(String format, int count) {
        if (count < 0) {
            return String.format(format, 0);
        } else if (count <= 99) {
            return String.format(format, count);
        } else {
            return String.format(format, 99) + "+";
        }
    }

    /**
     * Only values strictly above 1,000,000 are capped, so exactly 1000000 prints in full.
     */
    public static String formatLargeCount(int count) {
        if (count > 1000000) {
            return "1000000+";
        } else {
            return  String.valueOf(count);
        }
    }

    /**
     * Above 10000 the value is shown in ten-thousands with one decimal and a "w" suffix: 12345
     * gives "1.2w", while 10000 itself stays "10000". The decimal separator follows the default
     * locale.
     */
    public static String formatTenThousand(int count) {
        if (count > 10000) {
            return String.format(Locale.getDefault(), "%.1fw", count / 10000F);
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Same 1,000,000 cap as formatLargeCount, behind a fixed label; the next two methods differ
     * only in that label.
     */
    public static String getLoveValueText(int count) {
        if (count > 1000000) {
            return "恩爱值：1000000+";
        } else {
            return "恩爱值：" + count;
        }
    }

    public static String getBlessingValueText(int count) {
        if (count > 1000000) {
            return "祝福值：1000000+";
        } else {
            return "祝福值：" + count;
        }
    }

    public static String getGuardValueText(int count) {
        if (count > 1000000) {
            return "守护值：1000000+";
        } else {
            return "守护值：" + count;
        }
    }

    /**
     * Same ten-thousand abbreviation as formatTenThousand, behind a fixed label.
     */
    public static String getCharmValueText(int count) {
        if (count > 10000) {
            return String.format(Locale.getDefault(), "魅力值：%.1fw", count / 10000F);
        } else {
            return "魅力值：" + count;
        }
    }

    /**
     * label becomes part of the format string, so it must not contain '%'.
     */
    public static String formatLabeledValue(int count, String label) {
        if (count > 10000) {
            return String.format(Locale.getDefault(), label + "：%.1fw", count / 10000F);
        } else {
            return label + "：" + count;
        }
    }

    /**
     * Uses two tiers. Above 1,000,000 the distance is shown in millions with an "m" suffix, and
     * above 10,000 in ten-thousands with "w". For example, 2,500,000 gives "2.5m" and 25,000 gives
     * "2.5w".
     */
    public static String formatDistanceToPrevious(int distance) {
        if (distance > 1000000) {
            return String.format(Locale.getDefault(), "距离上一名：%.1fm", distance / 1000000F);
        } else if (distance > 10000) {
            return String.format(Locale.getDefault(), "距离上一名：%.1fw", distance / 10000F);
        } else {
            return "距离上一名：" + distance;
        }
    }

    /**
     * The text is "X" followed by value. Index 0 gets the multiply-sign image, and index i+1 gets
     * the image for the i-th character of value, so "12" yields "X12" with three image spans. If
     * any digit image is null, the builder is reset to the bare value, without the X and without
     * spans.
     */
    public static Spannable buildDigitSpannable(Context context, String value) {
        String text = String.format("%s%s", "X", value);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new WeakDrawableImageSpan(context,
                        ResourceHelper.getDrawableId("ui_shuzi_liwu_x"), 2),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The drawable name ends in 0 followed by the character itself, so '7' looks up a name
            // ending in "07".
            String drawableName = String.format(Locale.getDefault(), "ui_shuzi_liwu0%c", c);
            int drawableId = ResourceHelper.getDrawableId(drawableName);
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            if (drawable != null) {
                // Digits here use their intrinsic size, unlike buildScoreSpannable, which scales
                // them.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spannableStringBuilder.setSpan(new WeakDrawableImageSpan(drawable, 2),
                        i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // clear() also drops spans already attached to earlier characters, so the result
                // has none.
                spannableStringBuilder.clear();
                spannableStringBuilder.append(value);
                break;
            }
        }

        return spannableStringBuilder;
    }

    /**
     * The text is the score followed by the score-unit character, with scaled digit images and a
     * suffix image on the last character. For score 85 at scale 0.5, "85分" gets half-size digit
     * images at indices 0 and 1 and the suffix image at index 2. Any missing image clears every
     * span, leaving plain text.
     */
    public static SpannableStringBuilder buildScoreSpannable(Context context, int score, float scale) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d分", score));
        String digits = String.valueOf(score);
        boolean setAsText = false;
        for (int i = 0; i < digits.length(); i++) {
            char c = digits.charAt(i);
            int drawableId = ResourceHelper.getDrawableId(String.format(Locale.getDefault(), "ui_shuzi_liwu0%c", c));
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            if (drawable != null) {
                // The cast truncates, so a 31-pixel-wide image at scale 0.5 becomes 15 pixels
                // wide.
                int w = (int) (drawable.getIntrinsicWidth() * scale);
                int h = (int) (drawable.getIntrinsicHeight() * scale);
                drawable.setBounds(0, 0, w, h);
                ssb.setSpan(new WeakDrawableImageSpan(drawable, 2),
                        i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                setAsText = true;
                break;
            }
        }

        // The suffix image is applied even after a digit failed; clearSpans below then removes it
        // along with the rest.
        Drawable scoreDrawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_text_fen"));
        if (scoreDrawable != null) {
            int w = (int) (scoreDrawable.getIntrinsicWidth() * scale);
            int h = (int) (scoreDrawable.getIntrinsicHeight() * scale);
            scoreDrawable.setBounds(0, 0, w, h);
            ssb.setSpan(new WeakDrawableImageSpan(scoreDrawable, 2),
                    ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            setAsText = true;
        }

        if (setAsText) {
            ssb.clearSpans();
        }

        return ssb;
    }

    /**
     * Thresholds are inclusive: 90 and up, 80–89, 60–79, and below 60 each get their own icon.
     */
    public static int getRatingIconRes(int score) {
        if (score >= 90) {
            return ResourceHelper.getDrawableId("ui_icon_you");
        } else if ( score >= 80) {
            return ResourceHelper.getDrawableId("ui_icon_liang");
        } else if (score >= 60) {
            return ResourceHelper.getDrawableId("ui_icon_zhong");
        } else {
            return ResourceHelper.getDrawableId("ui_icon_cha");
        }
    }

    /**
     * Only 0 and 1 have dedicated icons; any other value gets the combined icon.
     */
    public static int getGenderIconRes(int gender) {
        switch (gender) {
            case 0:
                return ResourceHelper.getDrawableId("ui_icon_nan_sm");
            case 1:
                return ResourceHelper.getDrawableId("ui_icon_nv_sm");
            default:
                return ResourceHelper.getDrawableId("ui_icon_nannv_sm");
        }
    }
    /**
     * Only titles 1 and 64 have icons; any other value returns 0, which Android never uses as a
     * valid resource id.
     */
    public static int getTitleIconRes(int title) {
        if (1 == title) {
            return ResourceHelper.getDrawableId("ui_icon_zuzhang");
        } else if (64 == title) {
            return ResourceHelper.getDrawableId("ui_icon_zhanglao");
        }
        return 0;
    }
}
