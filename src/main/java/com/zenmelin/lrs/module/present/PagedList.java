/*
 * Splits a list into fixed-size pages: the page count is rounded up, and getPage returns a subList
 * view of one page, the last holding the remainder.
 */
package com.zenmelin.lrs.module.present;

import java.util.List;

public class PagedList<T> {

    private int pageCount;
    private int size;
    private int pageSize;

    private List<T> items;

    public PagedList(List<T> list, int pageSize) {
        this.items = list;
        this.size = list.size();
        this.pageSize = pageSize;
        // E.g. 10 items with pageSize 4 give 10 % 4 = 2, so 3 pages; an empty list gives 0 pages,
        // and pageSize must not be 0.
        this.pageCount = ((size % this.pageSize) == 0) ? (size / this.pageSize) : ((size / this.pageSize) + 1);
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getPage(int index) {
        int startPosition = (index) * pageSize;
        int endPosition;
        if ((size%pageSize) == 0) {
            endPosition = startPosition + pageSize;
        } else {
            if (index < (pageCount - 1)) {
                endPosition = startPosition + pageSize;
            } else {
                // For the example above, page 2 starts at 8 and ends at 8 + 2 = 10.
                endPosition = startPosition + size % pageSize;
            }
        }
        return items.subList(startPosition, endPosition);
    }

}
