/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): finds the peers of a group by asking the rendezvous, which answers with its own peer advertisement. */
package net.jxta.discovery;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import net.jxta.document.MimeMediaType;
import net.jxta.document.StructuredTextDocument;
import net.jxta.impl.endpoint.Message;
import net.jxta.impl.endpoint.TcpEndpoint;
import net.jxta.peergroup.PeerGroup;
import net.jxta.protocol.DiscoveryResponseMsg;
import net.jxta.protocol.PeerAdvertisement;

public class DiscoveryService {

    public static final int PEER = 0;

    private final PeerGroup group;
    private final TcpEndpoint endpoint;
    private final Set<DiscoveryListener> listeners = new CopyOnWriteArraySet<DiscoveryListener>();
    private final Map<Integer, DiscoveryListener> askers = new ConcurrentHashMap<Integer, DiscoveryListener>();
    private final AtomicInteger nextQueryID = new AtomicInteger();

    public DiscoveryService(PeerGroup group, TcpEndpoint endpoint) {
        this.group = group;
        this.endpoint = endpoint;
    }

    public void addDiscoveryListener(DiscoveryListener listener) {
        listeners.add(listener);
    }

    /** Asks the rendezvous for peer advertisements of this group; the answers reach the listeners. */
    public int getRemoteAdvertisements(String peer, int type, String attribute, String value, int threshold, DiscoveryListener listener) {
        // This stub ignores the peer, type, attribute, value and threshold arguments: every query
        // goes to the rendezvous and gets peer advertisements back. JXTA's DiscoveryService uses
        // these arguments to pick the target peer, the kind of advertisement, a filter and the
        // most answers to accept.
        int queryID = nextQueryID.getAndIncrement();
        if (listener != null) askers.put(queryID, listener);
        endpoint.sendToRendezvous(message(null, Message.DISCOVERY_QUERY, queryID, null));
        return queryID;
    }

    public void receive(Message received) {
        if (received.kind.equals(Message.DISCOVERY_QUERY)) {
            if (!received.src.equals(group.getPeerID().toString())) {
                endpoint.send(message(received.src, Message.DISCOVERY_RESPONSE, received.queryId, ownAdvertisement()));
            }
            return;
        }
        Set<DiscoveryListener> hearers = new LinkedHashSet<DiscoveryListener>(listeners);
        if (askers.containsKey(received.queryId)) hearers.add(askers.get(received.queryId));
        DiscoveryEvent event = new DiscoveryEvent(received.queryId, new DiscoveryResponseMsg(received.text));
        for (DiscoveryListener hearer : hearers) {
            hearer.discoveryEvent(event);
        }
    }

    private Message message(String dest, String kind, int queryID, String text) {
        return new Message(group.getPeerGroupID().toString(), kind, dest, group.getPeerID().toString(), null, queryID, text);
    }

    private String ownAdvertisement() {
        PeerAdvertisement advertisement = new PeerAdvertisement();
        advertisement.setPeerID(group.getPeerID());
        advertisement.setName(group.getPeerName());
        StringWriter out = new StringWriter();
        try {
            ((StructuredTextDocument) advertisement.getDocument(MimeMediaType.XMLUTF8)).sendToWriter(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }
}
