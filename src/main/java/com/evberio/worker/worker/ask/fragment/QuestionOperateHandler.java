/*
 * Turns incoming XMPP question events into point updates on the main fragment: a theme event calls
 * addAskPoint(4), a partake event addAskPoint(3), and any other type is ignored.
 */
package com.evberio.worker.worker.ask.fragment;

import com.evberio.communication.biz.xmpp.QuestionOperateType;
import com.evberio.xmpp.listener.Listener;
import com.evberio.xmpp.packet.JsonPacket;

/**
 * 问题操作处理器
 */
final class QuestionOperateHandler implements Listener {
    final AskMainFragment fragment;

    QuestionOperateHandler(AskMainFragment askmainfragment) {
        super();
        fragment = askmainfragment;
    }

    @Override
    public final void onEvent(String s, JsonPacket jsonpacket, Object obj) {
        // A null result from fromString is skipped; the packet and extra object are not read.
        QuestionOperateType operateType = QuestionOperateType.fromString(s);
        if (operateType != null) {
            switch (operateType) {
                case theme:
                    // Position 4 is the tab tracked as 提出的 and 3 the one tracked as 参与的 in
                    // AskPageChangeListener.
                    fragment.addAskPoint(4);
                    break;
                case partake:
                    fragment.addAskPoint(3);
                    break;
                default:
                    break;
            }
        }
        return;
    }
}
