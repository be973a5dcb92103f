/*
 * Keeps an in-memory copy of the new-follow count persisted by ProfileStorageUtil, loading it
 * lazily and writing every change back.
 */
package com.zenmelin.lrs.manager;

public class SessionCounter {

    /**
     * Zero means not loaded yet, so the stored count is read again whenever this is 0; for a
     * stored 4, increment loads 4, raises it to 5 and saves 5.
     */
    private static int count;

    public static void increment(){
        if(count == 0) {
            count = ProfileStorageUtil.getNewFollowCount();
        }
        ++count;
        ProfileStorageUtil.setNewFollowCount(count);
    }

    public static int getCount() {
        if(count == 0) {
            count = ProfileStorageUtil.getNewFollowCount();
        }
        return count;
    }

    public static void reset(){
        ProfileStorageUtil.setNewFollowCount(0);
        count = 0;
    }
}
