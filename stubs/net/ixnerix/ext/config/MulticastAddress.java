/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): a multicast address, kept only: nothing is ever sent by multicast. */
package net.ixnerix.ext.config;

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
