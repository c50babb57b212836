/* Stand-in for the net.ixnerix platform, which no registry serves (see README.md): the HTTP transport, which is not rebuilt: only whether it is enabled is saved. */
package net.ixnerix.ext.config;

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
