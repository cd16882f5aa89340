// Replacement written for this project's local build: stands in for the unserved
// com.scwang.smartrefresh.layout.listener.OnRefreshListener (1.x API).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
