package com.evberio.view.pulltorefresh;

import android.view.View;

/**
 * Implemented by a refreshable AdapterView whose setEmptyView forwards to the pull-to-refresh
 * wrapper; the wrapper reaches the AdapterView's own setEmptyView through setEmptyViewInternal.
 */
public interface EmptyViewAccessor {
	void setEmptyViewInternal(View emptyView);
}
