/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a peer's TCP endpoint: it listens, sends, forwards through the rendezvous and hands messages to the peer's groups. */
package net.jxta.impl.endpoint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jxta.id.ID;
import net.jxta.peergroup.PeerGroup;

public class TcpEndpoint {

    private static final int CONNECT_TIMEOUT = 3000;

    private final ID peerID;
    private final String peerName;
    private final ServerSocket server;
    private final InetSocketAddress rendezvous;

    /** The address of every peer heard from, by peer ID. */
    private final Map<String, InetSocketAddress> addresses = new ConcurrentHashMap<String, InetSocketAddress>();
    private final Map<String, PeerGroup> groups = new ConcurrentHashMap<String, PeerGroup>();

    /** Listens on all local addresses, on the given port or, when that is taken, the next free one up. */
    public TcpEndpoint(ID peerID, String peerName, int port, URI rendezvous) throws IOException {
        ServerSocket socket = null;
        while (socket == null) {
            try {
                socket = new ServerSocket(port);
            } catch (BindException taken) {
                port++;
            }
        }
        this.server = socket;
        this.peerID = peerID;
        this.peerName = peerName;
        this.rendezvous = (rendezvous == null) ? null : new InetSocketAddress(rendezvous.getHost(), rendezvous.getPort());
        background(this::accept, true);
    }

    public ID getPeerID() {
        return peerID;
    }

    public String getPeerName() {
        return peerName;
    }

    public void join(PeerGroup group) {
        groups.put(group.getPeerGroupID().toString(), group);
    }

    /** Sends to a peer: itself, one whose address is known, or any other through the rendezvous. */
    public void send(Message message) {
        message.srcPort = server.getLocalPort();
        if (peerID.toString().equals(message.dest)) {
            background(() -> deliver(message), false);
        } else {
            transmit(message.dest == null ? null : addresses.getOrDefault(message.dest, rendezvous), message);
        }
    }

    public void sendToRendezvous(Message message) {
        message.srcPort = server.getLocalPort();
        transmit(rendezvous, message);
    }

    private void transmit(InetSocketAddress to, Message message) {
        if (to == null) {
            System.err.println("Dropped " + message.kind + " for " + message.dest + ": no address known");
            return;
        }
        try (Socket socket = new Socket()) {
            socket.connect(to, CONNECT_TIMEOUT);
            message.write(new DataOutputStream(socket.getOutputStream()));
        } catch (IOException e) {
            System.err.println("Dropped " + message.kind + " for " + message.dest + " at " + to + ": " + e.getMessage());
        }
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                background(() -> receive(socket), false);
            } catch (IOException e) {
                System.err.println("Stopped listening: " + e.getMessage());
                return;
            }
        }
    }

    /** A message for another peer is forwarded when its address is known. */
    private void receive(Socket socket) {
        Message message;
        try (socket) {
            message = Message.read(new DataInputStream(socket.getInputStream()));
            if (message.srcHost.isEmpty()) message.srcHost = socket.getInetAddress().getHostAddress();
        } catch (IOException e) {
            System.err.println("Dropped an unreadable message: " + e.getMessage());
            return;
        }
        addresses.put(message.src, new InetSocketAddress(message.srcHost, message.srcPort));
        if (message.dest.isEmpty() || message.dest.equals(peerID.toString())) {
            deliver(message);
        } else {
            transmit(addresses.get(message.dest), message);
        }
    }

    private void deliver(Message message) {
        PeerGroup group = groups.get(message.group);
        if (group == null) {
            System.err.println("Dropped " + message.kind + " for group " + message.group + ": not a member");
        } else {
            group.deliver(message);
        }
    }

    /**
     * Every message is handled on a thread of its own. The listening thread is a daemon; a message's
     * thread is not, since it runs the project's handlers, such as the join that a discovery answer
     * starts while the main thread has already returned.
     */
    private static void background(Runnable task, boolean daemon) {
        Thread thread = new Thread(task);
        thread.setDaemon(daemon);
        thread.start();
    }
}
