/*
 * Part of the stand-in for the app's XMPP server (see XmppServer): the client endpoint of the
 * embedded Apache Vysper 0.7 server. Modelled on Vysper's TCPEndpoint, but bound to 127.0.0.1 on
 * a free port, and each new session starts in state ENCRYPTED: Vysper 0.7 demands STARTTLS over
 * TCP otherwise, while the app's Smack client runs with SecurityMode.disabled. SASL PLAIN is then
 * offered at once. Each chat message a user sends is answered with the app server's deliveredServer
 * receipt (see acknowledge). A filter mends a race in 0.7's stream-opening flag (see StreamOpeningFilter).
 * Leans on Vysper 0.7 internals (the session state holder attribute, StanzaWriteInfo): pin 0.7.
 */
package com.evberio.stub.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.DefaultWriteRequest;
import org.apache.mina.core.write.WriteRequest;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.StanzaWriteInfo;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.xmpp.protocol.NamespaceURIs;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.stanza.MessageStanza;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

final class XmppLoopbackEndpoint implements Endpoint {

    private ServerRuntimeContext serverRuntimeContext;

    private NioSocketAcceptor acceptor;

    private int port;

    public void setServerRuntimeContext(ServerRuntimeContext serverRuntimeContext) {
        this.serverRuntimeContext = serverRuntimeContext;
    }

    public void start() throws IOException {
        NioSocketAcceptor socketAcceptor = new NioSocketAcceptor();
        DefaultIoFilterChainBuilder filterChainBuilder = new DefaultIoFilterChainBuilder();
        filterChainBuilder.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
        filterChainBuilder.addLast("streamOpening", new StreamOpeningFilter());
        socketAcceptor.setFilterChainBuilder(filterChainBuilder);

        XmppIoHandlerAdapter adapter = new XmppIoHandlerAdapter() {
            @Override
            public void sessionCreated(IoSession ioSession) throws Exception {
                super.sessionCreated(ioSession);
                // Loopback only: the stream counts as encrypted, so no STARTTLS is asked for.
                SessionStateHolder stateHolder = (SessionStateHolder) ioSession
                        .getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER);
                stateHolder.setState(SessionState.ENCRYPTED);
            }

            @Override
            public void messageReceived(IoSession ioSession, Object message) throws Exception {
                super.messageReceived(ioSession, message);
                if (message instanceof Stanza && MessageStanza.isOfType((Stanza) message)) {
                    acknowledge((SessionContext) ioSession.getAttribute(ATTRIBUTE_VYSPER_SESSION), (Stanza) message);
                }
            }
        };
        adapter.setServerRuntimeContext(serverRuntimeContext);
        socketAcceptor.setHandler(adapter);

        socketAcceptor.setReuseAddress(true);
        socketAcceptor.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        port = socketAcceptor.getLocalAddress().getPort();
        acceptor = socketAcceptor;
    }

    /**
     * Like the app's server, answers each chat message a logged-in user sends with a receipt of type
     * deliveredServer: &lt;message&gt;&lt;receipt xmlns="evberio.com:xmpp:receipt" type="deliveredServer"
     * id="the message's id" from="sender" to="receiver" time=".."/&gt;&lt;/message&gt; (no body), which the app reads as the message having reached the server.
     */
    private static void acknowledge(SessionContext session, Stanza message) {
        Entity sender = session == null ? null : session.getInitiatingEntity();
        String id = message.getAttributeValue("id");
        if (sender == null || id == null || message.getTo() == null || message.getInnerElementsNamed("body").isEmpty()) {
            return;
        }
        StanzaBuilder receipt = new StanzaBuilder("message", NamespaceURIs.JABBER_CLIENT)
                .addAttribute("from", sender.getDomain()).addAttribute("to", sender.getFullQualifiedName())
                .startInnerElement("receipt", "evberio.com:xmpp:receipt").addAttribute("type", "deliveredServer")
                .addAttribute("id", id).addAttribute("from", sender.getBareJID().getFullQualifiedName())
                .addAttribute("to", message.getTo().getFullQualifiedName())
                .addAttribute("time", String.valueOf(System.currentTimeMillis())).endInnerElement();
        session.getResponseWriter().write(receipt.build());
    }

    /**
     * The loopback port the endpoint listens on, once started.
     */
    int getPort() {
        return port;
    }

    /**
     * Vysper 0.7 decides whether a stanza opens the stream (XML prolog, no closing tag) from a plain
     * field of the session that its worker threads set without synchronization: now and then the
     * bind result after the stream restart went out with a prolog, and Smack's parser stopped on it
     * ("processing instruction can not have PITarget with reserved xml name"). Writes pass this
     * filter before the codec encodes them: only a stream element opens the stream.
     */
    private static final class StreamOpeningFilter extends IoFilterAdapter {
        @Override
        public void filterWrite(NextFilter nextFilter, IoSession session, WriteRequest writeRequest)
                throws Exception {
            Object message = writeRequest.getMessage();
            if (message instanceof StanzaWriteInfo) {
                StanzaWriteInfo info = (StanzaWriteInfo) message;
                Stanza stanza = info.getStanza();
                boolean opening = "stream".equals(stanza.getName())
                        && NamespaceURIs.HTTP_ETHERX_JABBER_ORG_STREAMS.equals(stanza.getNamespaceURI());
                if (info.isWriteProlog() != opening) {
                    writeRequest = new DefaultWriteRequest(new StanzaWriteInfo(stanza, opening),
                            writeRequest.getFuture(), writeRequest.getDestination());
                }
            }
            nextFilter.filterWrite(session, writeRequest);
        }
    }

    public void stop() {
        if (acceptor != null) {
            acceptor.unbind();
            acceptor.dispose();
            acceptor = null;
        }
    }
}
