/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a rendezvous connection of some type with a peer. */
package net.ixnerix.rendezvous;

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
