/*
 * Builds progress figures from done and remaining counts and formats them as a rounded-up
 * percentage text.
 */
package com.zenmelin.lrs.http.result;

import java.util.Locale;

public class ProgressHelper {

    public static class ProgressInfo {
        /** 进度标签 */
        public String label;
        /** 已完成数量 */
        public int done;
        /** 剩余数量 */
        public int remaining;

        public ProgressInfo(String label, int done, int remaining) {
            this.label = label;
            this.done = done;
            this.remaining = remaining;
        }

        public int getTotal() {
            return done + remaining;
        }

        /**
         * Uses float division and rounds up, so 1 done with 2 remaining gives 33.3 and shows 34%.
         * Any nonzero progress shows at least 1%, and a zero total returns 0% instead of dividing
         * by zero.
         */
        public String getPercentText() {
            if (getTotal() == 0) return "0%";
            int percent = (int) Math.ceil(done * 1.0F / getTotal() * 100.0F);
            return String.format(Locale.getDefault(), "%d%%", percent);
        }
    }

    public static ProgressInfo create(String label, int done, int remaining) {
        return new ProgressInfo(label, done, remaining);
    }
}
