/*
 * Bridges XMPP state callbacks to the message fragment's UI. An error posts
 * ShowDisconnectedRunnable and a connect posts HideDisconnectedRunnable, both through
 * runOnUiThread so the view is changed on the UI thread.
 */
package com.evberio.worker.worker.home.fragment;

import com.evberio.xmpp.XmppConnectionService;

import org.jivesoftware.smack.XMPPException;

final class MessageConnectionListener2 implements XmppConnectionService.XmppStateListener {
    final MessageFragment fragment;

    MessageConnectionListener2(MessageFragment messagefragment) {
        fragment = messagefragment;
    }

    @Override
    public final void onConnectionError(XMPPException xmppexception) {
        // getActivity() is used directly, so the fragment must be attached when the event arrives.
        fragment.getActivity().runOnUiThread(new ShowDisconnectedRunnable(this));
    }

    @Override
    public final void onConnected() {
        fragment.getActivity().runOnUiThread(new HideDisconnectedRunnable(this));
    }
}
