/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the TCP transport, the one that carries messages. */
package net.ixnerix.ext.config;

import java.util.Properties;

public class TcpTransport extends Transport {

    private TcpTransportAddress address;

    public void setAddress(TcpTransportAddress address) {
        this.address = address;
    }

    void store(Properties config) {
        config.setProperty("tcp.address", String.valueOf(address.getAddress()));
        config.setProperty("tcp.enabled", String.valueOf(enabled));
    }
}
