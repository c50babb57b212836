/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): carries queries and responses between the handlers of the same name in one group. */
package net.jxta.resolver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jxta.impl.endpoint.Message;
import net.jxta.impl.endpoint.TcpEndpoint;
import net.jxta.impl.protocol.ResolverQuery;
import net.jxta.impl.protocol.ResolverResponse;
import net.jxta.peergroup.PeerGroup;
import net.jxta.protocol.ResolverQueryMsg;
import net.jxta.protocol.ResolverResponseMsg;

/**
 * Keeps one handler per name, sends queries and responses as endpoint messages stamped with this
 * group and peer, and hands each received message to the handler of its name.
 */
public class ResolverService {

    private final PeerGroup group;
    private final TcpEndpoint endpoint;
    private final Map<String, QueryHandler> handlers = new ConcurrentHashMap<String, QueryHandler>();

    public ResolverService(PeerGroup group, TcpEndpoint endpoint) {
        this.group = group;
        this.endpoint = endpoint;
    }

    /**
     * Replaces any handler of the same name and returns nothing, unlike JXTA, whose
     * registerHandler returns the handler it replaced.
     */
    public void registerHandler(String name, QueryHandler handler) {
        handlers.put(name, handler);
    }

    public void unregisterHandler(String name) {
        handlers.remove(name);
    }

    public void sendQuery(String destPeerID, ResolverQueryMsg query) {
        send(destPeerID, Message.RESOLVER_QUERY, query.getHandlerName(), query.getQueryId(), query.getQuery());
    }

    public void sendResponse(String destPeerID, ResolverResponseMsg response) {
        send(destPeerID, Message.RESOLVER_RESPONSE, response.getHandlerName(), response.getQueryId(), response.getResponse());
    }

    private void send(String dest, String kind, String handler, int queryId, String text) {
        endpoint.send(new Message(group.getPeerGroupID().toString(), kind, dest, group.getPeerID().toString(), handler, queryId, text));
    }

    public void receive(Message message) {
        QueryHandler handler = handlers.get(message.handler);
        if (handler == null) {
            System.err.println("Dropped " + message.kind + ": no handler " + message.handler);
        } else if (message.kind.equals(Message.RESOLVER_QUERY)) {
            handler.processQuery(new ResolverQuery(message.handler, null, message.src, message.text, message.queryId));
        } else {
            ResolverResponse response = new ResolverResponse();
            response.setHandlerName(message.handler);
            response.setQueryId(message.queryId);
            response.setResponse(message.text);
            handler.processResponse(response);
        }
    }
}
