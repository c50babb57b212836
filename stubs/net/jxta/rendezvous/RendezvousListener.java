/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): hears of rendezvous connections. */
package net.jxta.rendezvous;

public interface RendezvousListener {

    void rendezvousEvent(RendezvousEvent event);
}
