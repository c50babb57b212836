/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): a multicast address, kept only: nothing is ever sent by multicast. */
package net.jxta.ext.config;

import java.net.URI;

public class MulticastAddress {

    private URI address;
    private int size;

    public void setAddress(URI address) {
        this.address = address;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
