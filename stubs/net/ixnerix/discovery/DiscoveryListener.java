/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): hears the answers to discovery queries. */
package net.ixnerix.discovery;

public interface DiscoveryListener {

    void discoveryEvent(DiscoveryEvent event);
}
