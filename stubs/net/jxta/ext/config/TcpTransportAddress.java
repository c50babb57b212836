/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the address a TCP transport listens on. */
package net.jxta.ext.config;

import java.net.URI;

public class TcpTransportAddress {

    private URI address;

    /** Kept only: nothing is ever sent by multicast. */
    private MulticastAddress multicastAddress;

    public void setAddress(URI address) {
        this.address = address;
    }

    public URI getAddress() {
        return address;
    }

    public void setMulticastAddress(MulticastAddress multicastAddress) {
        this.multicastAddress = multicastAddress;
    }
}
