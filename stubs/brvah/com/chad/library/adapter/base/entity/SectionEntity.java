// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9.x (com.github.CymChad:BaseRecyclerViewAdapterHelper:2.9.x),
// not served here; written from the app's calls. An item of a sectioned list: a header row or an item row.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
