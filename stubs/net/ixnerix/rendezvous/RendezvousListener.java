/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): hears of rendezvous connections. */
package net.ixnerix.rendezvous;

public interface RendezvousListener {

    void rendezvousEvent(RendezvousEvent event);
}
