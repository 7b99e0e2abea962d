package com.evberio.communication.common.app;

import com.evberio.common.app.CommonApplication;

/**
 * Application base of the communication layer: adds the login state. Logging out (setLogin(false))
 * runs logout, which subclasses extend to drop their session data.
 */
public class CommunicationApplication extends CommonApplication {

	private boolean login;

	public static CommunicationApplication getInstance() {
		return (CommunicationApplication) instance;
	}

	public boolean isLogin() {
		return login;
	}

	/**
	 * Marks the user as logged in or out; logging out also runs logout(false), which clears the
	 * auto-login.
	 */
	public void setLogin(boolean login) {
		this.login = login;
		if (!login) {
			logout(false);
		}
	}

	/**
	 * Ends the session. keepLogin tells subclasses whether auto-login stays on for the next start.
	 */
	public void logout(boolean keepLogin) {
		this.login = false;
	}
}
