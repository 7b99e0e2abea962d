package com.evberio.common.map.location;

/**
 * Runs when no location arrived within the helper's wait: reports a failure and releases the
 * helper.
 */
final class LocationTimeoutTask implements Runnable {
	private final LocationHelper helper;

	LocationTimeoutTask(LocationHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		if (helper.listener != null) {
			helper.listener.onLocationResult(0, "", "", "", 500.0, 500.0);
		}
		helper.stopLocation();
	}
}
