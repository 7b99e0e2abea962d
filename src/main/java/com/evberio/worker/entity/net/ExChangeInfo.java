/*
 * Read-only record of an exchange: a long time and a money amount kept as text.
 */
package com.evberio.worker.entity.net;

public class ExChangeInfo {
	private long exchangeTime;
	private String money;

	public long getExchangeTime() {
		return exchangeTime;
	}

	public String getMoney() {
		return money;
	}
}
