// Replacement for the com.aspsine.irecyclerview library (not served by any registry): paging state kept by the universal adapters.
package com.aspsine.irecyclerview.universaladapter;

/**
 * Whether the next result refreshes (replaces) the list or appends a page to it. Starts as
 * refresh, so the first page replaces whatever is shown.
 */
public class PageBean {

    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
