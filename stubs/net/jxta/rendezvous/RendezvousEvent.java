/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a rendezvous connection of some type with a peer. */
package net.jxta.rendezvous;

public class RendezvousEvent {

    private final int type;
    private final String peer;

    public RendezvousEvent(int type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public int getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }
}
