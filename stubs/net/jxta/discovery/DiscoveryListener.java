/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): hears the answers to discovery queries. */
package net.jxta.discovery;

public interface DiscoveryListener {

    void discoveryEvent(DiscoveryEvent event);
}
