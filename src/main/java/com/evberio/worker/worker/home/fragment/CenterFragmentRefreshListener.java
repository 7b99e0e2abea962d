/*
 * Back-press hook that makes the wrapped CenterFragment request its data again and returns false,
 * so the press is not consumed.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.worker.common.ui.DialogBackRegistry;

final class CenterFragmentRefreshListener implements DialogBackRegistry.BackPressable {
	final CenterFragment fragment;

	CenterFragmentRefreshListener(CenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean handleBack() {
		fragment.requestData();
		return false;
	}
}
