/*
 * Splits a list into pages of pageSize items, with pageCount being the item count divided by
 * pageSize and rounded up. getPage returns a subList view, so the last page holds the remainder.
 * Example: 7 items with pageSize 3 give pages [0,3), [3,6) and [6,7).
 */
package com.zenmelin.lrs.widget.bottomselection;

import java.util.List;

class Paginator<T extends BottomCommonSelection> {

    private List<T> items;

    private int pageCount;

    private int itemCount;

    private int pageSize;

    Paginator(List<T> items, int pageSize) {
        this.items = items;
        this.itemCount = items.size();
        this.pageSize = pageSize;
        this.pageCount = itemCount % this.pageSize == 0 ? itemCount / this.pageSize : itemCount / this.pageSize + 1;
    }

    int getPageCount() {
        return pageCount;
    }

    /**
     * pageIndex must be below pageCount; larger indexes make subList throw.
     */
    List<T> getPage(int pageIndex) {
        int startIndex = pageSize * pageIndex;
        int endIndex;
        if (itemCount % pageSize == 0) {
            endIndex = startIndex + pageSize;
        }
        else {
            if (pageIndex < pageCount - 1) {
                endIndex = startIndex + pageSize;
            }
            else {
                endIndex = startIndex + itemCount % pageSize;
            }
        }
        return items.subList(startIndex, endIndex);
    }
}
