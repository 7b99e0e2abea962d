/*
 * Starts the first tab's data load once that fragment's activity is created, by reloading the
 * first PointFragment with point type 0.
 */
package com.evberio.worker.worker.sign.fragment;

final class InitialLoadListener implements PointFragment.OnReloadListener {
	 final PointDetailFragment fragment;

	 InitialLoadListener(PointDetailFragment pointDetailFragment) {
		this.fragment = pointDetailFragment;
	}

	@Override
	public final void onReload() {
		 ((PointFragment) this.fragment.fragments.get(0)).reload(0);
	}

}
