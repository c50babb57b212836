/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the TCP transport, the one that carries messages. */
package net.jxta.ext.config;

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
