/* Stand-in for the net.jxta platform, whose served build does not start on Java 17 (see README.md): the HTTP transport, which is not rebuilt: only whether it is enabled is saved. */
package net.jxta.ext.config;

import java.util.Properties;

public class HttpTransport extends Transport {

    private boolean incoming;
    private boolean outgoing;

    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    void store(Properties config) {
        config.setProperty("http.enabled", String.valueOf(enabled));
    }
}
